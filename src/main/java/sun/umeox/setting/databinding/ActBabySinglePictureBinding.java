/*
 * Binds the act_baby_single_picture layout, whose RelativeLayout root is exposed both as the root
 * and as actBabySinglePicture, plus one ViewPager looked up by id. inflate always funnels into
 * bind, and bind throws a NullPointerException naming the id when the pager is missing.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sun.umeox.setting.R;

public final class ActBabySinglePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; the root carries this id itself, so it needs no lookup.
   */
  @NonNull
  public final RelativeLayout actBabySinglePicture;

  @NonNull
  public final ViewPager picturePager;

  private ActBabySinglePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actBabySinglePicture, @NonNull ViewPager picturePager) {
    this.rootView = rootView;
    this.actBabySinglePicture = actBabySinglePicture;
    this.picturePager = picturePager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBabySinglePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBabySinglePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added to parent by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.act_baby_single_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBabySinglePictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is a plain cast; a root that is not a RelativeLayout raises ClassCastException before
      // any lookup.
      RelativeLayout actBabySinglePicture = (RelativeLayout) rootView;

      id = R.id.picture_pager;
      // This is the only lookup that can fail, so whenever the block is left by break, id equals
      // R.id.picture_pager.
      ViewPager picturePager = ViewBindings.findChildViewById(rootView, id);
      if (picturePager == null) {
        break missingId;
      }

      return new ActBabySinglePictureBinding((RelativeLayout) rootView, actBabySinglePicture,
          picturePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
