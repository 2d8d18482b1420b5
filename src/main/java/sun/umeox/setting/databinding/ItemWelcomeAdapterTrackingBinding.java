/*
 * Binds the item_welcome_adapter_tracking layout to two required children, an image and a text,
 * found by the ids wifiImage and wifiName. Both inflate overloads funnel into bind. bind checks
 * the image first, then the text, and throws a NullPointerException naming the first id it cannot
 * find. A holder returned by bind therefore always holds non-null views on a ConstraintLayout
 * root.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemWelcomeAdapterTrackingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as the framework ImageView, so the id may resolve to any ImageView subclass.
     */
    @NonNull
    public final ImageView wifiImage;

    @NonNull
    public final AppCompatTextView wifiName;

    /**
     * Private; bind is the only caller and passes already-resolved views.
     */
    private ItemWelcomeAdapterTrackingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView wifiImage, @NonNull AppCompatTextView wifiName) {
        this.rootView = rootView;
        this.wifiImage = wifiImage;
        this.wifiName = wifiName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWelcomeAdapterTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWelcomeAdapterTrackingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only shapes the layout params; the root joins parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_welcome_adapter_tracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelcomeAdapterTrackingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If wifiImage is absent, wifiName is never looked up and the message names wifiImage.
            id = R.id.wifiImage;
            ImageView wifiImage = ViewBindings.findChildViewById(rootView, id);
            if (wifiImage == null) {
                break missingId;
            }

            id = R.id.wifiName;
            AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
            if (wifiName == null) {
                break missingId;
            }

            return new ItemWelcomeAdapterTrackingBinding((ConstraintLayout) rootView, wifiImage,
                    wifiName);
        }
        // id is whichever of the two lookups failed last, and it is turned into its resource name
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
