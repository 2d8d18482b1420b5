/*
 * Holds endpoint paths as const strings so that Retrofit annotations can use them. Several names
 * share one path, so editing one name leaves its twin unchanged.
 */
package sun.brasavel.base.user.net

object LoginUrl {

    const val GET_USERINFO = "account/member/me"
    const val REGISTER = "account/member/register"
    const val LOGIN = "auth/member/login"
    const val SEND_VERIFICATE = "account/verifyCode/send"
    const val LOGOUT = "auth/member/logout"
    /**
     * Ends with a slash, so any text appended to it forms a sub-path under the GET_DEVICE_LIST
     * path.
     */
    const val UNBIND_DEVICE = "ucenter/relation/devices/"
    const val MODIFY_PASSWORD = "account/member/changePassword"
    const val FORGET_PASSWORD = "account/member/findPassword"
    /**
     * Holds the same string as FORGET_PASSWORD, so both service methods post to one path.
     */
    const val FIND_PASSWORD = "account/member/findPassword"
    const val UPDATE_PUSH_INFO = "account/member/loginContext"
    const val UPDATE_INFO = "account/member/me"

    const val DEVICE_INFO_UPDATE = "ucenter/fusion/member/child"

    const val GET_HEALTH_PLAN = "health/healthPlan/me"

    const val UPDATE_HEALTH_PLAN = "health/healthPlan/me"

    const val UPDATE_APP_CONFIG = "ucenter/fusion/member/setAppConfig"


    /**
     * bind device接口
     */
    const val BIND_DEVICE = "ucenter/relation/devices/bindByCode"

    const val GET_DEVICE_STATUES = "ucenter/relation/devices/getStatusByCode"

    const val GET_DEVICE_LIST = "ucenter/relation/devices"



}
