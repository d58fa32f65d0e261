package common.video.app.main.home.presenter;

import com.evvedor.songhua.video.App;

import common.video.app.main.data.dp.DpManager;
import common.video.app.main.home.contract.HomeContract;
import common.video.app.main.home.model.HomeModel;

import baselib.mvp.BasePresenter;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeModel> {

    /**
     * Readies the draw-video SDK, so that DpManager.createDraw gives a widget.
     */
    public void prepare() {
        DpManager.getInstance().init(App.getContext());
    }
}
