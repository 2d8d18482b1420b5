/*
 * Builds a typed holder for the settings header layout: a ConstraintLayout root plus six children,
 * namely two text views, a guideline, a card, a shaped image and a nested ConstraintLayout. Both
 * inflate overloads inflate the layout unattached, optionally add it to the parent, then call
 * bind. bind resolves every child by id and throws if any is absent. Callers therefore get either
 * a complete binding whose public fields are all non-null, or an exception naming the missing
 * view.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.base.R;

public final class SettingsActivityHeadBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView deviceName;

    /**
     * A Guideline only positions other views, yet it still carries an id here and must be present,
     * or bind fails.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final CardView settingCardView;

    @NonNull
    public final ShapeableImageView settingHead;

    /**
     * A ConstraintLayout child found by id, distinct from rootView, which is the layout's
     * outermost view.
     */
    @NonNull
    public final ConstraintLayout topLay;

    private SettingsActivityHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView deviceName, @NonNull Guideline guideline,
            @NonNull AppCompatTextView name, @NonNull CardView settingCardView,
            @NonNull ShapeableImageView settingHead, @NonNull ConstraintLayout topLay) {
        this.rootView = rootView;
        this.deviceName = deviceName;
        this.guideline = guideline;
        this.name = name;
        this.settingCardView = settingCardView;
        this.settingHead = settingHead;
        this.topLay = topLay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent without adding the view to it. A null parent leaves those params unset.
        View root = inflater.inflate(R.layout.settings_activity_head, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so the parent must then be non-null or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityHeadBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null breaks to the throw below with id naming that
        // view, and the views after it are never searched for.
        missingId: {
            id = R.id.deviceName;
            AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.settingCardView;
            CardView settingCardView = ViewBindings.findChildViewById(rootView, id);
            if (settingCardView == null) {
                break missingId;
            }

            id = R.id.settingHead;
            ShapeableImageView settingHead = ViewBindings.findChildViewById(rootView, id);
            if (settingHead == null) {
                break missingId;
            }

            id = R.id.topLay;
            ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
            if (topLay == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast fails with ClassCastException if
            // the given root is not a ConstraintLayout.
            return new SettingsActivityHeadBinding((ConstraintLayout) rootView, deviceName,
                    guideline, name, settingCardView, settingHead, topLay);
        }
        // For example, a layout lacking settingHead stops after four successful lookups and
        // reports the full resource name ending in ':id/settingHead'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
