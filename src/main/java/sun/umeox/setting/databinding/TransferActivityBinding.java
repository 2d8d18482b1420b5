/*
 * Gives typed access to the views of the transfer_activity layout: a RecyclerView named transfer
 * and a toolbar wrapped in the base back binding. inflate always routes through bind, which checks
 * the list and then the toolbar and constructs the object only when both exist.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class TransferActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView transfer;

  @NonNull
  public final AppActivityBaseBackBinding transferToolbar;

  private TransferActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView transfer, @NonNull AppActivityBaseBackBinding transferToolbar) {
    this.rootView = rootView;
    this.transfer = transfer;
    this.transferToolbar = transferToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes inflate return the layout's own root rather than the parent,
    // and bind needs that root. addView then attaches it when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.transfer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.transfer;
      RecyclerView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.transferToolbar;
      View transferToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transferToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_transferToolbar = AppActivityBaseBackBinding.bind(transferToolbar);

      // The cast holds only if the layout's root is a ConstraintLayout.
      return new TransferActivityBinding((ConstraintLayout) rootView, transfer,
          binding_transferToolbar);
    }
    // If transfer is found but transferToolbar is not, id still holds the toolbar id and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
