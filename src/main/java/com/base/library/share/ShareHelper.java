/*
 * Sends text and a link through one plain-text ACTION_SEND intent, opened in the system chooser
 * from the given activity; a single shared instance serves every caller.
 */
package com.base.library.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text and a link through the system share sheet.
 */
public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void share(Activity activity, String url, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Text and link are joined by one space, e.g. "Join me" and "u" become "Join me u".
        send.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
