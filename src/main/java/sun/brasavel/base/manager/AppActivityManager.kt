/*
 * Tracks live activities as weak references in one shared static list, so tracking does not keep
 * an activity from being collected, and can finish them all at once. Each operation on the lazily
 * created singleton locks on the companion object while it touches the list.
 */
package sun.brasavel.base.manager

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.LinkedList

class AppActivityManager private constructor() {
    companion object {

        val currentActivityList = ArrayList<WeakReference<Activity>>()
        private var instance: AppActivityManager? = null

        @Synchronized
        fun instance(): AppActivityManager {
            if (instance == null) {
                instance = AppActivityManager()
            }
            return instance!!
        }
        var chatFragmentIsVisible = false
        var notificationFragmentIsVisible = false
    }

    fun addActivity(act: Activity) {
        synchronized(AppActivityManager) {
            currentActivityList.add(WeakReference(act))
        }
    }

    fun removeActivity(act: Activity) {
        synchronized(AppActivityManager) {
            // Stops at the first match, so an activity added twice keeps one entry; breaking right
            // after the remove also means the loop never steps over the changed list.
            for (item in currentActivityList) {
                if (item.get() == act) {
                    currentActivityList.remove(item)
                    break
                }
            }
        }
    }

    fun closeAllActivity() {
        val closeActivities: MutableList<Activity> = LinkedList()
        synchronized(AppActivityManager) {
            for (item in currentActivityList) {
                // A reference whose activity has been collected returns null here and is skipped.
                item.get()?.let { closeActivities.add(it) }
            }
        }
        // Finishing happens after the lock is released, working from the copy gathered above.
        for (item in closeActivities) {
            item.finish()
        }
    }

    val getActivityList: List<WeakReference<Activity>>
        get() {
            synchronized(AppActivityManager) { return currentActivityList }
        }

}
