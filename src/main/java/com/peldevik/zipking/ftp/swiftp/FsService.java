/*
 * Runs an Apache FtpServer inside an Android Service. The server is built on a start command and
 * stopped in onDestroy. onStartCommand builds it through createServer only when none exists or the
 * old one has stopped, so repeated start intents reuse a running server. createServer listens on
 * the port from FsSettings and registers a single BaseUser whose home is the external storage
 * root. The static getLocalInetAddress does not depend on the server: it prefers the Wi-Fi
 * connection's IPv4 address and falls back to scanning network interfaces.
 */
package com.peldevik.zipking.ftp.swiftp;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FTP 服务: 匿名用户可读写手机存储
 */
public class FsService extends Service {
    private static final String TAG = "FsService";
    /**
     * Null until the first successful start, and again after a failed start or onDestroy.
     * onStartCommand checks it to avoid starting a second server.
     */
    private FtpServer server;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bindService clients get no interface, so the server is driven only
        // by start and stop requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A running server is left alone, so a repeated start does not try to bind the port twice.
        if (server == null || server.isStopped()) {
            try {
                server = createServer();
                server.start();
            } catch (FtpException e) {
                Log.e(TAG, "ftp server start failed", e);
                // Cleared so the next start command retries creation. START_NOT_STICKY keeps the
                // system from recreating the service after this failure.
                server = null;
                stopSelf();
                return START_NOT_STICKY;
            }
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        // onStartCommand then runs again, possibly with a null intent, which is never read here.
        return START_STICKY;
    }

    private FtpServer createServer() throws FtpException {
        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        // The port comes from preferences and falls back to 2121 when none is saved.
        listenerFactory.setPort(FsSettings.getPortNumber());
        serverFactory.addListener("default", listenerFactory.createListener());

        UserManager userManager = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("anonymous");
        user.setHomeDirectory(Environment.getExternalStorageDirectory().getAbsolutePath());
        List<Authority> authorities = new ArrayList<>();
        // Without this authority Apache FtpServer refuses upload, delete and rename requests from
        // the user.
        authorities.add(new WritePermission());
        user.setAuthorities(authorities);
        userManager.save(user);
        serverFactory.setUserManager(userManager);
        return serverFactory.createServer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (server != null) {
            // Stopping here releases the listening port so a later start can bind it again.
            server.stop();
            server = null;
        }
    }

    /**
     * 本机的 WiFi 地址, 没有时返回 null
     */
    public static InetAddress getLocalInetAddress() {
        Context context = Utils.getApp();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // An address of 0 means Wi-Fi has no IPv4 address, so the interface scan below is
            // tried instead.
            if (info != null && info.getIpAddress() != 0) {
                int ip = info.getIpAddress();
                // getIpAddress packs the address with the first octet in the lowest byte. For
                // example, 0x0101A8C0 becomes bytes 192, 168, 1, 1.
                byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
                try {
                    // The catch is required by the signature, but with exactly four bytes
                    // getByAddress does not throw.
                    return InetAddress.getByAddress(bytes);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Returns the first IPv4 site-local address (10/8, 172.16/12 or 192.168/16) on any up,
            // non-loopback interface, following the order of the interface list.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a null interface list reaching Collections.list, is printed,
            // and the method ends with null.
            e.printStackTrace();
        }
        return null;
    }
}
