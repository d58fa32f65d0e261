/*
 * Declares the callbacks a home presenter uses to hand loaded data to the home screen: a prize
 * list, the home data, a red packet, a reward cash amount and a withdraw prize, each passed as its
 * bean.
 */
package common.video.app.main.home.contract;

import com.base.library.bean.PrizeBean;
import com.evvedor.songhua.video.home.bean.HomeDataBean;
import com.evvedor.songhua.video.home.bean.RedPacketBean;
import com.evvedor.songhua.video.home.bean.RewardCashBean;
import com.evvedor.songhua.video.home.bean.WithDrawPrizeBean;

import baselib.mvp.BaseView;

import java.util.List;

/**
 * 首页 Contract
 */
public interface HomeContract {

    interface HomeView extends BaseView {

        void showPrizeList(List<PrizeBean> prizeBeans);

        void showHomeData(HomeDataBean data);

        void showRedPacket(RedPacketBean data);

        void showRewardCash(RewardCashBean data);

        void showWithDrawPrize(WithDrawPrizeBean withDrawPrizeBean);
    }
}
