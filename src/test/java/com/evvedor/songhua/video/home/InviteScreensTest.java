/*
 * Robolectric tests of the invite screens. They cover InviteFriendActivity's summary figures, rank
 * rows and taps, and FriendDeductActivity's list: closing the description, paging on scroll and
 * refreshing. Here idle moves the main looper clock forward by the whole span in one call, so
 * timed work due within it runs.
 */
package com.evvedor.songhua.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.library.widget.titlebar.CommonTitleBar;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.activity.FriendDeductActivity;
import com.evvedor.songhua.video.home.activity.InviteFriendActivity;
import com.evvedor.songhua.video.home.activity.PopularTotalActivity;
import com.evvedor.songhua.video.home.adapter.DeductFriendAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InviteScreensTest {

    /**
     * One idleFor call runs every task due within millis; idle(0) runs only the tasks due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Finds a TextView by id under parent and returns its text. The call throws if the id is
     * missing or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void inviteShowsSummaryAndRankRows() {
        InviteFriendActivity activity = Robolectric.setupActivity(InviteFriendActivity.class);
        // Lets posted binding run before the summary texts and rank rows are read.
        idle(0);
        View root = activity.getWindow().getDecorView();
        assertEquals(activity.getString(R.string.invite_friend),
                ((CommonTitleBar) activity.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        // The summary counts and the money figure are compared as exact text, so any change in
        // units or decimal places fails the test.
        assertEquals("36人", text(root, R.id.total_invite_num));
        assertEquals("3人", text(root, R.id.today_invite_num));
        assertEquals("12.50", text(root, R.id.today_invite_money));

        RecyclerView rank = activity.findViewById(R.id.rank_recycle);
        // The rank list shows five rows. The first row's name, count and earnings are checked as
        // bound text.
        assertEquals(5, rank.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns a holder only for a row that has been laid out,
        // so row 0 must be on screen.
        View firstRow = rank.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王磊", text(firstRow, R.id.user_name));
        assertEquals("推广128人", text(firstRow, R.id.popular_num));
        assertEquals("收益256.00元", text(firstRow, R.id.popular_money));
    }

    @Test
    public void inviteTapsToastShareAndOpenDetails() {
        InviteFriendActivity activity = Robolectric.setupActivity(InviteFriendActivity.class);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.feed_back).performClick();
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());
        // feed_back and num_detail show the same toast text. The reset between them makes the
        // second check see a new toast, not the one left from the first tap.
        ShadowToast.reset();
        activity.findViewById(R.id.num_detail).performClick();
        assertEquals("开发中", ShadowToast.getTextOfLatestToast());

        // invite_now starts a chooser that wraps an ACTION_SEND intent, and the text in that
        // intent is checked exactly.
        activity.findViewById(R.id.invite_now).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("文本 https://www.baidu.com/", send.getStringExtra(Intent.EXTRA_TEXT));

        // total_detail and money_detail each start their own detail activity.
        // getNextStartedActivity removes the intent it returns, so each check sees its own.
        activity.findViewById(R.id.total_detail).performClick();
        assertEquals(PopularTotalActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.money_detail).performClick();
        assertEquals(FriendDeductActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deductListClosesDescriptionPagesAndRefreshes() {
        FriendDeductActivity activity = Robolectric.setupActivity(FriendDeductActivity.class);
        idle(0);
        assertEquals(activity.getString(R.string.friend_deduct),
                ((CommonTitleBar) activity.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        RecyclerView recyclerView = activity.findViewById(R.id.deduct_recycle);
        DeductFriendAdapter adapter = (DeductFriendAdapter) recyclerView.getAdapter();
        // The first page holds ten items.
        assertEquals(10, adapter.getData().size());
        View firstRow = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈晨", text(firstRow, R.id.user_name));
        assertEquals("+10金币", text(firstRow, R.id.deduct_coin));

        // close_desc sets the description block to GONE, so it takes no layout space.
        activity.findViewById(R.id.close_desc).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.desc_container).getVisibility());

        // Scrolling to the last item starts load more, and the module reports loading right after.
        // Two seconds later loading is done and three more items have been appended, 13 in all.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        idle(0);
        assertTrue(adapter.getLoadMoreModule().isLoading());
        idle(2000);
        assertFalse(adapter.getLoadMoreModule().isLoading());
        assertEquals(13, adapter.getData().size());

        SwipeRefreshLayout refreshLayout = activity.findViewById(R.id.swipe_layout);
        // Refreshing is set by hand because onRefresh is called directly, not through a swipe. Two
        // seconds later the list is back to the first ten items and the indicator is off.
        refreshLayout.setRefreshing(true);
        activity.onRefresh();
        idle(2000);
        assertEquals(10, adapter.getData().size());
        assertFalse(refreshLayout.isRefreshing());
    }
}
