// Stand-in for the social SDK's horizontal button bar: a row of labels built from the JSON "buttons" array.
package com.jalvedex.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

public class HorizontalBar extends LinearLayout {
    public interface Delegate {
        void barButtonClicked(HorizontalBar sender, int index, JSONObject button);
    }

    private String viewId;
    private Delegate delegate;

    public HorizontalBar(Context context) {
        super(context);
    }

    public String getViewId() {
        return viewId;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void reload(JSONObject json) {
        JSONArray buttons = json.optJSONArray("buttons");
        fill(this, buttons, i -> {
            if (delegate != null)
                delegate.barButtonClicked(this, i, buttons.optJSONObject(i));
        });
    }

    public void setActiveIndex(int index) {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setSelected(i == index);
    }

    /** Replaces the children of bar by one label per item ("text", else "name"); a tap gives onTap its index. */
    static void fill(LinearLayout bar, JSONArray items, IntConsumer onTap) {
        bar.removeAllViews();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            TextView label = new TextView(bar.getContext());
            label.setText(item != null ? item.optString("text", item.optString("name")) : items.optString(i));
            label.setPadding(8, 8, 8, 8);
            int index = i;
            label.setOnClickListener(v -> onTap.accept(index));
            bar.addView(label);
        }
    }
}
