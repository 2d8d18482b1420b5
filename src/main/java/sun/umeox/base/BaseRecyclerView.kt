/*
 * Builds a RecyclerView holder from any binding type T, passing the parent for layout params but
 * false for attaching, since RecyclerView attaches item views itself.
 */
package sun.umeox.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

// Inflates T through its generated inflate(LayoutInflater, ViewGroup, boolean)
inline fun <reified T : ViewBinding> newBindingViewHolder(parent: ViewGroup): BindingViewHolder<T> {
    val inflate = T::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
    val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as T
    return BindingViewHolder(binding)
}
