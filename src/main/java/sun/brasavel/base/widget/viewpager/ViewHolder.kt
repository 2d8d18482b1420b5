package sun.brasavel.base.widget.viewpager

import androidx.recyclerview.widget.RecyclerView

//CardView作为AdapterViewHolder传递到RecyclerView。
class ViewHolder(cardView: CardView) : RecyclerView.ViewHolder(cardView.view) {
}
