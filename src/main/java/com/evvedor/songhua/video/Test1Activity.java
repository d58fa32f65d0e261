/*
 * Builds a CommonPopup with fixed offsets, corner radius, a click listener that shows a toast, and
 * a separately inflated content view, then dismisses it when the activity is destroyed. initView
 * has to run before initData, because the builder takes contentView as it stands at build time.
 */
package com.evvedor.songhua.video;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.base.library.base.BaseActivity;
import com.base.library.widget.popup.CommonPopup;
import com.base.library.widget.popup.OnPopupClickListener;

public class Test1Activity extends BaseActivity {
    private View contentView;
    private CommonPopup popup;

    @Override
    public void initView() {
        // Inflated with no parent, so the view is attached nowhere and can be handed to the popup
        // as its content.
        contentView = LayoutInflater.from(this).inflate(R.layout.view_text, null, false);
    }

    @Override
    public void initData() {
        popup = new CommonPopup.Builder()
                .setContext(this)
                .setOffsetX(30)
                .setOffsetY(30)
                .setRadius(10)
                .setOnClickListener(new OnPopupClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(Test1Activity.this, "点击了", Toast.LENGTH_SHORT).show();
                    }
                })
                .setContentView(contentView)
                .build();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        // popup is only set once initData has run, hence the null check.
        if (popup != null) {
            popup.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test1;
    }
}
