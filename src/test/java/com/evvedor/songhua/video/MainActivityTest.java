/*
 * Robolectric tests that start MainActivity with a paused choreographer and move time forward in
 * 16 ms frames. They check the home tab: the video widget, the floating red packet, the experience
 * coin dialog chain, the completed video count, and how pause, resume, hide and remove reach the
 * widget and the red packet. They also check the barrage. startApp runs before each test and sets
 * controller, activity and home, which the widget and redPacket helpers read.
 */
package com.evvedor.songhua.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.library.widget.barrage.BarrageView;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.bytedance.sdk.dp.DPDrawFragment;
import com.evvedor.songhua.video.home.activity.NewPeopleCoinActivity;
import com.evvedor.songhua.video.home.bean.BcListBean;
import com.evvedor.songhua.video.home.fragment.Home1Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import common.base.lib.utils.SpUtils;
import common.base.lib.view.barrage.adapter.BarrageAdapter;
import common.video.app.main.data.stats.VideoStats;
import common.video.app.main.home.holder.BarrageHolder;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Home1Fragment home;

    /**
     * Lets millis pass frame by frame, as a screen's frames would.
     */
    private static void idle(long millis) {
        // Steps the main looper in 16 ms slices until passed exceeds millis, so it always runs one
        // slice more than millis alone would need. idle(0) runs one frame, idle(400) runs 26
        // frames (416 ms) and idle(1000) runs 63 frames (1008 ms).
        for (long passed = 0; passed <= millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Before
    public void startApp() {
        // frames follow the clock, so that the home's endless animations let the looper idle
        ShadowChoreographer.setPaused(true);
        // setup takes the activity from create through resume and makes it visible. idle(0) then
        // runs posted work such as the first frame, before the home fragment is looked up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(0);
        // The fragment in main_container is expected to be the home tab; otherwise the cast fails
        // the test.
        home = (Home1Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private DPDrawFragment widget() {
        return (DPDrawFragment) home.getChildFragmentManager().findFragmentById(R.id.container_video);
    }

    /**
     * Relies on the red packet being the most recently added child of the container.
     */
    private ImageView redPacket() {
        FrameLayout container = activity.findViewById(R.id.container);
        return (ImageView) container.getChildAt(container.getChildCount() - 1);
    }

    @Test
    public void homeShowsWidgetCoinAndTappableRedPacket() {
        assertTrue(widget().isPlaying());
        assertTrue(widget().getView().isShown());
        assertTrue(activity.findViewById(R.id.experience_coin).isShown());

        ImageView redPacket = redPacket();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) redPacket.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.END, params.gravity);
        // The red packet is expected 10 dp below the top, converted with the screen density and
        // truncated to an int.
        assertEquals((int) (10 * activity.getResources().getDisplayMetrics().density), params.topMargin);
        redPacket.performClick();
        assertEquals("点击了漂浮红包！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void experienceCoinDialogsChainOnceEachToNewPeopleCoin() {
        activity.findViewById(R.id.experience_coin).performClick();
        Dialog coinDialog = ShadowDialog.getLatestDialog();
        assertTrue(coinDialog.isShowing());
        View openPacket = coinDialog.findViewById(R.id.open_packet);
        idle(400);
        // After 416 ms of frames, the rotate view has turned and the open button has scaled, which
        // shows both dialog animations are running.
        assertNotEquals(0f, coinDialog.findViewById(R.id.rotate_view).getRotation(), 0.01f);
        assertNotEquals(1f, openPacket.getScaleX(), 0.001f);

        // Counts the dialogs shown so far, so later checks can measure how many new dialogs each
        // double click opens.
        int shown = ShadowDialog.getShownDialogs().size();
        openPacket.performClick();
        openPacket.performClick();
        // Two quick clicks close the coin dialog and open exactly one amount dialog.
        assertFalse(coinDialog.isShowing());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog amountDialog = ShadowDialog.getLatestDialog();
        // The amount dialog's window is 80 percent of the screen width, truncated to an int.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                amountDialog.getWindow().getAttributes().width);
        View cashBtn = amountDialog.findViewById(R.id.cash_btn);
        // cash_btn stays invisible while the amount counts up. After about two seconds of frames
        // the amount reads 1000 and the button is visible.
        assertEquals(View.INVISIBLE, cashBtn.getVisibility());
        idle(2000);
        assertEquals("1000", ((TextView) amountDialog.findViewById(R.id.experience_amount)).getText().toString());
        assertEquals(View.VISIBLE, cashBtn.getVisibility());

        // A second double click also opens only one dialog, which sits at the bottom of the
        // screen.
        cashBtn.performClick();
        cashBtn.performClick();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        Dialog collectDialog = ShadowDialog.getLatestDialog();
        assertEquals(Gravity.BOTTOM, collectDialog.getWindow().getAttributes().gravity);
        collectDialog.findViewById(R.id.close_btn).performClick();
        assertFalse(collectDialog.isShowing());
        // Closing with close_btn starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After a second has passed, a single click on cash_btn is accepted again. collect_now on
        // the latest dialog closes it and starts NewPeopleCoinActivity.
        idle(1000);
        cashBtn.performClick();
        collectDialog = ShadowDialog.getLatestDialog();
        collectDialog.findViewById(R.id.collect_now).performClick();
        assertFalse(collectDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPeopleCoinActivity.class.getName(), next.getComponent().getClassName());
        // The started intent builds a fresh NewPeopleCoinActivity so its title bar text can be
        // checked.
        NewPeopleCoinActivity coinActivity = Robolectric.buildActivity(NewPeopleCoinActivity.class, next).setup().get();
        assertEquals(coinActivity.getString(R.string.new_people_coin),
                ((CommonTitleBar) coinActivity.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
    }

    @Test
    public void eachReportedCompletionCountsAndIsSaved() {
        // videoCount is static and keeps its value from earlier tests, so the check compares with
        // the value read before the calls, not with zero.
        int before = VideoStats.videoCount;
        // Each completion the widget's listener reports adds one to the count and writes the new
        // total under video_num_all in the SpUtils preferences. The map argument is empty here.
        widget().getListener().onDPVideoCompletion(new HashMap<>());
        widget().getListener().onDPVideoCompletion(new HashMap<>());
        assertEquals(before + 2, VideoStats.videoCount);
        assertEquals(before + 2, activity.getSharedPreferences(SpUtils.NAME, Context.MODE_PRIVATE)
                .getInt("video_num_all", -1));
    }

    @Test
    public void pauseResumeHideAndDestroyReachWidgetAndRedPacket() {
        DPDrawFragment widget = widget();
        ImageView redPacket = redPacket();
        // The red packet moves for 300 ms first, so its translation is mid animation when pause
        // holds it.
        idle(300);
        controller.pause();
        assertFalse(widget.isPlaying());
        // While paused, the translation stays the same across 300 ms of frames; after resume it
        // changes again.
        float y = redPacket.getTranslationY();
        idle(300);
        assertEquals(y, redPacket.getTranslationY(), 0.001f);
        controller.resume();
        assertTrue(widget.isPlaying());
        idle(300);
        assertNotEquals(y, redPacket.getTranslationY(), 0.001f);

        // Hiding the home tab stops playback even though the activity is not paused.
        activity.getSupportFragmentManager().beginTransaction().hide(home).commitNow();
        assertFalse(widget.isPlaying());

        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // the widget belongs to the home tab and goes with it
        assertFalse(widget.isAdded());
        // Removal also clears the widget's listener and takes the red packet out of its parent.
        assertNull(widget.getListener());
        assertNull(redPacket.getParent());
    }

    @Test
    public void barrageFloatsAddedItemsAtItsPaceAndStopsWhilePaused() {
        BarrageView barrageView = activity.findViewById(R.id.barrage);
        // Built with null data, the adapter starts empty. Items arrive only through addList, which
        // then runs the callback set through setOnItemsAdded.
        BarrageAdapter<BcListBean> adapter = new BarrageAdapter<BcListBean>(null, activity) {
            @Override
            public BarrageAdapter.BarrageViewHolder<BcListBean> onCreateViewHolder(View view, int viewType) {
                return new BarrageHolder(activity, view);
            }

            @Override
            public int getItemLayout(BcListBean recordBean) {
                // Every item uses barrage_item_normal, which is also the viewType passed to
                // onCreateViewHolder.
                return R.layout.barrage_item_normal;
            }
        };
        barrageView.setAdapter(adapter);
        adapter.addList(Arrays.asList(new BcListBean("小明", "0.30"), new BcListBean("小红", "1.00")));
        // One frame is enough for the first item to appear as child 0, bound by BarrageHolder.
        idle(16);
        TextView first = (TextView) barrageView.getChildAt(0);
        assertEquals("小明 刚刚提现了0.30元", first.getText().toString());
        assertFalse(first.isClickable());
        float x = first.getTranslationX();
        idle(1000);
        // 260 px a second, give or take 29, from the right edge leftwards
        float moved = x - first.getTranslationX();
        // The check accepts between 220 and 300 px of leftward movement over the 1008 ms that
        // idle(1000) runs.
        assertTrue("moved " + moved, moved > 220 && moved < 300);
        assertEquals("小红 刚刚提现了1.00元", ((TextView) barrageView.getChildAt(1)).getText().toString());

        // While paused, the first item keeps its translation and no new items are added over a
        // second of frames. Seven frames after resume it has moved left again.
        controller.pause();
        int items = barrageView.getChildCount();
        x = first.getTranslationX();
        idle(1000);
        assertEquals(x, first.getTranslationX(), 0.001f);
        assertEquals(items, barrageView.getChildCount());
        controller.resume();
        idle(100);
        assertTrue(first.getTranslationX() < x);
    }
}
