/*
 * Declares a view model that only passes its Application to BaseViewModel.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import sun.umeox.base.BaseViewModel

class AddClassViewModel(application: Application) :BaseViewModel(application)
