/*
 * Typed holder for the add_safe_activity layout. It has a ConstraintLayout root holding a map
 * container, add and reduce buttons, radius and address texts, an icon, two barriers, a bottom
 * panel and an included toolbar. inflate creates the layout and passes it to bind, which finds
 * every required child by id and throws naming the first one missing. The toolbar is an included
 * layout, so it is exposed as its own AppActivityBaseSaveBinding rather than as a bare view.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.map.R;

public final class AddSafeActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView add;

    @NonNull
    public final RelativeLayout addSafeMap;

    /**
     * Nested binding for the included toolbar, giving typed access to its inner views.
     */
    @NonNull
    public final AppActivityBaseSaveBinding addSafeToolbar;

    @NonNull
    public final AppCompatTextView address;

    /**
     * Barriers are found and checked like any other view, so removing one from the layout makes
     * bind throw.
     */
    @NonNull
    public final Barrier bottomBar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AppCompatTextView currentRadius;

    @NonNull
    public final AppCompatImageView reduce;

    @NonNull
    public final ShapeableImageView safeIco;

    @NonNull
    public final Barrier topBar;

    @NonNull
    public final AppCompatTextView type;

    /**
     * Only bind calls this, once every argument has been found.
     */
    private AddSafeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView add, @NonNull RelativeLayout addSafeMap,
            @NonNull AppActivityBaseSaveBinding addSafeToolbar,
            @NonNull AppCompatTextView address, @NonNull Barrier bottomBar,
            @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView currentRadius,
            @NonNull AppCompatImageView reduce, @NonNull ShapeableImageView safeIco,
            @NonNull Barrier topBar, @NonNull AppCompatTextView type) {
        this.rootView = rootView;
        this.add = add;
        this.addSafeMap = addSafeMap;
        this.addSafeToolbar = addSafeToolbar;
        this.address = address;
        this.bottomBar = bottomBar;
        this.bottomLayout = bottomLayout;
        this.currentRadius = currentRadius;
        this.reduce = reduce;
        this.safeIco = safeIco;
        this.topBar = topBar;
        this.type = type;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddSafeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSafeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The optional addView below keeps a single bind path
        // for both cases, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.add_safe_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddSafeActivityBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labelled block, bypassing the constructor. Control
        // then falls to the throw, with id still set to the lookup that failed.
        missingId:
        {
            id = R.id.add;
            AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.addSafeMap;
            RelativeLayout addSafeMap = ViewBindings.findChildViewById(rootView, id);
            if (addSafeMap == null) {
                break missingId;
            }

            id = R.id.addSafeToolbar;
            // Looked up as a plain View, because its typed wrapper is built in the next step.
            View addSafeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (addSafeToolbar == null) {
                break missingId;
            }
            // The include is bound only after the null check, so a missing toolbar is reported
            // here under addSafeToolbar's id.
            AppActivityBaseSaveBinding binding_addSafeToolbar = AppActivityBaseSaveBinding.bind(addSafeToolbar);

            id = R.id.address;
            AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            Barrier bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.currentRadius;
            AppCompatTextView currentRadius = ViewBindings.findChildViewById(rootView, id);
            if (currentRadius == null) {
                break missingId;
            }

            id = R.id.reduce;
            AppCompatImageView reduce = ViewBindings.findChildViewById(rootView, id);
            if (reduce == null) {
                break missingId;
            }

            id = R.id.safeIco;
            ShapeableImageView safeIco = ViewBindings.findChildViewById(rootView, id);
            if (safeIco == null) {
                break missingId;
            }

            id = R.id.topBar;
            Barrier topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.type;
            AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; a rootView passed in from
            // elsewhere must match, or a ClassCastException follows.
            return new AddSafeActivityBinding((ConstraintLayout) rootView, add, addSafeMap,
                    binding_addSafeToolbar, address, bottomBar, bottomLayout, currentRadius, reduce,
                    safeIco, topBar, type);
        }
        // For example, if reduce were absent, id would hold reduce's id and the message would end
        // with its resource name in package:id/reduce form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
