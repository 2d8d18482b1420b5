/*
 * ObjectBox record that caches a UserInfo per memberId. The profile itself is stored as Gson text
 * in `json`. setUserInfo writes that text and getUserInfo parses it back on each call.
 */
package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.util.GsonUtil
import com.google.gson.annotations.SerializedName

@Entity
class UserBean {

    @Id
    @SerializedName("id")
    var id: Long = 0
    @SerializedName("memberId")
    var memberId: String = ""
    @SerializedName("timetramp")
    var timetramp: Long = 0
    @SerializedName("json")
    var json: String = ""

    /**
     * The `as UserInfo` cast throws if GsonUtil yields null or a different type.
     */
    fun getUserInfo(): UserInfo {
        return GsonUtil.toClass(json, UserInfo::class.java) as UserInfo
    }
    fun setUserInfo(userInfo: UserInfo) {
        this.json = GsonUtil.toJson(userInfo)
    }
}
