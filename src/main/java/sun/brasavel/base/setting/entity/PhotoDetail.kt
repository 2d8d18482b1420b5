/*
 * Holds a single photo's id, URL and upload time; isSelected is a mutable flag that Gson also
 * maps, and it stays false when the response omits it.
 */
package sun.brasavel.base.setting.entity

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class PhotoDetail : Serializable {

    @SerializedName("id")
    var id : Long = 0

    @SerializedName("url")
    var url : String = ""

    @SerializedName("uploadTime")
    var uploadTime : String = ""

    /**
     * 是否选中
     */
    @SerializedName("isSelected")
    var isSelected = false

}
