package com.evvedor.songhua.video.home.contract;

import com.evvedor.songhua.video.home.bean.DeductFriendInfo;

import baselib.mvp.BaseView;

import java.util.List;

/**
 * 好友提成 Contract
 */
public interface FriendDeductContract {

    interface View extends BaseView {

        /**
         * isRefresh: the list replaces the shown one; otherwise it is the next page to append.
         */
        void showDeductFriends(List<DeductFriendInfo> deductFriendInfos, boolean isRefresh);
    }
}
