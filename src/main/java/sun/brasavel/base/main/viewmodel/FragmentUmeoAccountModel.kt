/*
 * Declares a view model with no state or requests beyond those of BaseViewModel.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import sun.umeox.base.BaseViewModel

class FragmentUmeoAccountModel(application: Application) : BaseViewModel(application) {

}
