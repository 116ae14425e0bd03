// Stand-in for the social SDK's registry of native views, keyed by (type, viewId), and its small view factory.
package com.jalvedex.bridge;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

public class NativeViewManager {
    /** "type:viewId" -> view */
    final HashMap<String, Object> views = new HashMap<>();

    public void addView(int type, String viewId, Object view) {
        views.put(type + ":" + viewId, view);
    }

    public Object findView(int type, String viewId) {
        return views.get(type + ":" + viewId);
    }

    public void removeView(int type, String viewId) {
        views.remove(type + ":" + viewId);
    }

    public void clear() {
        for (Object view : views.values())
            UIUtils.removeFromSuperView(view);
        views.clear();
    }

    public void updateViewsVisibility(int visibility) {
        for (Object view : views.values())
            if (view instanceof View)
                ((View) view).setVisibility(visibility);
    }

    /** Types 0 and 1 make a label (TextView), 2 a Button, 3 an ImageView, 4 an EditText, others a plain View. */
    public static Object createView(Context c, int type) {
        switch (type) {
            case 0:
            case 1:
                return new TextView(c);
            case 2:
                return new Button(c);
            case 3:
                return new ImageView(c);
            case 4:
                return new EditText(c);
            default:
                return new View(c);
        }
    }

    /** Applies the keys text, hint, color, bgcolor (ARGB number or "#rrggbb") and visible. */
    public static void configView(Object view, int type, JSONObject json) {
        for (String key : new String[] { "text", "hint" })
            if (json.has(key))
                setProperty(view, type, key, json.optString(key));
        for (String key : new String[] { "color", "bgcolor" }) {
            Object color = json.opt(key);
            if (color != null)
                setColor(view, type, key, color instanceof Number ? ((Number) color).intValue() : Color.parseColor(color.toString()));
        }
        if (json.has("visible"))
            setProperty(view, type, "hidden", isTrue(json.optString("visible")) ? "0" : "1");
    }

    /** "text", "hint", "hidden" ("1"/"0") and "alpha"; null for other names. */
    public static String getProperty(Object view, int type, String name) {
        View v = (View) view;
        switch (name) {
            case "text":
            case "hint":
                if (!(v instanceof TextView))
                    return null;
                CharSequence text = name.equals("text") ? ((TextView) v).getText() : ((TextView) v).getHint();
                return text != null ? text.toString() : "";
            case "hidden":
                return v.getVisibility() == View.VISIBLE ? "0" : "1";
            case "alpha":
                return String.valueOf(v.getAlpha());
            default:
                return null;
        }
    }

    public static void setProperty(Object view, int type, String name, String value) {
        View v = (View) view;
        switch (name) {
            case "text":
                if (v instanceof TextView)
                    ((TextView) v).setText(value);
                break;
            case "hint":
                if (v instanceof TextView)
                    ((TextView) v).setHint(value);
                break;
            case "hidden":
                v.setVisibility(isTrue(value) ? View.GONE : View.VISIBLE);
                break;
            case "alpha":
                v.setAlpha(Float.parseFloat(value));
                break;
            default:
                LogUtil.w("unknown view property %s", name);
        }
    }

    /** "color" is a label's text colour; any other property the background. */
    public static void setColor(Object view, int type, String property, int argb) {
        if ("color".equals(property) && view instanceof TextView)
            ((TextView) view).setTextColor(argb);
        else
            ((View) view).setBackgroundColor(argb);
    }

    private static boolean isTrue(String s) {
        return !StringHelper.isEmpty(s) && !"0".equals(s) && !"false".equals(s);
    }
}
