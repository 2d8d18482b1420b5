package app.adapter

import com.chad.library.adapter.base.BaseNodeAdapter as ExpandableAdapter
import com.chad.library.adapter.base.provider.BaseNodeProvider

abstract class AdapterHost : BaseNodeProvider() {
    /**
     * Safe cast returns null when the base adapter is missing or is not an ExpandableAdapter.
     */
    override fun getAdapter(): ExpandableAdapter? {
        return super.getAdapter() as? ExpandableAdapter
    }

}
