// Stand-in for the social SDK's controller of an activity's web views: history, title, mask, web dialog, photo
// intents; the map is a plain stand-in that keeps its markers and centre in memory (no map service).
package com.jalvedex.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.jalvedex.bridge.AppCore;
import com.jalvedex.bridge.BridgeWebView;
import com.jalvedex.bridge.DatabaseManager;
import com.jalvedex.bridge.LocalDatabase;
import com.jalvedex.bridge.LogUtil;
import com.jalvedex.bridge.UIHelper;
import com.jalvedex.bridge.UIUtils;
import com.jalvedex.bridge.WebUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewController {
    /** A view laid over the web view; none is made here. */
    public OverlayView overlayView;
    private final Activity activity;
    private final UIHelper uiHelper = new UIHelper();
    private final ArrayList<String> history = new ArrayList<>();
    private int historyIndex = -1;
    private BridgeWebView topWebView;
    private OverlayView mask;
    private Dialog webDialog;
    private boolean menuEnabled = true;
    private int[] mapFrame; // null while the map is hidden
    private double[] mapCentre;
    private final ArrayList<Object[]> mapMarkers = new ArrayList<>();

    public WebViewController(Activity activity) {
        this.activity = activity;
        AppCore.setApplicationContext(activity);
    }

    /** Called by each BridgeWebView made with this controller; the first one is its top web view. */
    public void attach(BridgeWebView view) {
        if (topWebView == null)
            topWebView = view;
    }

    public BridgeWebView getTopWebView() {
        return topWebView;
    }

    public UIHelper getUIHelper() {
        return uiHelper;
    }

    public LocalDatabase openDatabase(String dbId) {
        return DatabaseManager.getInstance().openDatabase(dbId, 2);
    }

    public boolean canStartGPS() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void onWebLoaded(BridgeWebView view) {
        hideMask();
    }

    public void setTitleJson(JSONObject json) {
        updateTitle(json.optString("title"));
    }

    public void updateTitle(String title) {
        activity.setTitle(title);
    }

    public void showInfo(String message, boolean autohide) {
        UIUtils.showToast(message, autohide ? 0 : 1);
    }

    public void setMenuEnabled(boolean enabled) {
        menuEnabled = enabled;
    }

    public void showWebDialog(String url) {
        hideWebDialog();
        BridgeWebView view = new BridgeWebView(activity, this);
        view.loadUrl(resolve(url));
        webDialog = new Dialog(activity);
        webDialog.setContentView(view);
        webDialog.show();
    }

    /** Runs js in the page under the web dialog. */
    public void callWebDialogParent(String js) {
        if (topWebView != null)
            topWebView.callJS(js);
    }

    public void hideWebDialog() {
        if (webDialog != null)
            webDialog.dismiss();
        webDialog = null;
    }

    /** A translucent view over the top web view, showing the JSON's "text". */
    public void showMask(JSONObject json) {
        hideMask();
        mask = new OverlayView(activity);
        mask.setText(json.optString("text"));
        mask.setGravity(Gravity.CENTER);
        mask.setBackgroundColor(0x80000000);
        int fill = AbsoluteLayout.LayoutParams.MATCH_PARENT;
        if (topWebView != null)
            topWebView.addView(mask, new AbsoluteLayout.LayoutParams(fill, fill, 0, 0));
    }

    public void hideMask() {
        if (mask != null)
            mask.removeFromSuperView();
        mask = null;
    }

    public void showMap(int x, int y, int w, int h) {
        mapFrame = new int[] { x, y, w, h };
    }

    public void hideMap() {
        mapFrame = null;
        mapMarkers.clear();
    }

    public void addOverlay(double lat, double lng, String overlayType, int userId) {
        mapMarkers.add(new Object[] { lat, lng, overlayType, userId });
    }

    public void animateTo(double lat, double lng) {
        mapCentre = new double[] { lat, lng };
    }

    public void uploadPhoto(boolean camera) {
        start(camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    public void takePhoto(String photoPath) {
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath))));
    }

    /** Opens urlPattern (resolved against the top page) in the top web view, dropping the forward history. */
    public void go(String urlPattern, String nameKey, String rightBackButton) {
        history.subList(historyIndex + 1, history.size()).clear();
        history.add(resolve(urlPattern));
        historyIndex = history.size() - 1;
        if (nameKey != null)
            updateTitle(nameKey);
        load();
    }

    /** Goes back steps pages (0 counts as 1). */
    public void back(int steps) {
        if (historyIndex > 0) {
            historyIndex = Math.max(0, historyIndex - Math.max(steps, 1));
            load();
        }
    }

    public String getHistoriesJson() {
        return new JSONArray(history).toString();
    }

    public int getHistoryCount() {
        return history.size();
    }

    public int getHistoryIndex() {
        return historyIndex;
    }

    /** Drops the entries before index. */
    public void clearHistory(int index) {
        int n = Math.min(Math.max(index, 0), history.size());
        history.subList(0, n).clear();
        historyIndex = history.isEmpty() ? -1 : Math.max(historyIndex - n, 0);
    }

    private String resolve(String url) {
        URL resolved = topWebView != null ? topWebView.newURI(url) : null;
        return resolved != null ? resolved.toString() : url;
    }

    private void load() {
        if (topWebView != null) {
            String url = history.get(historyIndex);
            topWebView.setPapayaURL(WebUtils.createURL(url, null));
            topWebView.loadUrl(url);
        }
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            LogUtil.w(e, "Failed to start %s", intent);
        }
    }

    /** A view laid over a web view (the mask is one). */
    public static class OverlayView extends TextView {
        public OverlayView(Context context) {
            super(context);
        }

        public void removeFromSuperView() {
            UIUtils.removeFromSuperView(this);
        }
    }
}
