/*
 * Turns a directions JSON response into coordinate data and a duration string. parse walks routes,
 * legs and steps, decodes each step's polyline.points with decodePoly, and stores each point as a
 * map of lat and lng strings. totalTime reads the duration text of the first leg of the last
 * route. Both catch exceptions and return what they have gathered, which may be a partial list or
 * an empty string.
 */
package sun.umeox.map.util

import com.google.android.gms.maps.model.LatLng

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import sun.umeox.base.util.LogUtils

class DirectionsJSONParser {
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Decodes the encoded polyline format: each character minus 63 carries five value
                // bits, and 0x20 set means another chunk follows.
                b = (encoded[index++] - 63).toInt()
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // Zigzag sign: an odd result is negative, so 3 gives -2 and 4 gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat

            shift = 0
            result = 0
            do {
                b = (encoded[index++] - 63).toInt()
                result = result or (b and 0x1f shl shift)
                shift += 5
            }while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            // Values are running deltas in units of 1e-5 degrees, so a sum of 3850000 yields 38.5.
            val p = LatLng(lat.toDouble() / 1E5,lng.toDouble() / 1E5)

            poly.add(p)
        }

        return poly
    }

    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {
        val routes = ArrayList<List<HashMap<String,String>>>()
        var jRoutes: JSONArray
        var jLegs: JSONArray
        var jSteps: JSONArray

        try {
            jRoutes = jObject.getJSONArray("routes")
            for (i in 0..jRoutes.length()-1) {
                 jLegs = (jRoutes[i] as JSONObject).getJSONArray("legs")
                val path = ArrayList<HashMap<String,String>>()
                for (j in 0..jLegs.length() - 1) {
                    jSteps = (jLegs[j] as JSONObject).getJSONArray("steps")

                    for (k in 0..jSteps.length() - 1) {
                        // A step without polyline or points, or with a non-string points value,
                        // throws and ends the whole parse.
                        val polyline = ((jSteps[k] as JSONObject)["polyline"] as JSONObject)["points"]
                        val list = decodePoly(polyline as String)
                        for (l in 0..list.size - 1) {
                            val hm = HashMap<String,String>()
                            hm["lat"] = list[l].latitude.toString()
                            hm["lng"] = list[l].longitude.toString()
                            path.add(hm)
                        }
                    }
                    routes.add(path)
                }

            }
        }catch (e:JSONException) {
            e.printStackTrace()
        }catch (e:Exception) {
        }
        return routes
    }
    /**
     * 计算总时间
     */
    fun totalTime(jObject: JSONObject): String {
        var totalTime = ""
        var jLegs: JSONArray? = null
        try {
            val jRoutes = jObject.getJSONArray("routes")
            /** Traversing all routes  */
            var i = 0
            val routesLen = jRoutes.length()
            // Each pass overwrites jLegs, so only the last route's legs remain. With no routes it
            // stays null, the cast below throws, and the catch leaves an empty string.
            while (i < routesLen) {
                jLegs = (jRoutes.get(i) as JSONObject).getJSONArray("legs")


                i++
            }
            if ((jLegs?.get(0) as JSONObject).has("duration")) {
                val jDistance = jLegs!!.get(0) as JSONObject
                val duration = jDistance.getJSONObject("duration")
                if (duration.has("text")) {
                    totalTime = duration.getString("text")
                    LogUtils.d("totalTime",totalTime)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
        }

      return totalTime
    }
}
