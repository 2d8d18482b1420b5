package app.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.provider.BaseNodeProvider

abstract class AdapterHost : BaseNodeProvider() {
    /**
     * Safe cast returns null when the base adapter is missing or is not a BaseNodeAdapter.
     */
    override fun getAdapter(): BaseNodeAdapter? {
        return super.getAdapter() as? BaseNodeAdapter
    }

}
