/*
 * Binds the add-contact layout: an avatar image, name and phone CommonEditText fields, an included
 * back toolbar, a save button and two divider-style plain views. inflate creates the tree from
 * R.layout.add_contact_activity and gives the root to bind. bind resolves the seven views by id in
 * order, and a binding is only built once every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first view that was not found. getRoot returns the root
 * ConstraintLayout for display.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.brasavel.base.widget.CommonEditText;
import sun.umeox.setting.R;

public final class AddContactActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView contactAvatar;

  @NonNull
  public final CommonEditText contactName;

  @NonNull
  public final CommonEditText contactPhone;

  /**
   * Nested binding for the included toolbar layout; its inner views are reached through this
   * field.
   */
  @NonNull
  public final AppActivityBaseBackBinding contactToolbar;

  /**
   * line and topLine are typed as plain View, so any widget carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final View topLine;

  /**
   * Private; only bind calls it, after all seven views have been found.
   */
  private AddContactActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView contactAvatar, @NonNull CommonEditText contactName,
      @NonNull CommonEditText contactPhone, @NonNull AppActivityBaseBackBinding contactToolbar,
      @NonNull View line, @NonNull AppCompatButton saveButton, @NonNull View topLine) {
    this.rootView = rootView;
    this.contactAvatar = contactAvatar;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.contactToolbar = contactToolbar;
    this.line = line;
    this.saveButton = saveButton;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only derives layout params; attaching is done by
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_contact_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the first missing view and the
    // remaining ids are not checked.
    missingId: {
      id = R.id.contactAvatar;
      ShapeableImageView contactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatar == null) {
        break missingId;
      }

      id = R.id.contactName;
      // The generic lookup casts its result to CommonEditText on assignment, so a view of another
      // class with this id throws ClassCastException instead of being treated as missing.
      CommonEditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      CommonEditText contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.contactToolbar;
      View contactToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contactToolbar == null) {
        break missingId;
      }
      // The view found under the toolbar id is wrapped in the included layout's own binding.
      AppActivityBaseBackBinding binding_contactToolbar = AppActivityBaseBackBinding.bind(contactToolbar);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new AddContactActivityBinding((ConstraintLayout) rootView, contactAvatar, contactName,
          contactPhone, binding_contactToolbar, line, saveButton, topLine);
    }
    // Reached only by a break; the numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
