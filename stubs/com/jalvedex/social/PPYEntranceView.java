// Stand-in for the SDK's entrance banner: a plain fixed-height coloured bar.
package com.jalvedex.social;

import android.content.Context;
import android.view.View;

public class PPYEntranceView extends View {
    private final int height;

    public PPYEntranceView(Context context) {
        super(context);
        height = (int) (40 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(0xFF2E7D32);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize(height, heightSpec));
    }
}
