/*
 * Draws a filled circle behind centred text, taking the circle's colour from a ten-entry palette
 * indexed by a single digit. Text, colour and size come from the MyTextView styled attributes, and
 * setText can replace the text. setLastNum reads the last character of a string and, if it is a
 * digit, stores it as the palette index. onDraw paints the circle and the stored text after
 * TextView's own drawing.
 */
package com.example.dudumall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.dudumall.R;
import com.example.dudumall.utils.DipUtilsDp;

import java.util.regex.Pattern;

public class XingtextView extends TextView {

    private String text;//显示的文字

    private int textColor;//字体颜色

    private float textSize;//文字大小

    private Paint mPaint;
    private Paint txtPaint;

    private int mWidth;
    private int mHeight;

    private float radius;

    /**
     * Palette index from 0 to 9. It stays 0 until setLastNum is called.
     */
    private int lastNumber;

    private String[] colorBg = {"#8a8a8a", "#b38979", "#f2725e", "#f7b55e", "#17c295", "#4da9eb", "#f6b45f", "#f1715e", "#13c195", "#31becf"};

    public XingtextView(Context context) {
        super(context);
        initview(context, null);
    }

    public XingtextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context, attrs);
    }

    public XingtextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context, attrs);
    }

    /**
     * 获得文字
     */
    public String getText() {
        return text;
    }

    /**
     * 设置文字
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setLastNum(String number) {
        // Requires a non-empty string, and only its last character is tested. For example, "A17"
        // gives 7, while "17A" fails the digit pattern and gives 0.
        String last = number.substring(number.length() - 1, number.length());
        Pattern pattern = Pattern.compile("[0-9]*");
        // A single character matches [0-9]* only when it is an ASCII digit, so parseInt here
        // always receives a value from 0 to 9.
        if (pattern.matcher(last).matches()) {
            lastNumber = Integer.parseInt(last);
        } else {
            lastNumber = 0;
        }

    }

    /**
     * 初始化视图
     */
    private void initview(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);//获取属性集合
        text = ta.getString(R.styleable.MyTextView_text);
        textColor = ta.getColor(R.styleable.MyTextView_textColor, Color.WHITE);
        // The default size is 15 passed through DipUtilsDp.dip2px.
        textSize = ta.getDimension(R.styleable.MyTextView_textSize, DipUtilsDp.dip2px(context, 15));
        ta.recycle();

        txtPaint = new Paint();//文字画笔
        txtPaint.setAntiAlias(true);
        txtPaint.setTextSize(textSize);
        txtPaint.setColor(textColor);
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setStrokeWidth(1);


        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);//设置填充样式为填充
        mPaint.setStrokeWidth(1);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Rect rc = new Rect(0, 0, mWidth, mHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3);
        paint.setColor(0);
        canvas.drawRect(rc, paint);//画透明色
        mPaint.setColor(Color.parseColor(setPaintColor(lastNumber)));
        // The radius is half the width, so the circle touches the left and right edges and is
        // clipped at the top and bottom when the view is shorter than it is wide.
        radius = mWidth / 2;
        canvas.drawCircle(mWidth / 2, mHeight / 2, radius, mPaint);//实心圆效果

        Paint.FontMetricsInt ftInt = txtPaint.getFontMetricsInt();
        // Places the baseline so that the middle of the glyph box meets the middle of the view.
        // For example, a height of 100 with a font top of -30 and bottom of 8 gives y = (100 - 8 +
        // 30) / 2 = 61.
        int y = (rc.bottom + rc.top - ftInt.bottom - ftInt.top) / 2;
        txtPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rc.centerX(), y, txtPaint);

    }

    private String setPaintColor(int num) {
        // Any num outside 0 to 9 falls through to the first palette colour.
        for(int i=0;i<10;i++){
            if(i == num){
                return colorBg[i];
            }
        }
        return colorBg[0];
    }
}
