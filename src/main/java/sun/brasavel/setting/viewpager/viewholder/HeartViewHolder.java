/*
 * Builds from a root view and takes item models in setValues, though neither keeps nor changes
 * anything.
 */
package sun.brasavel.setting.viewpager.viewholder;

import android.view.View;

import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

public class HeartViewHolder {
    public HeartViewHolder(View root) {

    }

    public void setValues(ItemVM homeDataVM){
    }
}
