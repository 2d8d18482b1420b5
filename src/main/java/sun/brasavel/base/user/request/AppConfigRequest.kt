package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Request body whose fields are emitted under the keys given by their FieldName annotations; all
 * default to empty strings.
 */
class AppConfigRequest: BaseRequest() {
    @FieldName("appId")
    var appId: String = ""
    @FieldName("appVersion")
    var appVersion: String = ""
    @FieldName("appTenant")
    var appTenant: String = ""
}
