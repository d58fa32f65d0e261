/*
 * Robolectric tests that drive the withdrawal history screen through its first load, load-more and
 * refresh paths, and check the rows, the load-more status and the empty view. Each test builds the
 * activity and runs the main looper. It then either scrolls the list to its end or calls the
 * activity's load and refresh hooks directly. The last test swaps the presenter's model through
 * reflection, so that it controls which pages hold records and can count how many pages are asked
 * for.
 */
package com.evvedor.songhua.video.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseActivity;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.mine.activity.WithDrawHistoryActivity;
import com.evvedor.songhua.video.mine.adapter.WithDrawHistoryAdapter;
import com.evvedor.songhua.video.mine.bean.WithDrawHistoryBean;
import com.evvedor.songhua.video.mine.model.WithDrawHistoryModel;
import com.evvedor.songhua.video.mine.presenter.WithDrawHistoryPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WithDrawHistoryActivityTest {

    /**
     * Advancing the main looper by 100 ms, twice that delay, lets posted binds and the fill check
     * both run before anything is asserted.
     */
    private static void idle() {
        // the adapter checks 50 ms after a new list whether it fills the screen before it loads more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void scrollToEnd(RecyclerView recyclerView) {
        // Bringing the last position on screen lets the load-more module ask for the next page,
        // and idling lets that reply bind before the caller asserts.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        idle();
    }

    @Test
    public void opensOnPageOnePagesOnAndEndsAtTheShortPage() {
        WithDrawHistoryActivity activity = Robolectric.setupActivity(WithDrawHistoryActivity.class);
        idle();
        CommonTitleBar titleBar = activity.findViewById(R.id.title_bar);
        assertEquals(activity.getString(R.string.with_draw_history), titleBar.getCenterTextView().getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) titleBar.getBackground()).getColor());

        RecyclerView recyclerView = activity.findViewById(R.id.with_draw_history_recycle);
        WithDrawHistoryAdapter adapter = (WithDrawHistoryAdapter) recyclerView.getAdapter();
        // The first page holds 10 records, and its first row is the newest one.
        assertEquals(10, adapter.getData().size());
        View firstRow = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-04-28 09:00", ((TextView) firstRow.findViewById(R.id.with_draw_time)).getText().toString());
        assertEquals("0.30元", ((TextView) firstRow.findViewById(R.id.with_draw_num)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_container).getVisibility());

        // The first scroll loads page two, giving 10 + 10 = 20 rows and a Complete status. The
        // second loads a short page of 3, giving 23 rows, and a page shorter than 10 ends
        // load-more.
        scrollToEnd(recyclerView);
        assertEquals(20, adapter.getData().size());
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        scrollToEnd(recyclerView);
        assertEquals(23, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // A refresh goes back to page one and replaces the 23 rows with its 10.
        activity.onRefresh();
        assertEquals(10, adapter.getData().size());
    }

    @Test
    public void onlyAnEmptyRefreshShowsTheEmptyView() {
        WithDrawHistoryActivity activity = Robolectric.setupActivity(WithDrawHistoryActivity.class);
        View emptyContainer = activity.findViewById(R.id.empty_container);
        // These calls ask for pages 2, 3 and 4 without scrolling.
        for (int page = 2; page <= 4; page++) {
            activity.onLoadMore();
        }
        // page 4 is past the records: a later empty reply leaves the list as it is
        assertEquals(View.GONE, emptyContainer.getVisibility());

        // a first load that finds no records at all
        activity.initData();
        assertEquals(View.VISIBLE, emptyContainer.getVisibility());
        // After an empty first load, a load-more call leaves the empty view showing.
        activity.onLoadMore();
        assertEquals(View.VISIBLE, emptyContainer.getVisibility());
    }

    @Test
    public void anEmptyPageAfterTwoFullOnesEndsLoadMore() throws Exception {
        WithDrawHistoryActivity activity = Robolectric.setupActivity(WithDrawHistoryActivity.class);
        idle();
        // a history of exactly two full pages
        int[] asked = {0};
        // The presenter sits in a private field of BaseActivity, so reflection reaches it, and
        // attach binds it to the activity with the counting model.
        Field presenter = BaseActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((WithDrawHistoryPresenter) presenter.get(activity)).attach(activity, new WithDrawHistoryModel() {
            @Override
            public WithDrawHistoryBean getWithDrawHistory(int page) {
                asked[0]++;
                // Pages 1 and 2 come from the default model, and any later page is an empty list.
                return page <= 2 ? super.getWithDrawHistory(page) : new WithDrawHistoryBean(new ArrayList<>());
            }
        });
        RecyclerView recyclerView = activity.findViewById(R.id.with_draw_history_recycle);
        WithDrawHistoryAdapter adapter = (WithDrawHistoryAdapter) recyclerView.getAdapter();
        // Only calls made after the swap are counted. The first scroll asks for page 2 (20 rows),
        // and the second asks for page 3, whose empty reply ends load-more.
        scrollToEnd(recyclerView);
        scrollToEnd(recyclerView);
        assertEquals(20, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        scrollToEnd(recyclerView);
        // The third scroll asks for nothing more once the status is End, so the count stays at
        // two.
        assertEquals(2, asked[0]);
    }
}
