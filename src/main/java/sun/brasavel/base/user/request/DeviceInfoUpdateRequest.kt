/*
 * Carries one Gson-serialized field, babyProfileId, which stays empty until set.
 */
package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class DeviceInfoUpdateRequest: BaseRequest() {

    @SerializedName("babyProfileId")
    var babyProfileId: String = ""

}
