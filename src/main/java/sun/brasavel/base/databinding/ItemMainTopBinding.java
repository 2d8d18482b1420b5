/*
 * Binds the views of the item_main_top layout to typed fields, so callers reach them without their
 * own findViewById calls. The inflate methods build the view tree and pass its root to bind. bind
 * looks up every required child by id in a fixed order, then either passes them all to the private
 * constructor or throws with the name of the first one not found. A binding holds only final
 * references, so it stays tied to the one view tree it was built from, and a new tree needs a new
 * bind call.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

/**
 * Immutable holder for the root ConstraintLayout and the twenty-three child views of
 * item_main_top; it can only be created through bind, either directly or via inflate.
 */
public final class ItemMainTopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child that bind found under its matching id, so none of them is
   * null in a constructed binding, and reading one does no further lookup.
   */
  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final Barrier addBottomBarri;

  @NonNull
  public final Barrier addTopBarri;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatImageView balanceImage;

  @NonNull
  public final AppCompatTextView batteryValue;

  @NonNull
  public final ConstraintLayout detail;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final Barrier imageBarri;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatTextView line;

  /**
   * Looked up under R.id.main_top, so this field name and the resource id are spelled differently;
   * the lookup in bind uses the id's spelling.
   */
  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView piggy;

  @NonNull
  public final AppCompatTextView piggyValue;

  @NonNull
  public final AppCompatTextView placeLine;

  @NonNull
  public final AppCompatTextView rightLine;

  @NonNull
  public final AppCompatImageView rightPlaceLine;

  @NonNull
  public final AppCompatTextView update;

  @NonNull
  public final AppCompatImageView updateImage;

  @NonNull
  public final AppCompatTextView wallet;

  @NonNull
  public final AppCompatTextView walletValue;

  @NonNull
  public final AppCompatImageView watch;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores the references in the order bind passes them.
   */
  private ItemMainTopBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView add,
      @NonNull Barrier addBottomBarri, @NonNull Barrier addTopBarri,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView balanceImage,
      @NonNull AppCompatTextView batteryValue, @NonNull ConstraintLayout detail,
      @NonNull AppCompatTextView details, @NonNull Barrier imageBarri,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView line,
      @NonNull ConstraintLayout mainTop, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView piggy, @NonNull AppCompatTextView piggyValue,
      @NonNull AppCompatTextView placeLine, @NonNull AppCompatTextView rightLine,
      @NonNull AppCompatImageView rightPlaceLine, @NonNull AppCompatTextView update,
      @NonNull AppCompatImageView updateImage, @NonNull AppCompatTextView wallet,
      @NonNull AppCompatTextView walletValue, @NonNull AppCompatImageView watch) {
    this.rootView = rootView;
    this.add = add;
    this.addBottomBarri = addBottomBarri;
    this.addTopBarri = addTopBarri;
    this.address = address;
    this.balanceImage = balanceImage;
    this.batteryValue = batteryValue;
    this.detail = detail;
    this.details = details;
    this.imageBarri = imageBarri;
    this.imageView = imageView;
    this.line = line;
    this.mainTop = mainTop;
    this.name = name;
    this.piggy = piggy;
    this.piggyValue = piggyValue;
    this.placeLine = placeLine;
    this.rightLine = rightLine;
    this.rightPlaceLine = rightPlaceLine;
    this.update = update;
    this.updateImage = updateImage;
    this.wallet = wallet;
    this.walletValue = walletValue;
    this.watch = watch;
  }

  /**
   * Returns the same root that bind received, already cast to ConstraintLayout; this is the view a
   * caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params,
   * and the caller has to supply them when adding the view.
   */
  @NonNull
  public static ItemMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the item_main_top tree and binds it; attachToParent only decides whether the root is
   * added to parent after inflation.
   */
  @NonNull
  public static ItemMainTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, but it can still use parent, when
    // given, to create matching layout params; root is therefore always the inflated layout root
    // and never the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_main_top, parent, false);
    // The root is added as parent's last child, after inflation has finished; parent is
    // dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in the order of the fields, and either returns a full binding or
   * throws; rootView must be a ConstraintLayout, since it is cast once all children are found.
   */
  @NonNull
  public static ItemMainTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Example: if add and both barriers are found but address is missing, the block is left with
    // id set to R.id.address, and no later lookup runs.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addBottomBarri;
      Barrier addBottomBarri = ViewBindings.findChildViewById(rootView, id);
      if (addBottomBarri == null) {
        break missingId;
      }

      id = R.id.addTopBarri;
      Barrier addTopBarri = ViewBindings.findChildViewById(rootView, id);
      if (addTopBarri == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.balanceImage;
      AppCompatImageView balanceImage = ViewBindings.findChildViewById(rootView, id);
      if (balanceImage == null) {
        break missingId;
      }

      id = R.id.batteryValue;
      AppCompatTextView batteryValue = ViewBindings.findChildViewById(rootView, id);
      if (batteryValue == null) {
        break missingId;
      }

      id = R.id.detail;
      ConstraintLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.imageBarri;
      Barrier imageBarri = ViewBindings.findChildViewById(rootView, id);
      if (imageBarri == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      AppCompatTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_top;
      ConstraintLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.piggy;
      AppCompatTextView piggy = ViewBindings.findChildViewById(rootView, id);
      if (piggy == null) {
        break missingId;
      }

      id = R.id.piggyValue;
      AppCompatTextView piggyValue = ViewBindings.findChildViewById(rootView, id);
      if (piggyValue == null) {
        break missingId;
      }

      id = R.id.placeLine;
      AppCompatTextView placeLine = ViewBindings.findChildViewById(rootView, id);
      if (placeLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      AppCompatTextView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.rightPlaceLine;
      AppCompatImageView rightPlaceLine = ViewBindings.findChildViewById(rootView, id);
      if (rightPlaceLine == null) {
        break missingId;
      }

      id = R.id.update;
      AppCompatTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateImage;
      AppCompatImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatTextView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.walletValue;
      AppCompatTextView walletValue = ViewBindings.findChildViewById(rootView, id);
      if (walletValue == null) {
        break missingId;
      }

      id = R.id.watch;
      AppCompatImageView watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ItemMainTopBinding((ConstraintLayout) rootView, add, addBottomBarri, addTopBarri,
          address, balanceImage, batteryValue, detail, details, imageBarri, imageView, line,
          mainTop, name, piggy, piggyValue, placeLine, rightLine, rightPlaceLine, update,
          updateImage, wallet, walletValue, watch);
    }
    // getResourceName gives the full package:type/entry name of the id, ending in id/address in
    // the example above; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks any required view never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
