package com.base.library.widget.popup;

import android.view.View;

/**
 * Tap on a CommonPopup's content.
 */
public interface OnPopupClickListener {
    void onClick(View view);
}
