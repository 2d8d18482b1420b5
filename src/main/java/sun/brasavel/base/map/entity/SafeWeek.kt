/*
 * Pairs a day label with a mutable selected flag; equality compares both.
 */
package sun.brasavel.base.map.entity

data class SafeWeek(val day:String, var selected:Boolean)
