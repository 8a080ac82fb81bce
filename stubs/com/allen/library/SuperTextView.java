// Stand-in for SuperTextView: a horizontal row with a left icon and a centred pair of texts
// (top and bottom), with only the setters this app calls.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView centerTop;
    private final TextView centerBottom;

    /**
     * XML attributes in attrs reach only LinearLayout here, and none of SuperTextView's own
     * attributes are read, unlike the library, which sets its texts and icons from them.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        addView(leftIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        centerTop = new TextView(context);
        centerBottom = new TextView(context);
        center.addView(centerTop);
        center.addView(centerBottom);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public SuperTextView setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
        return this;
    }

    public SuperTextView setCenterTopString(String text) {
        centerTop.setText(text);
        return this;
    }

    public SuperTextView setCenterBottomString(String text) {
        centerBottom.setText(text);
        return this;
    }
}
