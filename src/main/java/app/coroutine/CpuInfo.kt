/*
 * Exposes the processor count, read once when the companion initializes.
 */
package app.coroutine

class CpuInfo {
    companion object{
        val cpuCount = Runtime.getRuntime().availableProcessors()
    }
}
