/*
 * Walks the VIP purchase path, once from the VIP tab of MainActivity and once from VipActivity.
 * When logged out, paying first sends the user to log in: on the tab this moves the pager to the
 * my page, and in VipActivity it starts LogiActivity. After login, picking a plan and paying opens
 * a pay sheet, whose amount must match the plan. Both orders end with the not-completed toast and
 * no VIP block.
 */
package com.peldevik.zipking.account;

import static com.peldevik.zipking.Ui.toast;
import static com.peldevik.zipking.account.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.LogiActivity;
import com.peldevik.zipking.ui.activity.VipActivity;
import com.peldevik.zipking.ui.fragment.MyFragment;
import com.peldevik.zipking.ui.fragment.VIPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void vipPageOrderEndsUnpaid() throws Exception {
        MainActivity main = start();
        View screen = main.getWindow().getDecorView();
        click(screen, R.id.video_list_rb);
        View vip = page(main, VIPFragment.class);
        assertEquals("¥68.00", text(vip, R.id.tv_1_3));
        assertEquals("¥18.00", text(vip, R.id.tv_2_3));
        assertEquals("¥8.00", text(vip, R.id.tv_3_3));
        assertEquals("¥128.00", text(vip, R.id.tv_4_3));

        // Logged out, paying moves the pager to item 2, the my page, instead of opening the pay
        // sheet.
        click(vip, R.id.tv_pay);
        assertEquals(2, ((ViewPager) find(screen, R.id.view_pager)).getCurrentItem());
        View my = page(main, MyFragment.class);
        login(my, "13800000010", "buyer10");
        click(screen, R.id.video_list_rb);
        // rll_2 is the plan priced in tv_2_3, so the sheet must show 18.00.
        click(vip, R.id.rll_2);
        click(vip, R.id.tv_pay);
        pay(R.id.weixin_pay_ll, "支付金额: ¥ 18.00");
        assertEquals("支付未完成", toast());
        assertFalse(shown(vip, R.id.ll_vip));
        // An unpaid order leaves the use count at 3.
        assertEquals("3", text(my, R.id.tv_usenum));
    }

    @Test
    public void vipScreenSendsToLoginThenOrdersUnpaid() throws Exception {
        Phone.freshInstall();
        VipActivity vipActivity = Robolectric.buildActivity(VipActivity.class).setup().get();
        View vip = vipActivity.getWindow().getDecorView();
        assertEquals("¥8.00", text(vip, R.id.tv_3_3));
        click(vip, R.id.tv_pay);
        View login = open(LogiActivity.class).getWindow().getDecorView();
        type(login, R.id.edit_phone, "13800000011");
        type(login, R.id.edit_password, "buyer11");
        agree(login);
        click(login, R.id.tv_login);
        // The login happens in another activity, yet the VipActivity header shows the phone
        // without being rebuilt.
        assertEquals("13800000011", text(vip, R.id.tv_top));

        click(vip, R.id.rll_3);
        click(vip, R.id.tv_pay);
        pay(R.id.alipay_ll, "支付金额: ¥ 8.00");
        assertEquals("支付未完成", toast());
        assertFalse(shown(vip, R.id.ll_vip));
    }

    /**
     * Checks that the latest dialog, the pay sheet, is showing with the expected amount, then
     * picks the payment method and pays.
     */
    private static void pay(int payType, String amount) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertEquals(amount, text(sheet, R.id.price_tv));
        click(sheet, payType);
        click(sheet, R.id.to_pay_btn);
    }
}
