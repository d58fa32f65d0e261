/*
 * On each call, reads the whole deduct_friends raw file and maps every entry of its list array to
 * a DeductFriendInfo with a fixed head drawable. It then returns one page through PageUtils.page.
 */
package com.evvedor.songhua.video.home.model;

import com.base.library.utils.PageUtils;
import com.base.library.utils.RawUtils;
import com.evvedor.songhua.video.App;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.bean.DeductFriendInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import baselib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend deductions from res/raw/deduct_friends.json.
 */
public class FriendDeductModel implements BaseModel {

    public List<DeductFriendInfo> getDeductFriends(int page) {
        // App.getContext must already be set, so the Application's onCreate has to run before this
        // call.
        JSONArray records = RawUtils.readJson(App.getContext(), R.raw.deduct_friends).optJSONArray("list");
        List<DeductFriendInfo> friends = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            friends.add(new DeductFriendInfo(record.optLong("id"), R.drawable.ic_head, record.optString("name"),
                    record.optLong("time"), record.optString("coin")));
        }
        // Ten entries per page, starting at page 1; e.g. 25 entries give pages of 10, 10 and 5,
        // and page 4 is empty.
        return PageUtils.page(friends, page);
    }
}
