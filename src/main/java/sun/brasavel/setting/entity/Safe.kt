/*
 * Immutable record of type, address and time strings, equal only when all three match.
 */
package sun.brasavel.setting.entity

data class Safe(val type: String, val address: String, val time: String)
