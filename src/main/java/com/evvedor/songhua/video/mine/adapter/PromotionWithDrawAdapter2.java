/*
 * Shows withdrawal amounts as tiles in a plain RecyclerView adapter and reports taps to an
 * optional listener. The adapter inflates and caches each row's views in ViewHolder, and
 * onBindViewHolder writes the amount and the selected styling. A tap doesn't change the selection
 * here; it only passes the view and position to the listener. The highlight moves only when
 * setSelectedPosition is called, which rebinds every row. The selection starts at 0, so the first
 * tile is highlighted before any call.
 */
package com.evvedor.songhua.video.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.util.ViewUtils;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.mine.bean.WithDrawInfo;

import java.util.List;

public class PromotionWithDrawAdapter2 extends RecyclerView.Adapter<PromotionWithDrawAdapter2.ViewHolder> {
    public Context context;

    /**
     * Stored as passed in, and getItemCount reads its size on each call, so changes the caller
     * makes appear after a notify call.
     */
    public List<WithDrawInfo.MoneyList> items;

    /**
     * Stays null until setOnItemClickListener is called; a tap with no listener does nothing.
     */
    private OnItemClickListener listener;

    private int selectedPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PromotionWithDrawAdapter2(Context context, List<WithDrawInfo.MoneyList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row its layout params without attaching it,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_promotion_with_draw_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // 这里加载item视图等数据
        holder.amountView.setText(String.format(context.getString(R.string.with_draw_amount), items.get(position).getMoney()));

        ViewUtils.applyStyle(holder.container);

        holder.container.setSelected(selectedPosition == position);
        // Selected rows get white text and others black, and this is set on every bind because
        // recycled rows keep their earlier color.
        holder.amountView.setTextColor(selectedPosition == position ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.black));

        // Each bind replaces the container's listener, and the new one reports the position this
        // row was bound with.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id; this matters only where stable ids are turned on.
        return position;
    }


    /**
     * Finds the two views once per inflated row, so binding doesn't search the layout each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public TextView amountView;

        public ViewHolder(View itemView) {
            super(itemView);

            // 初始化视图
            container = itemView.findViewById(R.id.promotion_with_draw_container);
            amountView = itemView.findViewById(R.id.promotion_with_draw_amount);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        // Rebinds all rows so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }
}
