/*
 * Stores LoginBean records in ObjectBox, matching them by accessToken instead of a device id. An
 * update replaces the stored record whole: updateAllNode copies the stored id onto the incoming
 * bean so the put overwrites it. insertNode skips a bean whose non-empty json equals that of a
 * stored record with the same token. saveNodeList picks between updating and inserting for each
 * entry through existNode, and queryNode returns the first record for a token.
 */
package sun.brasavel.base.database.model.imp

import io.objectbox.Box
import sun.brasavel.base.database.bean.LoginBean
import sun.brasavel.base.database.bean.LoginBean_
import sun.brasavel.base.database.box.BrasavelObjectBoxProvider
import sun.brasavel.base.database.model.LoginInfoModel
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class LoginInfoModelImp : LoginInfoModel() {

    private val TAG = "LoginInfoImpl"

    private var nodeBox: Box<LoginBean>? = null

    init {
        nodeBox = BrasavelObjectBoxProvider.boxStore.boxFor(LoginBean::class.java)
    }

    override fun updateSingleCallNode(macAddress: String, bean: LoginBean?) {
        TODO("Not yet implemented")
    }

    override fun updateSingleChatReadNode(macAddress: String, bean: LoginBean?) {
        TODO("Not yet implemented")
    }

    override fun updateSingleLocationNode(macAddress: String, bean: LoginBean?) {
        //nothing to do
    }

    override fun updateSingleVideoNode(macAddress: String, bean: LoginBean?) {
        TODO("Not yet implemented")
    }

    override fun updateAlarmStatusNode(macAddress: String, bean: LoginBean?) {
        TODO("Not yet implemented")
    }

    override fun delAllNode() {
        // Removes every stored LoginBean.
        nodeBox!!.removeAll()
    }

    override fun delNode(accessToken: String) {
        nodeBox?.let {
            val builder = it.query()
            // Every record with this accessToken is removed in one transaction.
            builder.equal(LoginBean_.accessToken, accessToken)
            val items = builder.build().find()
            when (ListUtil.isNoEmpty(items)) {
                true -> {
                    BrasavelObjectBoxProvider
                        .boxStore.runInTx { nodeBox!!.remove(items) }
                }
                else -> {
                    LogUtils.d(TAG, "It isn't find item & key = $accessToken")
                }
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Unlike the device version, this replaces all fields with the incoming bean's values instead
     * of merging selected ones.
     */
    override fun updateAllNode(accessToken: String, bean: LoginBean?) {
        nodeBox?.let { box ->
            val builder = box.query()
            builder.equal(LoginBean_.accessToken, accessToken)
            val item = builder.build().findFirst()
            item?.let {
                // Taking the stored id makes the following put overwrite that record. For example,
                // if the stored token record has id 7, the bean gets id 7 and record 7 is
                // replaced.
                bean!!.id = item.id
            }
            // With no match, the bean is put with whatever id it already carries.
            nodeBox!!.put(bean)
        }?:kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")

        }
    }

    /**
     * Returns the first record for the token, or null when none matches or the box is null.
     */
    override fun queryNode(accessToken: String): LoginBean? {
        nodeBox?.let {
            val builder = it.query()
            builder.equal(LoginBean_.accessToken, accessToken)
            builder.build().findFirst()?.let {
                LogUtils.d(TAG, "find first item.")
                return it
            } ?: kotlin.run {
                LogUtils.d(TAG, "It isn't find BindDeviceInfo&pkey = $accessToken")
            }
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
        }
        return null
    }

    override fun queryNodeList(): List<LoginBean>? {
        //nothing to do
        return null
    }

    /**
     * No entry is filtered by an empty token here. A null list or a null element throws on the !!
     * dereference.
     */
    override fun saveNodeList(list: List<LoginBean?>?) {
        for (bean in list!!) {
            // Existing tokens go through updateAllNode, so the stored id is reused; new tokens go
            // through insertNode's duplicate check.
            if (existNode(bean!!.accessToken)) {
                //有缓存 更新本地缓存
                updateAllNode(bean.accessToken, bean)
            } else { //没有缓存 插入本地缓存
                insertNode(bean.accessToken, bean)
            }
        }
    }

    /**
     * True when at least one record carries this token; false when none does or the box is null.
     */
    override fun existNode(pkey: String): Boolean {
        nodeBox?.let { box ->
            val builder = box.query()
            builder.equal(LoginBean_.accessToken, pkey)
            val items = builder.build().find()
            return ListUtil.isNoEmpty(items)
        } ?: kotlin.run {
            LogUtils.d(TAG, "nodeBox is null.")
            return false
        }
    }

    override fun insertNode(accessToken: String, bean: LoginBean?) {
        when (nodeBox) {
            null -> LogUtils.d(TAG, "NodeBox is null")
            else -> {
                //判断本次插入的数据 在现有的数据中已存在。then just return
                nodeBox?.let { box ->
                    val builder = box.query()
                    builder.equal(LoginBean_.accessToken, accessToken)
                    val items = builder.build().find()
                    // Every stored record with the same token is checked before inserting.
                    if (ListUtil.isNoEmpty(items)) {
                        for (item in items) {
                            // Duplicates are detected only when both json values are non-empty and
                            // equal. If either json is empty, the bean is inserted even though its
                            // token already exists.
                            if (StringUtils.isNoEmpty(bean!!.json) && StringUtils.isNoEmpty(item.json)) {
                                if (bean.json == item.json) {
                                    LogUtils.d(TAG, "the item has exist in DB.")
                                    return
                                }
                            }
                        }
                    }
                }
                //不存在 可以插入
                LogUtils.d(TAG, "save LoginInfo.")
                // Reached when no stored record with this token has identical json.
                nodeBox!!.put(bean)
            }
        }
    }

    override fun updateImageViewAnimationStatus(macAddress: String, status: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateNotifyNode(deviceId: String, status: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updatePhone(deviceId: String, phone: String) {
        TODO("Not yet implemented")
    }

}
