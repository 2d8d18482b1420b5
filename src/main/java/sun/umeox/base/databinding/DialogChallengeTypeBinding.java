/*
 * Binds the challenge type dialog, exposing the notNow and save actions and eight
 * AppCompatCheckBox options named for activity types. inflate builds the layout and passes it to
 * bind. bind resolves all ten children in a fixed order and builds the binding only if every one
 * is present; otherwise it throws, naming the first missing id. The binding only holds references:
 * checked states, selection rules and save handling are left to the code that uses these fields.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

/**
 * The root view is a LinearLayout kept private; callers reach it through getRoot().
 */
public final class DialogChallengeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView save;

  @NonNull
  public final AppCompatCheckBox typeCycle;

  @NonNull
  public final AppCompatCheckBox typeDumbbel;

  @NonNull
  public final AppCompatCheckBox typeFootball;

  @NonNull
  public final AppCompatCheckBox typeJump;

  @NonNull
  public final AppCompatCheckBox typeRun;

  @NonNull
  public final AppCompatCheckBox typeSwim;

  @NonNull
  public final AppCompatCheckBox typeWalk;

  @NonNull
  public final AppCompatCheckBox typeYoga;

  /**
   * Takes the root plus ten child views in the same order bind finds them; only bind calls it.
   */
  private DialogChallengeTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView notNow,
      @NonNull TextView save, @NonNull AppCompatCheckBox typeCycle,
      @NonNull AppCompatCheckBox typeDumbbel, @NonNull AppCompatCheckBox typeFootball,
      @NonNull AppCompatCheckBox typeJump, @NonNull AppCompatCheckBox typeRun,
      @NonNull AppCompatCheckBox typeSwim, @NonNull AppCompatCheckBox typeWalk,
      @NonNull AppCompatCheckBox typeYoga) {
    this.rootView = rootView;
    this.notNow = notNow;
    this.save = save;
    this.typeCycle = typeCycle;
    this.typeDumbbel = typeDumbbel;
    this.typeFootball = typeFootball;
    this.typeJump = typeJump;
    this.typeRun = typeRun;
    this.typeSwim = typeSwim;
    this.typeWalk = typeWalk;
    this.typeYoga = typeYoga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only. The root is added to parent afterwards when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_challenge_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is notNow, save, then the checkboxes typeCycle through typeYoga. If several
      // are missing, the earliest in this order is the one reported.
      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Each checkbox id must map to an AppCompatCheckBox or a subclass. Another view type with
      // the id throws ClassCastException here instead of the missing-id exception.
      id = R.id.typeCycle;
      AppCompatCheckBox typeCycle = ViewBindings.findChildViewById(rootView, id);
      if (typeCycle == null) {
        break missingId;
      }

      id = R.id.typeDumbbel;
      AppCompatCheckBox typeDumbbel = ViewBindings.findChildViewById(rootView, id);
      if (typeDumbbel == null) {
        break missingId;
      }

      id = R.id.typeFootball;
      AppCompatCheckBox typeFootball = ViewBindings.findChildViewById(rootView, id);
      if (typeFootball == null) {
        break missingId;
      }

      id = R.id.typeJump;
      AppCompatCheckBox typeJump = ViewBindings.findChildViewById(rootView, id);
      if (typeJump == null) {
        break missingId;
      }

      id = R.id.typeRun;
      AppCompatCheckBox typeRun = ViewBindings.findChildViewById(rootView, id);
      if (typeRun == null) {
        break missingId;
      }

      id = R.id.typeSwim;
      AppCompatCheckBox typeSwim = ViewBindings.findChildViewById(rootView, id);
      if (typeSwim == null) {
        break missingId;
      }

      id = R.id.typeWalk;
      AppCompatCheckBox typeWalk = ViewBindings.findChildViewById(rootView, id);
      if (typeWalk == null) {
        break missingId;
      }

      id = R.id.typeYoga;
      AppCompatCheckBox typeYoga = ViewBindings.findChildViewById(rootView, id);
      if (typeYoga == null) {
        break missingId;
      }

      return new DialogChallengeTypeBinding((LinearLayout) rootView, notNow, save, typeCycle,
          typeDumbbel, typeFootball, typeJump, typeRun, typeSwim, typeWalk, typeYoga);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, which
    // would replace the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
