/*
 * Robolectric tests for the user-centre screens: profile, addresses, customer contact, money
 * records, orders, balance withdrawal, settings and trading password. Each test opens a screen
 * through TestShop, taps and types into it or into the latest dialog, and waits on the main looper
 * for texts, toasts or finishing. Some tests also check what the server stored, by searching the
 * JSON from server.state(), and can fetch codes as another client by calling call().
 */
package com.example.dudumall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.example.dudumall.bean.BaseBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.*;
import com.example.dudumall.utils.*;
import com.google.gson.Gson;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static com.example.dudumall.TestShop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The user-centre screens (jobs 4, 5, 6, 10-14). */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @Before
    public void setUp() {
        reset();
        // USER_SEX is a static field, so its value would carry from one test into the next in the
        // same run unless it is set here.
        WorkerConstant.USER_SEX = "m";
    }

    @Test
    public void accountInfoShowsAndEditsTheProfile() throws Exception {
        AccountInfoActivity a = start(AccountInfoActivity.class);
        // These are the seed profile values for the stored test login.
        waitShows(a, "dudu1001", "张小嘟", "13800138000", "男");
        click(a, R.id.rl_name);
        // The ampersand in the new name must reach the server and come back unchanged on the
        // screen.
        type(dialog(), R.id.et_up_info, "王大嘟&小嘟");
        click(dialog(), R.id.tv_up_confirm);
        waitText(a, R.id.txt_name, "王大嘟&小嘟");
        click(a, R.id.rl_sex);
        click(dialog(), R.id.tv_sex_woman);
        waitText(a, R.id.txt_sex, "女");
    }

    @Test
    public void addressesDeleteSetDefaultAndAdd() throws Exception {
        ActivityController<AddressManagementActivity> c = Robolectric.buildActivity(AddressManagementActivity.class).setup();
        RecyclerView rv = v(c.get(), R.id.rlv_address_management);
        // row() waits until the holder at that position is bound, because the address list loads
        // after setup.
        assertEquals("默认地址", text(row(rv, 0), R.id.tv_default));
        click(row(rv, 0), R.id.tv_delete);
        toast("默认地址不能删除!");
        // Making row 1 the default must move the default label off row 0, which can then be
        // deleted.
        click(row(rv, 1), R.id.ll_default);
        waitUntil(() -> text(row(rv, 1), R.id.tv_default).equals("默认地址"));
        assertEquals("设为默认", text(row(rv, 0), R.id.tv_default));
        click(row(rv, 0), R.id.tv_delete);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        click(c.get(), R.id.rl_add_address);
        Activity form = next(c.get(), NewAddAddressActivity.class);
        type(form, R.id.et_name, "王五");
        type(form, R.id.et_tel, "13700137000");
        type(form, R.id.et_address, "广州市体育西路3号#楼");
        click(form, R.id.tv_save);
        waitUntil(form::isFinishing);
        // Pausing and resuming reloads the list, and that is the only way the address saved in the
        // form appears here.
        c.pause().resume();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("广州市体育西路3号#楼", text(row(rv, 1), R.id.tv_address));
    }

    @Test
    public void contactCustomerCallsProblemAndChecks() throws Exception {
        // The tid extra "502" is the id that the stored feedback carries, as checked at the end.
        ContactCustomerActivity a = start(ContactCustomerActivity.class, "tid", "502");
        // The screen's load request must finish, with its progress dialog gone, before the taps.
        waitNoRequest();
        click(a, R.id.tv_call_phone);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("400-800-1234"));
        click(a, R.id.iv_select_problem);
        click(dialog(), R.id.tv_advice_service);
        assertEquals("售后服务", text(a, R.id.tv_problem));
        click(a, R.id.tv_save);
        // The checks run in order: empty phone, then phone format (a 7-digit number fails), then
        // empty advice. Each failure blocks the send.
        toast("手机号不能为空！");
        type(a, R.id.et_phone, "1380013");
        click(a, R.id.tv_save);
        toast("手机号格式不合法！");
        type(a, R.id.et_phone, "13800138000");
        click(a, R.id.tv_save);
        toast("请填写您的建议！");
        type(a, R.id.et_advice, "发货快一点 & 包装好些");
        click(a, R.id.tv_save);
        waitUntil(a::isFinishing);
        toast("成功");
        // The server must have stored the four fields exactly, the ampersand included.
        assertTrue(server.state().contains("\"feedback\":[{\"tid\":\"502\",\"phone\":\"13800138000\","
                + "\"problem\":\"售后服务\",\"advice\":\"发货快一点 & 包装好些\"}]"));
    }

    @Test
    public void moneyDetailShowsTheRecordOrTheMessage() throws Exception {
        // Record 302 exists in the seed data. An unknown id, 999, shows only the message.
        waitShows(start(MyMoneyDetailActivity.class, "id", "302"), "佣金", "+100.00", "600.0");
        start(MyMoneyDetailActivity.class, "id", "999");
        toast("记录不存在");
    }

    @Test
    public void ordersPayContactAndCancel() throws Exception {
        RecyclerView rv = v(start(MyOrderActivity.class), R.id.rlv_my_order);
        assertEquals("待付款", text(row(rv, 0), R.id.tv_state));
        assertEquals("已付款", text(row(rv, 1), R.id.tv_state));
        // A paid order has no pay button.
        assertEquals(View.GONE, v(row(rv, 1), R.id.tv_pay).getVisibility());
        click(row(rv, 0), R.id.tv_pay);
        toast("支付失败");
        // Paying reloads the list: wait for it, or its late rows would join the next reload's.
        waitNoRequest();
        click(row(rv, 1), R.id.tv_contact);
        toast("在线客服");
        click(row(rv, 0), R.id.tv_cancel);
        toast("取消成功！");
        // A cancelled order changes state in place and also loses its pay button.
        waitUntil(() -> text(row(rv, 0), R.id.tv_state).equals("已取消"));
        assertEquals(View.GONE, v(row(rv, 0), R.id.tv_pay).getVisibility());
    }

    @Test
    public void ordersPageUntilObjectIsFalseAndRefreshReplaces() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten more orders give 12 in all here. The first page holds 10 and the second page the
            // last 2.
            call(Connector.my_ORDERSUBMIT_URL + tk() + "&gid=8&aid=81&color=black&num=1&addressId=101");
        }
        RecyclerView rv = v(start(MyOrderActivity.class), R.id.rlv_my_order);
        row(rv, 0);
        assertEquals(10, rv.getAdapter().getItemCount());
        // The second pull up comes after the last page (object false): nothing more is asked.
        for (int pulls = 0; pulls < 2; pulls++) {
            // The list scrolls to its end first so that the drag counts as a pull up for the next
            // page.
            rv.scrollBy(0, 100000);
            pull(rv, -300);
            // On the second pass the count stays at 12, because the page before already reported
            // object false and nothing more is asked.
            waitUntil(() -> rv.getAdapter().getItemCount() == 12);
            waitNoRequest();
        }
        rv.scrollToPosition(0);
        idle();
        pull(rv, 300);
        waitNoRequest();
        // Pulling down at the top replaces the list with the first page of 10 instead of
        // appending.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
    }

    @Test
    public void myMoneyWithdrawsAndOpensTheStatement() throws Exception {
        NewMyMoneyActivity a = start(NewMyMoneyActivity.class);
        // The seed balance is 500.0 with a saved bank card.
        waitShows(a, "可提现余额：500.0元", "中国银行", "尾号1234");
        click(a, R.id.Confirmation_money);
        toast("请输入提现金额！");
        type(a, R.id.amount_money, "600");
        click(a, R.id.Confirmation_money);
        // An amount of 600 is above the 500.0 balance, so it is refused before any request.
        toast("提现金额不能大于可提现余额！");
        click(a, R.id.clear);
        assertEquals("", text(a, R.id.amount_money));
        type(a, R.id.amount_money, "100");
        click(a, R.id.Confirmation_money);
        // Withdrawing 100 leaves 500.0 − 100 = 400.0.
        waitText(a, R.id.tip, "可提现余额：400.0元");
        toast("提现成功！");
        click(a, R.id.Billing_statement);
        waitShows(next(a, BillingStatementActivity.class), "提现", "-100.00");
    }

    @Test
    public void settingsCacheRowsAndLogout() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        dir.mkdirs();
        // 1536 KiB is shown as "1.5MB". Clearing the cache shows "0.0KB" but keeps the cache
        // directory itself.
        Files.write(new File(dir, "a.jpg").toPath(), new byte[1536 * 1024]);
        NewMySettingActivity a = start(NewMySettingActivity.class);
        assertEquals("1.5MB", text(a, R.id.show_Cache));
        click(a, R.id.Clear_Cache_Layout);
        assertEquals("0.0KB", text(a, R.id.show_Cache));
        toast("缓存已清理");
        assertTrue(a.getCacheDir().isDirectory());
        int[] rows = {R.id.Trading_Password_Layout, R.id.Modify_Login_Password_Layout, R.id.rl_address};
        Class<?>[] opens = {NewMyTradingPasswordActivity.class, FindPWActivity.class, AddressManagementActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            // started() takes each started intent in turn, so every row is checked against its own
            // screen.
            started(a, opens[i]);
        }
        click(a, R.id.Modify_Login_Password_Layout);
        FindPWActivity pw = next(a, FindPWActivity.class);
        // The code is fetched as another client from the server's reply object, as the phone would
        // receive it.
        type(pw, R.id.et_code, new Gson().fromJson(call(Connector.my_verificationCode_URL + tk() + "&type=loginpw"),
                BaseBean.class).getObject());
        type(pw, R.id.et_pw, "Mango&2025");
        click(pw, R.id.tv_ok);
        toast("密码修改成功");
        assertTrue(server.state().contains("\"loginPassword\":\"Mango&2025\""));
        click(a, R.id.Exit_login);
        click(dialog(), R.id.tv_close_confirm);
        assertTrue(a.isFinishing());
        // Logging out empties the stored token.
        assertEquals("", SharedStorage.sharedRead(a, "tokens"));
    }

    @Test
    public void tradingPasswordCodeShowHideAndSubmit() throws Exception {
        NewMyTradingPasswordActivity a = start(NewMyTradingPasswordActivity.class);
        assertEquals("13800138000", text(a, R.id.et_fphone));
        click(a, R.id.tv_fcode);
        // Asking for a code starts the 60-second resend countdown on the button.
        waitText(a, R.id.tv_fcode, "重新发送(60秒)");
        EditText pw = v(a, R.id.et_stpw);
        click(a, R.id.tv_fshow);
        assertFalse(pw.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.tv_fshow);
        assertTrue(pw.getTransformationMethod() instanceof PasswordTransformationMethod);
        // A code with an extra leading digit must be refused with the wrong-code toast.
        type(a, R.id.et_fcode, "1" + WorkerConstant.get_code);
        pw.setText("Kiwi&2026");
        click(a, R.id.tv_fok);
        toast("验证码错误");
        type(a, R.id.et_fcode, WorkerConstant.get_code);
        click(a, R.id.tv_fok);
        waitUntil(a::isFinishing);
        assertTrue(server.state().contains("\"payPassword\":\"Kiwi&2026\""));
        // the phone keeps no plain payment password
        assertFalse(SPUtils.getInstance().getString(WorkerConstant.mypaypassword).contains("Kiwi"));
    }
}
