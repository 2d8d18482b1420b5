/*
 * One page of Records from JSON, with the current page, size, total and pages; pages is a string,
 * and total defaults to 1.
 */
package sun.brasavel.base.main.entity

import com.google.gson.annotations.SerializedName

class Journal {

    @SerializedName("current")
    var current = 0

    @SerializedName("size")
    var size = 0

    @SerializedName("total")
    var total = 1

    @SerializedName("pages")
    var pages: String = ""

    @SerializedName("records")
    var records: MutableList<Records> = mutableListOf()


}
