/*
 * Two-button dialog with no title, built in the constructor. Cancel only dismisses. Confirm wipes
 * every key in the SharedStorage.FILE preferences, not just the login token, then closes both the
 * dialog and the owning activity. The caller must still call show().
 */
package com.example.dudumall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.example.dudumall.R;
import com.example.dudumall.utils.SharedStorage;

/**
 * Asks "确定退出登录?"; on confirm forgets the stored login and closes the screen.
 */
public class CloseLoginDialog extends Dialog implements View.OnClickListener {
    private Activity activity;

    public CloseLoginDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_close_login);
        findViewById(R.id.tv_close_cancel).setOnClickListener(this);
        findViewById(R.id.tv_close_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close_cancel:
                dismiss();
                break;
            case R.id.tv_close_confirm:
                // commit() writes synchronously, so the cleared file is on disk before the
                // activity finishes.
                activity.getSharedPreferences(SharedStorage.FILE, Context.MODE_PRIVATE).edit().clear().commit();
                // Dismissing before finish() keeps the dialog window from outliving its activity.
                dismiss();
                activity.finish();
                break;
        }
    }
}
