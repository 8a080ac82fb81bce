/*
 * Settings screen that shows the current cache size and sends taps on its rows to the
 * trading-password, login-password and address screens, to cache clearing, to a logout dialog, or
 * back. Butter Knife fills the annotated fields and wires onViewClicked during onCreate, so both
 * depend on the layout having been set first.
 */
package com.example.dudumall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.dudumall.R;
import com.example.dudumall.dialog.CloseLoginDialog;
import com.example.dudumall.utils.CacheUtil;
import com.example.dudumall.utils.SharedStorage;

public class NewMySettingActivity extends Activity {

    @BindView(R.id.Trading_Password_Layout)
    RelativeLayout mTradingPasswordLayout;
    @BindView(R.id.Modify_Login_Password_Layout)
    RelativeLayout mModifyLoginPasswordLayout;
    @BindView(R.id.Clear_Cache_Layout)
    RelativeLayout mClearCacheLayout;
    @BindView(R.id.Exit_login)
    TextView mExitLogin;
    private String mTokens;
    private Activity mActivity;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.show_Cache)
    TextView mShowCache;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_setting);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated; mShowCache is used just below.
        ButterKnife.bind(this);
        mActivity = this;
        mTokens = SharedStorage.sharedRead(this, "tokens");
        // If reading the cache size fails, the exception is only logged and mShowCache keeps the
        // text from the layout.
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(mActivity);
            mShowCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each ID listed here maps to one case below; an ID left out of this list would never reach
     * the switch.
     */
    @OnClick({R.id.Trading_Password_Layout, R.id.Modify_Login_Password_Layout, R.id.rl_address, R.id.Clear_Cache_Layout, R.id.Exit_login, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Trading_Password_Layout://设置交易密码
                startActivity(new Intent(mActivity, NewMyTradingPasswordActivity.class));
                break;
            case R.id.Modify_Login_Password_Layout://修改登录密码
                startActivity(new Intent(mActivity,FindPWActivity.class));
                break;
            case R.id.rl_address:
                startActivity(new Intent(this,AddressManagementActivity.class));

                break;
            case R.id.Clear_Cache_Layout://清除缓存
                CacheUtil.clearAllCache(mActivity);
                // The size is read again after clearing, so the label shows what is left rather
                // than the figure shown at creation.
                try {
                    String totalCacheSize = CacheUtil.getTotalCacheSize(mActivity);
                    mShowCache.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(mActivity, "缓存已清理", Toast.LENGTH_SHORT).show();
                break;
            case R.id.Exit_login://退出登录
                // The logout itself is handled by CloseLoginDialog; this screen only shows the
                // dialog.
                CloseLoginDialog closeLoginDialog = new CloseLoginDialog(mActivity);
                closeLoginDialog.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


}
