/*
 * Binds the map_activity layout into one holder. inflate builds the tree from that resource and
 * hands the root to bind. bind looks up twelve views by id, turns the included toolbar into its
 * own AppActivityBaseSaveBinding, and stores everything with the root in public final fields. The
 * holder keeps no other state. A missing view aborts the whole bind with a NullPointerException
 * naming that view's resource, so bind never returns a partly filled binding.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import com.youth.banner.Banner;
import sun.umeox.map.R;

public final class MapActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatImageView chat;

    @NonNull
    public final RelativeLayout layoutMap;

    @NonNull
    public final CardView line;

    @NonNull
    public final ConstraintLayout mapBottomView;

    @NonNull
    public final AppCompatImageView phone;

    @NonNull
    public final AppCompatImageView ptt;

    @NonNull
    public final ProgressBar refreshAnimation;

    @NonNull
    public final AppCompatImageView refreshImage;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Holds a nested binding, not a View. bind hands the toolbar view it finds by id to
     * AppActivityBaseSaveBinding.bind, so the toolbar's children are reached through this object.
     */
    @NonNull
    public final AppActivityBaseSaveBinding toolbar;

    private MapActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
            @NonNull AppCompatImageView chat, @NonNull RelativeLayout layoutMap,
            @NonNull CardView line, @NonNull ConstraintLayout mapBottomView,
            @NonNull AppCompatImageView phone, @NonNull AppCompatImageView ptt,
            @NonNull ProgressBar refreshAnimation, @NonNull AppCompatImageView refreshImage,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
            @NonNull AppActivityBaseSaveBinding toolbar) {
        this.rootView = rootView;
        this.banner = banner;
        this.chat = chat;
        this.layoutMap = layoutMap;
        this.line = line;
        this.mapBottomView = mapBottomView;
        this.phone = phone;
        this.ptt = ptt;
        this.refreshAnimation = refreshAnimation;
        this.refreshImage = refreshImage;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to derive layout params from, and the root is not
     * attached anywhere.
     */
    @NonNull
    public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params without
        // adding the view. The manual addView below does the attaching, so a true flag with a null
        // parent throws there.
        View root = inflater.inflate(R.layout.map_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Lookups run in the written order and stop at the first null. If both chat and ptt were
        // absent, the message would name chat, and ptt, refreshImage and the rest would never be
        // searched.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.chat;
            AppCompatImageView chat = ViewBindings.findChildViewById(rootView, id);
            if (chat == null) {
                break missingId;
            }

            id = R.id.layoutMap;
            RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.line;
            CardView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mapBottomView;
            ConstraintLayout mapBottomView = ViewBindings.findChildViewById(rootView, id);
            if (mapBottomView == null) {
                break missingId;
            }

            id = R.id.phone;
            AppCompatImageView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.ptt;
            AppCompatImageView ptt = ViewBindings.findChildViewById(rootView, id);
            if (ptt == null) {
                break missingId;
            }

            id = R.id.refreshAnimation;
            ProgressBar refreshAnimation = ViewBindings.findChildViewById(rootView, id);
            if (refreshAnimation == null) {
                break missingId;
            }

            id = R.id.refreshImage;
            AppCompatImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
            if (refreshImage == null) {
                break missingId;
            }

            id = R.id.subtitle;
            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is fetched as a plain View and null-checked like the others. Only then
            // is it passed to AppActivityBaseSaveBinding.bind, so a missing toolbar is still
            // reported by this method's own message.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

            // The unchecked cast means a root that is not a ConstraintLayout throws
            // ClassCastException here, after every child lookup has already succeeded.
            return new MapActivityBinding((ConstraintLayout) rootView, banner, chat, layoutMap,
                    line, mapBottomView, phone, ptt, refreshAnimation, refreshImage, subtitle,
                    title, binding_toolbar);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the exception text names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
