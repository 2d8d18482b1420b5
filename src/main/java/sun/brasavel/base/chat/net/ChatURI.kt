/*
 * Holds a path prefix matching the start of the chat endpoint paths.
 */
package sun.brasavel.base.chat.net

object ChatURI {
    const val CHAT_URI = "things/devices/"
}
