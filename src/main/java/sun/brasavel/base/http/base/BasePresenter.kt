/*
 * Presenter base that holds its view behind a weak reference; attach sets it, getView reads it,
 * and dettach clears it.
 */
package sun.brasavel.base.http.base

import java.lang.ref.WeakReference

import com.google.gson.annotations.SerializedName

open class BasePresenter {

    @SerializedName("weak")
    var weak: WeakReference<BaseView>? = null

    fun dettach() {
        weak?.let {
            it.clear()
            weak = null
        }
    }

    /**
     * Returns null before attach, after dettach, or once the view has been collected.
     */
    fun getView(): BaseView? {
        return weak?.get()
    }

    fun attach(view: BaseView) {
        weak = WeakReference<BaseView>(view)
    }
}
