/*
 * Robolectric tests that drive FirstActivity as a user would: switching tabs, checking text from
 * config, following started intents, using the service dialog, feeding HTML to the wall page and
 * cutting strings.
 */
package com.ralverel.znxs;

import static android.os.Looper.getMainLooper;
import static com.ralverel.znxs.FirstActivity.config;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import parser.HtmlParseException;
import utils.UiUtils;
import web.HtmlWebView;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    /**
     * A new activity is created, started, resumed and made visible for every test method.
     */
    FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();

    /**
     * Clicks a view, drains posted main-thread work, and returns the next intent the activity
     * started, or null if there is none.
     */
    Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).runToEndOfTasks();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsWallThenFourPageFromConfig() {
        assertTrue(activity.findViewById(R.id.rv).isShown());
        click(R.id.tabFour);
        assertFalse(activity.findViewById(R.id.rv).isShown());
        int[] ids = {R.id.title, R.id.subtitle, R.id.name, R.id.content, R.id.size, R.id.fourText, R.id.fiveText};
        String[] keys = {"界面四标题", "界面四副标题", "界面四文字一", "界面四文字二", "界面四文字三", "界面四远程一", "界面四远程二"};
        for (int i = 0; i < 7; i++) {
            assertEquals(config.get(keys[i]), ((TextView) activity.findViewById(ids[i])).getText().toString());
        }
        // cardOne's background must be a GradientDrawable with 18-pixel top corners and square
        // bottom ones.
        assertArrayEquals(new float[]{18, 18, 18, 18, 0, 0, 0, 0}, ((GradientDrawable) activity.findViewById(R.id.cardOne).getBackground()).getCornerRadii(), 0);
    }

    @Test
    public void shareDownloadAndLinksOpenConfigTargets() {
        click(R.id.tabFour);
        for (int id : new int[]{R.id.six, R.id.iconCard}) {
            // Both controls start a chooser, so the share text is read from the intent wrapped in
            // its EXTRA_INTENT.
            assertEquals(config.get("分享内容"), click(id).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        }
        assertEquals(config.get("群KEY"), click(R.id.two).getDataString());
        assertEquals(config.get("界面四远程一网址"), click(R.id.four).getDataString());
        assertEquals(config.get("界面四远程二网址"), click(R.id.five).getDataString());
        // The intent started by one is replayed to launch DownActivity, whose single button must
        // open the configured download address.
        DownActivity down = Robolectric.buildActivity(DownActivity.class, click(R.id.one)).setup().get();
        shadowOf(down).getContentView().performClick();
        assertEquals(config.get("下载地址"), shadowOf(down).getNextStartedActivity().getDataString());
    }

    @Test
    public void serviceSheetOpensQqOrCopiesWechat() {
        click(R.id.tabFour);
        click(R.id.three);
        var sheet = ShadowDialog.getLatestDialog();
        assertEquals(80, sheet.findViewById(R.id.line).getLayoutParams().width);
        assertEquals("客服QQ：10001\n\n客服电报：znxs_service", ((TextView) sheet.findViewById(R.id.subTitle)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        // The first button must close the sheet and also start a view intent for the chat link.
        assertFalse(sheet.isShowing());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.three);
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The second button must copy the contact id to the clipboard, close the sheet and show a
        // toast.
        assertEquals("znxs_service", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制电报号，请前往电报添加客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallLoadsPageOneAndShowsItsItems() {
        shadowOf(getMainLooper()).runToEndOfTasks();
        Object wall = activity.getSupportFragmentManager().getFragments().get(0);
        HtmlWebView web = getField(wall, "webView");
        // The first fragment is the wall; its web view, reached by reflection, must have loaded
        // page one of the tag passed to HcWallFragment.
        assertEquals("https://www.hczm1.com/tag-fengjing/1.html", shadowOf(web).getLastLoadedUrl());
        String item = "<div class=\"mbig_pic_list_li\" name=\"mbig_pic_list_li\"><img src=\"%s\" a_width=\"200\" a_height=\"%s\">";
        // Feeds markup for three items, 200 wide and 300, 100 and 400 tall, through the bridge
        // method; html() posts to the main looper, hence the idle.
        web.html(String.format(item + item + item, "a.jpg", 300, "b.jpg", 100, "c.jpg", 400));
        shadowOf(getMainLooper()).idle();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(Map.of("img", "b.jpg", "width", "200", "height", "100"), ((List<?>) getField(wall, "listmap")).get(1));
        assertEquals(3, rv.getAdapter().getItemCount());
        // A 320-pixel screen gives a 160 column, and 160 * 300 / 200 = 240 for the first row.
        assertEquals(320 / 2 * 300 / 200, rv.getChildAt(0).getLayoutParams().height);
        // An empty page, as sent after a failed load, must leave the three items in place.
        web.html("");
        shadowOf(getMainLooper()).idle();
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void getSubStringThrowsWhenStartOrEndIsMissing() {
        // The first case lacks the end marker; the second lacks the start marker and has an empty
        // end.
        assertThrows(HtmlParseException.class, () -> UiUtils.getSubString("a<b", "<", ">"));
        assertThrows(HtmlParseException.class, () -> UiUtils.getSubString("a>b", "<", ""));
    }
}
