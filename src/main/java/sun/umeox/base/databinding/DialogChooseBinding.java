/*
 * Wraps the dialog_choose layout, whose root is a CardView, with typed references to its title
 * text, its cancel and OK texts and two WheelView children. Callers either inflate the layout
 * through one of the inflate methods or pass an existing view to bind. Both paths end in bind,
 * which looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find. An instance keeps the views it was built with and never changes them.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.widget.wheel.WheelView;

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView settingCancel;

  @NonNull
  public final TextView settingOk;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final WheelView wvChoose;

  @NonNull
  public final WheelView wvChooseTwo;

  private DialogChooseBinding(@NonNull CardView rootView, @NonNull TextView settingCancel,
      @NonNull TextView settingOk, @NonNull TextView settingTitle, @NonNull WheelView wvChoose,
      @NonNull WheelView wvChooseTwo) {
    this.rootView = rootView;
    this.settingCancel = settingCancel;
    this.settingOk = settingOk;
    this.settingTitle = settingTitle;
    this.wvChoose = wvChoose;
    this.wvChooseTwo = wvChooseTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout parameters, while false stops the
    // inflater from attaching. Attaching happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // the missing view's id. For example, if setting_ok is absent, the message names setting_ok
    // and the two wheels are never searched.
    missingId: {
      id = R.id.setting_cancel;
      TextView settingCancel = ViewBindings.findChildViewById(rootView, id);
      if (settingCancel == null) {
        break missingId;
      }

      id = R.id.setting_ok;
      TextView settingOk = ViewBindings.findChildViewById(rootView, id);
      if (settingOk == null) {
        break missingId;
      }

      id = R.id.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.wv_choose;
      WheelView wvChoose = ViewBindings.findChildViewById(rootView, id);
      if (wvChoose == null) {
        break missingId;
      }

      id = R.id.wv_chooseTwo;
      WheelView wvChooseTwo = ViewBindings.findChildViewById(rootView, id);
      if (wvChooseTwo == null) {
        break missingId;
      }

      return new DialogChooseBinding((CardView) rootView, settingCancel, settingOk, settingTitle,
          wvChoose, wvChooseTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
