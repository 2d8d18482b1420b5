/*
 * Pairs a settings presenter with its view: logout and user-info requests each answer through one
 * success and one failure callback, failures carrying a message.
 */
package sun.brasavel.base.user.contract

import sun.brasavel.base.http.base.BaseView
import sun.brasavel.base.user.entity.UserInfo

class SettingContract {

    interface View : BaseView {
        fun logoutSuccessful(result: Any)

        fun logoutFailure(message: String)

        fun getUserInfoSuccessful(userInfo: UserInfo?)

        fun getUserInfoFailure(message: String)

    }

    interface Presenter {
        fun logout()

        fun getUserInfo()
    }
}
