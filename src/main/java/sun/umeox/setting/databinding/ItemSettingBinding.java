/*
 * Binds the item_setting layout: inflate creates the view tree, and bind resolves four required
 * children (an image, a card, an inner layout and a name text). The bound children are exposed as
 * public final fields next to the private root. A root that lacks any of these ids makes bind
 * throw a NullPointerException naming that id, so a holder exists only for a complete tree.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CardView itemCardView;

    @NonNull
    public final ConstraintLayout itemLay;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Private, so a holder can only come from bind, which supplies non-null views.
     */
    private ItemSettingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
            @NonNull CardView itemCardView, @NonNull ConstraintLayout itemLay,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.image = image;
        this.itemCardView = itemCardView;
        this.itemLay = itemLay;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for an unattached row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached against parent so that it gets parent-based layout
        // params. It is added by hand only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The checks stop at the first miss, in the order image, itemCardView, itemLay, name;
            // later ids are never looked up once one fails.
            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.itemCardView;
            CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
            if (itemCardView == null) {
                break missingId;
            }

            id = R.id.itemLay;
            ConstraintLayout itemLay = ViewBindings.findChildViewById(rootView, id);
            if (itemLay == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // bind requires a ConstraintLayout root; any other view type fails this cast.
            return new ItemSettingBinding((ConstraintLayout) rootView, image, itemCardView,
                    itemLay, name);
        }
        // id still holds the value from the failed step, such as R.id.itemLay when image and
        // itemCardView were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
