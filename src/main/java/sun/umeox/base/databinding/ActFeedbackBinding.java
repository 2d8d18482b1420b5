/*
 * Binds the act_feedback layout to typed fields; its LinearLayout root holds a submit button, a
 * text field, a RecyclerView and an included toolbar. inflate builds the tree and hands its root
 * to bind. bind finds each child by id in turn and stops at the first absent one, throwing with
 * its resource name. The toolbar is not kept as a plain view but wrapped in its own
 * AppActivityBaseBackBinding, so its inner views are reached through toolbar.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sun.brasavel.base.databinding.AppActivityBaseBackBinding;

import sun.umeox.base.R;

public final class ActFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView feedBackRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  private ActFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull RecyclerView feedBackRecyclerView,
      @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.feedBackRecyclerView = feedBackRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take layout params from it
    // without being added; the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.feedBackRecyclerView;
      RecyclerView feedBackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the included layout is handed whole to
      // AppActivityBaseBackBinding.bind next; only its presence is checked here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // Reached only after all four lookups succeed.
      return new ActFeedbackBinding((LinearLayout) rootView, btnSubmit, etContent,
          feedBackRecyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
