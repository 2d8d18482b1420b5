package sun.umeox.base.widget.loadandfresh;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

/**
 * Row holder of a {@link CommonAdapter} (ListView/GridView): created with the row view, kept as its
 * tag so a recycled view gets its holder back, and finds child views by id once.
 */
public class BaseViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private BaseViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /** The holder of convertView, or a new row inflated from layoutId when there is none. */
    public static BaseViewHolder get(View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder) {
            return (BaseViewHolder) convertView.getTag();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new BaseViewHolder(view);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public BaseViewHolder setItemOnClickListener(View.OnClickListener listener) {
        convertView.setOnClickListener(listener);
        return this;
    }

    /** Fixes the row size in pixels. */
    public BaseViewHolder setItemLayoutParams(int width, int height) {
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        convertView.setLayoutParams(params);
        return this;
    }

    public BaseViewHolder setImageByUrl(int viewId, HolderImageLoader loader) {
        ImageView view = getView(viewId);
        loader.displayImage(convertView.getContext(), view, loader.getUrl());
        return this;
    }

    public BaseViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Loads the image at url into an ImageView of the row with whatever image library it likes. */
    public static abstract class HolderImageLoader {
        private final String url;

        public HolderImageLoader(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public abstract void displayImage(Context context, ImageView imageView, String url);
    }
}
