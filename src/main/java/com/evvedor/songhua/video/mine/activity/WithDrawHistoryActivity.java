/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initView
 * finds the views, and initData then configures them and asks the presenter for page 1 as a
 * refresh, so initView has to run before initData. The presenter reports each page back through
 * showWithDrawHistory with the same isRefresh flag. That flag decides whether the rows replace the
 * list or are appended to it. The page field is shared between the refresh and load-more paths and
 * holds the last page requested.
 */
package com.evvedor.songhua.video.mine.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.library.base.BaseActivity;
import com.base.library.utils.PageUtils;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.mine.adapter.WithDrawHistoryAdapter;
import com.evvedor.songhua.video.mine.bean.WithDrawHistoryBean;
import com.evvedor.songhua.video.mine.contract.WithDrawHistoryContract;
import com.evvedor.songhua.video.mine.model.WithDrawHistoryModel;
import com.evvedor.songhua.video.mine.presenter.WithDrawHistoryPresenter;

public class WithDrawHistoryActivity extends BaseActivity<WithDrawHistoryPresenter, WithDrawHistoryModel>
        implements WithDrawHistoryContract.IView, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Made visible only when a refresh returns no records, and hidden again as soon as any page
     * has records.
     */
    private LinearLayoutCompat emptyContainer;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeLayout;
    private CommonTitleBar titleBar;

    private WithDrawHistoryAdapter adapter;

    /**
     * The last requested page, counted from 1. For example, after the first load page is 1, the
     * first load-more requests 2, and a pull-to-refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_history;
    }

    @Override
    public void initData() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.getCenterTextView().setText(getResources().getString(R.string.with_draw_history));

        swipeLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawHistoryAdapter(R.layout.layout_with_draw_history);
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // Stops load-more from firing by itself when a short first page doesn't fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // The first load uses the refresh path, so its rows replace the adapter's empty list.
        presenter.loadWithDrawHistory(page, true);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        emptyContainer = findViewById(R.id.empty_container);
        recyclerView = findViewById(R.id.with_draw_history_recycle);
        swipeLayout = findViewById(R.id.swipe_layout);
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    public void showWithDrawHistory(WithDrawHistoryBean bean, boolean isRefresh) {
        // Stops whichever indicator started this request: the swipe spinner for a refresh, or the
        // load-more footer for a later page.
        if (isRefresh) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        } else {
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        if (bean.getCount() > 0) {
            emptyContainer.setVisibility(View.GONE);

            // fewer than 10 entries: nothing more to load
            if (bean.getCount() < PageUtils.PAGE_SIZE) {
                // A short page is still added below, but no further onLoadMore calls follow; the
                // true argument asks the module to hide its end footer.
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }

            // A refresh replaces all rows, while a later page is appended after the rows already
            // shown.
            if (isRefresh) {
                adapter.setNewInstance(bean.getList());
            } else {
                adapter.addData(bean.getList());
            }
        } else {
            // An empty refresh, the first load among them, clears the list and shows the empty
            // view; an empty later page, such as one past the end, ends load-more instead.
            if (isRefresh) {
                adapter.setNewInstance(bean.getList());
                emptyContainer.setVisibility(View.VISIBLE);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at 1 means the next load-more asks for page 2 again.
        page = 1;
        presenter.loadWithDrawHistory(page, true);
    }

    @Override
    public void onLoadMore() {
        Log.e("-main-", "page" + "==>" + page);
        // The pre-increment stores the new page before the request, so a load-more from page 2
        // asks for page 3 and page stays 3.
        presenter.loadWithDrawHistory(++page, false);
    }
}
