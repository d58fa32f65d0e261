/*
 * Binds each PopularUserInfo to a row with a circle-cropped avatar, the user name and the
 * formatted popular time; it matches DeductFriendAdapter minus the coin column, and implementing
 * LoadMoreModule lets a host list page through it.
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
import com.evvedor.songhua.video.home.bean.PopularUserInfo;

public class PopularAdapter extends BaseQuickAdapter<PopularUserInfo, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used only for Glide.with, so image loads follow this context's lifecycle.
     */
    private final Context context;

    public PopularAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularUserInfo item) {
        Glide.with(context)
                .load(item.getImageRes())
                .apply(RequestOptions.circleCropTransform())
                .into((AppCompatImageView) helper.getView(R.id.head_icon));
        helper.setText(R.id.user_name, item.getuName());
        helper.setText(R.id.popular_time,  TimeUtils.formatTime(item.getPopularTime()));
    }
}
