/*
 * Binds each DeductFriendInfo to a row: a circle-cropped avatar loaded by Glide, the user name,
 * the formatted popular time and the coin amount. Implementing LoadMoreModule gives the adapter
 * the load-more module that FriendDeductActivity drives.
 */
package com.evvedor.songhua.video.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.base.library.utils.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.bean.DeductFriendInfo;

public class DeductFriendAdapter extends BaseQuickAdapter<DeductFriendInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Kept from the constructor for Glide, which ties each image request to this context's
     * lifecycle.
     */
    private Context context;

    public DeductFriendAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DeductFriendInfo item) {
        // into() on a recycled view replaces any earlier request for that view, so a reused row
        // does not keep the previous user's avatar.
        Glide.with(context)
                .load(item.getImageRes())
                .apply(RequestOptions.circleCropTransform())
                .into((AppCompatImageView) helper.getView(R.id.head_icon));
        helper.setText(R.id.user_name, item.getuName());
        helper.setText(R.id.popular_time,  TimeUtils.formatTime(item.getPopularTime()));
        helper.setText(R.id.deduct_coin, item.getCoin());
    }
}
