/*
 * Turns two broadcast actions into service lifecycle calls: the start action starts FsService, the
 * stop action stops it, and any other action is ignored.
 */
package com.peldevik.zipking.ftp.swiftp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到开始/停止广播时启动或停止 FsService
 */
public class RequestStartStopReceiver extends BroadcastReceiver {
    public static final String ACTION_START_FTPSERVER = "be.ppareit.swiftp.ACTION_START_FTPSERVER";
    public static final String ACTION_STOP_FTPSERVER = "be.ppareit.swiftp.ACTION_STOP_FTPSERVER";

    @Override
    public void onReceive(Context context, Intent intent) {
        // One explicit intent serves both branches, since starting and stopping need only the
        // service class.
        Intent serviceIntent = new Intent(context, FsService.class);
        if (ACTION_START_FTPSERVER.equals(intent.getAction())) {
            context.startService(serviceIntent);
        } else if (ACTION_STOP_FTPSERVER.equals(intent.getAction())) {
            context.stopService(serviceIntent);
        }
    }
}
