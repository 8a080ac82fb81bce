/*
 * Builds a titleless dialog whose four option views each get their own listener. A tap copies that
 * option's text into a view of the hosting activity and closes the dialog, so callers only
 * construct it and read the result from the screen.
 */
package com.example.dudumall.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.dudumall.R;

/**
 * Shows the problem types when constructed; the chosen one is written into the screen's
 * tv_problem.
 */
public class SelectAdviceDialog extends Dialog {
    private int[] typeIds = {R.id.tv_advice_goods, R.id.tv_advice_logistics, R.id.tv_advice_service, R.id.tv_advice_other};

    public SelectAdviceDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_advice);
        for (int id : typeIds) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context passed in must be an Activity whose layout holds tv_problem;
                    // otherwise the cast or the setText call fails.
                    TextView tvProblem = (TextView) ((Activity) context).findViewById(R.id.tv_problem);
                    tvProblem.setText(((TextView) view).getText());
                    dismiss();
                }
            });
        }
        show();
    }
}
