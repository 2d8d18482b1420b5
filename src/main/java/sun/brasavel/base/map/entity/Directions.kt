/*
 * Serializable wrapper holding a single result string, empty by default.
 */
package sun.brasavel.base.map.entity

import java.io.Serializable

class Directions : Serializable {

    var result : String = ""

}
