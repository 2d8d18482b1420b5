/*
 * Immutable record of a head string, a name, a tel string and an admin flag.
 */
package sun.brasavel.setting.entity

data class Family(val headHttp: String, val name: String, val tel: String, val admin: Boolean)
