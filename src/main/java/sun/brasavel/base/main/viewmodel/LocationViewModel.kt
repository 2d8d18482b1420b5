/*
 * Exposes a fixed placeholder string for a location screen as read-only LiveData, set once when
 * the view model is created.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import sun.umeox.base.BaseViewModel

class LocationViewModel(application: Application) : BaseViewModel(application) {
    val text : LiveData<String>
    private val _text: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "This is location Fragment"
    }
    init {
        text = _text
    }
}
