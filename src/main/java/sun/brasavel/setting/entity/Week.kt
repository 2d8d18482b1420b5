/*
 * A mutable day string and selected flag, and equality and hashCode follow their current values.
 */
package sun.brasavel.setting.entity

data class Week(var day: String, var selected: Boolean)
