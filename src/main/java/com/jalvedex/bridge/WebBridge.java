/*
 * Connects JavaScript running in a BridgeWebView to native Android features, exposing them as
 * JsBridgeApi methods that take and return only strings and ints. Boolean answers are encoded as 1
 * or 0 so they cross to the script side as plain numbers. Native views are routed by id prefix to
 * the controller's UI helper, the application UI helper or a private NativeViewManager. Key-value
 * and SQL calls are routed by scope to a per-bridge memory store, the controller or
 * DatabaseManager, while AJAX goes through AjaxRequestManager and POTP commands through one shared
 * handler. UI work is packed into numbered task objects handed to UIUtils, and all per-page state
 * is released by clearSessionState, which close also runs before detaching the web view.
 */
package com.jalvedex.bridge;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.jalvedex.analytics.PPYReferralReceiver;
import com.jalvedex.base.EntryActivity;
import com.jalvedex.service.AppAccount;
import com.jalvedex.service.AppAccountManager;
import com.jalvedex.service.AppManager;
import com.jalvedex.social.PPYLocalScore;
import com.jalvedex.view.AvatarBar;
import com.jalvedex.view.HorizontalBar;
import com.jalvedex.view.WebMenuView;
import com.jalvedex.web.WebActivity;
import com.jalvedex.web.WebViewController;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HorizontalBar.Delegate so horizontal bars report taps to barButtonClicked, which
 * turns them back into JavaScript calls on the owning web view.
 */
public final class WebBridge implements JsBridgeApi, HorizontalBar.Delegate
{
    /**
     * Set to null by close. Nearly every method copies it into a local and checks for null first,
     * so calls arriving after close mostly do nothing or return a default.
     */
    BridgeWebView webView;
    /**
     * Holds views whose ids lack the "___" prefix; emptied in clearSessionState.
     */
    NativeViewManager nativeViewManager;
    private AjaxRequestManager ajaxManager;
    private CommandDelegate potpCommandHandler;
    /**
     * Every "___" id longer than three characters passed to addView, so clearSessionState can ask
     * the application UI helper to drop its non-persistent views from this set.
     */
    private HashSet dynamicViewIds;
    /**
     * Scope-1 databases keyed by dbId, opened lazily by openDatabase and closed together in
     * clearSessionState.
     */
    private HashMap memoryDatabases;
    /**
     * Views created from script, tracked here so clearSessionState can remove each from its
     * parent; the values are cast to HorizontalBar, WebMenuView, AvatarBar and ProgressBar
     * respectively there.
     */
    HashMap horibars;
    HashMap webMenus;
    HashMap avatarBars;
    HashMap indicators;
    /**
     * Starts empty and is not created or shown anywhere in this class.
     */
    ProgressDialog progressDialog;
    /**
     * Stored by setRequestJson and read back unchanged by getRequestJson, or through requestQuery
     * with a "{}" fallback.
     */
    private String requestJson;

    /**
     * The collections are created before the handler and managers receive this, so they exist if
     * those constructors touch the bridge.
     */
    public WebBridge(BridgeWebView webView)
    {
        this.dynamicViewIds = new HashSet();
        this.memoryDatabases = new HashMap();

        this.horibars = new HashMap();
        this.webMenus = new HashMap();
        this.avatarBars = new HashMap();

        this.indicators = new HashMap();

        this.progressDialog = null;
        this.requestJson = null;
        // One handler instance is used for every potpRegister and potpUnregister call, which lets
        // clearSessionState drop all command registrations with a single unregister.
        this.potpCommandHandler = new PotpCommandHandler(this);

        this.webView = webView;
        this.ajaxManager = new AjaxRequestManager(this);
        this.nativeViewManager = new NativeViewManager();
        // Registration makes onConnectionLost reach this bridge; close removes it again, so a
        // bridge that is never closed stays registered.
        AppCore.connection.addConnectionDelegate(this);
    }

    /**
     * viewId must be non-null because startsWith is called on it directly. Example: "___cTop" goes
     * to the controller's helper, "___aTop" to AppUI's helper and "top" to nativeViewManager.
     */
    final void addView(int type, String viewId, Object view)
    {
        // "___c..." ids belong to the controller, "___a..." ids to the application
        if (viewId.startsWith("___")) {
            if (viewId.length() > 3) {
                // The id is recorded before the routing character is checked, so an id such as
                // "___x1" is added to the set but handed to no helper and logged nowhere.
                this.dynamicViewIds.add(viewId);
                char c = viewId.charAt(3);
                if (c == 'c') {
                    WebViewController controller = getController();
                    if (controller != null)
                        controller.getUIHelper().addView(type, viewId, view);
                }
                else if (c == 'a') {
                    AppUI.getUIHelper().addView(type, viewId, view);
                }
            } else {
                // The bare id "___" is logged and dropped rather than given to nativeViewManager.
                LogUtil.e("invalid ___ viewId %s", viewId);
            }
        } else
            this.nativeViewManager.addView(type, viewId, view);
    }

    /**
     * Only parentId 0 returns the web view itself. Ids 1 through 6 all return its direct parent,
     * and any other id gives null. With no web view, such as after close, every id gives null.
     */
    final ViewGroup findParent(int parentId)
    {
        ViewGroup view = webView;
        if (view == null)
            return null;
        switch (parentId)
        {
            case 0:
                return view;
            case 1:
                // A parent that is not a ViewGroup throws ClassCastException; it is caught and
                // logged, and null is returned instead of the exception escaping into the bridge
                // call.
                try {
                    return (ViewGroup)view.getParent();
                } catch (Exception e) {
                    LogUtil.w(e, "Failed in findParent");
                    return null;
                }
            case 2:
                try {
                    return (ViewGroup)view.getParent();
                } catch (Exception e) {
                    LogUtil.w(e, "Failed in findParent");
                    return null;
                }
            case 3:
                try {
                    return (ViewGroup)view.getParent();
                } catch (Exception e) {
                    LogUtil.w(e, "Failed in findParent");
                    return null;
                }
            case 4:
                try {
                    return (ViewGroup)view.getParent();
                } catch (Exception e) {
                    LogUtil.w(e, "Failed in findParent");
                    return null;
                }
            case 5:
                try {
                    return (ViewGroup)view.getParent();
                } catch (Exception e) {
                    LogUtil.w(e, "Failed in findParent");
                    return null;
                }
            case 6:
                try {
                    return (ViewGroup)view.getParent();
                } catch (Exception e) {
                    LogUtil.w(e, "Failed in findParent");
                    return null;
                }
        }

        // Reached for parentIds outside 0..6.
        return null;
    }

    /**
     * Looks up in the same place addView stored, so an id must be found with the same prefix it
     * was added under. Unlike addView, the bare id "___" returns null without logging.
     */
    final Object findView(int type, String viewId)
    {
        Object view = null;
        if (viewId.startsWith("___")) {
            if (viewId.length() > 3) {
                char c = viewId.charAt(3);
                if (c == 'c') {
                    WebViewController controller = getController();
                    if (controller != null)
                        view = controller.getUIHelper().findView(type, viewId);
                } else if (c == 'a') {
                    view = AppUI.getUIHelper().findView(type, viewId);
                } else {
                    LogUtil.e("invalid ___ viewId %s", viewId);
                }
            }
        } else if (type == 10)
            // type 10 refers to the web view itself
            view = webView;
        else {
            view = this.nativeViewManager.findView(type, viewId);
        }
        return view;
    }

    /**
     * Returns null when nothing could be opened, and every db_scope_ caller checks for that before
     * using the result.
     */
    private LocalDatabase openDatabase(String dbId, int dbScope) {
        LocalDatabase db = null;
        WebViewController controller = getController();
        // Scope 2 needs a controller and yields null without one. Scope 0 logs a warning and
        // yields null. Any other value, negative or above 2, goes to DatabaseManager with the
        // scope passed through.
        switch (dbScope)
        {
            default:
                db = DatabaseManager.getInstance().openDatabase(dbId, dbScope);
                break;
            case 1:
                // The first call for a dbId creates the memory database and later calls reuse it,
                // so data survives across calls until clearSessionState closes and forgets it.
                db = (LocalDatabase)this.memoryDatabases.get(dbId);
                if (db == null) {
                    db = LocalDatabase.openMemoryDatabase();
                    db.setDbId(dbId);
                    db.setScope(dbScope);
                    this.memoryDatabases.put(dbId, db);
                }
                break;
            case 2:
                if (controller != null)
                    db = controller.openDatabase(dbId);
                break;
            case 0:
                LogUtil.w("Never use Scope_Undefined");
        }
        return db;
    }

    /**
     * Mirrors findView's routing. An unknown character after "___" is logged, the bare "___" is
     * ignored, and the id is not taken out of dynamicViewIds here.
     */
    final void removeView(int type, String viewId) {
        if (viewId.startsWith("___")) {
            if (viewId.length() > 3) {
                char c = viewId.charAt(3);
                if (c == 'c') {
                    WebViewController controller = getController();
                    if (controller != null)
                        controller.getUIHelper().removeView(type, viewId);
                }
                else if (c == 'a') {
                    AppUI.getUIHelper().removeView(type, viewId);
                }
                else {
                    LogUtil.e("invalid ___ viewId %s", viewId);
                }
            }
        } else
            this.nativeViewManager.removeView(type, viewId);
    }

    public final String DUID()
    {
        return DeviceInfo.duid;
    }

    /**
     * Like most UI-facing methods, this one only packs its arguments into a task object and hands
     * it to UIUtils, so it returns before the action runs and reports no result or failure to the
     * script.
     */
    public final void acceptChallenge_(int ownerId) {
        UIUtils.runInHandlerThread(new WebBridge$87(this, ownerId));
    }

    public final void activityViewCreate_style_position_(String viewId, int style, int position) {
        UIUtils.runInHandlerThread(new WebBridge$65(this, viewId, style, position));
    }

    public final void addIMAccount(int type, String username, String token)
    {
        UIUtils.runInHandlerThread(new WebBridge$83(type, username, token));
    }

    public final void addOverlay(double lat, double lng, String overlayType, int userId) {
        UIUtils.runInHandlerThread(new WebBridge$46(this, lat, lng, overlayType, userId));
    }

    public final void ajaxCancel_(String sessionId)
    {
        // Cancellation and clearing are handled by AjaxRequestManager under the same session id
        // the script used.
        this.ajaxManager.cancelRequest(sessionId);
    }

    public final void ajaxClear()
    {
        this.ajaxManager.clear();
    }

    public final void ajaxFinished_(String callType)
    {
    }

    /**
     * The content comes from ajaxManager first; convert > 0 then rewrites it through the web cache
     * against the page's current URL. If the rewrite throws, the unconverted content is returned.
     */
    public final String ajaxGet_convert_(String html, int convert)
    {
        String content = this.ajaxManager.newRemoveContent(html);
        try {
            BridgeWebView view = this.webView;
            // A null result from the manager skips conversion and is returned as null.
            if ((content != null) && (convert > 0) && (view != null))
                content = WebCaches.getWebCache().createLocalRefHtml(content, view.getPapayaURL(), true, view.isRequireSid());
        }
        catch (Exception e)
        {
            LogUtil.e(e, "Failed in ajaxGet_convert_");
        }
        return content;
    }

    public final void ajaxStart_url_callback_(String url, String callback, int retry)
    {
        // Any positive retry value becomes true, and the null or zero database arguments mean
        // nothing is stored; the second overload supplies a database id, scope, key and life
        // instead.
        this.ajaxManager.startRequest(url, callback, retry > 0, null, 0, null, 0);
    }

    public final void ajaxStart_url_callback_db_scope_key_life_(String url, String callback, int retry, String dbId, int scope, String key, int life)
    {
        this.ajaxManager.startRequest(url, callback, retry > 0, dbId, scope, key, life);
    }

    public final void alertShow_(String titleJson)
    {
        // Dialog and bar creation use UIUtils.post, while most other actions use
        // runInHandlerThread; each call keeps whichever dispatcher it already uses.
        UIUtils.post(new WebBridge$29(this, titleJson));
    }

    public final String androidID() {
        return DeviceInfo.ANDROID_ID;
    }

    public final void animateTo(double lat, double lng) {
        UIUtils.runInHandlerThread(new WebBridge$47(this, lat, lng));
    }

    /**
     * AppInfo.appName is converted with toString, and any exception leaves the empty string as the
     * answer.
     */
    public final String appName()
    {
        String name = "";
        try {
            name = AppInfo.appName.toString();
        } catch (Exception e) {
        }
        return name;
    }

    public final void autoLogin() {
        UIUtils.runInHandlerThread(new WebBridge$90());
    }

    public final void avatarBarCreate_json_x_y_w_h_(String viewId, String json, int x, int y, int w, int h)
    {
        // The task takes width and height before x and y, so this argument order must match its
        // constructor; several other create and set methods below do the same.
        UIUtils.post(new WebBridge$12(this, viewId, w, h, x, y, json));
    }

    public final void avatarBarCreate_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        LogUtil.warnIncomplete();
    }

    public final void avatarBarDispose_(String viewId)
    {
        UIUtils.post(new WebBridge$15(this, viewId));
    }

    public final void avatarBarHide_(String viewId)
    {
        UIUtils.post(new WebBridge$14(this, viewId));
    }

    public final void avatarBarReload_json_(String viewId, String json)
    {
        UIUtils.post(new WebBridge$17(this, viewId, json));
    }

    public final int avatarBarSelectedIndex_(String viewId)
    {
        // The result is cast to Integer and unboxed; -1 is the second argument given to
        // callInHandlerThread next to the task.
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$19(this, viewId), -1);
    }

    public final void avatarBarSet_index_selected_(String viewId, int index, int selected)
    {
        UIUtils.runInHandlerThread(new WebBridge$20(this, viewId, index, selected));
    }

    public final void avatarBarSet_scroll_animated_(String viewId, int scroll, int animated)
    {
        UIUtils.runInHandlerThread(new WebBridge$21(this, viewId, scroll, animated));
    }

    public final void avatarBarSet_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        UIUtils.post(new WebBridge$16(this, viewId, w, h, x, y));
    }

    public final void avatarBarShow_(String viewId)
    {
        UIUtils.post(new WebBridge$13(this, viewId));
    }

    public final int avatarBarVisible_(String viewId)
    {
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$18(this, viewId), 0);
    }

    public final void back() {
        // Same as back(0).
        back(0);
    }

    public final void back(int steps) {
        UIUtils.runInHandlerThread(new WebBridge$80(this, steps));
    }

    /**
     * Called by a HorizontalBar that has this bridge as its delegate. Nothing happens once the web
     * view is gone.
     */
    @Override
    public final void barButtonClicked(HorizontalBar sender, int index, JSONObject button)
    {
        BridgeWebView view = this.webView;
        if (view != null) {
            String action = WebUtils.getJsonString(button, "action");
            // A non-empty "action" string is run as script. Otherwise, for example, tapping index
            // 2 on bar "top" calls onHoribarTapped('top', 2).
            if ((action != null) && (action.length() > 0))
                view.callJS(action);
            else
                view.callJSFunc("onHoribarTapped('%s', %d)", sender.getViewId(), index);
        }
    }

    /**
     * Any exception while reading the social config leaves Integer.MAX_VALUE as the answer.
     */
    public final int billingChannels()
    {
        int channels = Integer.MAX_VALUE;
        try {
            channels = SocialManager.getInstance().getSocialConfig().getBillingChannels();
        } catch (Exception e) {
            LogUtil.e(e, "Failed to get billingChannels");
        }
        return channels;
    }

    /**
     * Returns the cached or bundled location of url when one exists, otherwise url itself. A null
     * url throws inside the try, is logged, and null is returned.
     */
    public final String cachePath_(String url)
    {
        String result = url;
        try {
            BridgeWebView view = this.webView;
            // Asset URLs and local-prefix paths are already local, so they skip the lookup; with
            // no web view there is no base URL to resolve against.
            if ((url.startsWith("file:///android_asset/")) || (url.startsWith(WebPaths.localPrefix)) || (view == null))
                return result;
            // Resolving against the page's URL lets relative paths such as "img/a.png" map to the
            // same cache key as their absolute form.
            URL target = WebUtils.createURL(url, view.getPapayaURL());
            if (target != null) {
                String key = target.toString();
                String fullPath = WebCaches.getWebCache().cacheOrBundleContentUri(key, url);
                if (fullPath != null) {
                    result = fullPath;
                }
                else
                    result = url;
            }
            else
                result = url;
        }
        catch (Exception e) {
            LogUtil.w("Failed to find cache path for %s", url);
        }
        return result;
    }

    /**
     * Plain alias of cachePath_.
     */
    public final String cacheUri_(String url)
    {
        return cachePath_(url);
    }

    public final void callPPY_(String method, String payload)
    {
    }

    /**
     * 0 when there is no controller.
     */
    public final int canStartGPS()
    {
        int result = 0;
        WebViewController controller = getController();
        if (controller != null)
            result = controller.canStartGPS() ? 1 : 0;
        return result;
    }

    public final void clearBrowserHistory()
    {
    }

    public final void clearLocalUnlockAchievement()
    {
        SocialManager.getInstance().getAchievementDatabase().clearAchievements();
    }

    /**
     * Releases everything this bridge created for the current page without detaching the web view,
     * so the bridge can serve a new page afterwards.
     */
    public final void clearSessionState() {
        if (AppCore.connection != null) {
            // Unregistering first stops POTP commands from reaching the page while its views are
            // being torn down.
            AppCore.connection.unregisterCmd(this.potpCommandHandler);
        }
        this.ajaxManager.clear();
        WebViewController controller = getController();
        if (controller != null) {
            // Failures in the controller's cleanup are logged and skipped, so the bridge's own
            // views and databases below are still released.
            try {
                controller.getUIHelper().removeNonPersistFromSuperview();
                controller.hideMap();
            }
            catch (Exception e) {
                LogUtil.w(e, "failed to remove view from super");
            }
        }
        OverlayButton.hideButton(this.webView);
        // The set is handed to AppUI before it is cleared; reversing these two lines would leave
        // application views in place.
        AppUI.getUIHelper().removeNonPersistentFromSuperviewInSet(this.dynamicViewIds);
        this.dynamicViewIds.clear();
        this.nativeViewManager.clear();
        // Memory databases are closed before the map is emptied, so the next openDatabase call for
        // scope 1 creates a fresh, empty store.
        Iterator iter = this.memoryDatabases.values().iterator();
        while (iter.hasNext()) {
            LocalDatabase db = (LocalDatabase)iter.next();
            db.close();
        }
        this.memoryDatabases.clear();

        // Each tracked view is detached from its parent and the map cleared, so a later create
        // with the same id starts from nothing.
        iter = this.horibars.values().iterator();
        while (iter.hasNext()) {
            HorizontalBar view = (HorizontalBar)iter.next();
            UIUtils.removeFromSuperView(view);
        }
        this.horibars.clear();

        Iterator iterMenu = this.webMenus.values().iterator();
        while (iterMenu.hasNext()) {
            WebMenuView view = (WebMenuView)iterMenu.next();
            UIUtils.removeFromSuperView(view);
        }
        this.webMenus.clear();

        Iterator iterAvatar = this.avatarBars.values().iterator();
        while (iterAvatar.hasNext()) {
            AvatarBar avatarBar = (AvatarBar)iterAvatar.next();
            UIUtils.removeFromSuperView(avatarBar);
            // Avatar bars are the only tracked views that also release resources after being
            // detached.
            avatarBar.clearResources();
        }
        this.avatarBars.clear();

        Iterator iterIndicator = this.indicators.values().iterator();
        while (iterIndicator.hasNext()) {
            ProgressBar indicator = (ProgressBar)iterIndicator.next();
            UIUtils.removeFromSuperView(indicator);
        }
        this.indicators.clear();

        if ((controller != null) && (controller.overlayView != null))
            controller.overlayView.removeFromSuperView();
    }

    public final int clientType()
    {
        return 0;
    }

    /**
     * Must run last in the bridge's life: it clears session state, stops connection callbacks and
     * drops the web view, after which view-dependent calls become no-ops or return defaults.
     */
    public final void close()
    {
        clearSessionState();
        AppCore.connection.removeConnectionDelegate(this);
        this.webView = null;
    }

    /**
     * Null html or a missing web view returns the input unchanged; a failure during rewriting is
     * logged and also returns the original html.
     */
    public final String convertHtml_(String html) {
        try {
            BridgeWebView view = this.webView;
            if ((html == null) || (view == null))
                return html;
            html = WebCaches.getWebCache().createLocalRefHtml(html, view.getPapayaURL(), true, view.isRequireSid());
        } catch (Exception e) {
            LogUtil.e(e, "Failed in convertHtml_");
        }
        return html;
    }

    public final void d_(String message)
    {
        LogUtil.i("js log %s", message);
    }

    public final void datePickerShow_(String titleJson)
    {
        UIUtils.post(new WebBridge$31(this, titleJson));
    }

    /**
     * 1 if the database for that id and scope can be opened, else 0. For scope 1 this also creates
     * the memory store as a side effect.
     */
    public final int db_scope_(String dbId, int scope)
    {
        return openDatabase(dbId, scope) != null ? 1 : 0;
    }

    /**
     * null when the database cannot be opened; otherwise whatever the database holds for key.
     */
    public final String db_scope_key_(String dbId, int scope, String key)
    {
        String value = null;
        LocalDatabase db = openDatabase(dbId, scope);
        if (db != null)
            value = db.newKV(key);
        return value;
    }

    /**
     * A life of 0 is passed, the same value used when no life is given.
     */
    public final void db_scope_key_value_(String dbId, int scope, String key, String value)
    {
        LocalDatabase db = openDatabase(dbId, scope);
        if (db != null)
            db.kvSave(key, value, 0);
    }

    public final void db_scope_key_value_life_(String dbId, int scope, String key, String value, int life)
    {
        LocalDatabase db = openDatabase(dbId, scope);
        if (db != null)
            db.kvSave(key, value, life);
    }

    /**
     * Each row becomes a JSON array of its column values. Example: rows (1,"a") and (2,"b") give
     * [[1,"a"],[2,"b"]]. An unopenable database gives null rather than "[]".
     */
    public final String db_scope_query_arguments_(String dbId, int scope, String query, String args)
    {
        String result = null;
        LocalDatabase db = openDatabase(dbId, scope);
        if (db != null) {
            // args must be a JSON array string; its elements become the query's arguments in
            // order.
            Object[][] dbRows = db.newQueryResult(query, WebUtils.parseJsonAsArray(args));
            JSONArray rows = new JSONArray();
            for (int i = 0; i < dbRows.length; i++) {
                Object[] dbCols = dbRows[i];
                JSONArray cols = new JSONArray();
                rows.put(cols);
                for (int j = 0; j < dbCols.length; j++)
                    cols.put(dbCols[j]);
            }
            result = rows.toString();
        }
        return result;
    }

    /**
     * 1 only when the database opened and update reported success.
     */
    public final int db_scope_update_arguments_(String dbId, int scope, String query, String args)
    {
        int result = 0;
        LocalDatabase db = openDatabase(dbId, scope);
        if (db != null)
            result = db.update(query, WebUtils.parseJsonAsArray(args)) ? 1 : 0;
        return result;
    }

    /**
     * Input that StringHelper.isEmpty accepts returns "" without decrypting, and any decryption
     * exception also yields "", so the script cannot tell failure from empty data.
     */
    public final String decrypt(String input) {
        String result = "";
        try
        {
            result = StringHelper.isEmpty(input) ? "" : WebUtils.decrypt(input);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    public final void enableMenu_(int enabled) {
        UIUtils.runInHandlerThread(new WebBridge$92(this, enabled));
    }

    /**
     * Unlike decrypt, empty input is still passed to WebUtils.encrypt as "", so the result is
     * whatever encrypting an empty string produces; exceptions yield "".
     */
    public final String encrypt(String input) {
        String result = "";
        try
        {
            result = WebUtils.encrypt(StringHelper.isEmpty(input) ? "" : input);
        }
        catch (Exception e)
        {
        }
        return result;
    }

    public final void exchangeChipsViewCreate_papayas_(String viewId, int papayas)
    {
        LogUtil.warnIncomplete();
    }

    public final void exchangeChipsViewSet_papayas_(String viewId, int papayas)
    {
        LogUtil.warnIncomplete();
    }

    public final void exit() {
        UIUtils.runInHandlerThread(new WebBridge$89());
    }

    public final String facebookAppID() {
        return ThirdParty.FacebookHelper.getAppId();
    }

    public final void facebookLogin() {
        UIUtils.runInHandlerThread(new WebBridge$85(this));
    }

    /**
     * Facebook state is read from ThirdParty.FacebookHelper each call, not cached here.
     */
    public final int facebookSessionValid()
    {
        return ThirdParty.FacebookHelper.isSessionValid() ? 1 : 0;
    }

    public final String facebookToken() {
        return ThirdParty.FacebookHelper.getAccessToken();
    }

    public final void ga_track_event(String category, String action, String label, int value)
    {
        UIUtils.runInHandlerThread(new WebBridge$78(category, action, label, value));
    }

    public final void ga_track_page(String pageName)
    {
        UIUtils.runInHandlerThread(new WebBridge$76(pageName));
    }

    public final int gameDownloadExists()
    {
        return 0;
    }

    public final void gameDownloadShow()
    {
    }

    public final int gameDownload_lang_name_(int gameId, String lang, String name)
    {
        return -1;
    }

    public final int gameVersion_lang_(int gameId, String lang)
    {
        return -1;
    }

    public final String getAppName(String packageName)
    {
        String name = null;
        try {
            name = AppManager.getName(packageName);
        }
        catch (Exception e) {
        }
        return name;
    }

    /**
     * null when the web view is gone or has no controller; callers that need the controller check
     * this before acting.
     */
    public final WebViewController getController()
    {
        BridgeWebView view = this.webView;
        return view != null ? view.getController() : null;
    }

    /**
     * Always returns a three-element array of latitude, longitude and address strings. Without a
     * location all three stay "".
     */
    public final String getCurrentPos()
    {
        JSONArray array = new JSONArray();
        // Pre-filling three entries lets put(index, ...) overwrite slots 0..2. A JSONException
        // partway leaves the remaining slots as "".
        array.put("");
        array.put("");
        array.put("");
        Location loc = LocationHelper.getInstance().getPosition();
        if (loc != null) {
            try {
                // Numbers are turned into strings, so latitude 1.5 is sent as "1.5" rather than as
                // a JSON number.
                array.put(0, loc.getLatitude() + "");
                array.put(1, loc.getLongitude() + "");
                array.put(2, LocationHelper.getInstance().getAddress(loc));
            } catch (JSONException e) {
                LogUtil.w("failed to get current pos:%s", e.toString());
            }
        }
        return array.toString();
    }

    public final String getLocalUnlockedAchievement()
    {
        return SocialManager.getInstance().getAchievementDatabase().stringList();
    }

    /**
     * Null when the web view is gone.
     */
    public final Activity getOwnerActivity() {
        return this.webView != null ? this.webView.getOwnerActivity() : null;
    }

    public final String getPhoneNum()
    {
        return DeviceInfo.phoneNumber;
    }

    /**
     * On an exception this returns "", not def; def is only what PPYReferralReceiver is given to
     * use.
     */
    public final String getReferralValue(String key, String def)
    {
        String value = "";
        try {
            value = PPYReferralReceiver.getReferrerValue(AppCore.getApplicationContext(), key, def);
        }
        catch (Exception e) {
            LogUtil.w(e, "Failed to getReferralValue");
        }
        return value;
    }

    /**
     * Any failure yields "{}", so callers always receive a JSON object string.
     */
    public final String getReferrals() {
        try {
            return PPYReferralReceiver.getReferralJSON(AppCore.getApplicationContext()).toString();
        }
        catch (Exception e) {
            LogUtil.w(e, "Failed in getReferrals");
        }

        return new JSONObject().toString();
    }

    public final String getReferrer()
    {
        String referrer = "";
        try {
            referrer = PPYReferralReceiver.getReferrer(AppCore.getApplicationContext());
        }
        catch (Exception e) {
            LogUtil.w(e, "Failed to getReferrer");
        }
        return referrer;
    }

    /**
     * Raw stored value, possibly null; requestQuery is the variant that never returns null.
     */
    public final String getRequestJson() {
        return this.requestJson;
    }

    public final String getSystemInfo()
    {
        JSONObject result = new JSONObject();
        DeviceInfo.getSystemInfo(result, AppCore.getApplicationContext());
        return result.toString();
    }

    /**
     * Non-null only when the owner activity's parent is an EntryActivity.
     */
    public final EntryActivity getTabBarActivity() {
        if (this.webView != null) {
            Activity activity = this.webView.getOwnerActivity();
            if ((activity != null) && ((activity.getParent() instanceof EntryActivity))) {
                return (EntryActivity)activity.getParent();
            }
        }
        return null;
    }

    public final String getTeleInfo() {
        JSONObject result = new JSONObject();
        DeviceInfo.getTelephonyInfo(result, AppCore.getApplicationContext());
        return result.toString();
    }

    public final BridgeWebView getWebView() {
        return this.webView;
    }

    public final String getWifiMac()
    {
        return DeviceInfo.wifiMac;
    }

    /**
     * The shorter overloads pass null for nameKey and rightBackButton.
     */
    public final void go(String urlPattern)
    {
        go(urlPattern, null, null);
    }

    public final void go(String urlPattern, String nameKey)
    {
        go(urlPattern, nameKey, null);
    }

    public final void go(String urlPattern, String nameKey, String rightBackButton)
    {
        UIUtils.runInHandlerThread(new WebBridge$79(this, urlPattern, nameKey, rightBackButton));
    }

    /**
     * Same test as getTabBarActivity, but without its try block.
     */
    public final int hasTabbar()
    {
        boolean has = false;
        Activity activity = getOwnerActivity();
        if (activity != null) {
            has = (activity.getParent() instanceof EntryActivity);
        }

        return has ? 1 : 0;
    }

    /**
     * The default literal passed alongside the task is an empty JSON array, matching the
     * JSON-array strings the other list calls return.
     */
    public final String histories()
    {
        return (String)UIUtils.callInHandlerThread(new WebBridge$69(this), "[]");
    }

    public final void historyClear_(int index)
    {
        UIUtils.runInHandlerThread(new WebBridge$72(this, index));
    }

    public final int historyCount()
    {
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$70(this), 0);
    }

    public final int historyIndex()
    {
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$71(this), -1);
    }

    public final void horibarCreate_json_x_y_w_h_(String viewId, String json, int x, int y, int w, int h)
    {
        UIUtils.post(new WebBridge$55(this, viewId, w, h, x, y, json));
    }

    public final void horibarCreate_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        UIUtils.runInHandlerThread(new WebBridge$67(this, viewId, w, h, x, y));
    }

    public final void horibarDispose_(String viewId)
    {
        UIUtils.post(new WebBridge$88(this, viewId));
    }

    public final void horibarHide_(String viewId)
    {
        UIUtils.post(new WebBridge$77(this, viewId));
    }

    public final void horibarReload_json_(String viewId, String json)
    {
        UIUtils.post(new WebBridge$2(this, viewId, json));
    }

    public final void horibarSet_active_(String viewId, int index)
    {
        UIUtils.runInHandlerThread(new WebBridge$68(this, viewId, index));
    }

    public final void horibarSet_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        // Width and height again come before x and y in the task constructor.
        UIUtils.post(new WebBridge$1(this, viewId, w, h, x, y));
    }

    public final void horibarShow_(String viewId)
    {
        UIUtils.post(new WebBridge$66(this, viewId));
    }

    public final String identifier()
    {
        return AppInfo.identifier;
    }

    public final void indicatorCreate_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        UIUtils.post(new WebBridge$23(this, viewId, w, h, x, y));
    }

    /**
     * Frame queries pass a four-zero JSON array string alongside the task.
     */
    public final String indicatorFrame_(String viewId)
    {
        return (String)UIUtils.callInHandlerThread(new WebBridge$27(this, viewId), "[0, 0, 0, 0]");
    }

    public final void indicatorHide_(String viewId)
    {
        UIUtils.post(new WebBridge$25(this, viewId));
    }

    public final void indicatorSet_animating_(String viewId, int animating)
    {
    }

    public final void indicatorSet_style_(String viewId, int style)
    {
    }

    public final void indicatorSet_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        UIUtils.post(new WebBridge$28(this, viewId, w, h, x, y));
    }

    public final void indicatorShow_(String viewId)
    {
        UIUtils.post(new WebBridge$24(this, viewId));
    }

    public final int indicatorVisible_(String viewId)
    {
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$26(this, viewId), 0);
    }

    public final void info_type_(String message, int autohide)
    {
        // The task constructor takes autohide before message, the reverse of this method's
        // parameters.
        UIUtils.runInHandlerThread(new WebBridge$75(this, autohide, message));
    }

    /**
     * Exceptions from AppManager count as not installed.
     */
    public final int isAppInstalled(String packageName)
    {
        int result = 0;
        try {
            result = AppManager.isInstalled(packageName) ? 1 : 0;
        }
        catch (Exception e) {
        }
        return result;
    }

    public final int isAppInstalledByName(String appName)
    {
        int result = 0;
        try {
            result = AppManager.isInstalledByName(appName) ? 1 : 0;
        }
        catch (Exception e) {
        }
        return result;
    }

    public final int isDebug()
    {
        return 0;
    }

    /**
     * The cast and unboxing expect an Integer result from the task, with 0 given as the second
     * argument.
     */
    public final int isFriend_(int userId)
    {
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$73(userId), 0);
    }

    /**
     * Exceptions while walking the activity chain are logged and answered with 0.
     */
    public final int isInTabbar() {
        int result = 0;
        try {
            result = getTabBarActivity() != null ? 1 : 0;
        } catch (Exception e) {
            LogUtil.e(e, "Failed in isInTabbar");
        }
        return result;
    }

    public final int isLeaderboardVisible()
    {
        return SocialManager.getInstance().getSocialConfig().isLeaderboardVisible() ? 1 : 0;
    }

    /**
     * If the config cannot be read, this answers 1, so a failure enables skipping rather than
     * disabling it.
     */
    public final int isSkipEnabled()
    {
        int enabled = 0;
        try {
            enabled = SocialManager.getInstance().getSocialConfig().isSkipEnabledInRegistration() ? 1 : 0;
        } catch (Exception e) {
            LogUtil.w(e, "Failed in isSkipEnabled");
            enabled = 1;
        }
        return enabled;
    }

    /**
     * 1 only when this bridge's web view is the controller's top web view, so a bridge whose page
     * is covered by another answers 0.
     */
    public final int isVisible()
    {
        WebViewController controller = getController();
        return (this.webView != null) && (controller != null) && (this.webView == controller.getTopWebView()) ? 1 : 0;
    }

    public final String language()
    {
        return AppInfo.language;
    }

    public final void launchApp(String packageName)
    {
        UIUtils.runInHandlerThread(new WebBridge$86(packageName));
    }

    /**
     * Any failure yields "[]"; listAccountsByType differs only in the type filter and in logging
     * the failure.
     */
    public final String listAccounts()
    {
        String result = "[]";
        try {
            result = AppAccount.toJSONArray(AppAccountManager.getWrapper().listAccounts()).toString();
        } catch (Exception e) {
        }
        return result;
    }

    public final String listAccountsByType(String accountType)
    {
        String result = "[]";
        try {
            result = AppAccount.toJSONArray(AppAccountManager.getWrapper().listAccountsByType(accountType)).toString();
        } catch (Exception e) {
            LogUtil.i(e, "Failed to list acc");
        }
        return result;
    }

    public final String listApps()
    {
        String result = "[]";
        try {
            result = AppManager.listInstalled2JSON().toString();
        } catch (Exception e) {
        }
        return result;
    }

    public final String listFriends_(int index)
    {
        return (String)UIUtils.callInHandlerThread(new WebBridge$74(), "[]");
    }

    /**
     * A null name is passed on to getScoreDatabase.
     */
    public final String listLocalScores_(int category)
    {
        return listLocalScores_name_(category, null);
    }

    /**
     * Scores are listed in the order the score database returns them, and that order alone decides
     * rank.
     */
    public final String listLocalScores_name_(int category, String name)
    {
        List scores = SocialManager.getInstance().getScoreDatabase(name).listScores(category);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        JSONArray result = new JSONArray();
        String uname = UserProfile.getInstance().getNickname();
        // Every row carries the current user's nickname, or "Unregistered" when none is set,
        // whoever set the score.
        if (uname == null)
            uname = "Unregistered";
        for (int i = 0; i < scores.size(); i++) {
            PPYLocalScore score = (PPYLocalScore)scores.get(i);
            JSONObject item = new JSONObject();
            try {
                // Ranks start at 1, so the third score in the list gets rank 3.
                item.put("rank", i + 1);
                item.put("score", score.score);
                // score.time is in seconds and multiplied by 1000 for Date; 86400 becomes
                // 86,400,000 ms, formatted as yyyy-MM-dd in the device's default time zone.
                item.put("time", sdf.format(new Date(score.time * 1000L)));
                item.put("name", uname);
            } catch (JSONException e) {
            }
            // An item is appended even if a put failed, so it may be missing later fields.
            result.put(item);
        }
        return result.toString();
    }

    public final void log_(String logJson)
    {
    }

    public final void login_pwd_(String username, String pwd)
    {
        LogUtil.missedFeature("login_pwd_md5_");
    }

    public final void login_pwd_md5_(String username, String pwd, int md5)
    {
        LogUtil.missedFeature("login_pwd_md5_");
    }

    public final int manifestVersionCode()
    {
        return AppInfo.manifestVersionCode;
    }

    public final String manifestVersionName()
    {
        return AppInfo.manifestVersionName;
    }

    /**
     * Mask show and hide are both dispatched through runInHandlerThread.
     */
    public final void maskHide() {
        UIUtils.runInHandlerThread(new WebBridge$42(this));
    }

    public final void maskShow_(String maskJson)
    {
        UIUtils.runInHandlerThread(new WebBridge$41(this, maskJson));
    }

    public final void menuClearSelection_(String viewId)
    {
    }

    public final void menuCreate_json_x_y_w_h_(String viewId, String json, int x, int y, int w, int h)
    {
        UIUtils.post(new WebBridge$4(this, viewId, w, h, x, y, json));
    }

    public final void menuCreate_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        LogUtil.warnIncomplete();
    }

    public final String menuFrame_(String viewId)
    {
        return (String)UIUtils.callInHandlerThread(new WebBridge$9(this, viewId), "[0, 0, 0, 0]");
    }

    public final void menuHide_(String viewId)
    {
        UIUtils.post(new WebBridge$6(this, viewId));
    }

    public final void menuPack_(String viewId)
    {
        UIUtils.runInHandlerThread(new WebBridge$8(this, viewId));
    }

    public final void menuReload_json_(String viewId, String json)
    {
        UIUtils.post(new WebBridge$7(this, viewId, json));
    }

    public final void menuSet_x_y_w_h_(String viewId, int x, int y, int w, int h)
    {
        UIUtils.runInHandlerThread(new WebBridge$10(this, viewId, w, h, x, y));
    }

    public final void menuShow_(String viewId)
    {
        UIUtils.post(new WebBridge$5(this, viewId));
    }

    public final int model() {
        return 6;
    }

    public final void multipleLineInputShow_(String titleJson)
    {
        UIUtils.post(new WebBridge$34(this, titleJson));
    }

    @Override
    public final void onConnectionEstablished()
    {
    }

    @Override
    public final void onConnectionLost()
    {
        // Invoked through the connection delegate registered in the constructor; the reaction runs
        // later as a task.
        UIUtils.runInHandlerThread(new WebBridge$11(this));
    }

    public final void openExternal_(String url)
    {
        UIUtils.runInHandlerThread(new WebBridge$91(this, url));
    }

    public final void openMarket(String packageName)
    {
        UIUtils.runInHandlerThread(new WebBridge$82(this, packageName));
    }

    public final void open_url_in_external_activity(String url)
    {
        UIUtils.runInHandlerThread(new WebBridge$3(this, url));
    }

    /**
     * 1 is returned when no web view is attached.
     */
    public final int orientation()
    {
        return this.webView != null ? this.webView.getOrientation() : 1;
    }

    public final int pageDBVersion() {
        return PageDatabase.getInstance().getVersion();
    }

    public final void picturesShow_(String titleJson)
    {
        UIUtils.runInHandlerThread(new WebBridge$32(this, titleJson));
    }

    public final int poAppID()
    {
        return UserProfile.getInstance().getAppID();
    }

    /**
     * Registers cmdId for the shared potpCommandHandler; failures are logged, not reported to the
     * script.
     */
    public final void potpRegister(int cmdId) {
        try {
            if (AppCore.connection != null)
                AppCore.connection.registerCmds(this.potpCommandHandler, new int[] { cmdId });
        }
        catch (Exception e)
        {
            LogUtil.e(e, "Failed in potpRegister");
        }
    }

    public final void potpSend(int cmdId)
    {
        potpSend(cmdId, null);
    }

    /**
     * argsJson, when present, must be a JSON array string whose elements become the command's
     * arguments in order.
     */
    public final void potpSend(int cmdId, String argsJson)
    {
        try {
            // Empty or missing args send the command with an empty argument array, which the
            // one-argument overload relies on.
            if (StringHelper.isEmpty(argsJson))
                AppCore.send(cmdId, new Object[0]);
            else
                AppCore.send(cmdId, WebUtils.parseJsonAsArray(argsJson));
        }
        catch (Exception e)
        {
            LogUtil.e(e, "Failed in potpSend");
        }
    }

    /**
     * Drops every command registered through the shared handler; the int overload removes just
     * one.
     */
    public final void potpUnregister()
    {
        if (AppCore.connection != null)
            AppCore.connection.unregisterCmd(this.potpCommandHandler);
    }

    public final void potpUnregister(int cmdId)
    {
        if (AppCore.connection != null)
            AppCore.connection.unregisterCmd(this.potpCommandHandler, cmdId);
    }

    public final void progressDlgHide()
    {
        UIUtils.post(new WebBridge$37(this));
    }

    public final void progressDlgShow_msg_(String title, String message)
    {
        UIUtils.post(new WebBridge$35(this, title, message));
    }

    /**
     * "{}" when nothing or an empty string was stored, so the script always gets a JSON object
     * string.
     */
    public final String requestQuery()
    {
        return StringHelper.isEmpty(this.requestJson) ? "{}" : this.requestJson;
    }

    public final void saveUser_pwd_md5_(String username, String pwd, int md5)
    {
        LogUtil.missedFeature("saveUser_pwd_md5_");
    }

    public final void selectorShow_(String json)
    {
        UIUtils.post(new WebBridge$30(this, json));
    }

    public final String sessionId()
    {
        return UserProfile.getInstance().getSessionKey();
    }

    /**
     * The task receives count first, then id and callType.
     */
    public final void setBadgeValue(String id, String callType, int count)
    {
        UIUtils.runInHandlerThread(new WebBridge$84(this, count, id, callType));
    }

    public final void setRequestJson(String requestJson)
    {
        this.requestJson = requestJson;
    }

    public final void setSubmitScoreCountryInfo(String country, String city)
    {
        UIUtils.runInHandlerThread(new WebBridge$36(this, country, city));
    }

    public final void setTitleJson_(String json)
    {
        UIUtils.post(new WebBridge$33(this, json));
    }

    /**
     * An empty url clears the page's URL, which later cache and HTML rewriting resolve against.
     */
    public final void setUrl_(String url)
    {
        BridgeWebView view = this.webView;
        if (view != null) {
            if (StringHelper.isEmpty(url)) {
                view.setPapayaURL(null);
            } else {
                // If newURI returns null, the previous URL stays in place instead of being
                // cleared.
                URL newUrl = view.newURI(url);
                if (newUrl != null)
                    view.setPapayaURL(newUrl);
            }
        }
    }

    public final void setUserNickname_(String nickname)
    {
        AppCore.getSession().setDispname(nickname);
    }

    /**
     * Replaces the web view without clearing session state; views and databases from the previous
     * page stay tracked.
     */
    public final void setWebView(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * Delegates to the varargs form with orientation 0 and no height, so height falls back to 50.
     */
    public final void showAd(String provider, int x, int y, int width)
    {
        showAd(provider, 0, x, y, width);
    }

    /**
     * values are read positionally as orientation, x, y, width and height; missing trailing
     * entries take defaults. Example: showAd("p", 0, 10, 20, 300) gives a 300x50 box at (10, 20).
     */
    public final void showAd(String provider, Integer... values)
    {
        BridgeWebView view = this.webView;
        if (view != null) {
            int screenWidth = view.getWidth();
            // With no values, orientation is 1 and the box is the web view's full width, 50 high,
            // at (0, 0).
            int orientation = values.length > 0 ? values[0].intValue() : 1;
            int x = values.length > 1 ? values[1].intValue() : 0;
            int y = values.length > 2 ? values[2].intValue() : 0;
            int w = values.length > 3 ? values[3].intValue() : screenWidth;
            int h = values.length > 4 ? values[4].intValue() : 50;
            // Layout params are built on the calling thread from the view's current width, so a
            // later resize is not reflected.
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(w, h, x, y);
            UIUtils.runInHandlerThread(new WebBridge$45(this, provider, orientation, params));
        }
    }

    public final void showAdOffer_(String provider)
    {
        // Any provider other than "papaya" is ignored.
        if ("papaya".equals(provider))
            UIUtils.runInHandlerThread(new WebBridge$48(this));
    }

    /**
     * The coordinates are not forwarded, so the admob box uses all the varargs defaults.
     */
    public final void showAdmobx_y_w_(int x, int y, int w)
    {
        showAd("admob");
    }

    public final void showExchangeChipsx_y_papaya_(int x, int y, int papayas)
    {
    }

    public final void showFloatAd(String provider)
    {
        showAd(provider);
    }

    public final void showMap(int x, int y, int w, int h)
    {
        UIUtils.runInHandlerThread(new WebBridge$43(this, x, y, w, h));
    }

    public final void showPayment(float amount, String itemDesc)
    {
        UIUtils.runInHandlerThread(new WebBridge$50(this, amount, itemDesc));
    }

    public final void showPaypalButton(int amount, int color, int alpha, String payID)
    {
        // The task takes alpha first, then amount, color and payID.
        UIUtils.runInHandlerThread(new WebBridge$49(this, alpha, amount, color, payID));
    }

    public final void showSubmitScoreDialog(int score)
    {
    }

    public final void showToast(String content) {
        UIUtils.showToast(content, 0);
    }

    /**
     * Any positive longVisible selects duration 1; zero or negative selects 0.
     */
    public final void showToast(String content, int longVisible) {
        UIUtils.showToast(content, longVisible > 0 ? 1 : 0);
    }

    /**
     * Returns the MD5 from HashUtils of content, or "" if hashing throws.
     */
    public final String signature(String content) {
        String sign = "";
        try
        {
            sign = HashUtils.md5(content);
        } catch (Exception e) {
        }
        return sign;
    }

    public final String socialAPIKey() {
        return SocialManager.getInstance().getApiKey();
    }

    public final int socialAPIVersion()
    {
        return 173;
    }

    public final String socialIdentifier()
    {
        return SocialIds.socialIdentifier;
    }

    public final String source()
    {
        return AppInfo.source;
    }

    /**
     * Location updates are registered against the controller, so nothing happens when there is
     * none; stopLocationManager undoes it the same way.
     */
    public final void startLocationManager()
    {
        WebViewController controller = getController();
        if (controller != null)
            LocationHelper.getInstance().register(controller);
    }

    public final void startPost(String json)
    {
        this.ajaxManager.startPost(WebUtils.parseJsonObject(json));
    }

    public final void startZong(String zongJson)
    {
        ZongLauncher.start(getOwnerActivity(), getController(), zongJson);
    }

    public final void stopLocationManager()
    {
        WebViewController controller = getController();
        if (controller != null)
            LocationHelper.getInstance().unregister(controller);
    }

    public final int supportAccountManager()
    {
        return 1;
    }

    /**
     * Reflects AppManager.INITIALIZED at the time of the call.
     */
    public final int supportAppManager()
    {
        return AppManager.INITIALIZED ? 1 : 0;
    }

    public final int supportFacebook()
    {
        return 1;
    }

    public final int supportLBS()
    {
        return 0;
    }

    public final int supportMarket()
    {
        return DeviceInfo.supportMarket() ? 1 : 0;
    }

    public final int supportPaypal()
    {
        return 1;
    }

    public final int supportPicasa()
    {
        return DeviceInfo.supportPicasa() ? 1 : 0;
    }

    public final int supportPurchase()
    {
        return 0;
    }

    public final int supportZong()
    {
        return 0;
    }

    /**
     * Any positive value means true. All three switches are ignored once the web view is gone.
     */
    public final void switchGlobalReusable_(int reusable)
    {
        if (this.webView != null)
            this.webView.setGlobalReusable(reusable > 0);
    }

    public final void switchRecyclable_(int recyclable)
    {
        if (this.webView != null)
            this.webView.setRecylable(recyclable > 0);
    }

    public final void switchReusable_(int reusable)
    {
        if (this.webView != null)
            this.webView.setReusable(reusable > 0);
    }

    /**
     * "" unless the owner activity is a WebActivity.
     */
    public final String tabName()
    {
        String tabName = "";
        Activity activity = getOwnerActivity();
        if ((activity instanceof WebActivity)) {
            tabName = ((WebActivity)activity).getTabName();
        }
        return tabName;
    }

    public final void takePhoto(String photoPath)
    {
        UIUtils.runInHandlerThread(new WebBridge$81(this, photoPath));
    }

    public final void updateTitle_(String title)
    {
        UIUtils.runInHandlerThread(new WebBridge$44(this, title));
    }

    /**
     * Applies only to views in nativeViewManager, not to "___" views or the tracked bars and
     * menus.
     */
    public final void updateViewsVisibility(int visibility) {
        this.nativeViewManager.updateViewsVisibility(visibility);
    }

    public final void uploadCamera() {
        UIUtils.runInHandlerThread(new WebBridge$51(this));
    }

    public final void uploadLocal() {
        UIUtils.runInHandlerThread(new WebBridge$52(this));
    }

    /**
     * Example: with identifier "abc" and language "en" this gives
     * "__m=social_170&__v=173&__id=abc&__lang=en"; the __v value matches socialAPIVersion.
     */
    public final String urlSuffix()
    {
        return StringHelper.format("__m=%s&__v=%d&__id=%s&__lang=%s", "social_170", 173, SocialIds.socialIdentifier, AppInfo.language);
    }

    public final int userId()
    {
        return AppCore.getSession().getUserID();
    }

    public final String userNickname()
    {
        return AppCore.getSession().getDispname();
    }

    public final int version()
    {
        return AppInfo.version;
    }

    public final void viewConfig_type_json_(String viewId, int type, String json)
    {
        // The generic view tasks take type before viewId, the reverse of these methods'
        // parameters.
        UIUtils.runInHandlerThread(new WebBridge$57(this, type, viewId, json));
    }

    public final void viewCreate_type_(String viewId, int type)
    {
        UIUtils.runInHandlerThread(new WebBridge$53(this, type, viewId));
    }

    public final void viewDestroy_type_(String viewId, int type)
    {
        UIUtils.runInHandlerThread(new WebBridge$61(this, type, viewId));
    }

    /**
     * Frame results fall back on the four-zero JSON array string used by the other frame queries.
     */
    public final String viewFrame_type_(String viewId, int type)
    {
        return (String)UIUtils.callInHandlerThread(new WebBridge$56(this, type, viewId), "[0, 0, 0, 0]");
    }

    public final void viewHide_type_animated_(String viewId, int type, int animated)
    {
        UIUtils.runInHandlerThread(new WebBridge$59(this, type, viewId, animated));
    }

    public final void viewResetDelegate_type_(String viewId, int type)
    {
    }

    public final void viewSetColor_type_property_color_alpha_(String viewId, int type, String property, int color, int alpha)
    {
        // The task receives alpha before color, the reverse of the parameters here.
        UIUtils.runInHandlerThread(new WebBridge$64(this, type, viewId, property, alpha, color));
    }

    public final void viewSetFont_type_property_fontName_size_(String viewId, int type, String property, String fontName, int size)
    {
    }

    public final void viewSet_type_property_value_(String viewId, int type, String propName, String value)
    {
        UIUtils.runInHandlerThread(new WebBridge$63(this, type, viewId, propName, value));
    }

    /**
     * Unlike the bar methods, this task takes x and y before width and height.
     */
    public final void viewSet_type_x_y_w_h_(String viewId, int type, int x, int y, int w, int h)
    {
        UIUtils.runInHandlerThread(new WebBridge$54(this, type, viewId, x, y, w, h));
    }

    /**
     * parentId is passed on to the task.
     */
    public final void viewShow_type_parent_animated_(String viewId, int type, int parentId, int animated)
    {
        UIUtils.runInHandlerThread(new WebBridge$58(this, type, viewId, parentId, animated));
    }

    public final int viewVisible_type_(String viewId, int type)
    {
        return (Integer)UIUtils.callInHandlerThread(new WebBridge$60(this, type, viewId), 0);
    }

    /**
     * "undefined" is the literal given with the task.
     */
    public final String view_type_property_(String viewId, int type, String propName)
    {
        return (String)UIUtils.callInHandlerThread(new WebBridge$62(this, type, viewId, propName), "undefined");
    }

    public final void webDlgHide()
    {
        UIUtils.runInHandlerThread(new WebBridge$40(this));
    }

    public final void webDlgParentCall_(String json)
    {
        UIUtils.runInHandlerThread(new WebBridge$39(this, json));
    }

    public final void webDlgShow_(String url)
    {
        UIUtils.runInHandlerThread(new WebBridge$38(this, url));
    }

    /**
     * Posted through UIUtils like the other posted tasks, so it does not run before this method
     * returns.
     */
    public final void webloaded()
    {
        UIUtils.post(new WebBridge$22(this));
    }
}
