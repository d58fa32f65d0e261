/*
 * Binds one barrage item. The holder finds the barrage_content text view once when it is made. On
 * each bind it fills that view from the barrage_withdraw string, with the item's name and amount
 * as format arguments.
 */
package common.video.app.main.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvedor.songhua.video.R;
import com.evvedor.songhua.video.home.bean.BcListBean;

import common.base.lib.view.barrage.adapter.BarrageAdapter;

/**
 * A barrage_item_normal line telling who withdrew how much.
 */
public class BarrageHolder extends BarrageAdapter.BarrageViewHolder<BcListBean> {
    private final Context context;
    private final TextView contentView;

    public BarrageHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        contentView = itemView.findViewById(R.id.barrage_content);
    }

    @Override
    protected void onBind(BcListBean data) {
        contentView.setText(context.getString(R.string.barrage_withdraw, data.getName(), data.getAmount()));
    }
}
