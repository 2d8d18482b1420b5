/*
 * Exposes the address string that OkHttpUtil returns for a URL through getGoogleAddressResult, set
 * on the caller's thread.
 */
package sun.umeox.base.map.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import sun.umeox.base.BaseViewModel
import sun.brasavel.base.http.OkHttpUtil

class AddSafeViewModel(application: Application) : BaseViewModel(application){

    var getGoogleAddressResult : MutableLiveData<String> = MutableLiveData()

    fun getAddressFromGoogle(url: String){
        // The value is written with LiveData.setValue, so this must be called on the main thread.
        getGoogleAddressResult.value = OkHttpUtil().getAddressFromGoogle(url)
    }
}
