package brasavel.mimo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sun.brasavel.base.config.App
import sun.brasavel.base.testing.Cloud
import sun.brasavel.base.testing.SunPackagesTestRunner

/**
 * Not a test: the README's start command. Starts each launcher entry of the manifest under Robolectric,
 * writes a screenshot of its first screen to target/start-<entry>.png and prints the screen's visible text.
 * Run with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dwatch.seed=stubs/cloudserver/demo-seed.json]
 */
@RunWith(SunPackagesTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        println("cloud server stand-in on 127.0.0.1:${Cloud.start()}")
        System.getProperty("watch.seed")?.let { println("seeded: ${Cloud.seed(File(it).readText())}") }
        val app = RuntimeEnvironment.getApplication() as App
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        for (info in app.packageManager.queryIntentActivities(main, 0)) {
            val name = info.activityInfo.name
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            var activity: Activity = Robolectric.buildActivity(type, Intent(main).setClassName(app, name)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("== launcher $name")
            // A first screen that hands on at once (the MiMo entry opens its log-in) is followed to the next one.
            val next = shadowOf(activity).peekNextStartedActivity()
            if (next?.component != null && activity.isFinishing.not()) {
                println("   opens ${next.component!!.className}")
            }
            shot(activity, name.substringAfterLast('.'))
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val nextType = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(nextType, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                println("== then ${next.component!!.className}")
                shot(activity, next.component!!.className.substringAfterLast('.'))
            }
        }
    }

    private fun shot(activity: Activity, label: String) {
        val root = activity.window.decorView
        val width = 1080
        val height = 1920
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-$label.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
        printText(root, "   ")
    }

    private fun printText(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            val hint = if (view is EditText && text.isEmpty()) view.hint?.toString().orEmpty() else ""
            if (text.isNotBlank()) println("$indent$text")
            if (hint.isNotBlank()) println("$indent[$hint]")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i), indent)
    }
}
