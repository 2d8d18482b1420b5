/*
 * Callback contract that delivers a scanned list of WiFiInfo entries to its implementer.
 */
package sun.umeox.setting.listener

import sun.brasavel.base.setting.entity.WiFiInfo

interface WIFiResult {
    fun getWIFIResult(list: MutableList<WiFiInfo>)
}
