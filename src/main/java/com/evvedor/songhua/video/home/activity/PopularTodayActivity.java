/*
 * Sets up a title bar, a swipe-refresh layout and a recycler view for popular users, and attaches
 * the presenter. The refresh listener is registered in initData, which relies on initView having
 * already looked up refreshLayout.
 */
package com.evvedor.songhua.video.home.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.library.base.BaseActivity;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.contract.PopularTodayContract;
import com.evvedor.songhua.video.home.model.PopularTodayModel;
import com.evvedor.songhua.video.home.presenter.PopularTodayPresenter;

public class PopularTodayActivity extends BaseActivity<PopularTodayPresenter, PopularTodayModel>
        implements PopularTodayContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private CommonTitleBar titleBar;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView popularRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_popular_today;
    }

    @Override
    public void initData() {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        titleBar.getCenterTextView().setText(getResources().getString(R.string.popular_friend));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        refreshLayout = findViewById(R.id.swipe_layout);
        popularRecycler = findViewById(R.id.popular_recycle);
    }

    @Override
    public void initPresenter() {
        // Binds this activity and the model to the presenter.
        presenter.attach(this, model);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
