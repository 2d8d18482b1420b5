/*
 * Binds the amigo_dialog_challenge_time layout to typed public fields that callers read and wire
 * up directly. The layout has a ConstraintLayout root with nine check boxes, a seek bar, two
 * TextViews, two AppCompatTextViews and a nested ConstraintLayout. inflate creates the tree and
 * passes it to bind, which resolves the fifteen children one by one in a fixed order and
 * constructs the binding only when every lookup succeeds. The binding keeps references only; check
 * states and seek bar progress live in the views themselves.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class AmigoDialogChallengeTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine check boxes are separate fields rather than an array, so code that treats them as a
   * group must name all nine. Adding one more needs a new field, constructor parameter and lookup
   * in bind.
   */
  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final AppCompatCheckBox checkBox4;

  @NonNull
  public final AppCompatCheckBox checkBox5;

  @NonNull
  public final AppCompatCheckBox checkBox6;

  @NonNull
  public final AppCompatCheckBox checkBox7;

  @NonNull
  public final AppCompatCheckBox checkBox8;

  @NonNull
  public final AppCompatCheckBox checkBox9;

  @NonNull
  public final ConstraintLayout minLayout;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView save;

  @NonNull
  public final AppCompatSeekBar timeProgressBar;

  @NonNull
  public final AppCompatTextView titleTime;

  @NonNull
  public final AppCompatTextView unitMin;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null. Nine parameters share the same type, so passing check boxes out of order would still
   * compile and quietly swap fields.
   */
  private AmigoDialogChallengeTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2,
      @NonNull AppCompatCheckBox checkBox3, @NonNull AppCompatCheckBox checkBox4,
      @NonNull AppCompatCheckBox checkBox5, @NonNull AppCompatCheckBox checkBox6,
      @NonNull AppCompatCheckBox checkBox7, @NonNull AppCompatCheckBox checkBox8,
      @NonNull AppCompatCheckBox checkBox9, @NonNull ConstraintLayout minLayout,
      @NonNull TextView notNow, @NonNull TextView save,
      @NonNull AppCompatSeekBar timeProgressBar, @NonNull AppCompatTextView titleTime,
      @NonNull AppCompatTextView unitMin) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.checkBox7 = checkBox7;
    this.checkBox8 = checkBox8;
    this.checkBox9 = checkBox9;
    this.minLayout = minLayout;
    this.notNow = notNow;
    this.save = save;
    this.timeProgressBar = timeProgressBar;
    this.titleTime = titleTime;
    this.unitMin = unitMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoDialogChallengeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoDialogChallengeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for building layout params, and attach is forced off. The
    // optional addView below then attaches the root, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.amigo_dialog_challenge_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoDialogChallengeTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the missing view.
    // Order matters for the report: with checkBox3 and save both absent, the block breaks at
    // checkBox3 and save is never searched.
    missingId: {
      id = R.id.checkBox1;
      AppCompatCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      AppCompatCheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      AppCompatCheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      AppCompatCheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      id = R.id.checkBox6;
      AppCompatCheckBox checkBox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox6 == null) {
        break missingId;
      }

      id = R.id.checkBox7;
      AppCompatCheckBox checkBox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox7 == null) {
        break missingId;
      }

      id = R.id.checkBox8;
      AppCompatCheckBox checkBox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox8 == null) {
        break missingId;
      }

      id = R.id.checkBox9;
      AppCompatCheckBox checkBox9 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox9 == null) {
        break missingId;
      }

      id = R.id.minLayout;
      ConstraintLayout minLayout = ViewBindings.findChildViewById(rootView, id);
      if (minLayout == null) {
        break missingId;
      }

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

      id = R.id.timeProgressBar;
      AppCompatSeekBar timeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (timeProgressBar == null) {
        break missingId;
      }

      id = R.id.titleTime;
      AppCompatTextView titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.unitMin;
      AppCompatTextView unitMin = ViewBindings.findChildViewById(rootView, id);
      if (unitMin == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the root. All sixteen arguments are non-null here,
      // because every null case left the block through a break.
      return new AmigoDialogChallengeTimeBinding((ConstraintLayout) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, minLayout,
          notNow, save, timeProgressBar, titleTime, unitMin);
    }
    // Reads the entry name from resources, for example a string ending in id/unitMin when that is
    // the first missing view, and wraps it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
