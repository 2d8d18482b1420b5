/*
 * Immutable record of a head string, a name and an admin flag.
 */
package sun.brasavel.setting.entity

data class Transfer(val httpHead: String, val name: String, val admin: Boolean)
