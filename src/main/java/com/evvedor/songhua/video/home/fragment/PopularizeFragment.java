/*
 * Shows one list of PopularUserInfo rows chosen by a type number and filled through a presenter.
 * newInstance stores the type in the arguments, initData reads it and asks for the first page as a
 * refresh, and later pull-to-refresh or load-more requests are posted on a Handler to run 2000 ms
 * later. Results reach showPopularList, where the isRefresh flag decides between replacing and
 * appending rows.
 */
package com.evvedor.songhua.video.home.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.base.library.base.BaseFragment;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.adapter.PopularAdapter;
import com.evvedor.songhua.video.home.bean.PopularUserInfo;

import common.video.app.main.home.contract.PopularContract;
import common.video.app.main.home.model.PopularModel;
import common.video.app.main.home.presenter.PopularPresenter;

import java.util.List;

/**
 * List tab for one popular type. It supports swipe-to-refresh and load-more through the
 * OnLoadMoreListener callback.
 */
public class PopularizeFragment extends BaseFragment<PopularPresenter, PopularModel>
        implements PopularContract.PopularView,
        SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PopularAdapter popularAdapter;

    /**
     * Created in initView on the thread that runs it, so the delayed loads run on that thread.
     */
    private Handler handler;
    private int popularType;

    /**
     * The type is the only argument; it goes into the fragment's arguments Bundle under
     * popular_type, which initData reads back.
     */
    public static PopularizeFragment newInstance(int type) {
        PopularizeFragment popularizeFragment = new PopularizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("popular_type", type);
        popularizeFragment.setArguments(bundle);
        return popularizeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_popularize;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {

        this.handler = new Handler();

        refreshLayout = rootView.findViewById(R.id.swipe_layout);
        recyclerView = rootView.findViewById(R.id.popular_recycle);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        popularAdapter = new PopularAdapter(activity, R.layout.layout_popular_item);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(popularAdapter);

    }

    @Override
    public void initData() {

        // Falls back to 0 when the arguments hold no popular_type key.
        popularType = getArguments().getInt("popular_type", 0);

        // The first load is sent as a refresh, so its result replaces the adapter's list; the
        // refresh and load-more listeners are attached right after.
        presenter.loadPopularList(popularType, true);

        refreshLayout.setOnRefreshListener(this);
        popularAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore() {
        // Waits 2000 ms before asking for the next page; isRefresh false makes showPopularList
        // append the result.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadPopularList(popularType, false);
            }
        }, 2000L);
    }

    @Override
    public void showPopularList(List<PopularUserInfo> popularUserInfoList, boolean isRefresh) {
        // A refresh stops the spinner and replaces all rows; a page append ends the load-more
        // state and adds rows at the end. With 20 rows shown, a page of 10 gives 30, while a
        // refresh returning 10 gives 10.
        if (isRefresh) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            popularAdapter.setList(popularUserInfoList);
        } else {
            if (popularAdapter.getLoadMoreModule().isLoading()) {
                popularAdapter.getLoadMoreModule().loadMoreComplete();
            }
            popularAdapter.addData(popularUserInfoList);
        }
    }

    @Override
    public void onRefresh() {
        // Same 2000 ms delay as onLoadMore, but with isRefresh true, so the result replaces the
        // list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadPopularList(popularType, true);
            }
        }, 2000L);
    }

    /**
     * Drops the delayed loads that have not run yet, since the views they update are gone.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
