/*
 * Shows a paged list of friend deduction records with pull-to-refresh and load-more. initData asks
 * the presenter for a first batch, and each gesture posts a request on the shared Handler that
 * runs two seconds later. The presenter answers through showDeductFriends, whose isRefresh flag
 * decides which spinner to stop and whether the list is replaced or appended. The Handler is
 * emptied in onDestroy so no queued request reaches the presenter after the activity is gone.
 */
package com.evvedor.songhua.video.home.activity;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.library.base.BaseActivity;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.adapter.DeductFriendAdapter;
import com.evvedor.songhua.video.home.bean.DeductFriendInfo;
import com.evvedor.songhua.video.home.contract.FriendDeductContract;
import com.evvedor.songhua.video.home.model.FriendDeductModel;
import com.evvedor.songhua.video.home.presenter.FriendDeductPresenter;

import java.util.List;

public class FriendDeductActivity extends BaseActivity<FriendDeductPresenter, FriendDeductModel>
        implements FriendDeductContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private CommonTitleBar titleBar;
    private ConstraintLayout descContainer;
    private AppCompatImageView closeDesc;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DeductFriendAdapter adapter;
    /**
     * Created in initView without a Looper argument, so it posts to the thread that ran initView;
     * it holds the pending refresh and load-more runnables.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_deduct;
    }

    @Override
    public void initData() {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        titleBar.getCenterTextView().setText(getResources().getString(R.string.friend_deduct));
        // true asks for refresh handling, so the result replaces the adapter's list; the presenter
        // must already be attached by initPresenter.
        presenter.loadDeductFriends(true);
    }

    @Override
    public void initView() {
        handler = new Handler();
        titleBar = findViewById(R.id.title_bar);
        descContainer = findViewById(R.id.desc_container);
        closeDesc = findViewById(R.id.close_desc);
        refreshLayout = findViewById(R.id.swipe_layout);
        recyclerView = findViewById(R.id.deduct_recycle);
        closeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descContainer.setVisibility(View.GONE);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Because the adapter implements LoadMoreModule, the getLoadMoreModule call below returns
        // a usable module for it.
        adapter = new DeductFriendAdapter(this, R.layout.layout_friend_deduct_item);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // 设置上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void showDeductFriends(List<DeductFriendInfo> deductFriendInfos, boolean isRefresh) {
        // Refresh results replace the whole list through setList; the spinner is stopped only if a
        // swipe started it, since the first load from initData has none.
        if (isRefresh) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            adapter.setList(deductFriendInfos);
        } else {
            // Load-more results are appended after the existing rows, and loadMoreComplete ends
            // the footer's loading state so the next scroll to the end can trigger onLoadMore
            // again.
            if (adapter.getLoadMoreModule().isLoading()) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            adapter.addData(deductFriendInfos);
        }
    }

    // 延迟 2 秒后加载更多数据
    @Override
    public void onLoadMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadDeductFriends(false);
            }
        }, 2000);
    }

    @Override
    public void onRefresh() {
        // Same delay as load-more; onDestroy removes a callback that has not run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadDeductFriends(true);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, covering both the refresh and
        // the load-more runnables.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
