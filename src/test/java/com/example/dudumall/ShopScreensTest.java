/*
 * Robolectric tests for the category grid, goods details tabs, goods page, collection list, search
 * history and shopping cart. Each test drives real screens against the shop server, which is reset
 * before every test, and asserts on shown texts, toasts and the intents that screens start. The
 * TestShop helpers run the main looper until a condition holds, so the network replies arrive in
 * between. Some tests call holdRequests() and later releaseRequests(); the taps made in between
 * reach screens whose data has not yet arrived.
 */
package com.example.dudumall;

import android.content.Intent;
import android.support.v4.app.*;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.*;

import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.bean.ShoppingCart;
import com.example.dudumall.fragment.*;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.*;
import com.yolanda.nohttp.NoHttp;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static com.example.dudumall.TestShop.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The goods, search and cart screens (jobs 1, 3, 7, 8, 15, 16). */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Before
    public void setUp() {
        // Restores the seed data, the stored login and the normal IO scheduler, so rows added or
        // collected by an earlier test cannot change the counts asserted here.
        reset();
    }

    private static void host(ActivityController<FragmentActivity> c, Fragment f) {
        // commitNow attaches the fragment at once, so the views looked up on the next lines
        // already exist.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    @Test
    public void categoryGridPagesRefreshesAndOpensTheGoods() throws Exception {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        CommomFragment f = new CommomFragment();
        f.setId("1");
        host(c, f);
        // The grid first shows 10 goods. One pull up adds 2 more (12), and pulling down refreshes
        // the list back to the first 10.
        RecyclerView grid = v(c.get(), R.id.xRecyclerView);
        // Waiting for laid-out children as well as the adapter count is needed because a drag on
        // an empty, unlaid grid would not reach a row.
        waitUntil(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 0);
        pull(grid, -300);
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);
        pull(grid, 300);
        pull(grid, 300);
        waitUntil(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(asList("纯棉短袖T恤", "¥59.0"), texts(grid.getChildAt(0)));
        click(grid.getChildAt(0));
        // The first row's tap must carry that row's id, "1", to the goods details screen.
        assertEquals("1", started(c.get(), GoodsInfoActivity.class).getStringExtra("goodsId"));
    }

    /** The HTML a details page loaded, "" if none yet, null while the page has no view. */
    private static String html(GoodsInfoBottomFragment bottom, int page) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id and the
        // position, so this finds page 0 or page 1 without holding the adapter.
        Fragment f = bottom.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_details + ":" + page);
        if (f == null || f.getView() == null) {
            return null;
        }
        WebView web = v(f.getView(), R.id.h5_web);
        // Robolectric records only the last loadDataWithBaseURL call, so a page that loaded twice
        // reports its latest HTML.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void goodsDetailsTabsShowTheHtmlWhetherTheReplyComesBeforeOrAfterThePages() throws Exception {
        // Reply first: the host is only created, so the pages have no views until it resumes.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).create();
        GoodsInfoBottomFragment early = new GoodsInfoBottomFragment();
        early.setData("1");
        host(c, early);
        // The fragment keeps the reply in the private field map; reading it shows the reply has
        // arrived before any page view exists.
        Field reply = GoodsInfoBottomFragment.class.getDeclaredField("map");
        reply.setAccessible(true);
        waitUntil(() -> reply.get(early) != null);
        c.start().resume().visible();
        // Both pages get the early reply once they are created, so a reply held back until the
        // views appear must still fill them.
        waitUntil(() -> html(early, 1) != null && html(early, 1).contains("棉100%"));
        assertTrue(html(early, 0).contains("纯棉面料"));
        waitShows(early.getView(), "图文详情", "产品参数");

        // Pages first: laid out before the main thread takes the reply.
        c = Robolectric.buildActivity(FragmentActivity.class).setup();
        GoodsInfoBottomFragment late = new GoodsInfoBottomFragment();
        late.setData("2");
        host(c, late);
        // Measuring and laying out the decor view at an exact 480 × 480 makes the ViewPager create
        // its pages now, before the looper delivers the reply.
        View root = c.get().getWindow().getDecorView();
        int size = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        root.measure(size, size);
        root.layout(0, 0, 480, 480);
        // An empty string, not null, shows that page 0 exists but nothing has been loaded into it
        // yet.
        assertEquals("", html(late, 0));
        waitUntil(() -> html(late, 0).contains("直筒版型") && html(late, 1).contains("尺码：S-XL"));
    }

    @Test
    public void goodsPageAddsToCartCollectsSharesAndBuysNow() throws Exception {
        // The details request stays held, so adding to the cart before any type is chosen must
        // only give the toast.
        holdRequests();
        ActivityController<GoodsInfoActivity> c = Robolectric.buildActivity(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("goodsId", "1")).create();
        GoodsInfoActivity page = c.get();
        click(page, R.id.tv_add_shop_car);
        toast("请选择商品类型！");
        c.start().resume().visible();
        // collect and share wait for the details
        click(page, R.id.ll_is_collect);
        click(page, R.id.iv_share);
        // The collect and share taps made while the request was held must not act once the details
        // arrive; only the later taps change the icon.
        releaseRequests();
        waitShows(page, "纯棉短袖T恤", "¥59.0", "red", "blue", "black", "1");
        // Child 1 of the type group is the colour "blue", which the buy-now intent carries below.
        click(((RadioGroup) v(page, R.id.rg_goods_type)).getChildAt(1));
        type(page, R.id.ed_num, "2");
        click(page, R.id.tv_add_shop_car);
        waitUntil(() -> v(page, R.id.v_is_hava_goods).getVisibility() == View.VISIBLE);
        toast("加入购物车成功！");

        // Collect, then uncollect: the icon follows the server, and the chosen type stays.
        ImageView collect = v(page, R.id.iv_is_collect);
        click(page, R.id.ll_is_collect);
        waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.collected);
        click(page, R.id.ll_is_collect);
        waitUntil(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.uncollect);
        click(page, R.id.iv_share);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("纯棉短袖T恤 http"));
        click(page, R.id.ll_kefu);
        toast("在线客服");

        click(page, R.id.tv_buy);
        Intent buy = started(page, OrderConfirmActivity.class);
        assertTrue(buy.getBooleanExtra("isBuyNow", false));
        // The buy-now extras are the goods id "1", the type id "11", the chosen colour and the
        // typed number "2".
        assertEquals(asList("1", "11", "blue", "2"), asList(buy.getStringExtra("gid"),
                buy.getStringExtra("aid"), buy.getStringExtra("goodsColor"), buy.getStringExtra("num")));
        click(page, R.id.iv_shop_car);
        // The cart row shows the colour and the number that were added earlier on this page.
        waitShows(next(page, ShoppingCartActivity.class), "纯棉短袖T恤", "blue", "2");
    }

    @Test
    public void collectionDeletesTheCheckedAndShowsEmpty() throws Exception {
        // These collect calls come from another client of the server, so the list opens with two
        // rows.
        call(Connector.my_COLLECT_URL + tk() + "&gid=1");
        call(Connector.my_COLLECT_URL + tk() + "&gid=13");
        MyCollectionActivity page = start(MyCollectionActivity.class);
        RecyclerView list = v(page, R.id.rlv_my_collection);
        waitUntil(() -> list.getChildCount() == 2);
        click(page, R.id.tv_delete);
        toast("请勾选要删除的商品!");
        click(list.getChildAt(0), R.id.cb_collect);
        click(page, R.id.tv_delete);
        // Only the second collected item is left after the first row's box is checked and deleted.
        waitUntil(() -> texts(list).equals(asList("蓝牙耳机", "¥199.0")));
        click(page, R.id.iv_select_all);
        click(page, R.id.tv_delete);
        waitUntil(() -> v(page, R.id.ll_null_record).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchKeepsHistoryNewestFirstAndOpensTheResults() throws Exception {
        SearchGoodsActivity s = start(SearchGoodsActivity.class);
        ((EditText) v(s, R.id.search_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toast("搜索不能为空！");
        // Each search starts the results screen with the word and finishes the search screen, so a
        // fresh screen is opened on every round.
        for (String word : new String[]{"衫", "T恤", "衫"}) {
            s = start(SearchGoodsActivity.class);
            EditText box = v(s, R.id.search_text);
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals(word, started(s, SearchContentActivity.class).getStringExtra("keyWords"));
            assertTrue(s.isFinishing());
        }
        s = start(SearchGoodsActivity.class);
        ViewGroup tags = v(s, R.id.flowlayout);
        // After "衫", "T恤", then "衫" again, only two tags show and "T恤" comes first. The repeated
        // word adds no tag and is not moved to the front.
        assertEquals(asList("T恤", "衫"), texts(tags));
        click(tags.getChildAt(1));
        assertEquals("衫", started(s, SearchContentActivity.class).getStringExtra("keyWords"));
        s = start(SearchGoodsActivity.class);
        click(s, R.id.delete_history);
        assertEquals(0, ((ViewGroup) v(s, R.id.flowlayout)).getChildCount());
    }

    @Test
    public void cartPositionsTotalsBuyAndEditModeDelete() throws Exception {
        // Two cart rows are added as another client. Row 0 totals ¥59.7 and row 1 ¥59.0, since
        // checking both gives 118.7 and 118.7 − 59.7 = 59.0.
        call(Connector.my_ADDSHOPCART_URL + tk() + "&gid=15&num=3&aid=151&color=white");
        call(Connector.my_ADDSHOPCART_URL + tk() + "&gid=1&num=1&aid=11&color=red");
        holdRequests();
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        RecyclerView rv = v(cart, R.id.rlv_shopping_cart);
        // taps before the cart has come
        click(cart, R.id.cb_all_select);
        click(cart, R.id.tv_buy_now);
        releaseRequests();
        waitUntil(() -> rv.getChildCount() == 2);
        click(cart, R.id.tv_buy_now);
        toast("请勾选要购买的商品!");
        View all = v(cart, R.id.cb_all_select);
        // One check shows its row's price × number at once, with no binary rounding left over.
        click(rv.getChildAt(0), R.id.cb_select);
        // A row's total comes from its price times its number. Row 0 must show 59.7 and not a long
        // binary fraction.
        assertEquals("¥ 59.7", text(cart, R.id.tv_total_money));
        click(all);
        assertEquals("¥ 118.7", text(cart, R.id.tv_total_money));
        click(rv.getChildAt(1), R.id.cb_select);
        assertEquals("¥ 59.7", text(cart, R.id.tv_total_money));
        // Unchecking one row also shows the select-all box as unchecked.
        assertEquals(R.mipmap.gouxuan_no, shadowOf(all.getBackground()).getCreatedFromResId());
        click(all);
        assertEquals("¥ 118.7", text(cart, R.id.tv_total_money));

        // A quantity change reloads the rows unchecked; later checks name the reloaded rows.
        click(rv.getChildAt(1), R.id.tv_add);
        waitUntil(() -> text(rv.getChildAt(1), R.id.tv_number).equals("2"));
        assertEquals("¥ 0.00", text(cart, R.id.tv_total_money));
        click(rv.getChildAt(1), R.id.cb_select);
        // Row 1 alone now totals 2 × 59.0 = 118.0.
        assertEquals("¥ 118.0", text(cart, R.id.tv_total_money));
        click(cart, R.id.tv_buy_now);
        waitUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // The cart ids passed on are each prefixed by a comma. Here only the id of row 1, as the
        // server lists it, is passed.
        assertEquals("," + NoHttp.startRequestSync(new JavaBeanRequest<>(Connector.my_SHOPPINGCARR_URL + tk(),
                ShoppingCart.class)).get().getList().get(1).getMap().getCartId(),
                started(cart, OrderConfirmActivity.class).getStringExtra("cardId"));

        // Edit mode deletes the checked rows; the old checks go with the rows they named.
        click(cart, R.id.tv_bianji);
        click(rv.getChildAt(0), R.id.cb_select);
        click(cart, R.id.tv_buy_now);
        waitUntil(() -> rv.getChildCount() == 1 && texts(rv).contains("纯棉短袖T恤"));
        click(cart, R.id.tv_buy_now);
        // The old check on the deleted row does not carry over to the row that remains, so nothing
        // is checked now.
        toast("请勾选要删除的商品!");
        click(rv.getChildAt(0), R.id.cb_select);
        click(cart, R.id.tv_buy_now);
        waitUntil(() -> v(cart, R.id.ll_null_shopping_cart).getVisibility() == View.VISIBLE);
        click(cart, R.id.tv_buy_now);
        // Once the cart is empty, the same button only gives the empty-cart toast.
        toast("购物车为空!");
    }
}
