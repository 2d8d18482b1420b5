/*
 * Inflates a layout with this ViewGroup supplying the layout parameters but without attaching the
 * result, so the caller must add the returned view itself.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId: Int): View {
    var view: View = LayoutInflater.from(context).inflate(layoutResId, this, false)
    return view;
}
