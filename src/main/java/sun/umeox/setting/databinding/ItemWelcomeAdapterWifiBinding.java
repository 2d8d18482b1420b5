/*
 * Binds the item_welcome_adapter_wifi layout to an image and a text, found by the ids wifiImage
 * and wifiName. inflate builds the tree and passes it to bind, which resolves the two ids in that
 * order. When one is absent, bind throws a NullPointerException carrying its resource name;
 * otherwise it returns a holder whose root is cast to ConstraintLayout.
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

public final class ItemWelcomeAdapterWifiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView, so any ImageView subclass under this id binds.
     */
    @NonNull
    public final ImageView wifiImage;

    @NonNull
    public final AppCompatTextView wifiName;

    /**
     * bind alone calls this, after both views were found.
     */
    private ItemWelcomeAdapterWifiBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemWelcomeAdapterWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWelcomeAdapterWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when present, sets the root's layout params only; attachment happens solely
        // through addView when requested.
        View root = inflater.inflate(R.layout.item_welcome_adapter_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelcomeAdapterWifiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The image is checked before the text, so a layout missing both reports wifiImage.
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

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new ItemWelcomeAdapterWifiBinding((ConstraintLayout) rootView, wifiImage,
                    wifiName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
