/*
 * Holds the parts of a presigned upload form plus the local file to send, and getMap turns them
 * into form fields. The Gson names match the Kotlin properties, but getMap uses the field names of
 * Amazon S3 browser POST uploads. The two outputs therefore use different keys for the same
 * values.
 */
package sun.brasavel.base.setting.request

import java.util.LinkedHashMap

import sun.brasavel.base.http.base.BaseRequest

import com.google.gson.annotations.SerializedName

class UploadImageRequest : BaseRequest() {
    @SerializedName("key")
    var key: String = ""
    @SerializedName("acl")
    var acl: String = ""
    @SerializedName("credential")
    var credential: String = ""
    @SerializedName("algorithm")
    var algorithm: String = ""
    @SerializedName("date")
    var date: String = ""
    @SerializedName("policy")
    var policy: String = ""
    @SerializedName("signature")
    var signature: String = ""
    @SerializedName("status")
    var status: String = ""
    /**
     * url and filePath are not put into the getMap output, so they never become form fields.
     */
    @SerializedName("url")
    var url: String = ""
    @SerializedName("filePath")
    var filePath:String = ""

    /**
     * Eight entries in insertion order: credential, algorithm, date and signature become X-Amz-
     * keys, policy becomes Policy, and status becomes success_action_status.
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
