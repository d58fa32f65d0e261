/*
 * A presenter that adds nothing to BasePresenter beyond fixing its contract's view and model
 * types.
 */
package com.evvedor.songhua.video.home.presenter;

import com.evvedor.songhua.video.home.contract.PopularTotalContract;
import com.evvedor.songhua.video.home.model.PopularTotalModel;

import baselib.mvp.BasePresenter;

public class PopularTotalPresenter extends BasePresenter<PopularTotalContract.View, PopularTotalModel> {
}
