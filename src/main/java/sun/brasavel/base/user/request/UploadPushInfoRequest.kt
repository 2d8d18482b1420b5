/*
 * Push registration body of one integer and seven strings that Gson writes under their annotated
 * keys; pushType defaults to 0, the rest to empty.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * pushType：推送类型
 * clientVersion客户端版本号
 * timeZone：时区
 * locale：语言
 * accessToken：访问权限
 * */
class UploadPushInfoRequest : BaseRequest() {
    @SerializedName("pushType")
    var pushType: Int = 0

    /**
     * clientId, clientRegId and pushRegId are separate keys, each sent empty unless set.
     */
    @SerializedName("clientId")
    var clientId: String = ""

    @SerializedName("clientVersion")
    var clientVersion: String = ""

    @SerializedName("clientRegId")
    var clientRegId: String = ""

    @SerializedName("pushRegId")
    var pushRegId: String = ""

    @SerializedName("timeZone")
    var timeZone: String = ""

    @SerializedName("locale")
    var locale: String = ""

    @SerializedName("accessToken")
    var accessToken: String = ""
}
