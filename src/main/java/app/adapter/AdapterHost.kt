package app.adapter

import adapter.ExpandableAdapter
import node.TreeNode

abstract class AdapterHost : BaseAdapterHost<TreeNode>() {
    /**
     * Safe cast returns null when the base adapter is missing or is not an ExpandableAdapter.
     */
    override fun getAdapter(): ExpandableAdapter? {
        return super.getAdapter() as? ExpandableAdapter
    }

}
