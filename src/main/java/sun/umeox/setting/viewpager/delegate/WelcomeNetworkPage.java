/*
 * Shows a fixed page in the welcome pager: it inflates bind_baby_success_activity, adds it to the
 * container and binds the ItemVM for its position through a StepViewHolder, with no listeners or
 * state of its own.
 */
package sun.umeox.setting.viewpager.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import sun.umeox.setting.R;
import sun.brasavel.setting.viewpager.viewholder.StepViewHolder;
import sun.brasavel.setting.viewpager.viewmodel.ItemVM;

public class WelcomeNetworkPage extends ViewPagerDelegate<ItemVM> {

    /**
     * Type id reported by getDelegateType; the other welcome delegates shown use 0x01 to 0x04.
     */
    public static final int STEP_TYPE = 0x00;

    @Override
    public Object instantiateItem(@NonNull List<ItemVM> data,
                                  @NonNull ViewGroup container,
                                  int position) {
        LayoutInflater layoutInflater = (LayoutInflater) container
                .getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = layoutInflater.inflate(
                R.layout.bind_baby_success_activity, container, false);

        container.addView(layout);
        // The base class creates the holder for this position on first use, then binds
        // data.get(position) to it.
        onCreateViewHolder(layout, position, data.get(position));
        return layout;
    }

    @Override
    public void onBindViewHolder(ItemVM data, Object viewHolder) {
        StepViewHolder holder = (StepViewHolder) viewHolder;
        holder.setValues(data);
    }

    @Override
    public Object buildViewHolder(@NonNull View view) {
        return new StepViewHolder(view);
    }

    @Override
    public int getDelegateType() {
        return STEP_TYPE;
    }



}
