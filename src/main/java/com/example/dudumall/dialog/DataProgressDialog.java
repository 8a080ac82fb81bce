package com.example.dudumall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.example.dudumall.R;

/**
 * "加载中..." with a spinner; shows itself when constructed, dismiss() closes it.
 */
public class DataProgressDialog extends Dialog {

    public DataProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_data_progress);
        setCanceledOnTouchOutside(false);
        show();
    }
}
