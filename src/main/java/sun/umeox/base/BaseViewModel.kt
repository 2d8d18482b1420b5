/*
 * View model base that collects RxJava subscriptions and disposes them together when the view
 * model is cleared; its lifecycle hooks are empty and run only if a lifecycle adds it as an
 * observer.
 */
package sun.umeox.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    private var compositeDisposable: CompositeDisposable? = null

    open fun Disposable.add() {
        // A disposed CompositeDisposable disposes anything added at once, so a new container is
        // made after onCleared.
        if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
            compositeDisposable = CompositeDisposable()
            compositeDisposable!!.add(this)
        } else {
            compositeDisposable!!.add(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {

    }

    public override fun onCleared() {
        super.onCleared()
        if (compositeDisposable != null) {
            if (!compositeDisposable!!.isDisposed)
                compositeDisposable!!.dispose()
            // Nulling lets a later add start a fresh container.
            compositeDisposable = null
        }
    }
}
