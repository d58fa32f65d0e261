/*
 * A screen holding only a title bar: BaseActivity's onCreate sets the layout, then initView finds
 * the bar and initData gives it a background and the title string. It extends the raw
 * BaseActivity, so its presenter and model stay null.
 */
package com.evvedor.songhua.video.home.activity;

import com.base.library.base.BaseActivity;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.evvedor.songhua.video.R;

/**
 * The new user's coin screen, opened from the home tab's collect dialog.
 */
public class NewPeopleCoinActivity extends BaseActivity {
    private CommonTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_people_coin;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
    }

    @Override
    public void initData() {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        titleBar.getCenterTextView().setText(getResources().getString(R.string.new_people_coin));
    }
}
