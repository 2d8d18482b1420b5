/*
 * Adds no fields or methods of its own; all behaviour comes from BaseViewModel.
 */
package sun.brasavel.setting.viewmodel

import android.app.Application

import sun.umeox.base.BaseViewModel

class SettingViewModel(application: Application) : BaseViewModel(application)
