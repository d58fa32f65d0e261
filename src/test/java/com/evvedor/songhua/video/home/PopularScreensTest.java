/*
 * Robolectric tests of the popular screens. They cover PopularTotalActivity with two tabs of
 * PopularizeFragment lists, paging and refresh in a tab, and the title of PopularTodayActivity.
 * The tab fragments are read by index from the activity's fragment manager: 0 for the direct tab
 * and 1 for the indirect tab.
 */
package com.evvedor.songhua.video.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.base.library.widget.titlebar.CommonTitleBar;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.activity.PopularTodayActivity;
import com.evvedor.songhua.video.home.activity.PopularTotalActivity;
import com.evvedor.songhua.video.home.adapter.PopularAdapter;
import com.evvedor.songhua.video.home.fragment.PopularizeFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PopularScreensTest {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each tab fragment holds its list in popular_recycle.
     */
    private static RecyclerView recycler(Fragment fragment) {
        return fragment.getView().findViewById(R.id.popular_recycle);
    }

    /**
     * Reads the name from the adapter's data, not from a bound row, so it also works for rows that
     * are off screen.
     */
    private static String nameAt(RecyclerView recyclerView, int position) {
        return ((PopularAdapter) recyclerView.getAdapter()).getData().get(position).getuName();
    }

    @Test
    public void totalShowsTitleAndTwoTabsOfDifferentPeople() {
        PopularTotalActivity activity = Robolectric.setupActivity(PopularTotalActivity.class);
        idle(0);
        CommonTitleBar titleBar = activity.findViewById(R.id.title_bar);
        assertEquals(activity.getString(R.string.popular_number), titleBar.getCenterTextView().getText().toString());

        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.popular_indirect), tabs.getTitleView(1).getText().toString());

        // Selecting tab 1 moves the pager to page 1. Both tab fragments then exist, so both lists
        // can be read.
        tabs.setCurrentTab(1);
        idle(0);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView direct = recycler(activity.getSupportFragmentManager().getFragments().get(0));
        RecyclerView indirect = recycler(activity.getSupportFragmentManager().getFragments().get(1));
        // The adapter count is one more than the ten first-page users, because the adapter adds
        // one row beyond its data.
        assertEquals(10, direct.getAdapter().getItemCount() - 1);
        assertEquals("张伟", nameAt(direct, 0));
        // The two tabs begin with different names, which shows each tab lists a different record
        // type.
        assertEquals("马超", nameAt(indirect, 0));
        // The first bound row shows the same name as the data at position 0.
        TextView firstRowName = indirect.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.user_name);
        assertEquals("马超", firstRowName.getText().toString());
    }

    @Test
    public void tabPagesOnScrollEndsAndRefreshesToPageOne() {
        PopularTotalActivity activity = Robolectric.setupActivity(PopularTotalActivity.class);
        idle(0);
        PopularizeFragment fragment = (PopularizeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView recyclerView = recycler(fragment);
        PopularAdapter adapter = (PopularAdapter) recyclerView.getAdapter();

        // Scrolling to the last row starts load more. After two seconds 12 users are listed, so
        // the second page added two, and the last of them is at index 11.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        idle(0);
        assertTrue(adapter.getLoadMoreModule().isLoading());
        idle(2000);
        assertFalse(adapter.getLoadMoreModule().isLoading());
        assertEquals(12, adapter.getData().size());
        assertEquals("孙悦", nameAt(recyclerView, 11));

        // past the last page nothing is appended
        fragment.onLoadMore();
        idle(2000);
        assertEquals(12, adapter.getData().size());

        SwipeRefreshLayout refreshLayout = fragment.getView().findViewById(R.id.swipe_layout);
        refreshLayout.setRefreshing(true);
        // The refresh lands between one and two seconds. At one second the twelve items are still
        // shown. At two seconds the list holds only page 1, ten items, and the indicator is off.
        fragment.onRefresh();
        idle(1000);
        assertEquals(12, adapter.getData().size());
        idle(1000);
        assertEquals(10, adapter.getData().size());
        assertFalse(refreshLayout.isRefreshing());
    }

    @Test
    public void todayShowsTitleBar() {
        // The today screen is checked only for its title bar text.
        PopularTodayActivity activity = Robolectric.setupActivity(PopularTodayActivity.class);
        CommonTitleBar titleBar = activity.findViewById(R.id.title_bar);
        assertEquals(activity.getString(R.string.popular_friend), titleBar.getCenterTextView().getText().toString());
    }
}
