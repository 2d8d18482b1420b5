/*
 * Exposes a fixed placeholder string for a home screen as read-only LiveData, set once when the
 * view model is created.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application) {
    val text : LiveData<String>
    val _text: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    init {
        text = _text
    }
}
