/*
 * Drives the footer shown while the user pulls up to load more. getLoadView inflates the layout,
 * keeps the arrow, progress bar and tip text, and builds a half-turn flip animation. onPull
 * switches between the "pull" and "release" looks by status code. onLoading swaps the arrow for
 * the spinner and posts the listener callback, and onStopLoad hides both and shows a result text.
 * getLoadView must run before the other callbacks, because they use the views it stores.
 */
package sun.umeox.chat.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import sun.umeox.base.widget.loadandfresh.LoadViewCreator;
import sun.umeox.chat.R;

public class ArrowLoadViewCreator implements LoadViewCreator {
    private View mLoadView;
    private ImageView mImageView;
    private ProgressBar mProgBar;
    private TextView mTipView;
    private RotateAnimation mFlipAnimation;
    /**
     * Flip duration in milliseconds. It is read only once, when getLoadView builds the animation.
     */
    private int mRotateAniTime = 150;
    private OnLoadListener mLoadListener;
    /**
     * True while the arrow has been flipped for the release state. Every path that clears the
     * arrow resets it, so the next status-3 event flips the arrow again.
     */
    private boolean isRotat = false;

    @Override
    public View getLoadView(Context context, ViewGroup parent) {
        mLoadView = LayoutInflater.from(context).inflate(R.layout.arrow_load,
                parent, false);
        mTipView = (TextView) mLoadView.findViewById(R.id.load_tip);
        mImageView = (ImageView) mLoadView.findViewById(R.id.load_image);
        mProgBar = (ProgressBar) mLoadView
                .findViewById(R.id.load_progressbar);
        // Turns the arrow from 0 to -180 degrees about its own centre. setFillAfter keeps it
        // upside down after the run ends instead of snapping back.
        mFlipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(mRotateAniTime);
        mFlipAnimation.setFillAfter(true);
        return mLoadView;
    }

    @Override
    public void onLoading() {
        mImageView.clearAnimation();
        isRotat = false;
        mImageView.setVisibility(View.GONE);
        mProgBar.setVisibility(View.VISIBLE);
        mTipView.setText(R.string.loading);
        if (mLoadListener != null) {
            // Posting puts onLoad on the view's message queue, so it runs after this state change
            // returns, not inside it.
            mLoadView.post(this::notifyLoad);
        }
    }
    
    @Override
    public void onPull(int currentY, int pullLoadY, int currentStatus) {
        // Only status 2 (pulling) and 3 (past the release point) are handled; any other code
        // leaves the view unchanged. Status 2 also undoes a flip, so dragging back below the
        // threshold shows the upright arrow again.
        if (currentStatus == 2) {
            mImageView.clearAnimation();
            mImageView.setRotation(0);
            isRotat = false;
            mImageView.setVisibility(View.VISIBLE);
            mTipView.setText(R.string.pullup_to_load);
            mProgBar.setVisibility(View.GONE);
        } else if (currentStatus == 3) {
            // A drag sends many status-3 events. The flag starts the flip only on the first one;
            // restarting it would replay the turn from 0 each time.
            if (!isRotat) {
                mImageView.clearAnimation();
                mImageView.startAnimation(mFlipAnimation);
                isRotat = true;
            }
            mTipView.setText(R.string.release_to_load);
        }

    }
   
    @Override
    public void onStopLoad(Object obj) {
        mImageView.clearAnimation();
        mImageView.setRotation(0);
        isRotat = false;
        mImageView.setVisibility(View.GONE);
        mProgBar.setVisibility(View.GONE);
        // Only a Boolean result sets a result text. A null or non-Boolean value leaves the
        // "loading" text in place.
        if (obj instanceof Boolean) {
            boolean success = (Boolean) obj;
            if (success) {
                mTipView.setText(R.string.load_succeed);
            } else {
                mTipView.setText(R.string.load_fail);
            }
        }
    }
    
    private void notifyLoad() {
        mLoadListener.onLoad();
    }
    
    public void setLoadListener(OnLoadListener loadListener) {
        mLoadListener = loadListener;
    }
    
    public interface OnLoadListener {
        void onLoad();
    }
}
