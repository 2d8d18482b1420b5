package sun.brasavel.base.map.util

import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import com.google.android.gms.maps.model.LatLng
import sun.brasavel.base.util.ContextHolder
import sun.umeox.base.util.LogUtils

/**
 * 在线程中进行地址解析: looks up the street address of one position with the platform Geocoder and
 * hands it to the listener on the main thread. An empty string means no address was found.
 */
class LocationAddressAsyTask : AsyncTask<LatLng?, Void, String>() {

    interface MapLocationAddress {
        fun currentLocationAddress(centerAddress: String)
    }

    private var listener: MapLocationAddress? = null

    fun setCurrentAddressListener(listener: MapLocationAddress?) {
        this.listener = listener
    }

    override fun doInBackground(vararg params: LatLng?): String {
        val latLng = params.firstOrNull() ?: return ""
        var address = ""
        try {
            val geocoder = Geocoder(ContextHolder.getContext())
            val addresses: List<Address>? = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val add = addresses[0]
                // Address lines are joined with newlines; no lines gives an empty string.
                for (i in 0..add.maxAddressLineIndex) {
                    address += if (i == 0) add.getAddressLine(i) else "\n" + add.getAddressLine(i)
                }
            }
        } catch (e: Exception) {
            LogUtils.d("LocationAddressAsyTask", "Exception == " + e.message)
        }
        return address
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        listener?.currentLocationAddress(result ?: "")
    }
}
