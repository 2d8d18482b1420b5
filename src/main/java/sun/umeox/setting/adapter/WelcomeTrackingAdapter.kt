/*
 * Shows only each WiFiInfo's SSID in an item_welcome_adapter_wifi row and logs every item as it
 * binds.
 */
package sun.umeox.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import sun.brasavel.base.setting.entity.WiFiInfo
import com.youth.banner.util.LogUtils
import sun.umeox.setting.R

class WelcomeTrackingAdapter(wifiList: MutableList<WiFiInfo>) :
    BaseQuickAdapter<WiFiInfo, BaseViewHolder>(R.layout.item_welcome_adapter_wifi,wifiList) {
    override fun convert(helper: BaseViewHolder, item: WiFiInfo) {
        // The log text carries the WelcomeWifiAdapter prefix, so these lines read the same as that
        // adapter's.
        LogUtils.d("WelcomeWifiAdapter item = $item")
        helper.setText(R.id.wifiName,item.ssid)

    }

}
