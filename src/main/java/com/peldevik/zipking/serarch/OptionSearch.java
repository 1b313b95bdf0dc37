/*
 * Each optionSearch call stores the keyword and reschedules one shared runnable on a Handler for
 * the given looper, so the listener runs on that looper's thread and reads the keyword stored
 * last.
 */
package com.peldevik.zipking.serarch;

import android.os.Handler;
import android.os.Looper;

/**
 * 输入停顿后才搜索: 只把最后一次的关键字交给 getKeyword
 */
public class OptionSearch {
    private static final long DELAY = 300;
    private Handler handler;
    private IFinishListener listener;
    private String keyword;

    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.getKeyword(keyword);
            }
        }
    };

    public OptionSearch(Looper looper) {
        handler = new Handler(looper);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    public void optionSearch(String keyword) {
        this.keyword = keyword;
        // Removing the pending run restarts the wait: calls with a, ab, abc 100 ms apart give one
        // getKeyword("abc") 300 ms after the last.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, DELAY);
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
