/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import sun.umeox.base.BaseViewModel

class ModeViewModel(application: Application) : BaseViewModel(application) {


}
