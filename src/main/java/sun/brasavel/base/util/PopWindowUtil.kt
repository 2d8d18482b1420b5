/*
 * Shows a dropdown popup listing PopEntity items under an anchor view, and a second call while it
 * is showing dismisses it. Its state lives in companion fields, so the whole app shares one popup,
 * title, adapter and list. A click on an item passes that item's radius, position, latitude and
 * longitude to the listener set through setPopOnItemClickListener. notifyData swaps the list in
 * place, and the click handler reads tempPopEntityList when the click happens, so positions always
 * index the current list.
 */
package sun.brasavel.base.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sun.brasavel.base.R
import sun.umeox.base.util.CommonUtils
import sun.brasavel.base.map.adapter.PopAdapter
import sun.brasavel.base.map.entity.PopEntity

class PopWindowUtil {
    companion object {
        private var popRecyclerView: RecyclerView? = null
        var mPopWindow: PopupWindow? = null
        var popTitle: AppCompatTextView? = null
        var popAdapter: PopAdapter? = null
        var context: Context? = null
        var view: View? = null
        var onItemClickPopListener: PopOnItemClickListener? = null
        private var tempPopEntityList: MutableList<PopEntity> = mutableListOf()

        @SuppressLint("SetTextI18n", "UseCompatLoadingForColorStateLists", "InflateParams")
        fun showOrDisMissPop(context: Context, view: View, popEntityList: MutableList<PopEntity>) {
            // The call works as a toggle: if the popup is visible it is only dismissed, and
            // nothing is rebuilt.
            if (mPopWindow?.isShowing == true) {
                mPopWindow!!.dismiss()
                return
            }
            val contentView = LayoutInflater.from(context).inflate(R.layout.popup_layout, null)
            this.context = context

            // A popup that is still showing is dismissed above, so a new PopupWindow is made
            // only when none is visible.
            mPopWindow = PopupWindow(contentView)
            // A fixed 200dp width converted to pixels; the height follows the list content.
            mPopWindow!!.width = CommonUtils.dip2px(context, 200f)
            mPopWindow!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popTitle = contentView.findViewById<AppCompatTextView>(R.id.popTitle)!!
            popRecyclerView = contentView.findViewById<RecyclerView>(R.id.popRecycleView)!!
            // The adapter starts empty and is filled from popEntityList further down.
            popAdapter = PopAdapter(null)
            popRecyclerView!!.layoutManager = LinearLayoutManager(context)
            popRecyclerView!!.adapter = popAdapter
            // The listener field is read at click time, so it may be set before or after the popup
            // is shown.
            popAdapter?.setOnItemClickListener { _, _, position ->
                onItemClickPopListener?.setOnItemPopClickListener(
                    tempPopEntityList[position].radius,
                    position,
                    tempPopEntityList[position].itemLat,
                    tempPopEntityList[position].itemLon,
                )
            }
            // The caller's list is kept by reference, so later changes the caller makes to it
            // reach the click handler.
            tempPopEntityList = popEntityList
            popAdapter?.setList(popEntityList)
            PopWindowUtil.view = view

            // The window was just created and is not showing yet, so this shows it 20 pixels right
            // of and below the anchor's bottom-left.
            if (mPopWindow != null) {
                if (mPopWindow!!.isShowing) {
                    mPopWindow!!.dismiss()
                } else {
                    mPopWindow!!.showAsDropDown(view, 20, 20)
                }
            }
        }

        /**
         * Replaces the list used by both the adapter and the click handler; it has no effect on
         * the adapter before the first show.
         */
        fun notifyData(listData:MutableList<PopEntity>){
            tempPopEntityList=listData
            popAdapter?.setList(tempPopEntityList)
        }

        fun setPopTitle(title: String) {
            popTitle?.text = title
        }

        fun disMiss() {
            mPopWindow?.dismiss()
        }

        /**
         * Before any popup has been built popTitle is null, and the result is the text "null".
         */
        fun getPopWindowTitle(): String {
            return popTitle?.text.toString()
        }

        fun setPopOnItemClickListener(onItemClickPopListener: PopOnItemClickListener) {
            this.onItemClickPopListener = onItemClickPopListener
        }

        interface PopOnItemClickListener {
            /**
             * The first argument receives the entity's radius.
             */
            fun setOnItemPopClickListener(dataBean: Int, position: Int, itemLat: Double, itemLon: Double)
        }
    }
}
