/*
 * Binds WiFiInfo entries into item_wifi rows: the SSID, plus a signal icon set by wifiId, isOpen
 * and signalLevel.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.setting.entity.WiFiInfo
import sun.umeox.setting.R

class WiFiAdapter(private  val wifiList: MutableList<WiFiInfo>?) :
        BaseQuickAdapter<WiFiInfo, BaseViewHolder>(R.layout.item_wifi,wifiList){
    val TAG="WiFiAdapter"
    override fun convert(holder: BaseViewHolder, wifiInfo: WiFiInfo) {
        // A null or empty ssid makes convert set nothing for that row, so its views keep the
        // layout's values or those from an earlier binding.
        wifiInfo.ssid?.let {
            if (it.isNotEmpty()){
                holder.setText(R.id.wifiName, wifiInfo.ssid)
                // Every network shows its name; a positive wifiId hides both icons. Only entries with
                // wifiId of 0 or less show a signal.
                if (wifiInfo.wifiId > 0) {
                    holder.setVisible(R.id.ivEncrypted, false).setVisible(R.id.ivWiFiSignalLevel, false)
                }else{
                    // For a wifiId of 0 or less, an open network hides the signal icon and a
                    // secured one shows it.
                    holder.setVisible(R.id.ivWiFiSignalLevel, !wifiInfo.isOpen)

                    // Levels 1 to 3 each pick their own icon; any other value, such as 0 or 4,
                    // falls back to the level 3 icon.
                    when (wifiInfo.signalLevel) {
                        1 -> {
                            holder.setImageResource(R.id.ivWiFiSignalLevel, R.drawable.icon_wifi_signal_level_1)
                        }
                        2 -> holder.setImageResource(R.id.ivWiFiSignalLevel, R.drawable.icon_wifi_signal_level_2)
                        3 -> holder.setImageResource(R.id.ivWiFiSignalLevel, R.drawable.icon_wifi_signal_level_3)
                        else -> {
                            holder.setImageResource(R.id.ivWiFiSignalLevel, R.drawable.icon_wifi_signal_level_3)

                        }
                    }
                }
            }

        }

    }
}
