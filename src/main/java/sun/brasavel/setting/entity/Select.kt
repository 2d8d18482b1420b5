/*
 * Pairs display text with a selected flag, and changing either needs copy().
 */
package sun.brasavel.setting.entity

data class Select(val text: String, val isSelected: Boolean)
