/*
 * Relative endpoint paths for call requests; JOIN_CHANNEL expects a device id appended.
 */
package sun.brasavel.base.call.net

object CallUrl {
    const val JOIN_CHANNEL = "things/devices/"
    const val GET_VOIP_TOKEN = "ucenter/common/getVoipToken"
}
