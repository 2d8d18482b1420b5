package language

import android.content.Context
import java.util.Locale

/**
 * Applies the app language to an activity's resources right after its base context is attached.
 * The app stores no language choice of its own, so the language is the device's.
 * The screens call it under several names; each one does the same.
 */
object LanguageContextHelper {

    @JvmStatic
    fun attach(context: Context) {
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(Locale.getDefault())
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @JvmStatic fun apply(context: Context) = attach(context)
    @JvmStatic fun applyLanguage(context: Context) = attach(context)
    @JvmStatic fun attachBaseContext(context: Context) = attach(context)
    @JvmStatic fun onAttach(context: Context) = attach(context)
    @JvmStatic fun onAttachBaseContext(context: Context) = attach(context)
    @JvmStatic fun update(context: Context) = attach(context)
    @JvmStatic fun updateLanguage(context: Context) = attach(context)
    @JvmStatic fun wrap(context: Context) = attach(context)
}
