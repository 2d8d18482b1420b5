package sun.brasavel.base.user.request

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Carries only babyProfileId; an unset value is sent as an empty string.
 */
class DeviceInfoUpdateRequest: BaseRequest() {

    @FieldName("babyProfileId")
    var babyProfileId: String = ""

}
