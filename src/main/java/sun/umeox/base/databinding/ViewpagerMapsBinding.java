/*
 * Turns the map pager page layout into one object holding the ConstraintLayout root and twenty-one
 * children: nine text views, five image views, four nested ConstraintLayouts, two barriers and one
 * plain View. inflate creates the layout unattached, optionally adds it to the given parent, and
 * hands it to bind. bind looks up the children by id in field declaration order and stops at the
 * first missing one with an exception. A binding it returns therefore always has every field set.
 */
package sun.umeox.base.databinding;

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

import sun.umeox.base.R;

public final class ViewpagerMapsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView battery;

    @NonNull
    public final AppCompatImageView batteryImage;

    /**
     * batteryLayout, heartLayout, stepLayout and walletLayout are nested ConstraintLayouts found
     * by id. None of them is the root, which only rootView holds.
     */
    @NonNull
    public final ConstraintLayout batteryLayout;

    /**
     * Barriers are constraint helpers rather than drawn content, but bind still requires them by
     * id like any other child.
     */
    @NonNull
    public final Barrier bottomBarrier;

    @NonNull
    public final AppCompatImageView hearImage;

    @NonNull
    public final ConstraintLayout heartLayout;

    /**
     * Typed as a plain View, so only View members are available on it without a cast.
     */
    @NonNull
    public final View line;

    /**
     * mapBattery, mapHeart, mapSteps and mapWallet are text views separate from battery and step.
     * Each has its own id and its own null check in bind.
     */
    @NonNull
    public final AppCompatTextView mapBattery;

    @NonNull
    public final AppCompatTextView mapHeart;

    @NonNull
    public final AppCompatImageView mapImage;

    @NonNull
    public final AppCompatTextView mapMin;

    @NonNull
    public final AppCompatTextView mapName;

    @NonNull
    public final AppCompatTextView mapStatus;

    @NonNull
    public final AppCompatTextView mapSteps;

    @NonNull
    public final AppCompatTextView mapWallet;

    @NonNull
    public final AppCompatTextView step;

    @NonNull
    public final AppCompatImageView stepImage;

    @NonNull
    public final ConstraintLayout stepLayout;

    @NonNull
    public final Barrier topBarrier;

    @NonNull
    public final AppCompatImageView walletImage;

    @NonNull
    public final ConstraintLayout walletLayout;

    /**
     * Private, so instances come only from bind, which has already confirmed every argument was
     * found. The constructor itself does no checking.
     */
    private ViewpagerMapsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView battery, @NonNull AppCompatImageView batteryImage,
            @NonNull ConstraintLayout batteryLayout, @NonNull Barrier bottomBarrier,
            @NonNull AppCompatImageView hearImage, @NonNull ConstraintLayout heartLayout,
            @NonNull View line, @NonNull AppCompatTextView mapBattery,
            @NonNull AppCompatTextView mapHeart, @NonNull AppCompatImageView mapImage,
            @NonNull AppCompatTextView mapMin, @NonNull AppCompatTextView mapName,
            @NonNull AppCompatTextView mapStatus, @NonNull AppCompatTextView mapSteps,
            @NonNull AppCompatTextView mapWallet, @NonNull AppCompatTextView step,
            @NonNull AppCompatImageView stepImage, @NonNull ConstraintLayout stepLayout,
            @NonNull Barrier topBarrier, @NonNull AppCompatImageView walletImage,
            @NonNull ConstraintLayout walletLayout) {
        // Plain field copies. Each reference points at a view inside rootView's tree, since bind
        // found them all by searching under that root.
        this.rootView = rootView;
        this.battery = battery;
        this.batteryImage = batteryImage;
        this.batteryLayout = batteryLayout;
        this.bottomBarrier = bottomBarrier;
        this.hearImage = hearImage;
        this.heartLayout = heartLayout;
        this.line = line;
        this.mapBattery = mapBattery;
        this.mapHeart = mapHeart;
        this.mapImage = mapImage;
        this.mapMin = mapMin;
        this.mapName = mapName;
        this.mapStatus = mapStatus;
        this.mapSteps = mapSteps;
        this.mapWallet = mapWallet;
        this.step = step;
        this.stepImage = stepImage;
        this.stepLayout = stepLayout;
        this.topBarrier = topBarrier;
        this.walletImage = walletImage;
        this.walletLayout = walletLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view bind received, cast to ConstraintLayout, not a copy.
        return rootView;
    }

    @NonNull
    public static ViewpagerMapsBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut with no parent: the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewpagerMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. When attachToParent is true, the addView below requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.viewpager_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewpagerMapsBinding bind(@NonNull View rootView) {
        int id;
        // One labelled block covers all twenty-one lookups. Any null breaks out to the throw with
        // id left on the view that failed, so the ids after it are never tried.
        missingId: {
            id = R.id.battery;
            AppCompatTextView battery = ViewBindings.findChildViewById(rootView, id);
            if (battery == null) {
                break missingId;
            }

            id = R.id.batteryImage;
            AppCompatImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
            if (batteryImage == null) {
                break missingId;
            }

            id = R.id.batteryLayout;
            ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
            if (batteryLayout == null) {
                break missingId;
            }

            // The generic lookup infers its target type from the local variable. If the view with
            // this id is not a Barrier, the assignment throws ClassCastException rather than
            // returning null.
            id = R.id.bottomBarrier;
            Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarrier == null) {
                break missingId;
            }

            id = R.id.hearImage;
            AppCompatImageView hearImage = ViewBindings.findChildViewById(rootView, id);
            if (hearImage == null) {
                break missingId;
            }

            id = R.id.heartLayout;
            ConstraintLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
            if (heartLayout == null) {
                break missingId;
            }

            // The result only needs to be a View here, so a view of any type with this id is
            // accepted.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mapBattery;
            AppCompatTextView mapBattery = ViewBindings.findChildViewById(rootView, id);
            if (mapBattery == null) {
                break missingId;
            }

            id = R.id.mapHeart;
            AppCompatTextView mapHeart = ViewBindings.findChildViewById(rootView, id);
            if (mapHeart == null) {
                break missingId;
            }

            id = R.id.mapImage;
            AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
            if (mapImage == null) {
                break missingId;
            }

            id = R.id.mapMin;
            AppCompatTextView mapMin = ViewBindings.findChildViewById(rootView, id);
            if (mapMin == null) {
                break missingId;
            }

            id = R.id.mapName;
            AppCompatTextView mapName = ViewBindings.findChildViewById(rootView, id);
            if (mapName == null) {
                break missingId;
            }

            id = R.id.mapStatus;
            AppCompatTextView mapStatus = ViewBindings.findChildViewById(rootView, id);
            if (mapStatus == null) {
                break missingId;
            }

            id = R.id.mapSteps;
            AppCompatTextView mapSteps = ViewBindings.findChildViewById(rootView, id);
            if (mapSteps == null) {
                break missingId;
            }

            id = R.id.mapWallet;
            AppCompatTextView mapWallet = ViewBindings.findChildViewById(rootView, id);
            if (mapWallet == null) {
                break missingId;
            }

            id = R.id.step;
            AppCompatTextView step = ViewBindings.findChildViewById(rootView, id);
            if (step == null) {
                break missingId;
            }

            id = R.id.stepImage;
            AppCompatImageView stepImage = ViewBindings.findChildViewById(rootView, id);
            if (stepImage == null) {
                break missingId;
            }

            id = R.id.stepLayout;
            ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepLayout == null) {
                break missingId;
            }

            // topBarrier is checked after bottomBarrier, so a layout lacking both barriers reports
            // bottomBarrier, the earlier one.
            id = R.id.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            id = R.id.walletImage;
            AppCompatImageView walletImage = ViewBindings.findChildViewById(rootView, id);
            if (walletImage == null) {
                break missingId;
            }

            id = R.id.walletLayout;
            ConstraintLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-one children are present. The cast on rootView fails
            // with ClassCastException if the root is not a ConstraintLayout.
            return new ViewpagerMapsBinding((ConstraintLayout) rootView, battery, batteryImage,
                    batteryLayout, bottomBarrier, hearImage, heartLayout, line, mapBattery, mapHeart,
                    mapImage, mapMin, mapName, mapStatus, mapSteps, mapWallet, step, stepImage,
                    stepLayout, topBarrier, walletImage, walletLayout);
        }
        // For example, if only walletLayout is absent, twenty lookups succeed, id is
        // R.id.walletLayout, and the message ends in ':id/walletLayout'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
