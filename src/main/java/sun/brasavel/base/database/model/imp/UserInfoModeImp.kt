/*
 * Stores and looks up UserBean records in an ObjectBox box, matching them by the memberId
 * property. The box is fetched once in init from the shared BrasavelObjectBoxProvider store, and
 * each lookup builds a new query that filters on memberId equal to the given key. saveNodeList
 * uses existNode to send each item to updateAllNode or insertNode, so callers can pass a whole
 * list without knowing what is already stored. When nodeBox is null, the query-based methods only
 * log and return.
 */
package sun.brasavel.base.database.model.imp

import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import sun.brasavel.base.database.bean.UserBean
import sun.brasavel.base.database.bean.UserBean_
import sun.brasavel.base.database.box.BrasavelObjectBoxProvider
import sun.brasavel.base.database.model.UserInfoModel
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.StringUtils

class UserInfoModeImp : UserInfoModel() {

    private val TAG = "LoginInfoImpl"
    /**
     * Assigned once in init. It is nullable, so each query method checks it before building a
     * query.
     */
    private var nodeBox: Box<UserBean>? = null

    init {
        nodeBox = BrasavelObjectBoxProvider.boxStore.boxFor(UserBean::class.java)
    }

    /**
     * Removes every UserBean whose memberId equals pkey. The matches are found first and then
     * removed inside runInTx, so the batch commits as one transaction. When nothing matches, the
     * method only writes a debug log.
     */
    override fun delNode(pkey: String) {
        nodeBox?.let {
            val nodeListBuilder = nodeBox!!.query()
            nodeListBuilder.equal(UserBean_.memberId, pkey)
            val nodes = nodeListBuilder.build().find()
            if (ListUtil.isNoEmpty(nodes)) {
                BrasavelObjectBoxProvider.boxStore.runInTx {
                    nodeBox!!.remove(nodes)
                }
            } else {
                LogUtils.d(TAG, "It isn't find item & key = $pkey")
            }
        } ?: let {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Skips the put only when a stored record with this memberId has json that is non-empty and
     * equal to the bean's json. For example, stored "{a}" and incoming "{a}" returns early, but
     * different json, or empty json on either side, falls through to put. The bean's own id
     * decides whether put adds a row or overwrites one.
     */
    override fun insertNode(pkey: String, bean: UserBean?) {
        nodeBox?.let {
            val nodeBuilder: QueryBuilder<UserBean> = nodeBox!!.query()
            nodeBuilder.equal(UserBean_.memberId, pkey)
            val nodes: List<UserBean> = nodeBuilder.build().find()
            if (ListUtil.isNoEmpty(nodes)) {
                for (node in nodes) {
                    if (StringUtils.isNoEmpty(bean!!.json) && StringUtils.isNoEmpty(node.json) && bean.json == node.json) {
                        LogUtils.d(TAG, "the item has exist in DB.")
                        return
                    }
                }
            }
            LogUtils.d(TAG, "save LoginInfo.")
            nodeBox!!.put(bean)
        } ?: let {
            LogUtils.d(TAG, "NodeBox is null")
        }
    }

    override fun updateAlarmStatusNode(macAddress: String, bean: UserBean?) {
        TODO("Not yet implemented")
    }

    /**
     * Returns true when at least one record has memberId pkey. It also returns false when nodeBox
     * is null, so callers cannot tell a missing box from a missing record.
     */
    override fun existNode(pkey: String): Boolean {
        nodeBox?.let {
            val nodeBuilder: QueryBuilder<UserBean> = nodeBox!!.query()
            nodeBuilder.equal(UserBean_.memberId, pkey)
            val nodes: List<UserBean> = nodeBuilder.build().find()
            return ListUtil.isNoEmpty(nodes)
        } ?: let {
            LogUtils.d(TAG, "nodeBox is null.")
            return false
        }
    }

    override fun updateNotifyNode(deviceId: String, isNotify: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updatePhone(deviceId: String, phone: String) {
        TODO("Not yet implemented")
    }

    /**
     * Known memberIds go through updateAllNode, which keeps the stored row's id; new ones go
     * through insertNode. Each item runs its own query and put, with no shared transaction across
     * the list.
     */
    override fun saveNodeList(list: List<UserBean?>?) {
        list!!.forEach { item ->
            if (existNode(item!!.memberId)) {
                updateAllNode(item.memberId, item)
            } else {
                insertNode(item.memberId, item)
            }
        }
    }

    override fun updateSingleLocationNode(macAddress: String, bean: UserBean?) {
    }

    override fun updateSingleChatReadNode(macAddress: String, bean: UserBean?) {
    }

    override fun updateSingleCallNode(macAddress: String, bean: UserBean?) {
    }

    override fun updateSingleVideoNode(macAddress: String, bean: UserBean?) {
    }

    /**
     * Always returns null, so callers must handle null rather than an empty list.
     */
    override fun queryNodeList(): MutableList<UserBean>? {
        return null
    }


    /**
     * Returns the first record whose memberId equals pkey. It returns null both when nothing
     * matches and when nodeBox is null; only the log line differs between the two.
     */
    override fun queryNode(pkey: String): UserBean? {
        nodeBox?.let {
            val nodeBuilder: QueryBuilder<UserBean> = nodeBox!!.query()
            nodeBuilder.equal(UserBean_.memberId, pkey)
            val node: UserBean? = nodeBuilder.build().findFirst()
            node?.let {
                LogUtils.d(TAG, "find first item.")
                return node
            } ?: let {
                LogUtils.d(TAG, "It isn't find BindDeviceInfo&pkey = $pkey")
            }
        } ?: let {
            LogUtils.d(TAG, "nodeBox is null.")
        }
        return null
    }

    /**
     * Only the first match is considered, so if several rows share the memberId, the others are
     * left as they are. With no match, bean is put with whatever id it already carries.
     */
    override fun updateAllNode(pkey: String, bean: UserBean?) {
        nodeBox?.let {
            val nodeBuilder: QueryBuilder<UserBean> = nodeBox!!.query()
            nodeBuilder.equal(UserBean_.memberId, pkey)
            val node: UserBean? = nodeBuilder.build().findFirst()
            // Reuse the stored id so put() replaces the existing row
            node?.let {
                bean!!.id = node.id
            }
            nodeBox!!.put(bean)
        } ?: let {
            LogUtils.d(TAG, "nodeBox is null.")
        }
    }

    /**
     * Clears every UserBean in the box, whatever its memberId.
     */
    override fun delAllNode() {
        nodeBox!!.removeAll()
    }

    override fun updateImageViewAnimationStatus(macAddress: String, status: Boolean) {
        TODO("Not yet implemented")
    }

}
