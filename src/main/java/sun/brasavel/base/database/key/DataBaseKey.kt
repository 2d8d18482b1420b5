/*
 * String constants naming stored entries: member and device ids, access token, chat message id,
 * bound device info, two base URIs and app version.
 */
package sun.brasavel.base.database.key

object DataBaseKey {

    const val MEMBER_ID = "memberId"
    const val DEVICE_ID = "deviceId"
    const val ACCESS_TOKEN = "access_token"

    const val CHAT_ID = "chatMsgId"
    const val BIND_DEVICE_INFO = "bind_device_info"
    const val CURRENT_BASE_URI = "baseUrI"
    const val HUBBLE_BASE_URI = "hubbleBaseUrI"
    const val APP_VERSION = "appVersion"
}
