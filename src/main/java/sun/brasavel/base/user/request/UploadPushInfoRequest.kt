package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * pushType：推送类型
 * clientVersion客户端版本号
 * timeZone：时区
 * locale：语言
 * accessToken：访问权限
 * */
class UploadPushInfoRequest : BaseRequest() {
    /**
     * pushType defaults to 0; every string field defaults to empty, so unset values are sent as
     * empty strings.
     */
    @FieldName("pushType")
    var pushType: Int = 0

    @FieldName("clientId")
    var clientId: String = ""

    @FieldName("clientVersion")
    var clientVersion: String = ""

    @FieldName("clientRegId")
    var clientRegId: String = ""

    @FieldName("pushRegId")
    var pushRegId: String = ""

    @FieldName("timeZone")
    var timeZone: String = ""

    @FieldName("locale")
    var locale: String = ""

    @FieldName("accessToken")
    var accessToken: String = ""
}
