/*
 * Per-month heart-rate range, minimum and maximum, as a mutable data class with zero defaults.
 */
package sun.brasavel.base.main.entity

data class HeartMonthPoint(
    var minHeart: Float = 0f,
    var maxHeart: Float = 0f,
    var month: Int = 0,
) {
    override fun toString(): String {
        return "HeartMonthPoint(minHeart=$minHeart, maxHeart=$maxHeart, month=$month)"
    }
}
