/*
 * Wraps a single integer type, and equality compares only that value.
 */
package sun.brasavel.setting.entity

data class FamilyType(val type: Int)
