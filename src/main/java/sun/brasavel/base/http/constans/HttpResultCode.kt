/*
 * Numeric result codes: zero for success and 10001 for failure.
 */
package sun.brasavel.base.http.constans

import com.google.gson.annotations.SerializedName

object HttpResultCode {

    @SerializedName("SUCCESS_CODE")
    const val SUCCESS_CODE = 0

    @SerializedName("FAILURE_CODE")
    const val FAILURE_CODE = 10001
}
