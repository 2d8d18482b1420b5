package sun.umeox.base.widget.loadandfresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with pull-down-to-refresh and pull-up-to-load-more. The header and footer views come
 * from a {@link RefreshViewCreator} and a {@link LoadViewCreator}; pulling past the view's own
 * height and letting go starts the refresh or the load (the creator's onRefreshing/onLoading, where
 * the creators call their listeners), which runs until {@link #stopRefresh(Object)} or
 * {@link #stopLoad(Object)}.
 */
public class LoadRecyclerView extends RecyclerView {

    /** Nothing pulled out. */
    public static final int STATUS_NORMAL = 1;
    /** Pulled out, but not far enough to act on release. */
    public static final int STATUS_PULLING = 2;
    /** Pulled out far enough: letting go starts the refresh or load. */
    public static final int STATUS_RELEASE = 3;
    /** Refreshing or loading. */
    public static final int STATUS_ACTIVE = 4;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    private static final int STOP_DELAY = 400;

    private static final int MODE_NONE = 0;
    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD = 2;

    private RefreshViewCreator refreshCreator;
    private LoadViewCreator loadCreator;
    private FrameLayout refreshContainer;
    private FrameLayout loadContainer;
    private int refreshViewHeight;
    private int loadViewHeight;
    private int refreshStatus = STATUS_NORMAL;
    private int loadStatus = STATUS_NORMAL;

    private WrapAdapter wrapAdapter;
    private float lastY;
    private int dragMode = MODE_NONE;

    public LoadRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
            wrapAdapter = null;
        }
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public void addRefreshViewCreator(RefreshViewCreator creator) {
        refreshCreator = creator;
        refreshContainer = new FrameLayout(getContext());
        View view = creator.getRefreshView(getContext(), refreshContainer);
        refreshViewHeight = measureHeight(view);
        refreshContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        refreshContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void addLoadViewCreator(LoadViewCreator creator) {
        loadCreator = creator;
        loadContainer = new FrameLayout(getContext());
        View view = creator.getLoadView(getContext(), loadContainer);
        loadViewHeight = measureHeight(view);
        loadContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        loadContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public boolean isRefreshing() {
        return refreshStatus == STATUS_ACTIVE;
    }

    public boolean isLoading() {
        return loadStatus == STATUS_ACTIVE;
    }

    /** Ends a running refresh: the creator shows the result, then the header slides away. */
    public void stopRefresh(Object result) {
        if (refreshStatus != STATUS_ACTIVE) {
            return;
        }
        refreshStatus = STATUS_NORMAL;
        refreshCreator.onStopRefresh(result);
        postDelayed(() -> {
            if (refreshStatus == STATUS_NORMAL && dragMode != MODE_REFRESH) {
                animateHeight(refreshContainer, 0, false);
            }
        }, STOP_DELAY);
    }

    /** Ends a running load: the creator shows the result, then the footer slides away. */
    public void stopLoad(Object result) {
        if (loadStatus != STATUS_ACTIVE) {
            return;
        }
        loadStatus = STATUS_NORMAL;
        loadCreator.onStopLoad(result);
        postDelayed(() -> {
            if (loadStatus == STATUS_NORMAL && dragMode != MODE_LOAD) {
                animateHeight(loadContainer, 0, true);
            }
        }, STOP_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                dragMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getRawY();
                float dy = y - lastY;
                lastY = y;
                if (dragMode == MODE_NONE) {
                    if (dy > 0 && canStartRefresh()) {
                        dragMode = MODE_REFRESH;
                    } else if (dy < 0 && canStartLoad()) {
                        dragMode = MODE_LOAD;
                    }
                    if (dragMode != MODE_NONE) {
                        cancelChildren(ev);
                    }
                }
                if (dragMode == MODE_REFRESH) {
                    pullRefresh(dy);
                    return true;
                }
                if (dragMode == MODE_LOAD) {
                    pullLoad(-dy);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode == MODE_REFRESH) {
                    dragMode = MODE_NONE;
                    releaseRefresh();
                    return true;
                }
                if (dragMode == MODE_LOAD) {
                    dragMode = MODE_NONE;
                    releaseLoad();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canStartRefresh() {
        return refreshCreator != null && wrapAdapter != null && refreshStatus != STATUS_ACTIVE
                && edgeShown(0, true);
    }

    private boolean canStartLoad() {
        return loadCreator != null && wrapAdapter != null && loadStatus != STATUS_ACTIVE
                && edgeShown(wrapAdapter.getItemCount() - 1, false);
    }

    /**
     * The header (footer) row is laid out in place at the top (bottom): canScrollVertically can't tell, as a
     * zero-height first row counts as scrolled past.
     */
    private boolean edgeShown(int position, boolean top) {
        ViewHolder edge = findViewHolderForAdapterPosition(position);
        return edge != null && (top ? edge.itemView.getTop() >= getPaddingTop()
                : edge.itemView.getBottom() <= getHeight() - getPaddingBottom());
    }

    /** The rows stop tracking this gesture (no click or long press) once it has become a pull. */
    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void pullRefresh(float dy) {
        int height = Math.max(0, getHeight(refreshContainer) + (int) (dy * DRAG_RATE));
        setHeight(refreshContainer, height);
        scrollToPosition(0);
        refreshStatus = height >= refreshViewHeight && height > 0 ? STATUS_RELEASE : STATUS_PULLING;
        refreshCreator.onPull(height, refreshViewHeight, refreshStatus);
    }

    private void pullLoad(float dy) {
        int height = Math.max(0, getHeight(loadContainer) + (int) (dy * DRAG_RATE));
        setHeight(loadContainer, height);
        scrollToPosition(wrapAdapter.getItemCount() - 1);
        loadStatus = height >= loadViewHeight && height > 0 ? STATUS_RELEASE : STATUS_PULLING;
        loadCreator.onPull(height, loadViewHeight, loadStatus);
    }

    private void releaseRefresh() {
        if (refreshStatus == STATUS_RELEASE) {
            refreshStatus = STATUS_ACTIVE;
            animateHeight(refreshContainer, refreshViewHeight, false);
            refreshCreator.onRefreshing();
        } else {
            refreshStatus = STATUS_NORMAL;
            animateHeight(refreshContainer, 0, false);
        }
    }

    private void releaseLoad() {
        if (loadStatus == STATUS_RELEASE) {
            loadStatus = STATUS_ACTIVE;
            animateHeight(loadContainer, loadViewHeight, true);
            loadCreator.onLoading();
        } else {
            loadStatus = STATUS_NORMAL;
            animateHeight(loadContainer, 0, true);
        }
    }

    private void animateHeight(final View container, int target, final boolean keepAtEnd) {
        int from = getHeight(container);
        if (from == target) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            setHeight(container, (Integer) animation.getAnimatedValue());
            if (keepAtEnd && wrapAdapter != null && !canScrollVertically(1)) {
                scrollToPosition(wrapAdapter.getItemCount() - 1);
            }
        });
        animator.start();
    }

    private static int getHeight(View container) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        return params == null ? 0 : Math.max(0, params.height);
    }

    private static void setHeight(View container, int height) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = height;
        container.setLayoutParams(params);
    }

    private int measureHeight(View view) {
        int widthSpec = MeasureSpec.makeMeasureSpec(
                getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
        view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /** The caller's adapter with the refresh header before and the load footer after its rows. */
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_REFRESH = Integer.MIN_VALUE + 1;
        private static final int TYPE_LOAD = Integer.MIN_VALUE + 2;

        @SuppressWarnings("rawtypes")
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i + headerCount(), toPosition + i + headerCount());
                }
            }
        };

        @SuppressWarnings("rawtypes")
        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        int headerCount() {
            return refreshContainer != null ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + (loadContainer != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (refreshContainer != null && position == 0) {
                return TYPE_REFRESH;
            }
            int innerPosition = position - headerCount();
            if (innerPosition >= inner.getItemCount()) {
                return TYPE_LOAD;
            }
            return inner.getItemViewType(innerPosition);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH || viewType == TYPE_LOAD) {
                // Each holder gets a view of its own: RecyclerView may hold a second header or footer
                // holder while the first is still scrapped or animating. The one container moves into
                // the holder that is bound.
                FrameLayout holderView = new FrameLayout(parent.getContext());
                holderView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(holderView) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = holder.getItemViewType();
            if (type == TYPE_REFRESH || type == TYPE_LOAD) {
                View container = type == TYPE_REFRESH ? refreshContainer : loadContainer;
                if (container.getParent() != holder.itemView) {
                    detach(container);
                    ((ViewGroup) holder.itemView).addView(container);
                }
                return;
            }
            inner.onBindViewHolder(holder, position - headerCount());
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            int type = holder.getItemViewType();
            if (type != TYPE_REFRESH && type != TYPE_LOAD) {
                inner.onViewRecycled(holder);
            }
        }

        private GridLayoutManager.SpanSizeLookup originalLookup;
        private GridLayoutManager.SpanSizeLookup wrapLookup;

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                originalLookup = lookup;
                wrapLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        if (type == TYPE_REFRESH || type == TYPE_LOAD) {
                            return grid.getSpanCount();
                        }
                        return lookup.getSpanSize(position - headerCount());
                    }
                };
                grid.setSpanSizeLookup(wrapLookup);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager
                    && ((GridLayoutManager) manager).getSpanSizeLookup() == wrapLookup) {
                ((GridLayoutManager) manager).setSpanSizeLookup(originalLookup);
            }
        }

        private void detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
