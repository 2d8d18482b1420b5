package sun.umeox.map.util

import android.graphics.Color
import android.os.AsyncTask

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Parses a directions JSON string on a background thread into per-leg point lists.
 */
class ParserTask : AsyncTask<String?, Int?, List<List<HashMap<String, String>>>>() {
    // Parsing the data in non-ui thread
    override fun doInBackground(vararg jsonData: String?): List<List<HashMap<String, String>>>? {
        var jObject: JSONObject
        var routes: List<List<HashMap<String, String>>>? = null
        try {
            // Only the first argument is used; a missing or malformed string leaves routes null.
            jObject = JSONObject(jsonData[0])

            // Starts parsing data
            routes = DirectionsJSONParser().parse(jObject)
            val m = "do in background:$routes"
            println(m)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return routes
    }

    // Executes in UI thread, after the parsing process
    // A null result (malformed JSON) draws nothing.
    override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
        result ?: return
        var points: ArrayList<LatLng>
        var lineOptions: PolylineOptions? = null
        MarkerOptions()


        // Traversing through all the routes
        for (i in result.indices) {
            points = ArrayList()
            lineOptions = PolylineOptions()

            // Fetching i-th route
            val path = result[i]
            // Fetching all the points in i-th route
            for (j in path.indices) {
                val point = path[j]
                // Parser always writes both keys, so these non-null assertions hold for its
                // output.
                val lat = point["lat"]!!.toDouble()
                val lng = point["lng"]!!.toDouble()
                val position = LatLng(lat, lng)
                points.add(position)
            }
            // Adding all the points in the route to LineOptions
            lineOptions.addAll(points)
            lineOptions.width(3f)
            lineOptions.color(Color.BLUE)
        }


    }
}
