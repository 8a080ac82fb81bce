/*
 * Turns the byte array in the "bitmap" extra into a bitmap and shows it in iv_invitation.
 */
package com.example.dudumall.ui.mypartenr;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.example.dudumall.R;
import com.example.dudumall.ui.BaseActivity;

/**
 * Shows the invitation: the JPEG bytes MyInvitePartnerActivity passes as "bitmap".
 */
public class MyGenerateInvitationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_generate_invitation);
        ImageView iv_invitation = findViewById(R.id.iv_invitation);
        byte[] bytes = getIntent().getByteArrayExtra("bitmap");
        // The whole array is decoded, from offset 0 for its full length. BitmapFactory returns
        // null for bytes it cannot decode.
        iv_invitation.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
