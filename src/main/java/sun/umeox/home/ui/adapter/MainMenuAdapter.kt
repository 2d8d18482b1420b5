/*
 * Fills a ListView-style menu of exactly three rows, each showing one entry of the menu_left
 * string array. Inflated rows are reused through a ViewHolder stored in each view's tag.
 */
package sun.umeox.home.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import sun.umeox.home.R

class MainMenuAdapter(val content: Context) : BaseAdapter() {

    override fun getCount(): Int {
        // The count is fixed at three, so menu_left must hold at least three entries or getView
        // throws at the missing position.
        return 3
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        var v: View? = convertView
        if (v == null) {
            holder = ViewHolder()
            // A row is inflated only when no reused view is passed in; its looked-up children are
            // cached on the tag so later binds skip findViewById.
            v = LayoutInflater.from(content).inflate(R.layout.item_main_menu, null)
            holder.headIco = v.findViewById<View>(R.id.menu_head) as AppCompatImageView
            holder.menuName = v.findViewById<View>(R.id.menu_name) as AppCompatTextView
            holder.menuDetail = v.findViewById<View>(R.id.menu_detail) as AppCompatImageView
            v.tag = holder
        } else {
            holder = v.tag as ViewHolder
        }
        // Only the name changes per position; the head and detail images keep whatever the layout
        // sets.
        holder.menuName!!.text = content.resources.getStringArray(R.array.menu_left)[position]
        return v
    }

    class ViewHolder {
        var headIco: AppCompatImageView? = null
        var menuName: AppCompatTextView? = null
        var menuDetail: AppCompatImageView? = null
    }
}
