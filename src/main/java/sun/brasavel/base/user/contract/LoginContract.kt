/*
 * Pairs a login presenter with the view it reports to. Each of the three presenter calls (login,
 * fetching the user info, uploading push info) has one success and one failure callback on the
 * view, and failures carry a message string.
 */
package sun.brasavel.base.user.contract

import sun.brasavel.base.http.base.BaseView
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest

class LoginContract {

    interface View : BaseView {
        fun loginSuccessful(loginInfo: LoginInfo?)

        fun loginFailure(message: String)

        fun getUserInfoSuccessful(userInfo: UserInfo?)

        fun getUserInfoFailure(message: String)

        fun uploadPushInfoSuccessful(result: Any)

        fun uploadPushInfoFailure(message: String)
    }

    interface Presenter {
        fun login(request: LoginRequest)

        fun getUserInfo()

        fun uploadPushInfo(request: UploadPushInfoRequest)
    }
}
