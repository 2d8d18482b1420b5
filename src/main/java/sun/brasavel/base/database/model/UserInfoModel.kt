/*
 * Binds the node contract to UserBean and exposes one lazily created UserInfoModeImp; PUBLICATION
 * lets racing threads construct it, but all use the first stored value.
 */
package sun.brasavel.base.database.model

import sun.brasavel.base.database.bean.UserBean
import sun.brasavel.base.database.box.BoxBaseOpModel
import sun.brasavel.base.database.model.imp.UserInfoModeImp

abstract class UserInfoModel : BoxBaseOpModel<UserBean> {

    companion object {
        val instance: UserInfoModeImp by lazy(LazyThreadSafetyMode.PUBLICATION) { UserInfoModeImp() }
    }

}
