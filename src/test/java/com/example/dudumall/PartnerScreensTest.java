/*
 * Covers the customer list fragment, the points web page, the partner invitation, the partner list
 * and one partner's trade list, each run from a reset TestShop state. The list helpers build on
 * pull: more drags a list's refresh layout up and waits for a row count, and lastPageIsTwo checks
 * the log to confirm that paging stops after page 2. holdRequests and releaseRequests delay
 * responses, so taps and scrolls can be tried while a request is pending. Screens that open other
 * screens are checked through the intent they started.
 */
package com.example.dudumall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.*;
import android.widget.*;

import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.bean.mypartner.MyPartnerListBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.fragment.ContentFragment;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.*;
import com.example.dudumall.ui.mypartenr.*;
import com.example.dudumall.ui.webview.NewWebViewActivity;
import com.google.gson.Gson;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.simple.eventbus.EventBus;

import java.util.regex.*;

import static com.example.dudumall.TestShop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Customers, the points page and partners (jobs 2, 9, 17, 18, 19). */
@RunWith(RobolectricTestRunner.class)
public class PartnerScreensTest {

    @Before
    public void setUp() {
        reset();
    }

    /** ContentFragment(1) in a plain FragmentActivity; the test destroys it, as it listens on the event bus. */
    private static ActivityController<FragmentActivity> customers() throws Exception {
        // setup() resumes the host, so the fragment added next goes straight through its
        // lifecycle.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Argument 1 selects the customer list; commitNow adds the fragment synchronously.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContentFragment(1)).commitNow();
        // Returns only after the first customer is shown, so callers start from a loaded first
        // page.
        waitShows(c.get(), "王一");
        return c;
    }

    /** Scrolls to the last row, pulls up on the refresh layout around the list, waits for the rows. */
    private static void more(RecyclerView list, int rows) throws Exception {
        // Scrolls to the end and lets layout run first, since loading more is a pull made at the
        // bottom of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // The list's parent is the refresh layout; a negative distance drags upward.
        pull((View) list.getParent(), -400);
        // Ends when the adapter holds exactly the given number of rows.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Two pulls up give the second page, and no third is asked (the screen logs each path with tag). */
    private static void lastPageIsTwo(RecyclerView list, String tag, String page3) throws Exception {
        // Page 1 has 10 rows and page 2 two more, so both pulls must end at 12; a second pull that
        // leaves 12 shows that nothing was added.
        more(list, 12);
        more(list, 12);
        // The screen must not even have asked for a third page: no log line under the tag carries
        // the page-3 parameter.
        assertFalse(ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(page3)));
    }

    @Test
    public void customersSearchEmptyViewAndCustomerPage() throws Exception {
        ActivityController<FragmentActivity> c = customers();
        View screen = v(c.get(), android.R.id.content);
        RecyclerView list = v(screen, R.id.recyclerView);
        // 王一's circle: his initial on the colour of his phone's last digit (1)
        Canvas canvas = new Canvas();
        v(row(list, 0), R.id.xingtextView).draw(canvas);
        // The shadow canvas records draw calls: the first circle carries the colour, and the last
        // text drawn is the initial.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(Color.parseColor("#b38979"), drawn.getDrawnCircle(0).paint.getColor());
        assertEquals("王", drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text);
        // The row opens NewWebViewActivity with the customer page for id 401 and the login token.
        click(row(list, 0));
        assertEquals(Connector.my_showcustomer_URL + "401&" + tk(), started(c.get(), NewWebViewActivity.class).getStringExtra("url"));
        EditText search = v(screen, R.id.search_et);
        // Focus is set both on the field and on the activity shadow, so the search field is the
        // current focus as it would be on a device.
        search.requestFocus();
        shadowOf(c.get()).setCurrentFocus(search);
        search.setText("赵");
        // a row tapped while the search is on its way is no longer there
        View first = row(list, 0);
        // Responses are held, so the old first row is tapped while the search is still pending.
        holdRequests();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        click(first);
        releaseRequests();
        // Done only when the search result is shown and the earlier 王一 row is gone.
        waitUntil(() -> texts(list).contains("赵六") && !texts(list).contains("王一"));
        // a name no customer has: the empty view instead of the old rows
        search.setText("没有这个人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty text must show and the earlier results must be gone, so stale rows cannot
        // pass.
        waitUntil(() -> texts(screen).contains("暂无客户") && !texts(screen).contains("赵六"));
        c.destroy();
    }

    @Test
    public void customersLoadMoreOnlyWhileObjectIsOneAndReloadFirstPage() throws Exception {
        ActivityController<FragmentActivity> c = customers();
        RecyclerView list = v(c.get(), R.id.recyclerView);
        // The first page holds ten customers.
        assertEquals(10, list.getAdapter().getItemCount());
        // A third request from the customer screen would carry start=3 in its log.
        lastPageIsTwo(list, "customer", "start=3");
        // the refreshCustomer event and a pull down both start again from page 1
        EventBus.getDefault().post(new BaseBean(), "refreshCustomer");
        // The event carries an empty BaseBean under the refreshCustomer tag; the list must drop
        // back to the ten rows of page 1.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        more(list, 12);
        // Back at the top, a 400 px downward pull on the refresh layout reloads page 1.
        list.scrollToPosition(0);
        idle();
        pull(v(c.get(), R.id.refreshLayout), 400);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        c.destroy();
    }

    /** The first link containing part on the page at url, as its WebView would hand it to the app. */
    private static String link(String url, String part) {
        // Pattern.quote keeps part literal; the group is the whole href value that contains it,
        // taken from the page body fetched by call(url).
        Matcher m = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"").matcher(call(url));
        // part is also the failure message, naming the link that was not found.
        assertTrue(part, m.find());
        return m.group(1);
    }

    @Test
    public void pointsPageLinksShareAndNativeCall() throws Exception {
        String url = Connector.HOST + "/app/points.html";
        // preUrl is GETVERSION; loading that URL later is expected to finish the screen.
        MyJFWEBActivity a = start(MyJFWEBActivity.class, "url", url, "preUrl", Connector.GETVERSION);
        WebView web = v(a, R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The test calls the client directly, as the WebView would on a link tap.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, link(url, WorkerConstant.WYZQ_SHARED));
        // A goods share shows its title and share link as a toast.
        toast("纯棉短袖T恤 http://oa.shopsite.example/aioa/share/shareGoods.html?goodsId=1");
        // after a goods share the knowledge share still carries the user's own id
        client.shouldOverrideUrlLoading(web, link(url, WorkerConstant.HYTT_SHARED));
        toast("积分小知识 http://oa.shopsite.example/share/shareKnowledge.html?id=7&userId=1001");
        // The server must have counted one share of item 7 by user 1001.
        waitUntil(() -> server.state().contains("\"7,1001\":1"));
        // Clears the recorded toasts, so the check that follows sees only the new one.
        ShadowToast.reset();
        // Without the img=undefined parameter, the share still gives the same toast.
        client.shouldOverrideUrlLoading(web, link(url, WorkerConstant.HYTT_SHARED).replace("&img=undefined", ""));
        toast("积分小知识 http://oa.shopsite.example/share/shareKnowledge.html?id=7&userId=1001");
        // a redirect starts a page before the last finished: one progress dialog at a time
        client.onPageStarted(web, url, null);
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        // After the one finish, no dialog may still be showing, so the second start must not leave
        // an extra dialog open.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // An ordinary link opens NewWebViewActivity with that link and the current page as preUrl.
        String invite = link(url, "/app/invite");
        client.shouldOverrideUrlLoading(web, invite);
        Intent next = started(a, NewWebViewActivity.class);
        assertEquals(invite, next.getStringExtra("url"));
        assertEquals(url, next.getStringExtra("preUrl"));

        // The page's JavaScript bridge, registered as Native_API; pushNativeVC is called by
        // reflection, as page script would call it.
        Object api = shadowOf(web).getJavascriptInterface("Native_API");
        java.lang.reflect.Method push = api.getClass().getMethod("pushNativeVC", String.class);
        push.setAccessible(true);
        // points must open NewMyIntegrationActivity.
        push.invoke(api, "points");
        started(a, NewMyIntegrationActivity.class);
        client.shouldOverrideUrlLoading(web, Connector.GETVERSION);
        // Loading the preUrl finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void invitePartnerShowsCodeAndQrOfPartnerLink() throws Exception {
        // Responses are held, so the invitation button can be tapped before the QR code exists.
        holdRequests();
        MyInvitePartnerActivity a = start(MyInvitePartnerActivity.class);
        // no invitation before the QR code
        click(a, R.id.invitation);
        // Nothing starts while the code is missing.
        assertNull(shadowOf(a).getNextStartedActivity());
        releaseRequests();
        ImageView code = v(a, R.id.code);
        waitUntil(() -> code.getDrawable() != null);
        waitShows(a, "邀请码：DD1001");
        // Decoding the shown bitmap with ZXing checks that the QR code holds the invite link with
        // the code DD1001.
        Bitmap qr = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        assertEquals(Connector.HOST + "/app/invite?code=DD1001", new QRCodeReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
        click(a, R.id.invitation);
        // The QR bitmap is passed on as a byte array extra, which must not be empty.
        assertTrue(started(a, MyGenerateInvitationActivity.class).getByteArrayExtra("bitmap").length > 0);
    }

    @Test
    public void partnersPagesOpenTradesAndInvite() throws Exception {
        MyPartenrHomeActivity a = start(MyPartenrHomeActivity.class);
        waitShows(a, "陈伙伴", "13600000001", "男", "林伙伴", "女");
        RecyclerView list = v(a, R.id.recyclerView);
        // The partner screens log under the tag gu, and a third page would show as page=3.
        lastPageIsTwo(list, "gu", "page=3");
        list.scrollToPosition(0);
        // a row tapped while a pull down is on its way is no longer there
        View first = row(list, 0);
        holdRequests();
        pull((View) list.getParent(), 400);
        click(first);
        // The stale row starts nothing while the refresh is pending.
        assertNull(shadowOf(a).getNextStartedActivity());
        releaseRequests();
        // After the reload the second row is 林伙伴 with id 2002, and the trade screen receives that
        // row's bean.
        click(row(list, 1));
        Intent next = started(a, MyPartnerTradeActivity.class);
        assertEquals("2002", ((MyPartnerListBean.ListBean) next.getSerializableExtra("itembean")).getId());
        click(a, R.id.invite_partner);
        started(a, MyInvitePartnerActivity.class);
    }

    @Test
    public void partnerTradesHeaderAndPages() throws Exception {
        // The partner is passed as a serialized ListBean under itembean; Gson's fromJson accepts
        // the single-quoted values and unquoted keys.
        MyPartnerTradeActivity a = start(MyPartnerTradeActivity.class, new Intent().putExtra("itembean", new Gson()
                .fromJson("{id:'2002',name:'林伙伴',tel:'13600000002',sex:'w'}", MyPartnerListBean.ListBean.class)));
        waitShows(a, "休闲牛仔裤", "林伙伴", "13600000002", "12.90");
        ImageView sex = (ImageView) ((ViewGroup) v(a, R.id.superTextView)).getChildAt(0);
        // The header's first child shows the drawable chosen for sex w.
        assertEquals(R.drawable.ddm_zh_home_nv, shadowOf(sex.getDrawable()).getCreatedFromResId());
        RecyclerView list = v(a, R.id.recyclerView);
        lastPageIsTwo(list, "gu", "page=3");
        // scrolling while a pull down is on its way
        list.scrollToPosition(0);
        idle();
        holdRequests();
        pull((View) list.getParent(), 400);
        // Scrolls down while the refresh is pending; after release the list must hold exactly the
        // ten rows of page 1.
        list.scrollBy(0, 2000);
        releaseRequests();
        // The list must settle on page 1's ten rows after the scroll made during the refresh.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }
}
