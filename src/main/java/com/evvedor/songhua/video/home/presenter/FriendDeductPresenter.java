package com.evvedor.songhua.video.home.presenter;

import com.evvedor.songhua.video.home.contract.FriendDeductContract;
import com.evvedor.songhua.video.home.model.FriendDeductModel;

import baselib.mvp.BasePresenter;

public class FriendDeductPresenter extends BasePresenter<FriendDeductContract.View, FriendDeductModel> {
    private int page = 1;

    /**
     * A refresh loads page 1; otherwise the page after the last one loaded.
     */
    public void loadDeductFriends(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        view.showDeductFriends(model.getDeductFriends(page), isRefresh);
    }
}
