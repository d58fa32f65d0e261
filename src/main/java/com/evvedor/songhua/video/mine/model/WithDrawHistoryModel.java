/*
 * On each call, reads the with_draw_history raw file and turns each list entry into a ListBean of
 * its createDate and amountYuan strings. It then wraps one PageUtils page of them in a
 * WithDrawHistoryBean.
 */
package com.evvedor.songhua.video.mine.model;

import com.base.library.utils.PageUtils;
import com.base.library.utils.RawUtils;
import com.evvedor.songhua.video.App;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.mine.bean.WithDrawHistoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

import baselib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal records from res/raw/with_draw_history.json, newest first.
 */
public class WithDrawHistoryModel implements BaseModel {

    public WithDrawHistoryBean getWithDrawHistory(int page) {
        JSONArray records = RawUtils.readJson(App.getContext(), R.raw.with_draw_history).optJSONArray("list");
        List<WithDrawHistoryBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            list.add(new WithDrawHistoryBean.ListBean(record.optString("createDate"), record.optString("amountYuan")));
        }
        // Ten records per page, so getCount is below 10 on the last page and 0 past it; e.g. 23
        // records give 10, 10, 3, then 0.
        return new WithDrawHistoryBean(PageUtils.page(list, page));
    }
}
