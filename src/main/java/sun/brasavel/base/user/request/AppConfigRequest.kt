package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

/**
 * Request body whose fields are emitted under the keys given by their SerializedName annotations; all
 * default to empty strings.
 */
class AppConfigRequest: BaseRequest() {
    @SerializedName("appId")
    var appId: String = ""
    @SerializedName("appVersion")
    var appVersion: String = ""
    @SerializedName("appTenant")
    var appTenant: String = ""
}
