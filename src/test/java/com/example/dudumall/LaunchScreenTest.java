/*
 * Starts one screen the way the system would and prints every text it shows. The class comes from
 * the launch intent or from the screen property. String extras are parsed into the intent, and the
 * two known fragments are hosted instead of launched. After a fixed wait it prints the class name
 * and the collected texts, then checks that the activity is not finishing.
 */
package com.example.dudumall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.example.dudumall.fragment.CommomFragment;
import com.example.dudumall.fragment.ContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Opens a screen the way Android starts it and prints what it shows: the manifest's launcher, or
 * the screen named by -Dscreen (a class under com.example.dudumall.ui, or fragment.CommomFragment
 * or fragment.ContentFragment, hosted in a plain FragmentActivity), with string extras from
 * -Dextras=key=value,key=value (a fragment's id or flag). It runs against the server that
 * -Ddudumall.server names, else against the stand-in started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreenTest {

    @Test
    public void opensTheScreen() throws Exception {
        TestShop.reset();
        Intent intent;
        // Empty by default, which selects the launcher activity.
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Also checks the manifest: the launcher must be SearchGoodsActivity.
            assertEquals("com.example.dudumall.ui.SearchGoodsActivity", intent.getComponent().getClassName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName((screen.contains(".") ? "com.example.dudumall." : "com.example.dudumall.ui.") + screen));
        }
        // Entries without '=' are skipped, so the empty default adds nothing. The value is
        // everything after the first '=', so url=a=b gives the key url and the value a=b.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // Read back from the intent, so the launcher case and a named screen take the same path.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        Fragment fragment = null;
        if (type == CommomFragment.class) {
            // CommomFragment takes its id through a setter, from the id extra.
            fragment = new CommomFragment();
            ((CommomFragment) fragment).setId(intent.getStringExtra("id"));
        } else if (type == ContentFragment.class) {
            // ContentFragment takes its flag through the constructor; a missing flag extra makes
            // parseInt throw.
            fragment = new ContentFragment(Integer.parseInt(intent.getStringExtra("flag")));
        }
        final Activity activity;
        if (fragment == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screenType = (Class<? extends Activity>) type;
            activity = Robolectric.buildActivity(screenType, intent).setup().get();
        } else {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow adds the fragment synchronously, so its views exist before the wait
            // starts.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            activity = host;
        }
        // Waits 1.5 seconds of wall-clock time so background requests can fill the screen before
        // its texts are printed.
        final long shown = System.currentTimeMillis() + 1500;
        TestShop.waitUntil(() -> System.currentTimeMillis() > shown);
        System.out.println("== " + type.getSimpleName());
        for (String text : TestShop.texts(activity)) {
            System.out.println(text);
        }
        // A screen that finished itself while starting fails the run.
        assertFalse(activity.isFinishing());
    }
}
