/*
 * Binds WithDrawInfo.MoneyList amounts into the with_draw2 item layout and highlights one index.
 * The selected row gets the selected state and white text, and the rest get black text. The
 * selected index starts at 0, and setSelectedPosition moves it and redraws all rows. getItemId
 * returns the row position.
 */
package com.evvedor.songhua.video.mine.adapter;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.library.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.mine.bean.WithDrawInfo;

public class WithDraw2ListAdapter extends BaseQuickAdapter<WithDrawInfo.MoneyList, BaseViewHolder> {

    /**
     * The index of the highlighted row in getData(); at 0 the first amount is shown as chosen.
     */
    private int selectedPosition = 0;

    public WithDraw2ListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WithDrawInfo.MoneyList moneyList) {
        FrameLayout container = baseViewHolder.getView(R.id.with_draw2_item_container);
        // The index comes from equals-based List.indexOf on the data, so equal entries all compare
        // as the first one's index.
        int pos = getData().indexOf(moneyList);
        container.setSelected(selectedPosition == pos);
        ViewUtils.applyStyle(container);

        AppCompatTextView amountView = baseViewHolder.getView(R.id.with_draw2_amount);
        amountView.setText(String.format(getContext().getString(R.string.with_draw_amount), moneyList.getMoney()));
        amountView.setTextColor(selectedPosition == pos ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.black));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
