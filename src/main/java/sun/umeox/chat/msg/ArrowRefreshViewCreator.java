/*
 * Drives the header shown while the user pulls down to refresh. It has the same life cycle as the
 * load footer: getRefreshView inflates the layout and builds a 150 ms half-turn flip. onPull flips
 * the arrow once when the status passes the release point and resets it when the status drops
 * back. onRefreshing shows the spinner and posts the listener callback, and onStopRefresh hides
 * both and shows a success or failure text. The views are stored by getRefreshView, which must
 * therefore be called first.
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

import sun.umeox.base.widget.loadandfresh.RefreshViewCreator;
import sun.umeox.chat.R;

public class ArrowRefreshViewCreator implements RefreshViewCreator {
    private View mRefreshView;
    private ImageView mImageView;
    private ProgressBar mProgBar;
    private TextView mTipView;
    private RotateAnimation mFlipAnimation;
    private OnRefreshListener mRefreshListener;
    /**
     * Set when the flip has started, cleared by every path that clears the arrow's animation, so
     * each drag past the threshold flips the arrow exactly once.
     */
    private boolean isRotat = false;
    
    @Override
    public View getRefreshView(Context context, ViewGroup parent) {
        
        mRefreshView = LayoutInflater.from(context).inflate(
                R.layout.arrow_refresh, parent, false);
        mTipView = (TextView) mRefreshView.findViewById(R.id.refreshview_tip);
        mImageView = (ImageView) mRefreshView.findViewById(R.id.refresh_image);
        mProgBar = (ProgressBar) mRefreshView
                .findViewById(R.id.refresh_progressbar);
        // Rotates 0 to -180 degrees about the view's centre. Fill-after holds the arrow pointing
        // up until clearAnimation is called.
        mFlipAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mFlipAnimation.setInterpolator(new LinearInterpolator());
        mFlipAnimation.setDuration(150);
        mFlipAnimation.setFillAfter(true);
        return mRefreshView;
    }
    
    @Override
    public void onPull(int currentY, int refreshY, int currentStatus) {
        // Status 2 means pulling below the refresh point and 3 means past it; other codes change
        // nothing. Status 2 also resets rotation and the flag, so moving back under the threshold
        // restores the down arrow.
        if (currentStatus == 2) {
            mImageView.clearAnimation();
            mImageView.setRotation(0);
            isRotat = false;
            mImageView.setVisibility(View.VISIBLE);
            mTipView.setText(R.string.pull_to_refresh);
            mProgBar.setVisibility(View.GONE);
        } else if (currentStatus == 3) {
            // This guard stops repeated status-3 events from restarting the flip from 0 on every
            // move.
            if (!isRotat) {
                mImageView.clearAnimation();
                mImageView.startAnimation(mFlipAnimation);
                isRotat = true;
            }
            mTipView.setText(R.string.release_to_refresh);
        }
    }
    
    @Override
    public void onRefreshing() {
        // The rotation is not reset here because the arrow is hidden; onPull and onStopRefresh
        // reset it before it is shown again.
        mImageView.clearAnimation();
        isRotat = false;
        mImageView.setVisibility(View.GONE);
        mProgBar.setVisibility(View.VISIBLE);
        mTipView.setText(R.string.loading);
        if (mRefreshListener != null) {
            // The listener runs on a later turn of the view's message queue, after the spinner and
            // text are already set.
            mRefreshView.post(this::notifyRefresh);
        }
    }
    
    @Override
    public void onStopRefresh(Object obj) {
        mImageView.clearAnimation();
        mImageView.setRotation(0);
        isRotat = false;
        mImageView.setVisibility(View.GONE);
        mProgBar.setVisibility(View.GONE);
        // The tip text changes only for a Boolean; any other object, including null, keeps the
        // previous text.
        if (obj instanceof Boolean) {
            boolean f = (Boolean) obj;
            if (f) {
                mTipView.setText(R.string.refresh_succeed);
            } else {
                mTipView.setText(R.string.refresh_fail);
            }
        }
    }
    
    private void notifyRefresh() {
        mRefreshListener.onRefresh();
    }
    
    public void setRefreshListener(OnRefreshListener refreshListener){
        mRefreshListener = refreshListener;
    }
    
    public interface OnRefreshListener {
        void onRefresh();
    }
    
}
