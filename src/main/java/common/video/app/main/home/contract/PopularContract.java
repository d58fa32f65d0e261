package common.video.app.main.home.contract;

import com.evvedor.songhua.video.home.bean.PopularUserInfo;

import baselib.mvp.BaseView;

import java.util.List;

/**
 * 推广列表 Contract
 */
public interface PopularContract {

    interface PopularView extends BaseView {

        /**
         * isRefresh: the list replaces the shown one; otherwise it is the next page to append.
         */
        void showPopularList(List<PopularUserInfo> popularUserInfoList, boolean isRefresh);
    }
}
