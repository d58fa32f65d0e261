/*
 * On each call, reads the invite_info raw file and copies its totals and rank rows into a new
 * InviteInfoBean. Each rank row gets the shared head drawable as its avatar.
 */
package com.evvedor.songhua.video.home.model;

import com.base.library.utils.RawUtils;
import com.evvedor.songhua.video.App;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.bean.InviteInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import baselib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The invite summary from res/raw/invite_info.json.
 */
public class InviteFriendModel implements BaseModel {

    public InviteInfoBean getInviteInfo() {
        JSONObject json = RawUtils.readJson(App.getContext(), R.raw.invite_info);
        InviteInfoBean info = new InviteInfoBean();
        // optInt yields 0 for a missing count, so a partial file still fills the bean.
        info.setTotalNum(json.optInt("totalNum"));
        info.setTodayNum(json.optInt("todayNum"));
        info.setTodayIncome(json.optString("todayIncome"));
        JSONArray rank = json.optJSONArray("rank");
        List<InviteInfoBean.RankInfoBean> rankInfoBeans = new ArrayList<>();
        // Rank rows keep the file's order; nothing here sorts them.
        for (int i = 0; i < rank.length(); i++) {
            JSONObject row = rank.optJSONObject(i);
            rankInfoBeans.add(new InviteInfoBean.RankInfoBean(R.drawable.ic_head, row.optString("name"),
                    row.optInt("num"), row.optString("totalIncome")));
        }
        info.setRankInfoBeans(rankInfoBeans);
        return info;
    }
}
