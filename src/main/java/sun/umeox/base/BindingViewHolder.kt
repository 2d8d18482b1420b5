/*
 * Keeps an item's binding so adapters reach its views directly.
 */
package sun.umeox.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<out VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
