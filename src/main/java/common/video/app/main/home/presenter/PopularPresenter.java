package common.video.app.main.home.presenter;

import common.video.app.main.home.contract.PopularContract;
import common.video.app.main.home.model.PopularModel;

import baselib.mvp.BasePresenter;

public class PopularPresenter extends BasePresenter<PopularContract.PopularView, PopularModel> {
    private int page = 1;

    /**
     * A refresh loads page 1; otherwise the page after the last one loaded.
     */
    public void loadPopularList(int type, boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        view.showPopularList(model.getPopularList(type, page), isRefresh);
    }
}
