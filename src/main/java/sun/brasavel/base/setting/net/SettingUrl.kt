/*
 * Holds the relative request paths for device setting calls as compile-time constants, so Retrofit
 * annotations such as those in UnbindService can concatenate them. Most values end with a slash
 * and serve as prefixes. A service appends a device id placeholder and an action, so
 * BRASAVEL_UNBIND_DEVICE + "{deviceId}/unbind" gives "ucenter/relation/devices/{deviceId}/unbind".
 * Many constants share the same value, so the appended suffix, not the constant, picks the route.
 */
package sun.brasavel.base.setting.net

/**
 * package :sun.brasavel.base.setting.net
 */
object SettingUrl {

    /**
     * 添加或者解绑设备
     */
    const val HUBBLE_UNBIND_DEVICE = "ucenter/fusion/devices/"
    /**
     * UnbindService.brasavelUnbindDevice builds its route from this prefix, and BRASAVEL_UNFOLLOW
     * and GET_FAMILY hold the same string.
     */
    const val BRASAVEL_UNBIND_DEVICE = "ucenter/relation/devices/"
    /**
     * The HUBBLE constants sit under "ucenter/fusion/" and the BRASAVEL ones under
     * "ucenter/relation/" or "account/relation/", so each pair is a separate route for the same
     * action.
     */
    const val HUBBLE_BIND_DEVICE = "ucenter/fusion/devices/bindByCode"
    const val BRASAVEL_BIND_DEVICE = "ucenter/relation/devices/bindByCode"

    /**
     * 添加或者取消关注设备
     */
    const val HUBBLE_ADD_FOLLOWER_BY_ACCOUNT = "ucenter/fusion/relation/devices/"
    const val BRASAVEL_ADD_FOLLOWER_BY_ACCOUNT = "ucenter/relation/devices/"
    const val HUBBLE_UNFOLLOW = "ucenter/fusion/relation/devices/"
    /**
     * With "{deviceId}/unfollow" appended this gives
     * "ucenter/relation/devices/{deviceId}/unfollow", while HUBBLE_UNFOLLOW gives
     * "ucenter/fusion/relation/devices/{deviceId}/unfollow".
     */
    const val BRASAVEL_UNFOLLOW = "ucenter/relation/devices/"

    /**
     * 获取设备的关注者列表
     */

    const val GET_FOLLOWER = "ucenter/relation/devices/"

    /**
     * 获取设备信息
     */
    const val HUBBLE_GET_DEVICE_LIST = "ucenter/fusion/member/child"
    const val BRASAVEL_GET_DEVICE_LIST = "account/relation/child/list"
    /**
     * Unlike most entries this one has no trailing slash, so anything appended to it needs its own
     * separator.
     */
    const val GET_DEVICE_LIST = "ucenter/relation/devices"

    /**
     * 修改家庭名称
     */
    const val MODIFY_FAMILY = "things/devices/"

    /**
     * 修改个人信息
     */
    const val HUBBLE_MODIFY_DEVICE_INFO = "ucenter/fusion/member/"
 	const val BRASAVEL_MODIFY_DEVICE_INFO = "account/relation/child/"

    /**
     * 获取设备绑定码
     */
    const val GET_BIND_CODE = "things/devices/"

    /**
     * 添加设备
     */
    const val HUBBLE_ADD_NEW_DEVICE = "ucenter/fusion/member/child"
    const val BRASAVEL_ADD_NEW_DEVICE = "account/relation/child/info"

    /**
     * 更新个人信息
     */
    const val MODIFY_INFO = "ucenter/fusion/member/"

    /**
     * 添加或者取消关注设备
     */
    const val ADD_HUBBLE_FOLLOWER = "/ucenter/fusion/relation/devices/followByCode"
    /**
     * Unlike ADD_HUBBLE_FOLLOWER this has no leading slash; Retrofit resolves a path without one
     * against the base URL's path and a path with one from the host root.
     */
    const val ADD_FOLLOWER = "ucenter/relation/devices/followByCode"

    /**
     * 设置校园模式
     */
    const val GET_CLASS_MODE = "things/devices/"


    /**
     * 电子围栏
     */
    const val GET_FENCES = "lbs/devices/"
    const val HISTORY = "lbs/devices/"

    /**
     * 获取位置信息
     */
    const val GET_LATEST_POSITION = "lbs/devices/"

    /**
     * 转让管理员
     */
    const val TRANSFER_ADMIN = "relation/devices/"

    /**
     * 报警 提醒
     */
    const val GET_ALARM = "things/devices/"
    /**
     * The four alarm constants hold the same value, so whatever tells these requests apart must be
     * appended after the prefix.
     */
    const val ADD_ALARM = "things/devices/"
    const val DELETE_ALARM = "things/devices/"
    const val MODIFY_ALARM = "things/devices/"

    /**
     * 设备参数
     */
    const val GET_PARAMS = "things/devices/"

    /**
     * Wifi位置授权
     */
    const val GET_WIFI = "things/devices/"
    const val ADD_WIFI = "things/devices/"
    const val DELETE_WIFI = "things/devices/"
    const val MODIFY_WIFI = "things/devices/"

    /**
     * 地图模式
     */
    const val MAP = "things/devices/"

    /**
     * 交友记录
     */
    const val GET_FRIENDS = "things/devices/"


    /**
     * 文件上传签名
     */
    const val GET_FILE_SIGNATURE = "ucenter/common/getFileSignature"

    /**
     * 获取设备信息
     */
    const val GET_INFO = "account/relation/child/"
    const val GET_FAMILY = "ucenter/relation/devices/"

    /**
     * 设备照片拉取
     */
    const val GET_PHOTO = "things/devices/"

    /**
     * 定位
     */
    const val GET_LOCATION = "lbs/devices/"

    /**
     * 获取设备状态
     */
    const val HUBBLE_GET_DEVICE_STATUES: String = "ucenter/fusion/devices/getStatusByCode"
    /**
     * This and the HUBBLE variant end in an action name with no device id slot, so each names a
     * whole path rather than a prefix.
     */
    const val BRASAVEL_GET_DEVICE_STATUES: String = "ucenter/relation/devices/getStatusByCode"
}
