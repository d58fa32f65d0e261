/*
 * Binds each withdrawal record to a row that shows its creation date and its amount followed by 元.
 */
package com.evvedor.songhua.video.mine.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.mine.bean.WithDrawHistoryBean;

public class WithDrawHistoryAdapter extends BaseQuickAdapter<WithDrawHistoryBean.ListBean, BaseViewHolder>
    implements LoadMoreModule {

    public WithDrawHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, WithDrawHistoryBean.ListBean withDrawHistoryBean) {
        baseViewHolder.setText(R.id.with_draw_time, withDrawHistoryBean.getCreateDate());
        baseViewHolder.setText(R.id.with_draw_num, withDrawHistoryBean.getAmountYuan() + "元");
    }
}
