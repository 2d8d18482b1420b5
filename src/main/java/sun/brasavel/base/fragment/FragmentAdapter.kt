/*
 * Supplies ViewPager2 pages from a list of FragmentCreator entries. Each page's fragment is built
 * on first request and cached by position, so later requests and getFragment return that same
 * instance.
 */
package sun.brasavel.base.fragment

import androidx.collection.SparseArrayCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                      private val data: List<FragmentCreator>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments = SparseArrayCompat<Fragment>()
    override fun createFragment(position: Int): Fragment {
        // Returns the cached fragment when one exists, so only the first call for a position asks
        // its creator.
        var fragment = fragments[position]
        if (null == fragment) {
            fragment = data[position].createFragment()
            fragments.put(position, fragment)
        }
        return fragment
    }

    override fun getItemCount(): Int = data.size

    /**
     * Returns null until createFragment has run for that position.
     */
    fun getFragment(position: Int) = fragments[position]
}
