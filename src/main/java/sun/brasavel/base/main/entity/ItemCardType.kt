/*
 * Card kinds, each given a number from 1 to 14; the number is only a constructor parameter and is
 * not stored as a property.
 */
package sun.brasavel.base.main.entity

enum class ItemCardType(value: Int) {
    WIFI(1),
    FAMILY(2),
    HISTORY(3),
    FRIENDS(4),
    ALARM(5),
    CLASS_MODE(6),
    CARE_TIME(7),
    SAFE_ZONES(8),
    SHUTDOWN(9),
    CALL_LIMIT(10),
    TRANSFER_MANAGER(11),
    OFF_ALARM(12),
    VIDEO_CALL_LIMIT(13),
    RESTART(14)
}
