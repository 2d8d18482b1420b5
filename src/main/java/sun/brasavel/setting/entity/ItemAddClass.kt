/*
 * A mutable checked flag with start and end strings that can change in place.
 */
package sun.brasavel.setting.entity

data class ItemAddClass(var isChecked: Boolean, var start: String, var end: String)
