/*
 * Factory that FragmentAdapter calls to build one page's fragment.
 */
package sun.brasavel.base.fragment

import androidx.fragment.app.Fragment

interface FragmentCreator {
    fun createFragment(): Fragment
}
