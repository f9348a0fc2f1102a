/*
 * Runs a resend countdown on the main looper for clients that bind to it. onBind hands out the one
 * MyBinder, and a client sets its listener and calls startCount. That resets the count and runs
 * tick at once, and each tick reports the count, lowers it and schedules the next. onDestroy drops
 * every pending tick, so nothing fires once the service is gone.
 */
package com.mirevex.tianmeiliveseller.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 验证码重发倒计时。绑定后通过 MyBinder 设置监听并开始计时：60 秒起每秒回调一次剩余秒数，到 0 为止。
 */
public class SendCodeService extends Service {

    private static final int COUNT_SECONDS = 60;

    private final MyBinder binder = new MyBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public interface OnTimeCountListener {
        /**
         * @param time 剩余秒数，0 表示结束
         */
        void onTimeCount(int time);
    }

    public class MyBinder extends Binder {
        private OnTimeCountListener listener;
        private int time;
        private long startAt;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTimeCount(time);
                }
                if (time > 0) {
                    time--;
                    // 按开始时刻排下一秒，不随每次回调的延迟累积误差
                    handler.postAtTime(this, startAt + (COUNT_SECONDS - time) * 1000L);
                }
            }
        };

        public void setOnTimeCountListener(OnTimeCountListener listener) {
            this.listener = listener;
        }

        /**
         * 从 60 秒重新开始计时
         */
        public void startCount() {
            // Drops a pending tick, so a restart in the middle of a count does not leave two
            // chains running.
            handler.removeCallbacks(tick);
            time = COUNT_SECONDS;
            startAt = SystemClock.uptimeMillis();
            // The first report, 60, comes at once on the caller's thread; every later report comes
            // on the main thread.
            tick.run();
        }
    }
}
