package viewmodel

import android.app.Application
import sun.umeox.base.BaseViewModel

/**
 * This view model adds nothing to BaseViewModel.
 */
class WebViewModel(application: Application) : BaseViewModel(application)
