/*
 * Holds a title and a type string, both fixed at construction.
 */
package sun.brasavel.setting.entity

class BindInfo(val title: String, val type: String)
