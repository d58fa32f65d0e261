/*
 * A presenter that adds nothing to BasePresenter beyond fixing its contract's view and model
 * types.
 */
package com.evvedor.songhua.video.home.presenter;

import com.evvedor.songhua.video.home.contract.PopularTodayContract;
import com.evvedor.songhua.video.home.model.PopularTodayModel;

import baselib.mvp.BasePresenter;

public class PopularTodayPresenter extends BasePresenter<PopularTodayContract.View, PopularTodayModel> {
}
