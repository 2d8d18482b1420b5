/*
 * Checks that coordinates lie strictly inside the valid ranges and that neither equals zero.
 */
package sun.umeox.map.util

object MapUtil {

    fun latLngIsLegal(lat: Double, lng: Double) : Boolean{
        return lat > -90 && lat < 90 && lng > -180 && lng < 180 && lat != 0.0 && lng != 0.0
    }



}
