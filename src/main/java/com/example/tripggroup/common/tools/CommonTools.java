package com.example.tripggroup.common.tools;

import android.content.Context;

public class CommonTools {

    /**
     * Converts a size in sp to pixels.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
