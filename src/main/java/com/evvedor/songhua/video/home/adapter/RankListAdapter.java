/*
 * Binds each RankInfoBean of the invite data to a rank row: circle-cropped avatar, name, invite
 * count and total income. It does not implement LoadMoreModule, so it offers no load-more module.
 */
package com.evvedor.songhua.video.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.bean.InviteInfoBean;

public class RankListAdapter extends BaseQuickAdapter<InviteInfoBean.RankInfoBean, BaseViewHolder> {
    /**
     * Serves both Glide and the resource lookup for the two format strings.
     */
    private final Context context;

    public RankListAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InviteInfoBean.RankInfoBean item) {
        Glide.with(context)
                .load(item.getImageRes())
                .apply(RequestOptions.circleCropTransform())
                .into((AppCompatImageView) helper.getView(R.id.head_icon));
        helper.setText(R.id.user_name, item.getName());
        // Each value is substituted into a resource pattern via String.format; a pattern whose
        // placeholder does not fit the value's type throws when the row is bound.
        helper.setText(R.id.popular_num, String.format(context.getResources()
                .getString(R.string.popular_people), item.getNum()));
        helper.setText(R.id.popular_money, String.format(context.getResources()
                .getString(R.string.popular_money), item.getTotalIncome()));
    }
}
