package com.example.dudumall.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Counts down on a TextView once a second (format gets the seconds left) and keeps it from being
 * tapped; at 0 or on stop() it shows "获取验证码" and can be tapped again.
 */
public class CountDown {
    private TextView textView;
    private String format;
    private int seconds;
    private int remain;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remain <= 0) {
                stop();
                return;
            }
            textView.setText(String.format(format, remain));
            remain--;
            handler.postDelayed(this, 1000);
        }
    };

    public CountDown(TextView textView, String format, int seconds) {
        this.textView = textView;
        this.format = format;
        this.seconds = seconds;
    }

    public void start() {
        handler.removeCallbacks(tick);
        remain = seconds;
        textView.setEnabled(false);
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
        textView.setText("获取验证码");
        textView.setEnabled(true);
    }
}
