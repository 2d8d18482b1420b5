/*
 * Callback that a presenter's view implements to show or hide loading, with a type code.
 */
package sun.brasavel.base.http.base

interface BaseView {
    fun showLoading(show: Boolean, type: Int)
}
