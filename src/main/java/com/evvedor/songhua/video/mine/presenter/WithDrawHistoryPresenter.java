/*
 * Passes the caller's page and refresh flag through: the model reads that page, and the view
 * receives it with the same flag.
 */
package com.evvedor.songhua.video.mine.presenter;

import com.evvedor.songhua.video.mine.contract.WithDrawHistoryContract;
import com.evvedor.songhua.video.mine.model.WithDrawHistoryModel;

import baselib.mvp.BasePresenter;

public class WithDrawHistoryPresenter extends BasePresenter<WithDrawHistoryContract.IView, WithDrawHistoryModel> {

    public void loadWithDrawHistory(int page, boolean isRefresh) {
        // Keeps no page count of its own; the caller chooses which page to load.
        view.showWithDrawHistory(model.getWithDrawHistory(page), isRefresh);
    }
}
