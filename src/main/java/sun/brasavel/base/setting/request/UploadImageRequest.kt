package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName as b_2

class UploadImageRequest : BaseRequest() {
    @b_2("key")
    var key: String = ""
    @b_2("acl")
    var acl: String = ""
    @b_2("credential")
    var credential: String = ""
    @b_2("algorithm")
    var algorithm: String = ""
    @b_2("date")
    var date: String = ""
    @b_2("policy")
    var policy: String = ""
    @b_2("signature")
    var signature: String = ""
    @b_2("status")
    var status: String = ""
    @b_2("url")
    var url: String = ""
    @b_2("filePath")
    var filePath:String = ""

    /**
     * Keys follow the S3 presigned POST form names, so their spelling and case must stay exact.
     * The url and filePath fields are left out of the map.
     */
    override fun getMap(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map.put("key", key)
        map.put("acl", acl)
        map.put("X-Amz-Credential", credential)
        map.put("X-Amz-Algorithm", algorithm)
        map.put("X-Amz-Date", date)
        map.put("Policy", policy)
        map.put("X-Amz-Signature", signature)
        map.put("success_action_status", status)
        return map
    }
}
