/*
 * Inflates item_card_layout without attaching it to the container and keeps its welcome image view
 * for callers.
 */
package sun.brasavel.base.widget.viewpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import sun.brasavel.base.R

//创建CardView，获取布局文件并初始化组件。
class CardView(layoutInflater: LayoutInflater, container: ViewGroup) {
    val view: View = layoutInflater.inflate(R.layout.item_card_layout, container, false)
    /**
     * Construction throws if the layout has no view with this id.
     */
    val welcomeImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.welcome_item_imageview)!!

    fun bind() {
    }
}
