/*
 * Binds the item_transfer layout to a holder with a text named admin, an image named head, an
 * inner ConstraintLayout and a name text. inflate builds the tree and hands it to bind, which
 * finds each child by id and stops with a NullPointerException at the first one that is absent.
 * The inner layout is found by R.id.layout but is stored in the field layout_2.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.setting.R;

public final class ItemTransferBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView admin;

    @NonNull
    public final ShapeableImageView head;

    /**
     * Filled from the view with id R.id.layout, not from an id named layout_2.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Reached only from bind, once all four children have been resolved.
     */
    private ItemTransferBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView admin,
            @NonNull ShapeableImageView head, @NonNull ConstraintLayout layout_2,
            @NonNull AppCompatTextView name) {
        this.rootView = rootView;
        this.admin = admin;
        this.head = head;
        this.layout_2 = layout_2;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets parent contribute layout params to the root;
        // attachment, if requested, follows through addView.
        View root = inflater.inflate(R.layout.item_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransferBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order is admin, head, layout, name; the first one missing decides which id
            // the exception reports.
            id = R.id.admin;
            AppCompatTextView admin = ViewBindings.findChildViewById(rootView, id);
            if (admin == null) {
                break missingId;
            }

            id = R.id.head;
            ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
            if (layout_2 == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The root passed to bind has to be a ConstraintLayout for this cast to succeed.
            return new ItemTransferBinding((ConstraintLayout) rootView, admin, head, layout_2,
                    name);
        }
        // For example, if admin and head exist but R.id.layout does not, id is R.id.layout here,
        // and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
