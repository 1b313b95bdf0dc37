// Stand-in for the ad SDK behind the maker's common library: a rewarded video reports that it was watched to the end and then closed; banner, native and interstitial ads show nothing.
package com.zalrotia.adcommon.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdManager {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public interface RewardListener {
        void onRewardVerify();

        void onAdClose();

        void onAdError(String message);
    }

    /**
     * The video "plays" on the main thread's next turn: the reward is granted and the ad closes,
     * unless the screen that asked for it has gone away by then.
     */
    public static void showRewardVideo(final Activity activity, final RewardListener listener) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    listener.onAdError("activity closed");
                    return;
                }
                listener.onRewardVerify();
                listener.onAdClose();
            }
        });
    }

    public static void showBanner(Activity activity, ViewGroup container) {
        showNothing(container);
    }

    public static void showNative(Activity activity, ViewGroup container) {
        showNothing(container);
    }

    public static void showInterstitial(Activity activity) {
    }

    private static void showNothing(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
