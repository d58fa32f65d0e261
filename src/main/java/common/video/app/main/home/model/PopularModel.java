/*
 * Reads a JSON object from a raw resource and keeps the records in its list array whose type
 * equals the requested type. It turns each kept record into a PopularUserInfo with the same head
 * drawable. The list then goes to PageUtils.page for the requested page.
 */
package common.video.app.main.home.model;

import com.base.library.utils.PageUtils;
import com.base.library.utils.RawUtils;
import com.evvedor.songhua.video.App;
import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.bean.PopularUserInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import baselib.mvp.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Popular users from res/raw/popular_users.json, each record of type 1 (direct) or 2 (indirect).
 */
public class PopularModel implements BaseModel {

    public List<PopularUserInfo> getPopularList(int type, int page) {
        JSONArray records = RawUtils.readJson(App.getContext(), R.raw.popular_users).optJSONArray("list");
        List<PopularUserInfo> users = new ArrayList<>();
        // The file is read and filtered again on every call, and the kept records stay in file
        // order.
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            if (record.optInt("type") == type) {
                users.add(new PopularUserInfo(record.optLong("id"), R.drawable.ic_head,
                        record.optString("name"), record.optLong("time")));
            }
        }
        return PageUtils.page(users, page);
    }
}
