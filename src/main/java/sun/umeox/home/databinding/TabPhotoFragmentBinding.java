/*
 * Holds typed references to the views of the tab_photo_fragment layout, so callers need no
 * findViewById of their own. Both inflate overloads end in bind. bind looks up ten child views by
 * id and builds the binding only if every one is found; otherwise it throws, naming the first id
 * that failed. The root must be a ConstraintLayout, and getRoot hands it back for the caller to
 * place in the view hierarchy.
 */
package sun.umeox.home.databinding;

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

import sun.umeox.home.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from
 * inflate or bind.
 */
public final class TabPhotoFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires; the other views are
     * public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View centerView;

    @NonNull
    public final AppCompatImageView defaultFour;

    @NonNull
    public final AppCompatImageView defaultOne;

    @NonNull
    public final AppCompatImageView defaultThree;

    @NonNull
    public final AppCompatImageView defaultTwo;

    @NonNull
    public final AppCompatImageView noPhotoImage;

    @NonNull
    public final CardView photoCard;

    @NonNull
    public final ConstraintLayout photoLayout;

    @NonNull
    public final ConstraintLayout smallPhotoLayout;

    @NonNull
    public final AppCompatTextView titleKidPhoto;

    private TabPhotoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View centerView,
                                   @NonNull AppCompatImageView defaultFour,
                                   @NonNull AppCompatImageView defaultOne,
                                   @NonNull AppCompatImageView defaultThree,
                                   @NonNull AppCompatImageView defaultTwo,
                                   @NonNull AppCompatImageView noPhotoImage,
                                   @NonNull CardView photoCard, @NonNull ConstraintLayout photoLayout,
                                   @NonNull ConstraintLayout smallPhotoLayout,
                                   @NonNull AppCompatTextView titleKidPhoto) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.defaultFour = defaultFour;
        this.defaultOne = defaultOne;
        this.defaultThree = defaultThree;
        this.defaultTwo = defaultTwo;
        this.noPhotoImage = noPhotoImage;
        this.photoCard = photoCard;
        this.photoLayout = photoLayout;
        this.smallPhotoLayout = smallPhotoLayout;
        this.titleKidPhoto = titleKidPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false so the parent still supplies layout params,
        // then attaches by hand below. This keeps the returned root equal to the inflated layout
        // rather than the parent. Passing true for attachToParent with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.tab_photo_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPhotoFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup breaks out of this labeled block on the first null; reaching the end means
        // all ten views exist. Example: if default_one is absent, id is left at R.id.default_one
        // and the lookups after it never run.
        missingId: {
            id = R.id.centerView;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = R.id.default_four;
            AppCompatImageView defaultFour = ViewBindings.findChildViewById(rootView, id);
            if (defaultFour == null) {
                break missingId;
            }

            id = R.id.default_one;
            AppCompatImageView defaultOne = ViewBindings.findChildViewById(rootView, id);
            if (defaultOne == null) {
                break missingId;
            }

            id = R.id.default_three;
            AppCompatImageView defaultThree = ViewBindings.findChildViewById(rootView, id);
            if (defaultThree == null) {
                break missingId;
            }

            id = R.id.default_two;
            AppCompatImageView defaultTwo = ViewBindings.findChildViewById(rootView, id);
            if (defaultTwo == null) {
                break missingId;
            }

            id = R.id.noPhotoImage;
            AppCompatImageView noPhotoImage = ViewBindings.findChildViewById(rootView, id);
            if (noPhotoImage == null) {
                break missingId;
            }

            id = R.id.photoCard;
            CardView photoCard = ViewBindings.findChildViewById(rootView, id);
            if (photoCard == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.smallPhotoLayout;
            ConstraintLayout smallPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (smallPhotoLayout == null) {
                break missingId;
            }

            id = R.id.titleKidPhoto;
            AppCompatTextView titleKidPhoto = ViewBindings.findChildViewById(rootView, id);
            if (titleKidPhoto == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new TabPhotoFragmentBinding((ConstraintLayout) rootView, centerView, defaultFour,
                    defaultOne, defaultThree, defaultTwo, noPhotoImage, photoCard, photoLayout,
                    smallPhotoLayout, titleKidPhoto);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
