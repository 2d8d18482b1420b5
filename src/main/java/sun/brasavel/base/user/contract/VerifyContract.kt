/*
 * Pairs the presenter for code-based account flows with its view. Each of the five presenter calls
 * has a matching success and failure callback on the view. Failures carry a message string, and
 * successes carry nullable results, apart from the push-info upload, whose result is a non-null
 * Any.
 */
package sun.brasavel.base.user.contract

import sun.brasavel.base.http.base.BaseView
import sun.brasavel.base.user.entity.LoginInfo
import sun.brasavel.base.user.entity.UserInfo
import sun.brasavel.base.user.request.LoginRequest
import sun.brasavel.base.user.request.RegisterRequest
import sun.brasavel.base.user.request.ResetPasswordRequest
import sun.brasavel.base.user.request.SendCodeRequest
import sun.brasavel.base.user.request.UploadPushInfoRequest

class VerifyContract {

    interface View : BaseView {
        /**
         * The name contains the single-character ligature 'ﬁ' rather than the letters f and i, so
         * every caller and implementer must spell it the same way.
         */
        fun sendVeriﬁcationCodeSuccessful(result: Any?)

        fun sendVeriﬁcationCodeFailure(message: String)

        fun registerSuccessful(userInfo: UserInfo?)

        fun registerFailure(message: String)

        fun loginSuccessful(loginInfo: LoginInfo?)

        fun loginFailure(message: String)

        fun resetPasswordSuccessful(userInfo: UserInfo?)

        fun resetPasswordFailure(message: String)

        fun uploadPushInfoSuccessful(result: Any)

        fun uploadPushInfoFailure(message: String)

    }

    interface Presenter {
        fun sendVeriﬁcationCode(request: SendCodeRequest)

        fun register(request: RegisterRequest)

        fun login(request: LoginRequest)

        fun resetPassword(request: ResetPasswordRequest)

        fun uploadPushInfo(uploadPushInfoRequest: UploadPushInfoRequest)
    }
}
