/*
 * Binds the node contract to LoginBean and exposes a lazily created LoginInfoModelImp; under
 * PUBLICATION, concurrent first calls may construct several, but one wins.
 */
package sun.brasavel.base.database.model

import sun.brasavel.base.database.bean.LoginBean
import sun.brasavel.base.database.box.BoxBaseOpModel
import sun.brasavel.base.database.model.imp.LoginInfoModelImp

abstract class LoginInfoModel : BoxBaseOpModel<LoginBean> {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.PUBLICATION) { LoginInfoModelImp() }
    }
}
