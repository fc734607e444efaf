/*
 * Builds a JSON string describing the first display cutout's bounding box and the display's
 * physical resolution, both read from the running Cocos2dxActivity's window. It returns an empty
 * string below Android P, when the window has no root insets yet, when no cutout rectangles exist,
 * or when any exception occurs along the way.
 */
package org.cocos2dx.androidCore;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CutoutInfo 
{
    public static String getCutoutInfo()
    {
        String ret = "";
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                Context context = Cocos2dxActivity.getContext();
                WindowInsets windowInsets = ((Cocos2dxActivity)context).getWindow().getDecorView().getRootWindowInsets();
                // Root insets are null until the decor view is attached, so an early call yields
                // an empty result.
                if (windowInsets == null) return "";

                DisplayCutout cutout = windowInsets.getDisplayCutout();
                List<Rect> rectArray = cutout.getBoundingRects();
                if (null == rectArray || rectArray.size() == 0)
                     return "";

                Display.Mode mode = ((Cocos2dxActivity)context).getWindowManager().getDefaultDisplay().getMode();

                int height = mode.getPhysicalHeight();
                int width = mode.getPhysicalWidth();

                // Only the first bounding rectangle is reported; any further cutouts are ignored.
                Rect bounding = rectArray.get(0);

                int top = bounding.top;
                int bottom = bounding.bottom;
                int left = bounding.left;
                int right = bounding.right;
                
                StringBuilder sb = new StringBuilder();
                sb.append("{\"top\":");
                sb.append(Integer.toString(top));
                sb.append(",\"bottom\":");
                sb.append(Integer.toString(bottom));
                sb.append(",\"left\":");
                sb.append(Integer.toString(left));
                sb.append(",\"right\":");
                sb.append(Integer.toString(right));
                sb.append(",\"height\":");

                // The "height" key receives right minus left: for example, left 400 and right 680
                // give 280.
                int bwidth = right - left;

                sb.append(Integer.toString(bwidth));
                sb.append(",\"sHeight\":");
                sb.append(Integer.toString(height));
                sb.append(",\"sWidth\":");
                sb.append(Integer.toString(width));
                sb.append("}");
                ret = sb.toString();
            }
        }
        catch (Exception e) 
        {

        }
        // ret stays empty unless the whole JSON was built, since an exception skips the
        // assignment.
        return ret;
    }
}
