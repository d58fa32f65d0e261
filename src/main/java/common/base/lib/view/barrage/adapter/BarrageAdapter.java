package common.base.lib.view.barrage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a BarrageView, each laid out from getItemLayout(item) and bound by its view holder.
 */
public abstract class BarrageAdapter<T> {
    private final List<T> items = new ArrayList<>();
    private final Context context;
    private Runnable onItemsAdded;

    public BarrageAdapter(List<T> data, Context context) {
        this.context = context;
        if (data != null) {
            items.addAll(data);
        }
    }

    /**
     * viewType is the item's layout id.
     */
    public abstract BarrageViewHolder<T> onCreateViewHolder(View view, int viewType);

    public abstract int getItemLayout(T t);

    public void addList(List<T> list) {
        items.addAll(list);
        if (onItemsAdded != null) {
            onItemsAdded.run();
        }
    }

    public int getCount() {
        return items.size();
    }

    /**
     * The item at position, laid out and bound.
     */
    public View getView(int position, ViewGroup parent) {
        T item = items.get(position);
        int layoutId = getItemLayout(item);
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        onCreateViewHolder(view, layoutId).onBind(item);
        return view;
    }

    /**
     * Set by the BarrageView that shows this adapter.
     */
    public void setOnItemsAdded(Runnable onItemsAdded) {
        this.onItemsAdded = onItemsAdded;
    }

    public abstract static class BarrageViewHolder<T> {
        protected final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void onBind(T data);
    }
}
