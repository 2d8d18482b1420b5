/*
 * Exposes a fixed placeholder string to the message screen through a read-only LiveData backed by
 * a private mutable one.
 */
package sun.brasavel.base.main.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel

class MessageViewModel(application: Application) : BaseViewModel(application) {

    private val _text = MutableLiveData<String>().apply {
        value = "This is message Fragment"
    }
    val text: LiveData<String> = _text
}
