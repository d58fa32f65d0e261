/*
 * Shows two tabs of PopularizeFragment, created with arguments 1 and 2, under a sliding tab strip
 * bound to a ViewPager. Titles and fragments are matched by index, so the first title labels
 * fragment 1 and the second labels fragment 2; adding a tab means adding to both lists in the same
 * order.
 */
package com.evvedor.songhua.video.home.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.base.library.base.BaseActivity;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.contract.PopularTotalContract;
import com.evvedor.songhua.video.home.fragment.PopularizeFragment;
import com.evvedor.songhua.video.home.model.PopularTotalModel;
import com.evvedor.songhua.video.home.presenter.PopularTotalPresenter;

import java.util.ArrayList;
import java.util.List;

public class PopularTotalActivity extends BaseActivity<PopularTotalPresenter, PopularTotalModel>
        implements PopularTotalContract.View {
    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private String[] titles;
    private List<Fragment> fragments;
    @Override
    public int getLayoutId() {
        return R.layout.activity_popularize;
    }

    @Override
    public void initData() {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        titleBar.getCenterTextView().setText(getResources().getString(R.string.popular_number));
        fragments = new ArrayList<>();
        // 添加fragment
        fragments.add(PopularizeFragment.newInstance(1));
        fragments.add(PopularizeFragment.newInstance(2));
        titles = new String[]{getResources().getString(R.string.popular_direct),
                getResources().getString(R.string.popular_indirect)};
        // setViewPager takes an ArrayList, and the cast holds because fragments is created as one
        // above; the library builds the pager's adapter from these arguments.
        tabLayout.setViewPager(viewPager, titles, this, (ArrayList<Fragment>) fragments);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initPresenter() {

    }
}
