/*
 * Typed holder for the views of the act_his_loc layout, which has a RelativeLayout root with a
 * title bar, a play button, a content area and three text views. Either inflate overload creates
 * the layout and hands it to bind. bind looks up each required child by id and builds the holder
 * only when all of them are found; otherwise it throws, naming the missing id. Fields are final,
 * so a newly inflated layout needs a new bind call.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.map.R;

public final class ActHisLocBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView actAbsBtnLeft;

    @NonNull
    public final RelativeLayout actAbsLayoutTitle;

    @NonNull
    public final ImageButton actHisIvPlay;

    @NonNull
    public final RelativeLayout actHisLayoutContent;

    @NonNull
    public final TextView histotyTitle;

    @NonNull
    public final TextView tvAdress;

    @NonNull
    public final TextView tvLocationMode;

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private ActHisLocBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView actAbsBtnLeft, @NonNull RelativeLayout actAbsLayoutTitle,
            @NonNull ImageButton actHisIvPlay, @NonNull RelativeLayout actHisLayoutContent,
            @NonNull TextView histotyTitle, @NonNull TextView tvAdress,
            @NonNull TextView tvLocationMode) {
        this.rootView = rootView;
        this.actAbsBtnLeft = actAbsBtnLeft;
        this.actAbsLayoutTitle = actAbsLayoutTitle;
        this.actHisIvPlay = actHisIvPlay;
        this.actHisLayoutContent = actHisLayoutContent;
        this.histotyTitle = histotyTitle;
        this.tvAdress = tvAdress;
        this.tvLocationMode = tvLocationMode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActHisLocBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActHisLocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens below, so bind runs on the same root either
        // way. Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.act_his_loc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActHisLocBinding bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names exactly the view that was absent.
        int id;
        // Each check breaks out of this block on the first null, skipping the constructor and
        // falling through to the throw. Lookups go in a fixed order, so with two views missing,
        // such as act_abs_btn_left and tv_adress, only the earlier one is reported.
        missingId:
        {
            id = R.id.act_abs_btn_left;
            ImageView actAbsBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (actAbsBtnLeft == null) {
                break missingId;
            }

            id = R.id.act_abs_layout_title;
            RelativeLayout actAbsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (actAbsLayoutTitle == null) {
                break missingId;
            }

            id = R.id.act_his_iv_play;
            ImageButton actHisIvPlay = ViewBindings.findChildViewById(rootView, id);
            if (actHisIvPlay == null) {
                break missingId;
            }

            id = R.id.act_his_layout_content;
            RelativeLayout actHisLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (actHisLayoutContent == null) {
                break missingId;
            }

            id = R.id.histoty_title;
            TextView histotyTitle = ViewBindings.findChildViewById(rootView, id);
            if (histotyTitle == null) {
                break missingId;
            }

            id = R.id.tv_adress;
            TextView tvAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvAdress == null) {
                break missingId;
            }

            id = R.id.tv_location_mode;
            TextView tvLocationMode = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationMode == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActHisLocBinding((RelativeLayout) rootView, actAbsBtnLeft, actAbsLayoutTitle,
                    actHisIvPlay, actHisLayoutContent, histotyTitle, tvAdress, tvLocationMode);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
