/*
 * Gives typed access to the views of the test_bind_info_activity layout: an image view and a
 * toolbar whose root is wrapped in the base save binding. bind finds the image first and the
 * toolbar second, and throws naming the first id it cannot find. A built instance therefore always
 * holds both.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.setting.R;

public final class TestBindInfoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView openPhoto;

  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  private TestBindInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView openPhoto, @NonNull AppActivityBaseSaveBinding toolbar) {
    this.rootView = rootView;
    this.openPhoto = openPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBindInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: there is no parent, so nothing is attached and no container
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBindInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when asked, which requires parent to
    // be non-null in that case.
    View root = inflater.inflate(R.layout.test_bind_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBindInfoActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.openPhoto;
      AppCompatImageView openPhoto = ViewBindings.findChildViewById(rootView, id);
      if (openPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped with the save variant of the base binding, not the back
      // variant used by other screens here; that binding runs its own child lookups.
      AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

      return new TestBindInfoActivityBinding((ConstraintLayout) rootView, openPhoto,
          binding_toolbar);
    }
    // id was last set by the lookup that failed, and getResourceName turns it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
