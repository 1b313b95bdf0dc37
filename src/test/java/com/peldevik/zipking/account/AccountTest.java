/*
 * Drives the account screens through Robolectric the way a user would: phone login and logout, the
 * login button's enabling rules, WeChat auth answers, account cancellation, password reset by
 * texted code, and paid levels. Each test starts from a fresh install, either through
 * Screens.start or Phone.freshInstall, and then taps and types through the Screens helpers. Every
 * helper idles the main looper after it acts, so each assertion reads the settled UI. Accounts
 * stored with Screens.account exist before login. The first test shows that a phone with no stored
 * record still logs in, and that later logins must then use that same password.
 */
package com.peldevik.zipking.account;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.Ui.toast;
import static com.peldevik.zipking.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.LogiActivity;
import com.peldevik.zipking.ui.activity.ResetPasswordActivity;
import com.peldevik.zipking.ui.fragment.MyFragment;
import com.peldevik.zipking.ui.fragment.VIPFragment;
import com.peldevik.zipking.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void phoneLoginShowsTheUserAndLogoutBringsBackTheForm() throws Exception {
        MainActivity main = start();
        // Switches to the my tab first, so that the isShown check below tests the logout button
        // itself and not a hidden page.
        click(main.getWindow().getDecorView(), R.id.setting_rb);
        View my = page(main, MyFragment.class);
        assertFalse(find(my, R.id.tv_login_out).isShown());
        // No account was stored for this phone, yet the login succeeds and shows the logged-in
        // block.
        login(my, "13800000001", "secret1");
        assertTrue(shown(my, R.id.ll_login));
        assertTrue(find(my, R.id.tv_login_out).isShown());
        assertFalse(shown(my, R.id.rll_top));
        assertEquals("13800000001", text(my, R.id.tv_name));
        assertEquals("3", text(my, R.id.tv_usenum));
        // One login updates both fragments: the VIP page header shows the same phone.
        assertEquals("13800000001", text(page(main, VIPFragment.class), R.id.tv_top));

        click(my, R.id.tv_login_out);
        assertTrue(shown(my, R.id.rll_top));
        assertFalse(shown(my, R.id.ll_login));
        // After logout the VIP header falls back to its login prompt.
        assertEquals("点击登录", text(page(main, VIPFragment.class), R.id.tv_top));

        // Same phone with another password: the error toast and the unchanged logged-out form show
        // that the first login kept secret1.
        login(my, "13800000001", "secret2");
        assertEquals("手机号或密码错误", toast());
        assertTrue(shown(my, R.id.rll_top));
        assertFalse(shown(my, R.id.ll_login));
    }

    @Test
    public void loginButtonFollowsTheFieldsAndTheAgreement() throws Exception {
        Phone.freshInstall();
        LogiActivity login = Robolectric.buildActivity(LogiActivity.class).setup().get();
        View screen = login.getWindow().getDecorView();
        View button = find(screen, R.id.tv_login);
        // Enabling rule as traced below: the phone must be non-blank and the password at least six
        // characters and non-blank. "12345" (5) stays off, "123456" turns it on, six spaces turn
        // it off, and a single-space phone turns it off.
        assertFalse(button.isEnabled());
        type(screen, R.id.edit_phone, "13800000002");
        assertFalse(button.isEnabled());
        type(screen, R.id.edit_password, "12345");
        assertFalse(button.isEnabled());
        type(screen, R.id.edit_password, "123456");
        assertTrue(button.isEnabled());
        type(screen, R.id.edit_password, "      ");
        assertFalse(button.isEnabled());
        type(screen, R.id.edit_password, "123456");
        type(screen, R.id.edit_phone, " ");
        assertFalse(button.isEnabled());
        type(screen, R.id.edit_phone, "13800000002");
        assertTrue(button.isEnabled());

        // An enabled button still refuses while the agreement box is unticked, and the activity
        // stays open; after ticking, the same click finishes it.
        click(screen, R.id.tv_login);
        assertEquals("请先同意用户协议和隐私政策", toast());
        assertFalse(login.isFinishing());
        agree(screen);
        click(screen, R.id.tv_login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatAnswerLogsIn() throws Exception {
        MainActivity main = start();
        View my = page(main, MyFragment.class);
        // Found by its visible label, so labelled climbs from the text to the clickable row.
        click(my, "微信登录");
        assertEquals("请先同意用户协议和隐私政策", toast());
        agree(my);
        click(my, "微信登录");
        // No WeChat app is present under Robolectric, so the request fails here; the answers below
        // are fed straight to WXEntryActivity instead.
        assertEquals("你还没有安装微信！", toast());

        // A cancel answer leaves the logged-out form; an OK answer with a code logs in under the
        // WeChat user name.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(shown(my, R.id.rll_top));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wxcode42");
        assertTrue(shown(my, R.id.ll_login));
        assertEquals("微信用户", text(my, R.id.tv_name));
    }

    /**
     * Builds an auth response as the WeChat SDK would and serializes it into a Bundle. It then
     * sends the Bundle through MMessageActV2 to WXEntryActivity, so the activity receives a real
     * SDK intent.
     */
    private static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "rarjieya_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send must report success, or no intent is queued for open below to pick up.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // Robolectric only records the start, so open builds the activity from that intent. The
        // activity must finish as soon as it has handled the answer.
        WXEntryActivity entry = open(WXEntryActivity.class);
        assertTrue(entry.isFinishing());
        // Lets work posted to the main thread reach the my page before the caller asserts.
        idle();
    }

    @Test
    public void cancelAccountSignsOut() throws Exception {
        MainActivity main = start();
        View my = page(main, MyFragment.class);
        login(my, "13800000003", "secret3");
        click(my, R.id.user_clean_rel);
        // The latest dialog is the confirmation that the cancel row opens.
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        click(sure.getWindow().getDecorView(), R.id.sure_dialog_sure_tv);
        // showedToast checks every toast shown, not only the latest, so later toasts cannot hide
        // this one.
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertTrue(shown(my, R.id.rll_top));

    }

    @Test
    public void resetPasswordWithTheTextedCodeLogsInWithTheNewPassword() throws Exception {
        // Stores the account first, so the reset has an existing phone to work on.
        account("13800000004", "oldpass4", 0);
        MainActivity main = start();
        View my = page(main, MyFragment.class);
        click(my, R.id.reset_password);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        View screen = reset.getWindow().getDecorView();
        type(screen, "请输入手机号", "13800000004");
        click(screen, R.id.get_code);
        // The texted code is only visible as this toast; stripping the prefix must leave exactly
        // six digits.
        String code = toast().replace("验证码: ", "");
        assertTrue(code, code.matches("\\d{6}"));
        assertFalse(find(screen, R.id.get_code).isEnabled());
        // While the countdown runs, the button is disabled and reads "<n>s". Advancing looper time
        // by 61 s lets it run out and restores the label.
        assertTrue(text(screen, R.id.get_code).matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(screen, R.id.get_code));
        assertTrue(find(screen, R.id.get_code).isEnabled());

        // Changes only the last digit: "482915" becomes "482910", and "482910" becomes "482911",
        // so the code is always wrong by one digit.
        type(screen, "请输入验证码", code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        type(screen, "请输入新密码(至少6位)", "newpass4");
        click(screen, "重置密码");
        assertEquals("验证码错误", toast());
        assertFalse(reset.isFinishing());
        type(screen, "请输入验证码", code);
        click(screen, "重置密码");
        assertEquals("密码重置成功", toast());
        assertTrue(reset.isFinishing());
        // A successful reset also logs the user in on the my page with that phone.
        assertTrue(shown(my, R.id.ll_login));
        assertEquals("13800000004", text(my, R.id.tv_name));
    }

    @Test
    public void paidLevelsShowTheirBadgeOnTheMyAndVipPages() throws Exception {
        MainActivity main = start();
        View my = page(main, MyFragment.class);
        View vip = page(main, VIPFragment.class);
        String[] names = {"黄金会员", "白金会员", "钻石会员", "永久会员"};
        // Levels 3 and 4 share the diamond badge.
        int[] badges = {R.drawable.huangjin_icon, R.drawable.baijin_icon, R.drawable.zuanshi_icon, R.drawable.zuanshi_icon};
        // Levels 1 to 4 use phones 13900000001 to 13900000004, each stored with its own level
        // before logging in.
        for (int level = 1; level <= 4; level++) {
            String phone = "1390000000" + level;
            account(phone, "vippass" + level, level);
            login(my, phone, "vippass" + level);
            for (View page : new View[]{my, vip}) {
                assertTrue(shown(page, R.id.ll_vip));
                assertEquals(names[level - 1], text(page, R.id.tv_vip_name));
                assertEquals(badges[level - 1], shadowOf(((ImageView) find(page, R.id.iv_vip_level)).getDrawable()).getCreatedFromResId());
                // Only levels 1 to 3 show an expiry line, matching the empty expireDate that
                // Screens.account stores for level 4.
                assertEquals(level < 4, text(page, R.id.tv_vip_time).startsWith("会员到期时间:"));
            }
            assertEquals("无限次数", text(my, R.id.tv_usenum));
            // Logs out between levels, so the next login starts from the form.
            click(my, R.id.tv_login_out);
            assertTrue(shown(my, R.id.rll_top));
        }
    }
}
