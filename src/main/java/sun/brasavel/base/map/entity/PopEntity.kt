/*
 * Serializable list item: a label, a coordinate pair and an integer radius.
 */
package sun.brasavel.base.map.entity

import java.io.Serializable

class PopEntity : Serializable {
    var itemString = ""
    var itemLat : Double = 0.0
    var itemLon : Double = 0.0
    var radius = 0
}
