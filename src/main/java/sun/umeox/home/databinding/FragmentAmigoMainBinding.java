/*
 * Wraps the view tree inflated from fragment_amigo_main and holds typed references to its bottom
 * navigation bar, its toolbar (wrapped in a nested AmigoMainToolbarBinding) and its ViewPager2.
 * Both inflate overloads inflate the layout and pass the root to bind. bind is the only caller of
 * the private constructor, so a binding exists only once every required view has been found. bind
 * checks the views in a fixed order and throws a NullPointerException that names the first one it
 * cannot find.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sun.brasavel.base.databinding.AmigoMainToolbarBinding;
import sun.umeox.home.R;

public final class FragmentAmigoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AmigoMainToolbarBinding mainToolBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAmigoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout mainLayout,
      @NonNull AmigoMainToolbarBinding mainToolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    // mainLayout is the same object as rootView, cast in bind rather than looked up by id, so it
    // always equals getRoot().
    this.mainLayout = mainLayout;
    this.mainToolBar = mainToolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmigoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmigoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params, and
    // attaching is then done explicitly below. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_amigo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmigoMainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The inflated root is itself the main layout, so a root of any other type fails here with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainToolBar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding, which gives access to
      // its children through mainToolBar.
      AmigoMainToolbarBinding binding_mainToolBar = AmigoMainToolbarBinding.bind(mainToolBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAmigoMainBinding((ConstraintLayout) rootView, bottomNavigation,
          mainLayout, binding_mainToolBar, viewPager);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
