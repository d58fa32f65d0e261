/*
 * Displays invitation totals, today's count and income, and a ranking list, and routes taps on
 * five views. initData asks the presenter for the data, and the presenter calls back into
 * showInviteInfo to fill the text views and rank rows. onClick dispatches on view id: two ids open
 * other activities, one hands a link to ShareHelper, and two show a toast. Each id handled there
 * is registered with this activity as its listener in initView.
 */
package com.evvedor.songhua.video.home.activity;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseActivity;
import com.base.library.share.ShareHelper;
import com.base.library.widget.titlebar.CommonTitleBar;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.adapter.RankListAdapter;
import com.evvedor.songhua.video.home.bean.InviteInfoBean;
import com.evvedor.songhua.video.home.contract.InviteFriendContract;
import com.evvedor.songhua.video.home.model.InviteFriendModel;
import com.evvedor.songhua.video.home.presenter.InviteFriendPresenter;

public class InviteFriendActivity extends BaseActivity<InviteFriendPresenter, InviteFriendModel>
        implements InviteFriendContract.View, View.OnClickListener {
    private CommonTitleBar titleBar;
    private AppCompatTextView feedBack;
    private AppCompatTextView inviteNow;
    private AppCompatTextView totalInviteNum;
    private AppCompatTextView totalDetail;
    private AppCompatTextView todayInviteNum;
    private AppCompatTextView numDetail;
    private AppCompatTextView todayInviteMoney;
    private AppCompatTextView moneyDetail;
    private RecyclerView rankRecycler;
    /**
     * Built in initView with the rank row layout; its rows are filled only from showInviteInfo.
     */
    private RankListAdapter rankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initData() {
        titleBar.setBackgroundResource(R.drawable.bg_title);
        titleBar.getCenterTextView().setText(getResources().getString(R.string.invite_friend));
        // Depends on initPresenter having attached the presenter and on initView having found
        // titleBar.
        presenter.loadInviteInfo();
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title_bar);
        feedBack = findViewById(R.id.feed_back);
        inviteNow = findViewById(R.id.invite_now);
        totalInviteNum = findViewById(R.id.total_invite_num);
        totalDetail = findViewById(R.id.total_detail);
        todayInviteNum = findViewById(R.id.today_invite_num);
        numDetail = findViewById(R.id.num_detail);
        todayInviteMoney = findViewById(R.id.today_invite_money);
        moneyDetail = findViewById(R.id.money_detail);
        rankRecycler = findViewById(R.id.rank_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rankAdapter = new RankListAdapter(this, R.layout.layout_rank_list_item);
        rankRecycler.setLayoutManager(layoutManager);
        rankRecycler.setAdapter(rankAdapter);
        // 点击事件
        totalDetail.setOnClickListener(this);
        numDetail.setOnClickListener(this);
        moneyDetail.setOnClickListener(this);
        feedBack.setOnClickListener(this);
        inviteNow.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        // 主动调用绑定P层
        presenter.attach(this, model);
    }

    @Override
    public void showInviteInfo(InviteInfoBean inviteInfoBean) {
        // 总邀人数
        totalInviteNum.setText(String.format(getResources().getString(R.string.many_people), inviteInfoBean.getTotalNum()));
        // 今日邀人数
        todayInviteNum.setText(String.format(getResources().getString(R.string.many_people), inviteInfoBean.getTodayNum()));
        // 今日收益
        todayInviteMoney.setText(inviteInfoBean.getTodayIncome());
        // 数据填充
        rankAdapter.addData(inviteInfoBean.getRankInfoBeans());
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through without any action.
        switch (v.getId()) {
            case R.id.feed_back:
                Toast.makeText(this, "开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.invite_now:
                // Shares a fixed link and text through the ShareHelper singleton, with this
                // activity as the context.
                ShareHelper.getInstance().share(this, "https://www.baidu.com/", "文本");
                break;
            case R.id.total_detail:
                startActivity(PopularTotalActivity.class);
                break;
            case R.id.num_detail:
                Toast.makeText(this, "开发中", Toast.LENGTH_SHORT).show();
                break;
            case R.id.money_detail:
                startActivity(FriendDeductActivity.class);
                break;
        }
    }
}
