/*
 * Binds a layout made of two image views, step and time text views, two nested LinearLayouts and a
 * plain View. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves all eight children by id under the root and hands them to the private constructor. If
 * any child is absent, bind throws instead of returning a partial binding. getRoot returns the
 * LinearLayout given to bind.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class CharViewOnclickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nextBtn;

  @NonNull
  public final AppCompatImageView previousBtn;

  @NonNull
  public final AppCompatTextView stepTv;

  @NonNull
  public final AppCompatTextView stepUnitTv;

  @NonNull
  public final LinearLayout timeContent;

  @NonNull
  public final LinearLayout timeContentLt;

  @NonNull
  public final AppCompatTextView timeTv;

  /**
   * Typed as plain View, so any view class with this id is accepted. For the typed fields, a view
   * of the wrong class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final View yellowLine;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private CharViewOnclickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView nextBtn, @NonNull AppCompatImageView previousBtn,
      @NonNull AppCompatTextView stepTv, @NonNull AppCompatTextView stepUnitTv,
      @NonNull LinearLayout timeContent, @NonNull LinearLayout timeContentLt,
      @NonNull AppCompatTextView timeTv, @NonNull View yellowLine) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.previousBtn = previousBtn;
    this.stepTv = stepTv;
    this.stepUnitTv = stepUnitTv;
    this.timeContent = timeContent;
    this.timeContentLt = timeContentLt;
    this.timeTv = timeTv;
    this.yellowLine = yellowLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharViewOnclickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The returned root is detached and has no parent
    // layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharViewOnclickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent type. The view joins parent only through the explicit addView below.
    View root = inflater.inflate(R.layout.char_view_onclick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharViewOnclickLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // For example, if step_tv and time_tv are both absent, the checks stop at step_tv after
    // next_btn and previous_btn pass, so only step_tv is reported.
    missingId: {
      id = R.id.next_btn;
      AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.previous_btn;
      AppCompatImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.step_tv;
      AppCompatTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.step_unit_tv;
      AppCompatTextView stepUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (stepUnitTv == null) {
        break missingId;
      }

      id = R.id.time_content;
      LinearLayout timeContent = ViewBindings.findChildViewById(rootView, id);
      if (timeContent == null) {
        break missingId;
      }

      id = R.id.time_content_lt;
      LinearLayout timeContentLt = ViewBindings.findChildViewById(rootView, id);
      if (timeContentLt == null) {
        break missingId;
      }

      id = R.id.time_tv;
      AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.yellow_line;
      View yellowLine = ViewBindings.findChildViewById(rootView, id);
      if (yellowLine == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another class throws ClassCastException
      // here even when all children were found.
      return new CharViewOnclickLayoutBinding((LinearLayout) rootView, nextBtn, previousBtn,
          stepTv, stepUnitTv, timeContent, timeContentLt, timeTv, yellowLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
