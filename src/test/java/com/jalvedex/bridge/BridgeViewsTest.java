/*
 * Tests the native UI the bridge builds for a page: typed views, horizontal bars, menus, avatar
 * bars, indicators, dialogs, masks, toasts, and the title and tab chrome. Views are addressed by
 * id and a numeric type. Ids starting ___c live in the controller's helper, ___a ids in AppUI's
 * helper, and plain ids in nativeViewManager. Bar, menu, avatar bar and indicator changes are
 * checked only after idle() drains the main looper. Taps are checked through the script the bridge
 * evaluates afterwards.
 */
package com.jalvedex.bridge;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvedex.base.EntryActivity;
import com.jalvedex.view.AvatarBar;
import com.jalvedex.view.HorizontalBar;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** G1-G7: native views, bars, menus, avatars, indicators, dialogs and the page's chrome. */
public class BridgeViewsTest extends BridgeBase {
    @Test
    public void nativeViews() {
        // Type 1 creates a TextView. The id has no ___ prefix, so nativeViewManager holds it.
        bridge.viewCreate_type_("lbl", 1);
        TextView label = (TextView) bridge.nativeViewManager.findView(1, "lbl");
        // viewConfig_ accepts loose JSON. A bgcolor of #ff0000 becomes an opaque red
        // ColorDrawable.
        bridge.viewConfig_type_json_("lbl", 1, "{text:'Hi', bgcolor:'#ff0000'}");
        assertEquals("Hi", bridge.view_type_property_("lbl", 1, "text"));
        assertEquals(0xffff0000, ((ColorDrawable) label.getBackground()).getColor());
        bridge.viewSet_type_property_value_("lbl", 1, "text", "Ho");
        // Colour and alpha are passed separately: 0x112233 with alpha 0x80 gives the text colour
        // 0x80112233.
        bridge.viewSetColor_type_property_color_alpha_("lbl", 1, "color", 0x112233, 0x80);
        assertEquals("Ho", label.getText().toString());
        assertEquals(0x80112233, label.getCurrentTextColor());
        // The frame reads back as a bracketed list: x, y, width, height.
        bridge.viewSet_type_x_y_w_h_("lbl", 1, 5, 6, 70, 80);
        assertEquals("[5, 6, 70, 80]", bridge.viewFrame_type_("lbl", 1));
        // Parent 0 places the label in the web view, and parent 4 moves it to the web view's
        // parent.
        bridge.viewShow_type_parent_animated_("lbl", 1, 0, 1);
        assertSame(webView, label.getParent());
        assertEquals(1, bridge.viewVisible_type_("lbl", 1));
        bridge.viewShow_type_parent_animated_("lbl", 1, 4, 0);
        assertSame(webView.getParent(), label.getParent());
        // An animated hide keeps the view visible until the fade ends, so the looper is advanced
        // 400 ms before it reads 0.
        bridge.viewHide_type_animated_("lbl", 1, 1);
        assertEquals("shown while it fades", 1, bridge.viewVisible_type_("lbl", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, bridge.viewVisible_type_("lbl", 1));
        // updateViewsVisibility also reaches this hidden label, making it visible again.
        bridge.updateViewsVisibility(View.VISIBLE);
        assertEquals(1, bridge.viewVisible_type_("lbl", 1));
        // Destroy detaches the view and removes it from lookup.
        bridge.viewDestroy_type_("lbl", 1);
        assertNull(label.getParent());
        // a missing view answers the defaults
        assertEquals(0, bridge.viewVisible_type_("lbl", 1));
        assertEquals("[0, 0, 0, 0]", bridge.viewFrame_type_("lbl", 1));
        assertEquals("undefined", bridge.view_type_property_("lbl", 1, "text"));
    }

    @Test
    public void viewIdsTypesAndParents() {
        // Type 2 creates buttons. The ___c, ___a and plain ids land in their three owners, while a
        // bare ___ or an unknown letter after it creates nothing anywhere.
        for (String id : new String[] { "___cTop", "___aApp", "___", "___xBad", "plain" })
            bridge.viewCreate_type_(id, 2);
        assertTrue(controller.getUIHelper().findView(2, "___cTop") instanceof Button);
        assertTrue(AppUI.getUIHelper().findView(2, "___aApp") instanceof Button);
        assertTrue(bridge.nativeViewManager.findView(2, "plain") instanceof Button);
        // findView routes by the same prefix rule.
        assertSame(AppUI.getUIHelper().findView(2, "___aApp"), bridge.findView(2, "___aApp"));
        assertNull(bridge.findView(2, "___"));
        assertNull(bridge.findView(2, "___xBad"));
        assertNull(bridge.nativeViewManager.findView(2, "___"));
        // Destroy also follows the prefix and removes the view from its owning helper.
        bridge.viewDestroy_type_("___cTop", 2);
        bridge.viewDestroy_type_("___aApp", 2);
        assertNull(controller.getUIHelper().findView(2, "___cTop"));
        assertNull(AppUI.getUIHelper().findView(2, "___aApp"));
        // type 10 is the web view itself
        bridge.viewSet_type_property_value_("page", 10, "alpha", "0.5");
        assertEquals(0.5f, webView.getAlpha(), 0);
        // Parent 0 is the web view, 1 to 6 are its parent, and 7 answers null.
        assertSame(webView, bridge.findParent(0));
        for (int parent = 1; parent <= 6; parent++)
            assertSame(webView.getParent(), bridge.findParent(parent));
        assertNull(bridge.findParent(7));
    }

    @Test
    public void horizontalBars() {
        // A button with an action runs that script when tapped. One without calls onHoribarTapped
        // with the bar id and the index.
        bridge.horibarCreate_json_x_y_w_h_("bar", "{buttons:[{text:'A'}, {text:'B', action:'go()'}]}", 1, 2, 100, 40);
        idle();
        HorizontalBar bar = (HorizontalBar) bridge.horibars.get("bar");
        assertSame(webView, bar.getParent());
        assertEquals("1,2,100,40", frame(bar));
        bar.getChildAt(0).performClick();
        assertEquals("onHoribarTapped('bar', 0)", js());
        bar.getChildAt(1).performClick();
        assertEquals("go()", js());
        bridge.horibarSet_active_("bar", 1);
        assertTrue(bar.getChildAt(1).isSelected());
        // Hide, move and reload wait for idle(). Afterwards the bar is gone, at the new frame, and
        // rebuilt with one button.
        bridge.horibarHide_("bar");
        bridge.horibarSet_x_y_w_h_("bar", 3, 4, 50, 20);
        bridge.horibarReload_json_("bar", "{buttons:[{text:'C'}]}");
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("3,4,50,20", frame(bar));
        assertEquals(1, bar.getChildCount());
        // Show and dispose run in one batch: the bar ends up visible but detached and out of the
        // map, so dispose leaves its visibility alone.
        bridge.horibarShow_("bar");
        bridge.horibarDispose_("bar");
        idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNull(bar.getParent());
        assertNull(bridge.horibars.get("bar"));
        // Without JSON the bar is empty, and it is already in the map before any idle().
        bridge.horibarCreate_x_y_w_h_("empty", 0, 0, 10, 10);
        assertEquals(0, ((ViewGroup) bridge.horibars.get("empty")).getChildCount());
    }

    @Test
    public void menus() {
        bridge.menuCreate_json_x_y_w_h_("m", "{items:['a', 'b']}", 5, 6, 120, 80);
        idle();
        // An unknown id answers the zero frame, as in the last assertion.
        assertEquals("[5, 6, 120, 80]", bridge.menuFrame_("m"));
        ViewGroup menu = (ViewGroup) bridge.webMenus.get("m");
        // Item taps report the menu id and item index to onMenuTapped.
        menu.getChildAt(1).performClick();
        assertEquals("onMenuTapped('m', 1)", js());
        bridge.menuSet_x_y_w_h_("m", 1, 2, 3, 4);
        assertEquals("1,2,3,4", frame(menu));
        // menuPack_ sets the width to WRAP_CONTENT.
        bridge.menuPack_("m");
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, menu.getLayoutParams().width);
        // After idle the hidden menu is GONE and rebuilt with one item. Show restores VISIBLE on
        // the next idle.
        bridge.menuHide_("m");
        bridge.menuReload_json_("m", "{items:['c']}");
        idle();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(1, menu.getChildCount());
        bridge.menuShow_("m");
        idle();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("[0, 0, 0, 0]", bridge.menuFrame_("none"));
    }

    @Test
    public void avatarBars() {
        // A new avatar bar is visible, and its selection reads -1 for none.
        bridge.avatarBarCreate_json_x_y_w_h_("av", "{avatars:[{name:'x'}, {name:'y'}]}", 0, 0, 200, 50);
        idle();
        AvatarBar bar = (AvatarBar) bridge.avatarBars.get("av");
        assertSame(webView, bar.getParent());
        assertEquals(1, bridge.avatarBarVisible_("av"));
        assertEquals(-1, bridge.avatarBarSelectedIndex_("av"));
        // After selecting index 1, tapping avatar 0 moves the selection to 0 and calls
        // onAvatarBarTapped.
        bridge.avatarBarSet_index_selected_("av", 1, 1);
        assertEquals(1, bridge.avatarBarSelectedIndex_("av"));
        bar.getChildAt(0).performClick();
        assertEquals("onAvatarBarTapped('av', 0)", js());
        assertEquals(0, bridge.avatarBarSelectedIndex_("av"));
        // With animation off, the scroll lands on scrollX 30 at once.
        bridge.avatarBarSet_scroll_animated_("av", 30, 0);
        assertEquals(30, bar.getScrollX());
        // Hide, move and reload apply at the next idle: visibility 0, the new frame, and one
        // avatar.
        bridge.avatarBarHide_("av");
        bridge.avatarBarSet_x_y_w_h_("av", 1, 2, 3, 4);
        bridge.avatarBarReload_json_("av", "{avatars:[{name:'z'}]}");
        idle();
        assertEquals(0, bridge.avatarBarVisible_("av"));
        assertEquals("1,2,3,4", frame(bar));
        assertEquals(1, bar.getChildCount());
        bridge.avatarBarShow_("av");
        idle();
        assertEquals(1, bridge.avatarBarVisible_("av"));
        // Dispose detaches the bar and clears its children. Later queries on the id answer -1 and
        // 0.
        bridge.avatarBarDispose_("av");
        idle();
        assertNull(bar.getParent());
        assertEquals(0, bar.getChildCount());
        assertEquals(-1, bridge.avatarBarSelectedIndex_("av"));
        assertEquals(0, bridge.avatarBarVisible_("av"));
    }

    @Test
    public void indicators() {
        // The frame reads back the create values. Move and hide apply after idle().
        bridge.indicatorCreate_x_y_w_h_("ind", 1, 2, 30, 40);
        idle();
        assertEquals(1, bridge.indicatorVisible_("ind"));
        assertEquals("[1, 2, 30, 40]", bridge.indicatorFrame_("ind"));
        bridge.indicatorSet_x_y_w_h_("ind", 3, 4, 10, 20);
        bridge.indicatorHide_("ind");
        idle();
        assertEquals("[3, 4, 10, 20]", bridge.indicatorFrame_("ind"));
        assertEquals(0, bridge.indicatorVisible_("ind"));
        bridge.indicatorShow_("ind");
        idle();
        assertEquals(1, bridge.indicatorVisible_("ind"));
        // Unknown ids answer 0 and the zero frame.
        assertEquals(0, bridge.indicatorVisible_("none"));
        assertEquals("[0, 0, 0, 0]", bridge.indicatorFrame_("none"));
        // activityViewCreate_ places a ProgressBar in AppUI's helper under type 11. Position 1
        // puts it at y 0 with x at half the leftover width, (web width - spinner width) / 2.
        bridge.activityViewCreate_style_position_("___aSpin", 0, 1);
        ProgressBar spinner = (ProgressBar) AppUI.getUIHelper().findView(11, "___aSpin");
        assertSame(webView, spinner.getParent());
        assertTrue(frame(spinner).startsWith((webView.getWidth() - spinner.getMeasuredWidth()) / 2 + ",0,"));
    }

    @Test
    public void dialogs() {
        // The negative button is the second one, so cb receives index 1.
        bridge.alertShow_("{title:'T', text:'M', buttons:['Yes', 'No'], callback:'cb'}");
        idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("M", shadowOf(alert).getMessage());
        alert.getButton(BUTTON_NEGATIVE).performClick();
        assertEquals("cb(1)", js());
        // The selector callback receives the clicked item index.
        bridge.selectorShow_("{items:['a', 'b'], callback:'sel'}");
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("sel(1)", js());
        // The picture names become the dialog's items.
        bridge.picturesShow_("{pictures:['p.png']}");
        assertEquals("p.png", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0]);
        // The date comes back as yyyy-MM-dd with the month as given: month 3 yields 2020-03-04.
        bridge.datePickerShow_("{year:2020, month:3, day:4, callback:'date'}");
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        assertEquals("date(\"2020-03-04\")", js());
        // Confirming echoes the input text as a quoted string.
        bridge.multipleLineInputShow_("{text:'line', callback:'txt'}");
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick();
        assertEquals("txt(\"line\")", js());

        // A second show reuses the same dialog and only updates its message. Hiding dismisses it
        // and nulls the field.
        bridge.progressDlgShow_msg_("P", "wait");
        idle();
        ProgressDialog progress = bridge.progressDialog;
        bridge.progressDlgShow_msg_("P", "more");
        idle();
        assertEquals("more", shadowOf(progress).getMessage());
        assertTrue(progress.isShowing());
        bridge.progressDlgHide();
        idle();
        assertFalse(progress.isShowing());
        assertNull(bridge.progressDialog);

        // The web dialog shows without an idle step. webDlgParentCall_ runs its script in the main
        // web view.
        bridge.webDlgShow_("http://h.test/d.html");
        Dialog web = ShadowDialog.getLatestDialog();
        assertTrue(web.isShowing());
        bridge.webDlgParentCall_("back()");
        assertEquals("back()", js());
        bridge.webDlgHide();
        assertFalse(web.isShowing());

        // The mask is a TextView added as the web view's last child, and maskHide detaches it.
        bridge.maskShow_("{text:'Wait'}");
        TextView mask = (TextView) webView.getChildAt(webView.getChildCount() - 1);
        assertEquals("Wait", mask.getText().toString());
        bridge.maskHide();
        assertNull(mask.getParent());

        // Type 1 gives a short toast through info_type_ but a long one through showToast.
        bridge.info_type_("Saved", 1);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        bridge.showToast("Long", 1);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void titleAndTabs() {
        // The test idles after setTitleJson_, while updateTitle_'s title is read back with no idle
        // step.
        bridge.setTitleJson_("{title:'Scores'}");
        idle();
        assertEquals("Scores", activity.getTitle().toString());
        bridge.updateTitle_("Friends");
        assertEquals("Friends", activity.getTitle().toString());
        assertEquals(1, bridge.isVisible());
        // isVisible answers 1 only for the bridge whose web view is the content view. A new one on
        // the same controller answers 0.
        assertEquals(0, new BridgeWebView(activity, controller).getBridge().isVisible());
        assertEquals("", bridge.tabName());
        assertEquals(0, bridge.hasTabbar());
        // An EntryActivity parent makes the bridge report a tab bar. setBadgeValue stores the
        // count in that parent's badges map under its first argument.
        EntryActivity tabs = Robolectric.buildActivity(EntryActivity.class).get();
        shadowOf(activity).setParent(tabs);
        assertEquals(1, bridge.hasTabbar());
        assertEquals(1, bridge.isInTabbar());
        assertSame(tabs, bridge.getTabBarActivity());
        bridge.setBadgeValue("msgs", "tab", 3);
        assertEquals(3, ((Map<?, ?>) ReflectionHelpers.getField(tabs, "badges")).get("msgs"));
    }
}
