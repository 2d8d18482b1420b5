/*
 * Inflates the item_select_device_as_following_foot layout and keeps final references to six of
 * its child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required id in a fixed order and either builds the holder or throws a
 * NullPointerException that names the first id it could not find. The root must be a
 * ConstraintLayout because bind casts it, and every reference is set once in the private
 * constructor, so one holder always describes one inflated tree.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.setting.R;

public final class ItemSelectDeviceAsFollowingFootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView addNewDevice;

    @NonNull
    public final AppCompatTextView addText;

    @NonNull
    public final AppCompatImageView admin;

    @NonNull
    public final ConstraintLayout footLayout;

    @NonNull
    public final AppCompatTextView name;

    @NonNull
    public final View view;

    /**
     * Only bind calls this, and only after it has found every view, so no field of a built holder
     * is null.
     */
    private ItemSelectDeviceAsFollowingFootBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView addNewDevice, @NonNull AppCompatTextView addText,
            @NonNull AppCompatImageView admin, @NonNull ConstraintLayout footLayout,
            @NonNull AppCompatTextView name, @NonNull View view) {
        this.rootView = rootView;
        this.addNewDevice = addNewDevice;
        this.addText = addText;
        this.admin = admin;
        this.footLayout = footLayout;
        this.name = name;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectDeviceAsFollowingFootBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is left detached, and no parent supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectDeviceAsFollowingFootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, but parent, when given, still supplies the root's
        // layout params; the addView below does the attaching, so bind sees the same tree in both
        // cases.
        View root = inflater.inflate(R.layout.item_select_device_as_following_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectDeviceAsFollowingFootBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in this order, so if both addNewDevice and name are absent, the
            // exception names addNewDevice.
            id = R.id.addNewDevice;
            ShapeableImageView addNewDevice = ViewBindings.findChildViewById(rootView, id);
            if (addNewDevice == null) {
                break missingId;
            }

            id = R.id.addText;
            AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }

            id = R.id.admin;
            AppCompatImageView admin = ViewBindings.findChildViewById(rootView, id);
            if (admin == null) {
                break missingId;
            }

            id = R.id.footLayout;
            ConstraintLayout footLayout = ViewBindings.findChildViewById(rootView, id);
            if (footLayout == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout.
            return new ItemSelectDeviceAsFollowingFootBinding((ConstraintLayout) rootView, addNewDevice,
                    addText, admin, footLayout, name, view);
        }
        // At this point id holds the id that caused the break; for example, R.id.name when the
        // four views before it were found. getResourceName turns it into the full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
