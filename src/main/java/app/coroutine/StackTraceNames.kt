/*
 * Holds two class names, each resolved by reflection at initialization, with a fixed string used
 * instead if the lookup throws.
 */
package app.coroutine

internal object StackTraceNames {
    val baseContinuationClassName =
        runCatching { Class.forName("y6.a").canonicalName}.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

    private val stackTraceRecoveryClassName =
        runCatching { (StackTraceNames::class.java).canonicalName }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")
}
