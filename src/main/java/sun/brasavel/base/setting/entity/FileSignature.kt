/*
 * Signed request data read from JSON: the endpoint, port, uri and folder to reach, plus the
 * policy, signature, credential, algorithm, date and acl values. Unlike the other models here, it
 * neither extends BaseResponse nor implements Serializable. Java serialization of a Serializable
 * object holding it as a field would therefore fail.
 */
package sun.brasavel.base.setting.entity

import com.google.gson.annotations.SerializedName

class FileSignature {

    @SerializedName("endPoint")
    var endPoint: String = ""

    @SerializedName("port")
    var port: Int = 0

    @SerializedName("uri")
    var uri: String = ""

    @SerializedName("folder")
    var folder: String = ""

    @SerializedName("secure")
    var secure: Boolean = false

    @SerializedName("policy")
    var policy: String = ""

    @SerializedName("signature")
    var signature: String = ""

    @SerializedName("credential")
    var credential: String = ""

    @SerializedName("algorithm")
    var algorithm: String = ""

    @SerializedName("date")
    var date: String = ""

    @SerializedName("acl")
    var acl: String = ""

    /**
     * Prints all eleven fields. Strings are quoted, while the port and the secure flag appear
     * bare.
     */
    override fun toString(): String {
        return "FileSignature(endPoint='$endPoint', port=$port, uri='$uri', folder='$folder', secure=$secure, " +
                "policy='$policy', signature='$signature', credential='$credential', algorithm='$algorithm', " +
                "date='$date', acl='$acl')"
    }
}
