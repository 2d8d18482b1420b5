/*
 * One heart-rate reading with its time as a string, in a mutable data class.
 */
package sun.brasavel.base.main.entity

data class HeartRateDayInfo(
    var time: String = "",
    var heartRate: Float = 0f,
) {
    override fun toString(): String {
        return "HeartRateDayInfo(time=$time, heartRate=$heartRate)"
    }
}
