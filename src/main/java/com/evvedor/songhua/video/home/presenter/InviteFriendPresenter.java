/*
 * Loads the invite summary from the model and passes it straight to the view on the calling
 * thread; attach must have run first, or view and model are null.
 */
package com.evvedor.songhua.video.home.presenter;

import com.evvedor.songhua.video.home.contract.InviteFriendContract;
import com.evvedor.songhua.video.home.model.InviteFriendModel;

import baselib.mvp.BasePresenter;

public class InviteFriendPresenter extends BasePresenter<InviteFriendContract.View, InviteFriendModel> {

    public void loadInviteInfo() {
        view.showInviteInfo(model.getInviteInfo());
    }
}
