/*
 * Shows a two-level journal list of title nodes and item nodes, each drawn by its own registered
 * provider.
 */
package sun.umeox.home.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import sun.umeox.home.ui.node.provider.JournalItemProvider
import sun.umeox.home.ui.node.provider.JournalTitleProvider
import sun.umeox.home.ui.node.tree.JournalItemNode
import sun.umeox.home.ui.node.tree.JournalTitleNode

class JournalAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(JournalTitleProvider())
        addNodeProvider(JournalItemProvider())
    }

    /**
     * Returns the view type the library uses to choose a provider: 1 for JournalTitleNode, 2 for
     * JournalItemNode, and 1 for any other node.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is JournalTitleNode -> 1
            is JournalItemNode -> 2
            else -> 1
        }
    }
}
