package com.example.dudumall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.utils.SPUtils;
import com.example.dudumall.utils.SharedStorage;
import com.example.shopserver.ShopServer;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the shop server stand-in, the stored test login, waiting for the main thread and
 * gestures.
 */
public final class TestShop {
    static ShopServer server;
    private static TestScheduler held;

    /**
     * Starts the shop server stand-in once (Connector takes its URL from the dudumall.server
     * setting) unless that setting already names a running one, restores the seed data and stores
     * the test login the way a login would.
     */
    public static void reset() {
        if (server == null && System.getProperty("dudumall.server") == null) {
            server = ShopServer.start(0);
            System.setProperty("dudumall.server", server.url());
        }
        if (server != null) {
            server.reset();
        }
        RxJavaHooks.setOnIOScheduler(null);
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(SharedStorage.FILE, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : ShopServer.login().entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.commit();
        SPUtils.getInstance().put(WorkerConstant.invitecode, ShopServer.login().get("invitecode"));
        // ButterKnife turns clicks back on through a message that Robolectric drops when a test ends.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Holds the app's requests from now on, as a slow network would, until releaseRequests(). */
    public static void holdRequests() {
        held = Schedulers.test();
        RxJavaHooks.setOnIOScheduler(io -> held);
    }

    /** Sends the held requests; later ones go out at once again. */
    public static void releaseRequests() {
        RxJavaHooks.setOnIOScheduler(null);
        held.triggerActions();
    }

    /** Runs the main looper until the condition holds; background requests answer meanwhile. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            idle();
        }
    }

    /** A touch drag on v: dy > 0 pulls down, dy < 0 pulls up. */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = dy > 0 ? 1 : Math.max(v.getHeight() - 1, -dy);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** The texts of the shown TextViews on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // Shared by the screen tests.
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return start(type, i);
    }

    public static <T extends Activity> T start(Class<T> type, Intent i) {
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The intent from started next, which must be for type. */
    public static Intent started(Activity from, Class<?> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** The view id under an Activity, Dialog or View. */
    public static <V extends View> V v(Object in, int id) {
        return in instanceof Activity ? ((Activity) in).<V>findViewById(id)
                : in instanceof Dialog ? ((Dialog) in).<V>findViewById(id) : ((View) in).<V>findViewById(id);
    }

    /** A tap; idling lets ButterKnife's click debouncer take taps again. */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void click(Object in, int id) {
        click(v(in, id));
    }

    public static void type(Object in, int id, String s) {
        ((TextView) v(in, id)).setText(s);
    }

    public static String text(Object in, int id) {
        return ((TextView) v(in, id)).getText().toString();
    }

    public static void waitText(Object in, int id, String want) throws Exception {
        waitUntil(() -> text(in, id).equals(want));
    }

    /** Waits until in (an Activity or View) shows all these texts. */
    public static void waitShows(Object in, String... want) throws Exception {
        waitUntil(() -> texts(in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in)
                .containsAll(asList(want)));
    }

    public static void toast(String want) throws Exception {
        waitUntil(() -> want.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static View row(RecyclerView rv, int p) throws Exception {
        waitUntil(() -> rv.findViewHolderForAdapterPosition(p) != null);
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the latest request's progress dialog is gone. */
    public static void waitNoRequest() throws Exception {
        waitUntil(() -> !dialog().isShowing());
    }

    public static String tk() {
        return "tk=" + ShopServer.login().get("tokens");
    }

    /** The body of a request made outside the app, as another client of the server. */
    public static String call(String url) {
        return NoHttp.startRequestSync(NoHttp.createStringRequest(url, RequestMethod.POST)).get();
    }
}
