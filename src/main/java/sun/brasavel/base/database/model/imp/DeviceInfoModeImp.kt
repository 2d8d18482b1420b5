/*
 * Keeps locally stored DeviceBean records in step with incoming device data, through an ObjectBox
 * box opened once at construction. Most methods run a fresh query on deviceId, then either copy
 * chosen fields from the incoming bean onto the stored record and put it back, remove the matches,
 * or report whether any exist. saveNodeList ties these together: for each entry, existNode decides
 * whether updateAllNode merges it into the stored record or insertNode stores the bean whole. When
 * the box reference is null, the methods skip their database work, and most of them log a message.
 */
package sun.brasavel.base.database.model.imp

import io.objectbox.Box
import io.objectbox.Cursor
import sun.brasavel.base.database.bean.DeviceBean
import sun.brasavel.base.database.bean.DeviceBean_
import sun.brasavel.base.database.box.BrasavelObjectBoxProvider
import sun.brasavel.base.database.model.DeviceInfoModel
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils

class DeviceInfoModeImp : DeviceInfoModel() {

    private val TAG = "DeviceInfoModeImp"

    /**
     * Nullable, so every method checks it before use.
     */
    private var nodeBox: Box<DeviceBean>? = null

    init {
        nodeBox = BrasavelObjectBoxProvider.boxStore.boxFor(DeviceBean::class.java)
    }

    /**
     * Copies only the unread-call flag onto the first stored record whose deviceId equals pkey. If
     * bean is null or no record matches, nothing is written and nothing is logged.
     */
    override fun updateSingleCallNode(pkey: String, bean: DeviceBean?) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val infoBean = builder.build().findFirst()
            bean?.let { device ->
                infoBean?.let { info ->
                    info.isHaveUnreadCall = device.isHaveUnreadCall
                    // The fetched record still carries its stored id, so put overwrites that
                    // record rather than adding a new one.
                    nodeBox!!.put(info)
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Same lookup-and-merge pattern as the call flag, but only the unread-chat flag is copied.
     */
    override fun updateSingleChatReadNode(pkey: String, bean: DeviceBean?) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val infoBean = builder.build().findFirst()
            bean?.let { device ->
                infoBean?.let { info ->
                    LogUtils.d("MessageFragment", "语聊更新")
                    info.isHaveUnreadChat = device.isHaveUnreadChat
                    nodeBox!!.put(info)

                    // Reads the record back after the put only to log what is now stored; the
                    // result is not used otherwise.
                    val chatBuilder = nodeBox!!.query()
                    chatBuilder.equal(DeviceBean_.deviceId, pkey)
                    LogUtils.d(
                        "MessageFragment",
                        "语聊更新" + chatBuilder.build().findFirst().toString()
                    )

                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    override fun updateSingleLocationNode(pkey: String, bean: DeviceBean?) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val infoBean = builder.build().findFirst()
            bean?.let { device ->
                infoBean?.let { info ->
                    if (!device.lastUpdateTime.isNullOrEmpty()) {
                        info.lastUpdateTime = device.lastUpdateTime
                    }
                    // These four fields are overwritten with whatever the incoming bean holds,
                    // even defaults.
                    info.longitude = device.longitude
                    info.latitude = device.latitude
                    info.battery = device.battery
                    info.onlineStatus = device.onlineStatus
                    nodeBox!!.put(info)
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    override fun updateSingleVideoNode(pkey: String, bean: DeviceBean?) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val infoBean = builder.build().findFirst()
            bean?.let { device ->
                infoBean?.let { info ->
                    info.isHaveUnreadVideo = device.isHaveUnreadVideo
                    nodeBox!!.put(info)
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    override fun updateAlarmStatusNode(deviceId: String, bean: DeviceBean?) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, deviceId)
            val infoBean = builder.build().findFirst()
            bean?.let { device ->
                infoBean?.let { info ->
                    info.alarmStatus = device.alarmStatus
                    nodeBox!!.put(info)
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    override fun delAllNode() {
        nodeBox?.removeAll()
    }

    override fun delNode(pkey: String) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            // find returns every match, so duplicate records for one deviceId are all removed.
            val items = builder.build().find()
            when (ListUtil.isNoEmpty(items)) {
                true -> {
                    // Removing inside runInTx makes the removal of all matches a single
                    // transaction.
                    BrasavelObjectBoxProvider
                        .boxStore.runInTx { nodeBox!!.remove(items) }
                }
                else -> {
                    LogUtils.d(TAG, "It isn't find item & key = $pkey")
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Merges a full refresh into the first stored record for pkey. Avatar, nickname and
     * lastUpdateTime change only when the incoming value is non-empty; the other listed fields are
     * always overwritten. Fields not listed here, such as the unread flags, keep their stored
     * values.
     */
    override fun updateAllNode(pkey: String, bean: DeviceBean?) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val infoBean = builder.build().findFirst()
            bean?.let { device ->
                infoBean?.let { info ->
                    if (!device.holderAvatar.isNullOrEmpty()) {
                        info.holderAvatar = device.holderAvatar
                    }
                    if (!device.deviceNickname.isNullOrEmpty()) {
                        info.deviceNickname = device.deviceNickname
                    }
                    // Permission is copied unconditionally, unlike the avatar and nickname guarded
                    // above.
                    info.permission = device.permission
                    if (!device.lastUpdateTime.isNullOrEmpty()) {
                        info.lastUpdateTime = device.lastUpdateTime

                    }

                    info.longitude = device.longitude
                    info.latitude = device.latitude
                    info.battery = device.battery
                    info.onlineStatus = device.onlineStatus
                    info.heartRate = device.heartRate
                    info.stepValue = device.stepValue
                    nodeBox!!.put(info)
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }


    /**
     * Needs no incoming bean. It sets the animation flag and stamps imageUpdateTime with the
     * current epoch milliseconds.
     */
    override fun updateImageViewAnimationStatus(deviceId: String, status: Boolean) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, deviceId)
            val infoBean = builder.build().findFirst()
            infoBean?.let { info ->
                info.imageNeedAnimation = status
                info.imageUpdateTime = System.currentTimeMillis()

                nodeBox!!.put(info)
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    override fun updateNotifyNode(deviceId: String, status: Boolean) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, deviceId)
            val infoBean = builder.build().findFirst()
            infoBean?.let { info ->
                info.isHaveUnreadNotify = status

                nodeBox!!.put(info)
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Matches on holderId rather than deviceId, and only the first match is updated. If two
     * devices share holderId "h1", only the first found gets the new phone.
     */
    override fun updatePhone(holderId: String, phone: String) {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.holderId, holderId)
            val infoBean = builder.build().findFirst()
            infoBean?.let { info ->
                info.contactPhone = phone

                nodeBox!!.put(info)
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Returns the first record whose deviceId equals pkey, or null when none matches or the box is
     * null.
     */
    override fun queryNode(pkey: String): DeviceBean? {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val query = builder.build()
            query.findFirst()?.let {
                LogUtils.d(TAG, "find first item.")
                return it
            } ?: kotlin.run {
                LogUtils.d(TAG, "It isn't find BindDeviceInfo&pkey = $pkey")
                query?.close()
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
        return null
    }

    /**
     * True when at least one record has this deviceId; false when none does or the box is null.
     */
    override fun existNode(pkey: String): Boolean {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(DeviceBean_.deviceId, pkey)
            val items = builder.build().find()
            return ListUtil.isNoEmpty(items)
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
            return false
        }
    }

    /**
     * Returns an empty list when the box holds no records, and null only when the box itself is
     * null.
     */
    override fun queryNodeList(): List<DeviceBean>? {
        val lists = ArrayList<DeviceBean>()
        nodeBox?.let {
            // Walks every record through the box's reader cursor, in cursor order.
            val cursor: Cursor<DeviceBean> = it.reader
            try {
                var item: DeviceBean? = cursor.first()
                while (item != null) {
                    lists.add(item)
                    item = cursor.next()
                }
            } finally {
                // Releasing in finally hands the reader back even if reading a record throws.
                it.releaseReader(cursor)
            }
            return lists
        }
        return null
    }

    override fun saveNodeList(list: List<DeviceBean?>?) {
        // A null list or a null element throws on the !! dereference.
        for (bean in list!!) {
            // Entries without a deviceId are skipped, so they are neither inserted nor updated.
            if (!bean!!.deviceId.isNullOrEmpty()) {
                if (existNode(bean.deviceId)) {
                    updateAllNode(bean.deviceId, bean)
                } else {
                    insertNode(bean.deviceId, bean)
                }
            }
        }
    }

    /**
     * Puts the bean as it is, without checking for an existing record with the same deviceId.
     * saveNodeList avoids duplicates by calling existNode first.
     */
    override fun insertNode(pkey: String, bean: DeviceBean?) {
        when (nodeBox) {
            null -> LogUtils.d(TAG, "NodeBox is null")
            else -> nodeBox!!.put(bean)
        }
    }
}
