/*
 * Inflates or wraps the right-menu layout and returns one object holding its root and three
 * children. Both inflate overloads lead to bind. bind looks up each child by id in a fixed order
 * and throws at the first one missing, so it never returns a partly filled binding. Every field it
 * sets is final and non-null.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

/**
 * Typed references to the brasavel_right_menu layout's back button, list and sign-out text, checked
 * present when bound.
 */
public final class BrasavelRightMenuBinding implements ViewBinding {

    /**
     * The layout's outermost view, returned by getRoot. bind casts the given view to
     * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final ListView fragRightmenuListview;

    @NonNull
    public final AppCompatTextView signOut;

    private BrasavelRightMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull ListView fragRightmenuListview,
            @NonNull AppCompatTextView signOut) {
        this.rootView = rootView;
        this.back = back;
        this.fragRightmenuListview = fragRightmenuListview;
        this.signOut = signOut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrasavelRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no parent-derived layout params and the root stays
        // detached, so the caller must add it wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrasavelRightMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params.
        // Attaching happens by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.brasavel_right_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrasavelRightMenuBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block while id still holds the view just tried, so
        // the error below names the first absent child. The checks run back, then list, then
        // sign-out.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.frag_rightmenu_listview;
            ListView fragRightmenuListview = ViewBindings.findChildViewById(rootView, id);
            if (fragRightmenuListview == null) {
                break missingId;
            }

            id = R.id.signOut;
            AppCompatTextView signOut = ViewBindings.findChildViewById(rootView, id);
            if (signOut == null) {
                break missingId;
            }

            return new BrasavelRightMenuBinding((ConstraintLayout) rootView, back,
                    fragRightmenuListview, signOut);
        }
        // getResourceName gives the full form package:id/entry. For example, a missing signOut
        // produces a message ending in ':id/signOut'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
