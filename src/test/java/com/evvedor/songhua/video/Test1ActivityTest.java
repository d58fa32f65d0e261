/*
 * Starts Test1Activity, runs its posted work and checks the popup window it shows. The popup text
 * comes from popup_text, a tap shows a toast, and the popup is dismissed once the activity is
 * paused, stopped and destroyed.
 */
package com.evvedor.songhua.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Test1ActivityTest {

    @Test
    public void popupShowsContentTapToastsAndDestroyDismisses() {
        ActivityController<Test1Activity> controller = Robolectric.buildActivity(Test1Activity.class).setup();
        // The popup is expected only after queued main looper work has run, so the looper is idled
        // before the latest popup window is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView content = (TextView) popup.getContentView();
        assertEquals(controller.get().getString(R.string.popup_text), content.getText().toString());

        content.performClick();
        assertEquals("点击了", ShadowToast.getTextOfLatestToast());

        // isShowing is checked only after the whole pause, stop and destroy sequence.
        controller.pause().stop().destroy();
        assertFalse(popup.isShowing());
    }
}
