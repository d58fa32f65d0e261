package common.base.lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    /**
     * Shows a dialog holding the layout. Its window takes widthRatio and heightRatio of the screen (0
     * keeps the content's own size) and is placed by gravity.
     */
    public static Dialog create(Activity activity, int layoutId, float widthRatio, float heightRatio, int gravity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        window.setLayout(size(metrics.widthPixels, widthRatio), size(metrics.heightPixels, heightRatio));
        window.setGravity(gravity);
        dialog.show();
        return dialog;
    }

    private static int size(int screen, float ratio) {
        return ratio > 0 ? (int) (screen * ratio) : WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
