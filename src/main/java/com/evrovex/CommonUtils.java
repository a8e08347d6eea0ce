/*
 * Reports the screen's pixel width and height from the system Resources, so callers need no
 * Context or activity.
 */
package com.evrovex;

import android.content.res.Resources;

/** Screen size from the display metrics. */
public class CommonUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
