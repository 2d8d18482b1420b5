/*
 * Response telling whether an account exists; the flag stays false when the JSON omits it.
 */
package sun.brasavel.base.user.entity

import java.io.Serializable

import sun.brasavel.base.http.base.BaseResponse

import com.google.gson.annotations.SerializedName

class AccountExist : BaseResponse(), Serializable {

    @SerializedName("isAccountExist")
    var isAccountExist: Boolean = false
}
