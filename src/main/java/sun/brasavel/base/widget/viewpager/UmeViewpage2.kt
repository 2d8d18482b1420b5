/*
 * Adapts a list of drawable resource ids into pages, one per id, each inflated from
 * item_card_layout and showing its id in the welcome image view.
 */
package sun.brasavel.base.widget.viewpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import sun.brasavel.base.R

//在 Adapter 中显示 Viewpage2 的图片
class UmeViewpage2(imageList: List<Int>) :
    RecyclerView.Adapter<UmeViewpage2.CardViewHolder>() {

    private var dataList: List<Int> = imageList

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once for each holder, so binding only sets the image; a layout without this id
         * throws here.
         */
        var imageView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.welcome_item_imageview)!!
    }

    /**
     * The page at a position shows dataList[position]; for ids [a, b, c], position 1 shows b.
     */
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        for (number in dataList) {
            var resId = number
            holder.imageView.setImageResource(dataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        //将item_card_layout.xml 转化为View
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_card_layout,
            parent,
            false
        )
        return CardViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // One page per id; an empty list gives no pages.
        return dataList.size
    }

}
