package sun.umeox.base.widget.loadandfresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list, with one item layout or one per row chosen by a
 * {@link MultiTypeSupport}. Subclasses fill each row in {@link #convert}.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected List<T> items;
    private final LayoutInflater inflater;
    private final int layoutId;
    private final MultiTypeSupport<T> multiTypeSupport;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.multiTypeSupport = null;
        this.items = items;
    }

    public CommonRecyclerAdapter(Context context, MultiTypeSupport<T> multiTypeSupport, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = 0;
        this.multiTypeSupport = multiTypeSupport;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        if (multiTypeSupport != null) {
            return multiTypeSupport.getLayoutId(items.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = multiTypeSupport != null ? viewType : layoutId;
        View view = inflater.inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, items.get(position), position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItemData(int position) {
        return items.get(position);
    }

    /** Takes item out of the list and the rows. */
    public void removeData(T item) {
        int position = items == null ? -1 : items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public abstract void convert(ViewHolder holder, T item, int position, int viewType);
}
