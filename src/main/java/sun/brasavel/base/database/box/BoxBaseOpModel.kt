/*
 * Declares a data access contract for TNode records keyed by a String: insert, query one or all,
 * whole-record or field-specific updates (chat read, video, location, call, alarm, animation flag,
 * phone, notify), bulk save, delete one or all, and an existence check; node arguments may be
 * null.
 */
package sun.brasavel.base.database.box

interface BoxBaseOpModel<TNode> {

    fun insertNode(firstKey: String, node: TNode?)

    fun queryNode(firstKey: String): TNode?

    fun queryNodeList(): List<TNode>?

    fun updateAllNode(firstKey: String, node: TNode?)

    fun updateSingleChatReadNode(firstKey: String, node: TNode?)

    fun updateSingleVideoNode(firstKey: String, node: TNode?)

    fun updateSingleLocationNode(firstKey: String, node: TNode?)

    fun updateSingleCallNode(firstKey: String, node: TNode?)

    fun updateAlarmStatusNode(firstKey: String, node: TNode?)

    fun updateImageViewAnimationStatus(firstKey: String, status: Boolean)
    fun updatePhone(firstKey: String, phone: String)
    fun updateNotifyNode(firstKey: String, notify: Boolean)

    fun saveNodeList(nodes: List<TNode?>?)
    fun delNode(key: String)
    fun delAllNode()
    fun existNode(key: String): Boolean

}
