/*
 * Binds the safe_label_activity layout. inflate builds the tree from that resource and passes the
 * root to bind. bind wraps the labelToolbar view in an AppActivityBaseSaveBinding, finds the
 * setLabel CommonEditText, and keeps both with the root.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.brasavel.base.widget.CommonEditText;
import sun.umeox.map.R;

public final class SafeLabelActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppActivityBaseSaveBinding labelToolbar;

    @NonNull
    public final CommonEditText setLabel;

    private SafeLabelActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppActivityBaseSaveBinding labelToolbar, @NonNull CommonEditText setLabel) {
        this.rootView = rootView;
        this.labelToolbar = labelToolbar;
        this.setLabel = setLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SafeLabelActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeLabelActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only layout params come from the parent. The addView below attaches the root, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.safe_label_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeLabelActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.labelToolbar;
            View labelToolbar = ViewBindings.findChildViewById(rootView, id);
            if (labelToolbar == null) {
                break missingId;
            }
            // Here the nested toolbar binding is built before setLabel is searched.
            // AppActivityBaseSaveBinding.bind has therefore already run on the toolbar when a
            // missing setLabel aborts the bind, and that nested binding is simply dropped.
            AppActivityBaseSaveBinding binding_labelToolbar = AppActivityBaseSaveBinding.bind(labelToolbar);

            // Reassigning id before this lookup is what makes the message name setLabel, not
            // labelToolbar, when only the edit text is absent.
            id = R.id.setLabel;
            CommonEditText setLabel = ViewBindings.findChildViewById(rootView, id);
            if (setLabel == null) {
                break missingId;
            }

            // The root is cast unchecked, so a non-ConstraintLayout root throws ClassCastException
            // after both lookups succeed.
            return new SafeLabelActivityBinding((ConstraintLayout) rootView, binding_labelToolbar,
                    setLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
