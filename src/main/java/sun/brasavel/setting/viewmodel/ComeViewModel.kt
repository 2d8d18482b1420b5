/*
 * Declares an empty view model that adds no state or calls to BaseViewModel.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application
import sun.umeox.base.BaseViewModel

class ComeViewModel(application: Application) : BaseViewModel(application) {
}
