/*
 * A view model for notification maps that adds no behaviour to BaseViewModel.
 */
package sun.umeox.base.map.viewmodel

import android.app.Application
import sun.umeox.base.BaseViewModel

class NotifyMapViewModel(application: Application) : BaseViewModel(application) {
}
