/*
 * Holds one date's group of photos as Gson reads it: the date, a total count, a flag and the
 * PhotoDetail entries in fileList.
 */
package sun.brasavel.base.setting.entity

import com.google.gson.annotations.SerializedName

class Photo {


    @SerializedName("dayMoreFlag")
    var dayMoreFlag: Int = 0

    @SerializedName("totalNumber")
    var totalNumber: Int = 0

    @SerializedName("date")
    var date: String = ""

    @SerializedName("fileList")
    var fileList: MutableList<PhotoDetail> = mutableListOf()


}
