/*
 * Binds UserWithDrawBean.MoneyListBean amounts into tiles and highlights one index. The
 * highlighted tile gets the selected state and white text, and the others get black text. The
 * index starts at 0 and is changed only by setSelectedPosition, which then rebinds every row.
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
import com.evvedor.songhua.video.mine.bean.UserWithDrawBean;

public class WithDrawListAdapter extends BaseQuickAdapter<UserWithDrawBean.MoneyListBean, BaseViewHolder> {

    /**
     * Compared against each row's index in getData(); the default 0 highlights the first tile.
     */
    private int selectedPosition = 0;

    public WithDrawListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, UserWithDrawBean.MoneyListBean moneyListBean) {
        FrameLayout container = baseViewHolder.getView(R.id.with_draw_item_container);
        // List.indexOf uses equals, so duplicate amounts would all resolve to the first match's
        // index.
        int pos = getData().indexOf(moneyListBean);
        container.setSelected(selectedPosition == pos);
        ViewUtils.applyStyle(container);

        AppCompatTextView amountView = baseViewHolder.getView(R.id.with_draw_amount);
        amountView.setText(String.format(getContext().getString(R.string.with_draw_amount), moneyListBean.getMoney()));
        amountView.setTextColor(selectedPosition == pos ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.black));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectPosition) {
        this.selectedPosition = selectPosition;
        // Redraws all rows so that the tiles at both the previous and the new index update.
        notifyDataSetChanged();
    }
}
