/*
 * Binds the views of the amigo_dialog_challenge_type layout to typed fields. inflate builds the
 * view tree from that layout and can attach it to a parent. It then hands the tree to bind, which
 * looks up two text views and seven check boxes by id. bind either returns an instance holding all
 * nine views or throws, naming the first view it could not find. Callers that already hold an
 * inflated tree can call bind directly.
 */
package sun.brasavel.base.databinding;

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

import sun.brasavel.base.R;

public final class AmigoDialogChallengeTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose root
   * is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView save;

  /**
   * The seven check boxes are final and set only by the constructor, so each one is the view found
   * when bind ran.
   */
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
  public final AppCompatCheckBox typeWalk;

  @NonNull
  public final AppCompatCheckBox typeYoga;

  private AmigoDialogChallengeTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView notNow,
      @NonNull TextView save, @NonNull AppCompatCheckBox typeCycle,
      @NonNull AppCompatCheckBox typeDumbbel, @NonNull AppCompatCheckBox typeFootball,
      @NonNull AppCompatCheckBox typeJump, @NonNull AppCompatCheckBox typeRun,
      @NonNull AppCompatCheckBox typeWalk, @NonNull AppCompatCheckBox typeYoga) {
    this.rootView = rootView;
    this.notNow = notNow;
    this.save = save;
    this.typeCycle = typeCycle;
    this.typeDumbbel = typeDumbbel;
    this.typeFootball = typeFootball;
    this.typeJump = typeJump;
    this.typeRun = typeRun;
    this.typeWalk = typeWalk;
    this.typeYoga = typeYoga;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoDialogChallengeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoDialogChallengeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the parent supply layout params
    // for the root; attaching is left to the step below.
    View root = inflater.inflate(R.layout.amigo_dialog_challenge_type, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoDialogChallengeTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The lookups run in a fixed order, and id is reassigned before each one, so the first absent
    // view decides the message. If notNow is found but save is not, id still holds R.id.save when
    // the block is left, and the exception names that resource.
    missingId: {
      id = R.id.notNow;
      // findChildViewById searches only the children of rootView, so an id set on rootView itself
      // would not match, and it yields null when nothing matches.
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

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

      // Reached only when all nine lookups returned a view.
      return new AmigoDialogChallengeTypeBinding((LinearLayout) rootView, notNow, save, typeCycle,
          typeDumbbel, typeFootball, typeJump, typeRun, typeWalk, typeYoga);
    }
    // getResourceName returns the full package:type/entry form of the id and throws
    // Resources.NotFoundException if those resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only way a missing view is reported; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
