/*
 * Declares the one view callback through which InviteFriendPresenter hands over the invite
 * summary.
 */
package com.evvedor.songhua.video.home.contract;

import com.evvedor.songhua.video.home.bean.InviteInfoBean;

import baselib.mvp.BaseView;

/**
 * 邀请好友 Contract
 */
public interface InviteFriendContract {

    interface View extends BaseView {

        void showInviteInfo(InviteInfoBean inviteInfoBean);
    }
}
