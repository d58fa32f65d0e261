package com.evvedor.songhua.video.mine.contract;

import com.evvedor.songhua.video.mine.bean.WithDrawHistoryBean;

import baselib.mvp.BaseView;

/**
 * 提现记录 Contract
 */
public interface WithDrawHistoryContract {

    interface IView extends BaseView {

        /**
         * isRefresh: the records replace the shown ones; otherwise they are the next page to append.
         */
        void showWithDrawHistory(WithDrawHistoryBean bean, boolean isRefresh);
    }
}
