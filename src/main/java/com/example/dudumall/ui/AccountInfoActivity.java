/*
 * Shows the signed-in user's account, name, phone and sex, and opens edit dialogs for the name,
 * phone and sex rows. onCreate reads the saved token and id, registers a receiver for
 * AsynServer.ASYN broadcasts, then calls initViews, which looks up the views, fetches the user
 * info through initNets and wires the click handlers. Each matching broadcast reruns initViews, so
 * the screen fetches again whenever that action is sent, and the receiver is unregistered in
 * onDestroy. The fetched name and phone are also copied into WorkerConstant statics. The edit
 * dialog learns which field it edits from WorkerConstant.UP_TYPE, which is set before the dialog
 * is built.
 */
package com.example.dudumall.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.UserInfoBean;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.dialog.UPSexDialog;
import com.example.dudumall.dialog.UpInfoDialog;
import com.example.dudumall.net.Connector;
import com.example.dudumall.utils.AsynServer;
import com.example.dudumall.utils.SharedStorage;
import com.yolanda.nohttp.rest.Response;

public class AccountInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView txt_account;
    private TextView txt_name;
    private ImageView iv_uback;
    private TextView txt_sex;
    private TextView txt_phone;
    private RelativeLayout rl_name;
    private RelativeLayout rl_phone;
    private RelativeLayout rl_sex;
    private UPSexDialog upSexDialog;
    private String token;
    private String id;
    private IntentFilter intentFilter;
    private UpInfoDialog upInfoDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        token = SharedStorage.sharedRead(this, "tokens");
        id = SharedStorage.sharedRead(this, "id");
        // Registration here is paired with unregisterReceiver in onDestroy; without that pairing
        // Android reports the activity as leaking its receiver.
        intentFilter = new IntentFilter(AsynServer.ASYN);
        registerReceiver(broadcastReceiver,intentFilter);
        initViews();
    }


    private void initViews() {
        txt_name = findViewById(R.id.txt_name);
        txt_account = findViewById(R.id.txt_account);
        txt_sex = findViewById(R.id.txt_sex);
        txt_phone = findViewById(R.id.txt_phone);
        iv_uback = findViewById(R.id.iv_uback);
        rl_name = findViewById(R.id.rl_name);
        rl_sex = findViewById(R.id.rl_sex);
        rl_phone = findViewById(R.id.rl_phone);
        initNets();
        iv_uback.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_name.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
    }

    private void initNets() {
        // The token is appended directly to Connector.USERINFO, so that constant must already end
        // with the query key for the token; the id follows as "&id=".
        String userUrl = Connector.USERINFO+token+"&id="+id;
        RxNoHttp.request(this,new JavaBeanRequest(userUrl, UserInfoBean.class),new SimpleSubscriber<Response<UserInfoBean>>(){
            @Override
            public void onNext(Response<UserInfoBean> userInfoBeanResponse) {
                UserInfoBean userInfoBean = userInfoBeanResponse.get();

                txt_account.setText(userInfoBean.getObject().getAccount());
                txt_name.setText(userInfoBean.getObject().getName());
                txt_phone.setText(userInfoBean.getObject().getTel());

                // Kept in shared statics so code outside this activity can read the current phone
                // and name.
                WorkerConstant.UP_PHONEHIN = userInfoBean.getObject().getTel();
                WorkerConstant.UP_NAMEHIN = userInfoBean.getObject().getName();

                // The sex label is taken from WorkerConstant.USER_SEX, not from the response: "m"
                // shows "男" and any other value shows "女".
                if (WorkerConstant.USER_SEX.equals("m")){
                    txt_sex.setText("男");
                }else {
                    txt_sex.setText("女");
                }
            }
        });
    }
    /**
     * On each AsynServer.ASYN broadcast, reruns initViews, which looks the views up again, fetches
     * the user info again and sets the same click listeners again.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initViews();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_uback:
                finish();
                break;
            case R.id.rl_name:
                // UP_TYPE is set before the dialog is created; the name row uses 1 and the phone
                // row uses 2, and a new UpInfoDialog is built on every click.
                WorkerConstant.UP_TYPE = 1;
                upInfoDialog = new UpInfoDialog(this);
                upInfoDialog.show();
                break;
            case R.id.rl_sex:
                upSexDialog = new UPSexDialog(this);
                upSexDialog.show();
                break;
            case R.id.rl_phone:
                WorkerConstant.UP_TYPE = 2;
                upInfoDialog = new UpInfoDialog(this);
                upInfoDialog.show();
                break;
        }
    }
}
