/*
 * Wraps one griditem_picture view tree, rooted at a RelativeLayout, with typed references to its
 * image view and its text view. Either inflate overload creates the tree and calls bind. bind
 * resolves the two children in order, iv_pic then tv_take_pic, and throws if either is absent. The
 * IDs are in snake case, while the fields use camel case.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class GriditemPictureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvTakePic;

    private GriditemPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
            @NonNull TextView tvTakePic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvTakePic = tvTakePic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GriditemPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GriditemPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must not be null, because addView is called on it
        // directly after inflation.
        View root = inflater.inflate(R.layout.griditem_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GriditemPictureBinding bind(@NonNull View rootView) {
        // Records the ID being looked up so the failure path can name it; if iv_pic exists but
        // tv_take_pic does not, the message reports tv_take_pic.
        int id;
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_take_pic;
            TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePic == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after both lookups succeed, so a wrong root type
            // shows up as ClassCastException, not as the missing-view error.
            return new GriditemPictureBinding((RelativeLayout) rootView, ivPic, tvTakePic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
