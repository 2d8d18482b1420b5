/*
 * Sets up the app when its process starts: the context holder first, then the object store, the
 * Hawk key-value store and the image utility. The companion object holds two process-wide mutable
 * flags.
 */
package sun.brasavel.base.config

import android.app.Application

import sun.brasavel.base.database.box.BrasavelObjectBoxProvider
import sun.brasavel.base.util.ContextHolder
import sun.brasavel.base.R
import sun.brasavel.base.util.ImageUtils

import com.orhanobut.hawk.Hawk

open class App : Application() {

    companion object {
        var InActivityIsRunning = false

        var appIsCalling = false
    }

    override fun onCreate() {
        super.onCreate()
        ContextHolder.init(this@App)
        BrasavelObjectBoxProvider.init(this@App)
        // Initialise the store only once
        if (!Hawk.isBuilt()) {
            Hawk.init(this@App).build()
        }
        // Passes the app's private cache directory path and the same mipmap resource for both
        // image arguments.
        ImageUtils.init(this@App, cacheDir.path, R.mipmap.ptt_default_pic, R.mipmap.ptt_default_pic)
    }
}
