/*
 * Shows the user's invite code and a QR code for the partner link. onCreate reads the stored token
 * and invite code, then requests the link from the server with the token passed as tk. When the
 * reply arrives, its object string is encoded into a QR bitmap on a background AsyncTask. The
 * finished bitmap is kept in mBitmap and shown in mCode. Once it exists, the invitation button
 * compresses it to JPEG bytes and hands them to MyGenerateInvitationActivity in the "bitmap"
 * extra; the back button just finishes the activity.
 */
package com.example.dudumall.ui.mypartenr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.dudumall.R;
import com.example.dudumall.RxJava.JavaBeanRequest;
import com.example.dudumall.RxJava.RxNoHttp;
import com.example.dudumall.RxJava.SimpleSubscriber;
import com.example.dudumall.bean.mypartner.MyInvitePartnerCode;
import com.example.dudumall.constans.WorkerConstant;
import com.example.dudumall.net.Connector;
import com.example.dudumall.ui.BaseActivity;
import com.example.dudumall.utils.SPUtils;
import com.example.dudumall.utils.SharedStorage;
import com.yolanda.nohttp.rest.Response;

import java.io.ByteArrayOutputStream;

public class MyInvitePartnerActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.code)
    ImageView mCode;
    @BindView(R.id.codenumber)
    TextView mCodenumber;
    @BindView(R.id.invitation)
    TextView mInvitation;
    /**
     * Set only in onPostExecute after a successful encode, and stays null while the request or
     * encoding is pending or if encoding failed; the invitation click checks exactly this.
     */
    private Bitmap mBitmap;
    private Bitmap mCodebitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_partner);
        ButterKnife.bind(this);

        // Token saved under "tokens" in shared storage; it is appended to the request URL as the
        // tk parameter.
        String tokens = SharedStorage.sharedRead(this, "tokens");
        String invitecode = SPUtils.getInstance().getString(WorkerConstant.invitecode);
        mCodenumber.setText("邀请码：" + invitecode);
        //后台地址+接口名+？+参数
        String path = Connector.my_myPartnerLink_URL + "tk=" + tokens;
        // Logs only the base URL, so the token is not part of the logged text.
        Log.e("gu", "path:::" + Connector.my_myPartnerLink_URL);
        JavaBeanRequest<MyInvitePartnerCode> request = new JavaBeanRequest<>(path, MyInvitePartnerCode.class);
        RxNoHttp.request(mContext, request, new SimpleSubscriber<Response<MyInvitePartnerCode>>() {
            @Override
            public void onNext(Response<MyInvitePartnerCode> response) {
                MyInvitePartnerCode myInvitePartnerCode = response.get();
                // The object field of the reply is the text that gets encoded into the QR code.
                String code = myInvitePartnerCode.getObject();

                // Encoding runs off the main thread, and onPostExecute then runs on the main
                // thread, where mCode may be touched.
                new AsyncTask<Void, Void, Bitmap>() {
                    // Encodes a square of 222 dp, converted to pixels for this screen, drawn in
                    // black; a null result means encoding failed.
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        // 根据需要设置你期望的二维码大小
                        mCodebitmap = QRCodeEncoder.syncEncodeQRCode(code, BGAQRCodeUtil.dp2px(mContext, 222), Color.parseColor("#000000"));
                        return mCodebitmap;
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        // A null bitmap only shows a short toast and leaves mBitmap null, so the
                        // invitation button stays inert.
                        if (bitmap != null) {
                            mBitmap = bitmap;
                            mCode.setImageBitmap(bitmap);
                        } else {
                            Toast.makeText(mContext, "生成二维码失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }.execute();
            }
        });


    }


    @OnClick({R.id.back_iv, R.id.invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.invitation:
                // Nothing to send until the QR code has been made.
                if (mBitmap == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyGenerateInvitationActivity.class);
                // The bitmap travels to the next activity as a byte array from Bitmap2Bytes rather
                // than as a Bitmap object.
                byte[] bytes = Bitmap2Bytes(mBitmap);
                intent.putExtra("bitmap", bytes);
                startActivity(intent);
                break;
        }
    }

    // 输出流
    private byte[] Bitmap2Bytes(Bitmap bm) {
        // Compresses as JPEG at quality 100 into an in-memory stream and returns the whole buffer;
        // these bytes are what the next activity receives under the "bitmap" key.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
}
