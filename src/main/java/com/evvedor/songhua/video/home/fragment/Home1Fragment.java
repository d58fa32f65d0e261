/*
 * Home tab that places a video widget from DpManager, a floating image and a scrolling barrage in
 * one layout, and runs a three-step dialog flow from one button. initView finds the views and
 * builds the floating image; initData then creates the video widget, wraps the image in a
 * FloatingView and sets up the barrage, so initView must run first. The video widget lives in a
 * child fragment, and this fragment forwards its visibility hint, pause, resume, hide and destroy
 * to it, pausing or resuming the floating view and barrage at the same time. Tapping
 * experience_coin opens a coin dialog, whose button opens an amount dialog, whose button opens a
 * collect dialog that can launch NewPeopleCoinActivity.
 */
package com.evvedor.songhua.video.home.fragment;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.base.library.base.BaseFragment;
import com.base.library.bean.PrizeBean;
import com.base.library.widget.barrage.BarrageView;
import com.base.library.widget.randomview.RandomTextView;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.activity.NewPeopleCoinActivity;
import com.evvedor.songhua.video.home.bean.BcListBean;
import com.evvedor.songhua.video.home.bean.HomeDataBean;
import com.evvedor.songhua.video.home.bean.RedPacketBean;
import com.evvedor.songhua.video.home.bean.RewardCashBean;
import com.evvedor.songhua.video.home.bean.WithDrawPrizeBean;

import common.base.lib.utils.DialogUtils;
import common.base.lib.utils.LogUtils;
import common.base.lib.utils.SingleClickListener;
import common.base.lib.utils.SpUtils;
import common.base.lib.view.anim.ViewAnimator;
import common.base.lib.view.barrage.adapter.BarrageAdapter;
import common.base.lib.view.floating.FloatingView;
import common.video.app.main.data.dp.DpManager;
import common.video.app.main.data.stats.VideoStats;
import common.video.app.main.home.contract.HomeContract;
import common.video.app.main.home.holder.BarrageHolder;
import common.video.app.main.home.model.HomeModel;
import common.video.app.main.home.presenter.HomePresenter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Home1Fragment extends BaseFragment<HomePresenter, HomeModel>
        implements HomeContract.HomeView, View.OnClickListener {

    /**
     * Container the floating view is attached to; it is found in initView and handed to
     * FloatingView in initData.
     */
    private FrameLayout videoContainer;
    private AppCompatImageView experienceCoinView;
    private BarrageView barrageView;

    private ImageView redPacketView;
    /**
     * Null until dpWidget obtains a widget and again after onDestroy; every lifecycle forward
     * checks it before use.
     */
    private IDPWidget drawWidget = null;
    /**
     * Built in initData; onPause, onResume and onDestroy act on it only when it is non-null.
     */
    private FloatingView floatingRedPacket;

    /**
     * Each show method creates a new dialog and overwrites its field, and that dialog's own click
     * handlers dismiss it through the field.
     */
    private Dialog coinDialog;
    private Dialog amountDialog;
    private Dialog collectDialog;

    private BarrageAdapter<BcListBean> barrageAdapter;

    private List<BcListBean> createBarrageList() {
        return new LinkedList<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public static Home1Fragment newInstance() {
        return new Home1Fragment();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view together with the model.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {

        videoContainer = rootView.findViewById(R.id.container);
        barrageView = rootView.findViewById(R.id.barrage);
        experienceCoinView = rootView.findViewById(R.id.experience_coin);
        experienceCoinView.setOnClickListener(this);

        // Created in code rather than found in the layout; initData hands it to FloatingView as
        // the floating content, so it must exist before initData runs.
        redPacketView = new ImageView(getActivity());
        redPacketView.setImageResource(R.drawable.ic_home_fudai);
        redPacketView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }


    @Override
    public void initData() {
        dpWidget();

        // 悬浮红包
        floatingRedPacket = new FloatingView.Builder()
                .setActivity(getActivity())
                .setOffsetX(0)
                .setOffsetY(0)
                .setMargin(10)
                .setContainer(videoContainer)
                .setView(redPacketView)
                .build();

        // The click handler is set on redPacketView itself after FloatingView has been built
        // around it, and it only shows a Toast.
        redPacketView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(activity, "点击了漂浮红包！", Toast.LENGTH_LONG).show();
            }
        });

        // Uses barrageView found in initView.
        initBarrage();
    }

    private void initBarrage() {
        // The three gravity flags are combined by bitwise OR into one value passed to setGravity.
        BarrageView.Options options = new BarrageView.Options()
                .setGravity(BarrageView.GRAVITY_TOP | BarrageView.GRAVITY_MIDDLE | BarrageView.GRAVITY_BOTTOM)
                .setInterval(160L)
                .setSpeed(260, 29)
                .setModel(BarrageView.MODEL_IN_TURN)
                .setRepeat(-1)
                .setClick(false);

        barrageView.setOptions(options);

        // Every item uses barrage_item_normal whatever the bean, and each item view is wrapped in
        // a BarrageHolder built with the host activity.
        barrageAdapter = new BarrageAdapter<BcListBean>(null, getActivity()) {
            @Override
            public BarrageAdapter.BarrageViewHolder<BcListBean> onCreateViewHolder(View view, int viewType) {
                return new BarrageHolder(getActivity(), view);
            }

            @Override
            public int getItemLayout(BcListBean recordBean) {
                return R.layout.barrage_item_normal;
            }
        };

        barrageView.setAdapter(barrageAdapter);
        barrageAdapter.addList(createBarrageList());
    }

    @Override
    public void showPrizeList(List<PrizeBean> prizeBeans) {

    }

    @Override
    public void showHomeData(HomeDataBean data) {

    }

    @Override
    public void showRedPacket(RedPacketBean data) {

    }

    @Override
    public void showRewardCash(RewardCashBean data) {

    }

    @Override
    public void showWithDrawPrize(WithDrawPrizeBean withDrawPrizeBean) {

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.experience_coin) {
            showExperienceCoinDialog();
        }

    }

    /**
     * First step of the dialog chain: open_packet pulses and rotate_view turns with rotation(360f)
     * and duration(3000), both repeating while the dialog is shown.
     */
    private void showExperienceCoinDialog() {

        coinDialog = DialogUtils.create(activity
                , R.layout.dialog_experience_coin_layout
                , 1f, 0f, Gravity.CENTER);

        AppCompatImageView openPacketView = coinDialog.findViewById(R.id.open_packet);
        ViewAnimator.with(openPacketView)
                .repeat(true)
                .startPulse();
        ViewAnimator.with(coinDialog.findViewById(R.id.rotate_view))
                .rotation(360f)
                .repeat(true)
                .duration(3000)
                .startRotate();

        // Reports the click, then dismisses this dialog before opening the next, so only one
        // dialog of the chain is on screen at a time.
        openPacketView.setOnClickListener(new SingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("click");
                coinDialog.dismiss();
                showExperienceAmountDialog();
            }
        }));
    }

    /**
     * Second step: the RandomTextView is given the text 1000 and started. cashBtn is made visible
     * and starts pulsing only in onStop, so the user can go on only after the view reports that it
     * has stopped.
     */
    private void showExperienceAmountDialog() {

        amountDialog = DialogUtils.create(activity
                , R.layout.dialog_experience_amount_layout
                , 0.8f, 0f, Gravity.CENTER);

        RandomTextView amountView = amountDialog.findViewById(R.id.experience_amount);
        AppCompatTextView cashBtn = amountDialog.findViewById(R.id.cash_btn);
        amountView.setText("1000");
        amountView.setSpeeds(0);
        amountView.setMaxLine(6);
        amountView.start();
        // The listener captures the local cashBtn, which Java allows because that local is never
        // reassigned.
        amountView.setOnStopListener(new RandomTextView.OnStopListener() {
            @Override
            public void onStop() {
                cashBtn.setVisibility(View.VISIBLE);
                ViewAnimator.with(cashBtn).repeat(true).startPulse();
            }
        });

        // Reports the click, dismisses this dialog and moves on to the collect dialog, the last
        // step.
        cashBtn.setOnClickListener(new SingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("click");
                amountDialog.dismiss();
                showCollectMoneyDialog();
            }
        }));

    }

    /**
     * Last step, placed at the bottom with Gravity.BOTTOM: close_btn ends the chain, while
     * collect_now ends it and opens NewPeopleCoinActivity.
     */
    private void showCollectMoneyDialog() {

        collectDialog = DialogUtils.create(activity
                , R.layout.dialog_collect_money_dialog
                , 1f, 0f, Gravity.BOTTOM);

        ImageView closeView = collectDialog.findViewById(R.id.close_btn);
        AppCompatTextView collectBtn = collectDialog.findViewById(R.id.collect_now);


        closeView.setOnClickListener(new SingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("click");
                collectDialog.dismiss();
            }
        }));
        collectBtn.setOnClickListener(new SingleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent("click");
                collectDialog.dismiss();
                startActivity(NewPeopleCoinActivity.class);
            }
        }));

    }

    /**
     * Builds the video widget: prepares the presenter, configures draw parameters with a listener
     * whose overrides each call super and log, asks DpManager for the widget, then adds the
     * widget's fragment as a child in container_video. createDraw may give null; then nothing is
     * attached and every later drawWidget check skips the widget.
     */
    private void dpWidget() {
        presenter.prepare();
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain()
                .liveAdCodeId("LIVE_AD_CODE_ID")
                .liveNativeAdCodeId("LIVE_NATIVE_AD_CODE_ID")
                // 广告偏移量
                .adOffset(0)
                .drawContentType(3)
                .hideClose(true, null)
                .listener(new IDPDrawListener() {
                    // Each override calls super first and then logs; only onDPVideoCompletion does
                    // more.
                    @Override
                    public void onDPClickAuthorName(Map<String, Object> data) {
                        super.onDPClickAuthorName(data);
                        LogUtils.log("onDPClickAuthorName--->");
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> data) {
                        super.onDPClickAvatar(data);
                        LogUtils.log("onDPClickAvatar--->");
                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> data) {
                        super.onDPClickComment(data);
                        LogUtils.log("onDPClickComment--->");
                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> data) {
                        super.onDPClickLike(isLike, data);
                        LogUtils.log("onDPClickLike--->");
                    }

                    @Override
                    public void onDPClickShare(Map<String, Object> data) {
                        super.onDPClickShare(data);
                        LogUtils.log("onDPClickShare--->");
                    }

                    @Override
                    public void onDPClose() {
                        super.onDPClose();
                        LogUtils.log("onDPClose--->");
                    }

                    @Override
                    public void onDPListDataChange(Map<String, Object> data) {
                        super.onDPListDataChange(data);
                        LogUtils.log("onDPListDataChange--->");
                    }

                    @Override
                    public void onDPPageChange(int position) {
                        super.onDPPageChange(position);
                        LogUtils.log("onDPPageChange--->");
                    }

                    @Override
                    public void onDPPageStateChanged(DPPageState state) {
                        super.onDPPageStateChanged(state);
                        LogUtils.log("onDPPageStateChanged--->");
                    }

                    @Override
                    public void onDPRefreshFinish() {
                        super.onDPRefreshFinish();
                        LogUtils.log("onDPRefreshFinish--->");
                    }

                    @Override
                    public void onDPReportResult(boolean isSuccess) {
                        super.onDPReportResult(isSuccess);
                        LogUtils.log("onDPReportResult--->");
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, @Nullable Map<String, Object> maps) {
                        super.onDPRequestFail(code, msg, maps);
                        LogUtils.log("onDPRequestFail--->");
                    }

                    @Override
                    public void onDPRequestStart(@Nullable Map<String, Object> maps) {
                        super.onDPRequestStart(maps);
                        LogUtils.log("onDPRequestStart--->");
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> mapList) {
                        super.onDPRequestSuccess(mapList);
                        LogUtils.log("onDPRequestSuccess--->");
                    }

                    @Override
                    public void onDPSeekTo(int progress, long duration) {
                        super.onDPSeekTo(progress, duration);
                        LogUtils.log("onDPSeekTo--->");
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> data) {
                        super.onDPVideoCompletion(data);
                        // Pre-increments the shared VideoStats.videoCount and stores the new
                        // value: a count of 4 becomes 5, and 5 is written under video_num_all.
                        SpUtils.putInt("video_num_all", ++VideoStats.videoCount);

                        LogUtils.log("onDPVideoCompletion--->");
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> data) {
                        super.onDPVideoContinue(data);
                        LogUtils.log("onDPVideoContinue--->");
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> data) {
                        super.onDPVideoOver(data);
                        LogUtils.log("onDPVideoOver--->");
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> data) {
                        super.onDPVideoPause(data);
                        LogUtils.log("onDPVideoPause--->");
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> data) {
                        super.onDPVideoPlay(data);
                        LogUtils.log("onDPVideoPlay--->");
                    }

                    @Override
                    public void onDPPageChange(int position, Map<String, Object> data) {
                        super.onDPPageChange(position, data);
                        LogUtils.log("onDPPageChange--->");
                    }

                    @Override
                    public void onDPReportResult(boolean isSuccess, Map<String, Object> data) {
                        super.onDPReportResult(isSuccess, data);
                        LogUtils.log("onDPReportResult--->");

                    }
                });

        drawWidget = DpManager.getInstance().createDraw(params);
        if (drawWidget != null) {
            // Copies the current visibility hint, because setUserVisibleHint calls that came
            // before the widget existed could not be forwarded to it.
            drawWidget.getFragment().setUserVisibleHint(getUserVisibleHint());
        }
        // The transaction only runs while this fragment is attached. Otherwise
        // getChildFragmentManager would throw. commitAllowingStateLoss lets it run even after the
        // state has been saved.
        if (isAdded() && drawWidget != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container_video, drawWidget.getFragment())
                    .commitAllowingStateLoss();
        }


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwards the hint to the child widget fragment. Before dpWidget has run, drawWidget is
        // null and the hint stays only on this fragment until dpWidget copies it.
        super.setUserVisibleHint(isVisibleToUser);
        if (drawWidget != null) {
            drawWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        // Pauses the child video fragment, the floating view and the barrage together with this
        // fragment; onResume undoes each of these steps.
        super.onPause();
        if (drawWidget != null) {
            drawWidget.getFragment().onPause();
        }

        if (floatingRedPacket != null) {
            floatingRedPacket.pause();
        }
        if (barrageView != null) {
            barrageView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drawWidget != null) {
            drawWidget.getFragment().onResume();
        }
        if (floatingRedPacket != null) {
            floatingRedPacket.resume();
        }
        if (barrageView != null) {
            barrageView.resume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding or showing this fragment is passed on to the child video fragment as well.
        super.onHiddenChanged(hidden);
        if (drawWidget != null) {
            drawWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the widget and the floating view before super.onDestroy; drawWidget is set to
        // null so any later forward skips the destroyed widget.
        if (drawWidget != null) {
            drawWidget.destroy();
            drawWidget = null;
        }

        if (floatingRedPacket != null) {
            floatingRedPacket.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
