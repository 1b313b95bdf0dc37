/*
 * Robolectric tests of MainActivity, built on the MainScreen helpers. The first start must create
 * the smkj/zip and smkj/unzip folders and show three pages with their tabs. The drawer shows the
 * use count. Rows in both the drawer and the my page open feedback, the web pages, app settings
 * and the market, run the update check, and contact customer service through QQ. The tests cover
 * each row by capturing the intent it starts, then either checking its fields or starting the
 * target activity.
 */
package com.peldevik.zipking.main;

import static com.peldevik.zipking.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.fragment.FunctionFragment;
import com.peldevik.zipking.ui.fragment.MyFragment;
import com.peldevik.zipking.ui.fragment.VIPFragment;
import com.zalrotia.adcommon.ui.activity.FeedBackActivity;
import com.zalrotia.adcommon.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainScreen {

    @Test
    public void startShowsDrawerThreePagesFoldersAndCount() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // A fresh install has no smkj folder, so the two folders below must come from start.
        assertFalse(new File(storage, "smkj").exists());
        start();
        assertTrue(new File(storage, "smkj/zip").isDirectory());
        assertTrue(new File(storage, "smkj/unzip").isDirectory());

        ViewPager pager = main.findViewById(R.id.view_pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        Class<?>[] pages = {FunctionFragment.class, VIPFragment.class, MyFragment.class};
        String[] titles = {"功能", "VIP", "我的"};
        for (int i = 0; i < 3; i++) {
            assertTrue(pages[i].isInstance(adapter.getItem(i)));
            assertEquals(titles[i], adapter.getPageTitle(i));
        }
        // The tab ids are not in page order: tab i selects page (i + 1) % 3, so video_list_rb
        // gives page 1, setting_rb page 2 and meitiku_rb page 0.
        int[] tabs = {R.id.video_list_rb, R.id.setting_rb, R.id.meitiku_rb};
        for (int i = 0; i < 3; i++) {
            tab(tabs[i]);
            assertEquals((i + 1) % 3, pager.getCurrentItem());
        }

        assertFalse(drawerOpen());
        openDrawer();
        assertTrue(drawerOpen());
        // A fresh install begins with three uses, and starting shows no toast.
        assertEquals("3", text(drawer(), R.id.tv_usenum));
        assertNull(toast());
    }

    @Test
    public void drawerAndMyPageRowsOpenTheirScreens() throws Exception {
        start();
        openDrawer();
        String pkg = main.getPackageName();
        // The version name installed in the package manager is the one tv_version must show.
        String version = main.getPackageManager().getPackageInfo(pkg, 0).versionName;
        // The drawer and the my page carry rows with the same ids, so one loop checks both roots.
        for (View root : new View[]{drawer(), my()}) {
            assertEquals(FeedBackActivity.class.getName(), open(root, R.id.rll_feedback).getComponent().getClassName());
            web(open(root, R.id.rll_privacy), "隐私政策", "yinsimoban_jieya.html");
            web(open(root, R.id.rll_user), "用户协议", "yonghu_xieyi.html");
            Intent settings = open(root, R.id.rll_system);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + pkg, settings.getDataString());
            assertEquals("market://details?id=" + pkg, open(root, R.id.rll_contact).getDataString());
            // Clears earlier toasts so the next check sees the one from the update row.
            ShadowToast.reset();
            click(root, R.id.update_rel);
            assertEquals("当前已是最新版本", toast());
            // The update row only shows a toast and starts no screen.
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals(version, text(root, R.id.tv_version));
        }
        // The my page has further privacy and user rows under other ids that open the same pages.
        web(open(my(), R.id.yinsi_rel), "隐私政策", "yinsimoban_jieya.html");
        web(open(my(), R.id.yonghu_xieyi), "用户协议", "yonghu_xieyi.html");
    }

    /**
     * Starts the WebViewActivity from the captured intent. It checks the title and that the last
     * URL loaded begins with "http" and ends with the expected page name.
     */
    private static void web(Intent intent, String title, String page) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, text(web.getWindow().getDecorView(), R.id.title_tv));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL is the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith("http") && url.endsWith("/" + page));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        start();
        Intent intent = open(drawer(), R.id.rll_feedback);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        View root = feedback.getWindow().getDecorView();
        // An empty submit is refused with a toast and leaves the screen open; after text is
        // entered, submit finishes it.
        click(root, R.id.feed_back_submit_tv);
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());
        ((EditText) root.findViewById(R.id.feed_back_content_ed)).setText("解压中文名乱码");
        click(root, R.id.feed_back_submit_tv);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void customerServiceOpensQqChatOnlyWhenQqIsInstalled() throws Exception {
        start();
        openDrawer();
        click(drawer(), R.id.rll_kefu);
        // With no app to handle the QQ chat link, the row shows a toast and starts nothing.
        assertEquals("请先安装QQ", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registers a fake activity for VIEW with the mqqwpa scheme, so the chat intent can now be
        // resolved.
        ComponentName qq = new ComponentName("chat.qq", "chat.qq.ChatActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqwpa");
        // The activity must be known to the package manager before an intent filter can be
        // attached to it.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(qq, filter);
        for (View root : new View[]{drawer(), my()}) {
            Intent chat = open(root, R.id.rll_kefu);
            assertEquals(Intent.ACTION_VIEW, chat.getAction());
            assertEquals("mqqwpa", chat.getData().getScheme());
            // The chat link's uin parameter must equal the customer-service string resource.
            assertEquals(main.getString(R.string.adcommon_kefu_qq), chat.getData().getQueryParameter("uin"));
        }
    }
}
