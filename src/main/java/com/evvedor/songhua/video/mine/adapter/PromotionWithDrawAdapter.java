/*
 * Binds withdrawal amounts from WithDrawInfo.MoneyList into tiles, of which one index is drawn as
 * selected. The selected tile has the selected state and white text, and the others have black
 * text. The selection starts at index 0 and changes only through setSelectedPosition, which
 * redraws every row.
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

public class PromotionWithDrawAdapter extends BaseQuickAdapter<WithDrawInfo.MoneyList, BaseViewHolder> {

    private int selectedPosition = 0;

    public PromotionWithDrawAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WithDrawInfo.MoneyList moneyList) {
        FrameLayout container = baseViewHolder.getView(R.id.promotion_with_draw_container);
        // The row index is looked up in getData() with List.indexOf, which uses equals. If two
        // entries are equal, both match the index of the first one.
        int pos = getData().indexOf(moneyList);
        container.setSelected(selectedPosition == pos);
        ViewUtils.applyStyle(container);

        AppCompatTextView amountView = baseViewHolder.getView(R.id.promotion_with_draw_amount);
        amountView.setText(String.format(getContext().getString(R.string.with_draw_amount), moneyList.getMoney()));
        amountView.setTextColor(selectedPosition == pos ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.black));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        // A full redraw is used because both the old and the new selected rows must be rebound.
        notifyDataSetChanged();
    }
}
