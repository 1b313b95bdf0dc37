/*
 * Robolectric tests of the use counter shown in the drawer and on the my page. A rewarded ad adds
 * one use, up to 50. An ad answered after the user leaves adds nothing. The dialog's cancel button
 * leads to the VIP page, and server ad settings send the confirm button to login and then to the
 * official account. A VIP account shows unlimited uses until logout. Zipping with no uses left
 * opens the same dialog. Restarting through start shows that counts persist, and the
 * account-server store is edited to simulate server-side changes.
 */
package com.peldevik.zipking.main;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.toast;
import static com.peldevik.zipking.Ui.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.GongZhonHaoActivity;
import com.peldevik.zipking.ui.activity.LogiActivity;
import com.peldevik.zipking.ui.activity.VipActivity;
import com.peldevik.zipking.ui.activity.ZipFileActivity;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UsesTest extends MainScreen {

    /**
     * Both views must show the same count; my() needs the my page fragment to be attached.
     */
    private void assertCount(String count) {
        assertEquals(count, text(drawer(), R.id.tv_usenum));
        assertEquals(count, text(my(), R.id.tv_usenum));
    }

    @Test
    public void rewardedAdAddsAUseThatLastsAndStopsAtFifty() {
        start();
        tab(R.id.setting_rb);
        assertCount("3");
        openDrawer();
        click(drawer(), R.id.rll_add_usenum);
        assertEquals("获取使用次数", text(dialog(), R.id.app_views_dialog_title));
        assertEquals("免费领取", text(dialog(), R.id.app_views_dialog_confirm));
        assertEquals("开通VIP", text(dialog(), R.id.app_views_dialog_cancel));
        click(dialog(), R.id.app_views_dialog_confirm);
        assertEquals("使用次数领取成功", toast());
        assertCount("4");
        // A fresh start reads the stored count, so the reward was saved, not just displayed.
        start();
        assertEquals("4", text(drawer(), R.id.tv_usenum));

        // Seeds 49 stored uses, so one reward reaches 50 and the next is refused at the cap with
        // the count unchanged.
        SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, 49);
        start();
        addUses(drawer(), R.id.app_views_dialog_confirm);
        assertEquals("使用次数领取成功", toast());
        assertCount("50");
        tab(R.id.setting_rb);
        addUses(my(), R.id.app_views_dialog_confirm);
        assertEquals("使用次数已达到上限", toast());
        assertCount("50");
        start();
        assertEquals("50", text(drawer(), R.id.tv_usenum));
    }

    @Test
    public void adThatCannotPlayGivesNothing() {
        start();
        click(drawer(), R.id.rll_add_usenum);
        adLeftUnwatched();
        start();
        tab(R.id.setting_rb);
        click(my(), R.id.rll_add_usenum);
        adLeftUnwatched();
        // Exactly two toasts were shown, both refusals, and no reward; after a restart the count
        // is still the fresh-install 3.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowToast.showedToast("使用次数领取成功"));
        start();
        assertEquals("3", text(drawer(), R.id.tv_usenum));
    }

    // the ad's answer comes on the next turn of the main looper, after the user has left
    private void adLeftUnwatched() {
        // The ad starts with the confirm click; the activity finishes before the looper runs, so
        // the ad's answer arrives after leaving.
        dialog().findViewById(R.id.app_views_dialog_confirm).performClick();
        main.finish();
        idle();
        assertEquals("暂不能领取奖励", toast());
    }

    @Test
    public void dialogOffersVipAndTheOfficialAccountWhoseUsesAreAdded() throws Exception {
        start();
        ViewPager pager = main.findViewById(R.id.view_pager);
        openDrawer();
        // Cancel closes the drawer and switches the pager to page 1 instead of starting a screen;
        // the same holds from the my page.
        addUses(drawer(), R.id.app_views_dialog_cancel);
        frames();
        assertFalse(drawerOpen());
        assertEquals(1, pager.getCurrentItem());
        tab(R.id.setting_rb);
        addUses(my(), R.id.app_views_dialog_cancel);
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the server's ad settings route the dialog to the official account from the next start
        server().edit().putString("adSettings", "{\"canGuanZhuGongZhonHao\":true}").commit();
        // The restart picks up the ad settings written just above.
        start();
        openDrawer();
        addUses(drawer(), R.id.app_views_dialog_confirm);
        // Logged out, confirm leads to the login screen.
        assertEquals(LogiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A phone number the server does not know registers, and the new account starts with 3
        // uses.
        login(PHONE);
        assertEquals("登录成功", toast());
        assertCount("3");
        // Once logged in, confirm opens the official-account screen.
        addUses(my(), R.id.app_views_dialog_confirm);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GongZhonHaoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GongZhonHaoActivity> official = Robolectric.buildActivity(GongZhonHaoActivity.class, intent).setup();
        View screen = official.get().getWindow().getDecorView();
        // The code shown and copied must be the officialCode held in the account record.
        String code = account(PHONE).getString("officialCode");
        assertEquals(code, text(screen, R.id.code_tv));
        click(screen, R.id.copy_rel);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the user sends the code to the official account, whose server grants two free uses
        setAccount(PHONE, "freeCount", 2);
        // Returning to the official-account screen refreshes the account, adding the server's two
        // free uses: 3 + 2 = 5.
        official.pause().stop().restart().start().resume();
        idle();
        assertCount("5");
        official.pause().stop().destroy();
        // Two further restarts still show 5, so the free uses are added once, not on every start.
        start();
        assertEquals("5", text(drawer(), R.id.tv_usenum));
        start();
        assertEquals("5", text(drawer(), R.id.tv_usenum));
    }

    @Test
    public void vipUserHasUnlimitedUsesUntilLogout() throws Exception {
        start();
        login(PHONE);
        // Logs out first so that the level change made next on the server is only seen at the next
        // login.
        click(my(), R.id.tv_login_out);
        assertEquals("已退出登录", toast());
        // Level 4 on the server makes the next login show unlimited uses and the permanent-member
        // name.
        setAccount(PHONE, "userLevel", 4);
        login(PHONE);
        assertCount("无限次数");
        assertEquals("永久会员", text(my(), R.id.tv_vip_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_out).getVisibility());
        start();
        assertEquals("无限次数", text(drawer(), R.id.tv_usenum));
        openDrawer();
        // Logout from the drawer returns the count to 3 and hides the logout button.
        click(drawer(), R.id.tv_login_out);
        assertCount("3");
        assertEquals(View.GONE, drawer().findViewById(R.id.tv_login_out).getVisibility());
    }

    @Test
    public void noUsesLeftOffersTheDialogAndTheAdsUseLetsTheNextZipThrough() throws Exception {
        // No uses left before the first start.
        SharedPreferencesUtil.setParam(Contants.SHOW_STIMULATE_NUMBER_STRING, 0);
        start();
        assertEquals("0", text(drawer(), R.id.tv_usenum));
        File file = new File(Environment.getExternalStorageDirectory(), "notes.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("notes");
        }
        ArrayList<File> files = new ArrayList<>();
        files.add(file);
        // The zip screen takes its input files in "data" and the output base name in "file_name".
        Intent intent = new Intent(main, ZipFileActivity.class).putExtra("data", files).putExtra("file_name", "notes");
        // Main is paused and stopped as the zip screen comes to the front; it is resumed at 698.
        controller.pause().stop();
        ZipFileActivity zip = Robolectric.buildActivity(ZipFileActivity.class, intent).setup().get();
        View screen = zip.getWindow().getDecorView();
        click(screen, R.id.tv_zip);
        // showedToast is used because the dialog follows the toast; the output folder stays empty.
        assertTrue(ShadowToast.showedToast("您的免费使用次数已用完"));
        assertEquals("获取使用次数", text(dialog(), R.id.app_views_dialog_title));
        assertEquals(0, new File(MainActivity.zipFileName).list().length);
        // The dialog's cancel button starts VipActivity from the zip screen.
        click(dialog(), R.id.app_views_dialog_cancel);
        assertEquals(VipActivity.class.getName(), shadowOf(zip).getNextStartedActivity().getComponent().getClassName());

        click(screen, R.id.tv_zip);
        click(dialog(), R.id.app_views_dialog_confirm);
        assertEquals("使用次数领取成功", toast());
        // With the rewarded use, zipping runs, the screen finishes and notes.zip is written.
        click(screen, R.id.tv_zip);
        waitUntil(zip::isFinishing);
        assertTrue(new File(MainActivity.zipFileName, "notes.zip").isFile());
        // Main, once back in front, shows 0 and the stored count is 0: the zip spent the rewarded
        // use.
        controller.restart().start().resume();
        idle();
        assertCount("0");
        assertEquals(0, SharedPreferencesUtil.getParam(Contants.SHOW_STIMULATE_NUMBER_STRING, -1));
        View next = Robolectric.buildActivity(ZipFileActivity.class, intent).setup().get().getWindow().getDecorView();
        click(next, R.id.tv_zip);
        // A new zip screen hits the empty count again and shows the dialog.
        assertEquals("获取使用次数", text(dialog(), R.id.app_views_dialog_title));
    }
}
