/*
 * Exercises the request helper with its progress dialog, the phone number rule, CountDown,
 * VerticalSlide, the ContentPage states, two widgets made in code and the Alipay result toast.
 * Before each test the TestShop state is reset and a fresh resumed activity is built. The TestShop
 * helpers waitUntil, toast, pull and tk wait for background work and check what the user would
 * see. The timed views are driven by advancing the main looper with idleFor.
 */
package com.example.dudumall;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.alipay.sdk.app.PayTask;
import com.example.dudumall.RxJava.*;
import com.example.dudumall.bean.UserInfoBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.dialog.DataProgressDialog;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.*;
import com.example.dudumall.widget.*;
import com.yolanda.nohttp.rest.Response;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.TimeUnit;

import static com.example.dudumall.TestShop.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the core classes that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    private Activity activity;

    @Before
    public void setUp() {
        reset();
        // setup() takes the activity through create, start and resume, so dialogs and toasts can
        // be shown from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs one request with the progress dialog and returns what reached the subscriber. */
    private List<String> request(String url) throws Exception {
        // Filled by the subscriber's callbacks. The wait below ends only when it has an entry, so
        // both a success and a failure are caught.
        List<String> calls = new ArrayList<>();
        // The response body is parsed into a UserInfoBean; the progress dialog must be showing as
        // soon as the call returns.
        RxNoHttp.request(activity, new JavaBeanRequest<>(url, UserInfoBean.class), new SimpleSubscriber<Response<UserInfoBean>>() {
            @Override
            public void onNext(Response<UserInfoBean> r) {
                // Recorded before touching the bean: a throwing onNext would be passed on to onError.
                calls.add("next " + (Looper.myLooper() == Looper.getMainLooper()));
                calls.add(r.get().getObject().getName());
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's own error handling still runs before the call is recorded.
                super.onError(e);
                calls.add("error");
            }
        });
        assertTrue(dialog() instanceof DataProgressDialog && dialog().isShowing());
        // A result alone is not enough; the progress dialog must also have been dismissed.
        waitUntil(() -> !calls.isEmpty() && !dialog().isShowing());
        return calls;
    }

    @Test
    public void failedRequestsReachOnErrorNeverOnNext() throws Exception {
        // The user id stored at login; it is appended to each user-info request.
        String id = "&id=" + SharedStorage.sharedRead(activity, "id");
        // A valid token leads to exactly one onNext on the main looper, carrying the name 张小嘟.
        assertEquals(asList("next true", "张小嘟"), request(Connector.USERINFO + tk().substring(3) + id));
        // HTTP 401 (a token that is not the user's) and an HTML body that is no JSON bean.
        assertEquals(asList("error"), request(Connector.USERINFO + "wrong" + id));
        // The first failure must also show the general network error toast.
        toast("网络请求失败，请稍后重试");
        assertEquals(asList("error"), request(Connector.GETVERSION));
    }

    @Test
    public void phoneNumberRule() {
        // Cases in order: a valid number starting 199, a second digit of 2 (below 3), ten digits,
        // twelve digits, and null.
        assertTrue(PhoneUtils.isMobileNO("19912345678"));
        assertFalse(PhoneUtils.isMobileNO("12800138000"));
        assertFalse(PhoneUtils.isMobileNO("1380013800"));
        assertFalse(PhoneUtils.isMobileNO("138001380001"));
        assertFalse(PhoneUtils.isMobileNO(null));
    }

    @Test
    public void countDownHandsTheViewBack() {
        TextView view = new TextView(activity);
        // %s receives the seconds left, so the first tick shows 60.
        CountDown countDown = new CountDown(view, "重新发送(%s秒)", 60);
        countDown.start();
        assertFalse(view.isEnabled());
        // start() ran the first tick at once, showing 60; the tick posted one second later shows
        // 59.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("重新发送(59秒)", view.getText().toString());
        countDown.stop();
        assertTrue(view.isEnabled());
        // Stopped for good: no later tick takes the view again.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("获取验证码", view.getText().toString());

        countDown.start();
        // Restarted from 60, after 59 more seconds the text shows 1 second left. One more tick
        // finds remain at 0 and calls stop, which restores the text and makes the view tappable
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
        assertEquals("重新发送(1秒)", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("获取验证码", view.getText().toString());
        assertTrue(view.isEnabled());
    }

    @Test
    public void verticalSlideSwitchesPagesAndTellsItsListeners() {
        // Null attrs is enough, because the constructor reads only the touch slop and the density
        // from the context.
        VerticalSlide slide = new VerticalSlide(activity, null);
        ScrollView first = new ScrollView(activity);
        View tall = new View(activity);
        // A 2000 px child inside an 800 px page gives the first page content that can still scroll
        // down.
        tall.setMinimumHeight(2000);
        first.addView(tall);
        slide.addView(first);
        slide.addView(new FrameLayout(activity));
        List<String> heard = new ArrayList<>();
        slide.setOnShowNextPageListener(() -> heard.add("next"));
        slide.setOnShowTopPageListener(() -> heard.add("top"));
        // Measured and laid out at 480 by 800, so each page is 800 px tall and page 2 starts at
        // scroll position 800.
        slide.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        slide.layout(0, 0, 480, 800);

        // While the first page's content can still scroll down, dragging up scrolls it instead.
        pull(slide, -300);
        assertEquals(0, slide.getScrollY());
        assertTrue(first.getScrollY() > 0);
        first.scrollTo(0, 2000);
        // A 30 px drag stays under the 60 dp switch distance, so the slide is back at 0 and no
        // listener has been called.
        pull(slide, -30);
        assertEquals(0, slide.getScrollY());
        assertTrue(heard.isEmpty());
        // With the content at its end, a 300 px upward drag moves to page 2 (scroll 800) and calls
        // next; a 300 px downward drag returns to 0 and calls top.
        pull(slide, -300);
        assertEquals(800, slide.getScrollY());
        pull(slide, 300);
        assertEquals(0, slide.getScrollY());
        assertEquals(asList("next", "top"), heard);
    }

    /** A page whose loadData answers the given results in turn; the success view is a TextView. */
    private ContentPage page(Object... results) {
        // A one-element array, so the anonymous class can move the counter on; each loadData call
        // takes the next result.
        int[] loads = {0};
        return new ContentPage(activity) {
            @Override
            protected Object loadData() {
                return results[loads[0]++];
            }

            @Override
            protected View createSuccessView() {
                return new TextView(getContext());
            }
        };
    }

    @Test
    public void contentPageStatesMatchItsCaseLabels() {
        // null shows the error view; its retry loads again and shows the success view.
        ContentPage failed = page(null, WorkerConstant.STATE_SUCESS);
        // The retry button of the error view.
        failed.findViewById(R.id.img_net_btn).performClick();
        assertTrue(failed.getChildAt(0) instanceof TextView);
        // STATE_LOADING keeps the loading view until refreshPage is given the data.
        ContentPage loading = page(WorkerConstant.STATE_LOADING);
        // The loading state is a FrameLayout whose first child is a LoadingView.
        assertTrue(((FrameLayout) loading.getChildAt(0)).getChildAt(0) instanceof LoadingView);
        loading.refreshPage("data");
        assertTrue(loading.getChildAt(0) instanceof TextView);
    }

    @Test
    public void widgetsMadeInCodeDrawAndLoadingBarsRunOnlyInAWindow() throws Exception {
        XingtextView initial = new XingtextView(activity);
        initial.setText("王");
        initial.setLastNum("1");
        // Drawing on a bare Canvas checks that the widget made in code draws, given a text and a
        // last digit, without throwing.
        initial.draw(new Canvas());
        LoadingView bars = new LoadingView(activity);
        FrameLayout frame = new FrameLayout(activity);
        activity.setContentView(frame);
        frame.addView(bars);
        frame.removeView(bars);
        // refreshTag is private, so it is read by reflection. It stays 0 while the bars are
        // detached, and it has reached 1 one second after they are attached again.
        Field bar = LoadingView.class.getDeclaredField("refreshTag");
        bar.setAccessible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, bar.getInt(bars));
        frame.addView(bars);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, bar.getInt(bars));
    }

    @Test
    public void aliPayToldPaidOnlyFor9000() throws Exception {
        // The unpaid answer is shown by the order screen's test.
        PayTask.answerPaidForTest(true);
        // answerPaidForTest(true) makes PayTask answer as paid; the finally block resets it, so
        // tests that follow get the unpaid answer again.
        try {
            new AliPayUtils(activity).paySign("sign");
            // The paid message arrives from paySign's thread through the post to the main looper.
            toast("支付成功");
        } finally {
            PayTask.answerPaidForTest(false);
        }
    }
}
