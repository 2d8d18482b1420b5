/*
 * Immutable record of a label, three time strings, a repeat string and an on flag.
 */
package sun.brasavel.setting.entity

data class ClassEntity(
    val label: String,
    val timeOne: String,
    val timeTwo: String,
    val timeThree: String,
    val repeat: String,
    val isOpen: Boolean
)
