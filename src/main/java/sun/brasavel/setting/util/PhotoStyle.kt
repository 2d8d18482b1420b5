/*
 * Declares an empty singleton object that holds no members or state.
 */
package sun.brasavel.setting.util

object PhotoStyle
