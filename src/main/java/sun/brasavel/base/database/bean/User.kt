/*
 * ObjectBox record keyed by memberId that stores another User as Gson text in `json`. setUserInfo
 * writes that text and getUser parses it back as a new object.
 */
package sun.brasavel.base.database.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import sun.brasavel.base.util.GsonUtil
import com.google.gson.annotations.SerializedName

@Entity
class User {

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
     * The `as User` cast throws if GsonUtil yields null or another type.
     */
    fun getUser(): User {
        return GsonUtil.toClass(json, User::class.java) as User
    }
    fun setUserInfo(user: User) {
        this.json = GsonUtil.toJson(user)
    }
}
