/*
 * Tests the wifi transfer page, which starts and stops an FTP service over external storage. host
 * sets up a fresh install with one setting, a fake wifi address and the transfer fragment in a
 * plain activity. The first test starts the service from its recorded intent and speaks raw FTP to
 * it over a local socket. The second test runs out of uses and checks both offers in the dialog:
 * going VIP starts no service, while the reward starts it.
 */
package com.peldevik.zipking.account;

import static com.peldevik.zipking.Ui.idle;
import static com.peldevik.zipking.account.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.peldevik.zipking.Phone;
import com.peldevik.zipking.R;
import com.peldevik.zipking.ftp.swiftp.FsService;
import com.peldevik.zipking.ftp.swiftp.FsSettings;
import com.peldevik.zipking.ui.MainActivity;
import com.peldevik.zipking.ui.activity.VipActivity;
import com.peldevik.zipking.ui.fragment.TransmissionFragment;
import com.peldevik.zipking.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {
    /**
     * Set by host; it is used to read the services the fragment started or stopped.
     */
    private Application app;

    private View host(String setting, int value) throws Exception {
        app = Phone.freshInstall();
        SharedPreferencesUtil.setParam(setting, value);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TransmissionFragment.newStance()).commitNow();
        idle();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void startServesStorageOverFtpAndStopEndsIt() throws Exception {
        int port;
        // Binding port 0 makes the OS pick a free port; the socket is closed so that the service
        // can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        View screen = host(FsSettings.PORT_NUMBER, port);
        // The use count starts at 3; after start the number on the bus is 2, one use taken.
        MainActivity.use_number = 3;
        File file = new File(Environment.getExternalStorageDirectory(), "smkj/hello.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "hello".getBytes());

        assertEquals("ftp://192.168.1.23:" + port + "/", text(screen, R.id.address_tv));
        click(screen, R.id.start_buton);
        assertEquals("停止传输", text(screen, R.id.start_buton));
        assertEquals(Integer.valueOf(2), LiveDataBus.get().with("number", Integer.class).getValue());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FsService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run started services, so the test builds the service from the
        // recorded intent and calls startCommand to make it listen.
        ServiceController<FsService> service = Robolectric.buildService(FsService.class, start).create().startCommand(0, 1);
        // The replies are read in order: a 220 greeting, 331 after USER, 230 after PASS, and "213
        // 5" for SIZE. hello.txt holds 5 bytes, and its /smkj path shows that the FTP root is
        // external storage.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            assertTrue(in.readLine().startsWith("220"));
            out.print("USER anonymous\r\n");
            out.flush();
            assertTrue(in.readLine().startsWith("331"));
            out.print("PASS guest@\r\nSIZE /smkj/hello.txt\r\n");
            out.flush();
            assertTrue(in.readLine().startsWith("230"));
            assertEquals("213 5", in.readLine());
        }

        click(screen, R.id.start_buton);
        assertEquals("开始传输", text(screen, R.id.start_buton));
        assertEquals(FsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Stopping is only recorded, so destroy is what closes the server socket; the refused
        // connection below proves it closed.
        service.destroy();
        try (Socket socket = new Socket("127.0.0.1", port)) {
            fail("still serving");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void noUsesLeftOffersVipOrTheAd() throws Exception {
        // With the number setting at 0 no uses are left, so start opens the offer dialog instead
        // of starting the service.
        View screen = host(Contants.SHOW_STIMULATE_NUMBER_STRING, 0);
        click(screen, R.id.start_buton);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通VIP");
        // The VIP choice opens VipActivity but starts no service and leaves the button's label as
        // it was.
        assertNotNull(open(VipActivity.class));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("开始传输", text(screen, R.id.start_buton));

        click(screen, R.id.start_buton);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "免费领取");
        assertTrue(ShadowToast.showedToast("奖励领取成功"));
        // The reward sets the number to SHOW_STIMULATE_NUMBER and then starts the transfer at
        // once.
        assertEquals(Integer.valueOf(Contants.SHOW_STIMULATE_NUMBER), LiveDataBus.get().with("number", Integer.class).getValue());
        assertEquals("停止传输", text(screen, R.id.start_buton));
        assertNotNull(shadowOf(app).getNextStartedService());
    }
}
