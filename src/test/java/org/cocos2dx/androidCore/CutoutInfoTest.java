/*
 * Checks that CutoutInfo gives "" before any cutout exists, and after one is dispatched reports
 * its bounds and sizes as JSON.
 */
package org.cocos2dx.androidCore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CutoutInfoTest {

    @Test
    public void cutoutIsGivenAsJson() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        assertEquals("", CutoutInfo.getCutoutInfo());

        // Pushes a copy of the current insets state carrying a cutout with an 80-pixel right safe
        // inset and a right-side bounding rect. The main looper is then run so the change reaches
        // the activity before the query.
        InsetsController controller = activity.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        InsetsState state = new InsetsState(controller.getState(), true);
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 0, 80, 0), null, null, new Rect(240, 200, 320, 270), null));
        controller.onStateChanged(state);
        shadowOf(Looper.getMainLooper()).idle();

        // The top, bottom, left and right fields repeat the rect's edges: 200, 270, 240 and 320.
        assertEquals("{\"top\":200,\"bottom\":270,\"left\":240,\"right\":320,\"height\":80,\"sHeight\":470,\"sWidth\":320}",
                CutoutInfo.getCutoutInfo());
    }
}
