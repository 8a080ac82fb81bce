package com.example.dudumall;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Opens a screen the way Android starts it and prints what it shows: the manifest's launcher, or
 * the screen named by -Dscreen (a class under com.example.dudumall.ui), with string extras from
 * -Dextras=key=value,key=value. It runs against the server that -Ddudumall.server names, else
 * against the stand-in started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    @Test
    public void opensTheScreen() throws Exception {
        TestShop.reset();
        Intent intent;
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            assertEquals("com.example.dudumall.ui.SearchGoodsActivity", intent.getComponent().getClassName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(screen.contains(".") ? screen : "com.example.dudumall.ui." + screen));
        }
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        final long shown = System.currentTimeMillis() + 1500;
        TestShop.waitUntil(() -> System.currentTimeMillis() > shown);
        System.out.println("== " + type.getSimpleName());
        for (String text : TestShop.texts(activity)) {
            System.out.println(text);
        }
        assertFalse(activity.isFinishing());
    }
}
