/*
 * A contract whose view interface adds no methods to BaseView.
 */
package com.evvedor.songhua.video.home.contract;

import baselib.mvp.BaseView;

public interface PopularTotalContract {

    interface View extends BaseView {
    }
}
