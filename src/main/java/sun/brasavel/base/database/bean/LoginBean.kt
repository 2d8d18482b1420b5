/*
 * ObjectBox record for a login session. It keeps the access token and a number in plain columns.
 * The full LoginInfo is stored as Gson text in `json` and rebuilt on each read.
 */
package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.util.GsonUtil
import com.google.gson.annotations.SerializedName

@Entity
class LoginBean {
    @Id
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("accessToken")
    var accessToken: String = ""

    @SerializedName("timetramp")
    var timetramp: Long = 0

    @SerializedName("json")
    var json: String = ""

    /**
     * Parses `json` again on every call, so each call returns a new LoginInfo.
     */
    fun getLoginInfo(): LoginInfo {
        return GsonUtil.toClass(json, LoginInfo::class.java) as LoginInfo
    }

    fun setLoginInfo(loginInfo: LoginInfo) {
        this.json = GsonUtil.toJson(loginInfo)
    }
}
