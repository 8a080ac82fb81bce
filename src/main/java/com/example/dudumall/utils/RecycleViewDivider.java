/*
 * Draws a solid line after every item of a list. getItemOffsets reserves height pixels below each
 * item when orientation is HORIZONTAL, and to the right of each item for any other value. onDraw
 * fills exactly that strip for every child on screen, spanning the parent between its paddings.
 * The constant describes the line and not the list, so a vertical list takes HORIZONTAL. The last
 * item gets a line too.
 */
package com.example.dudumall.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of a list. HORIZONTAL draws horizontal lines below the rows of a vertical list,
 * VERTICAL draws vertical lines right of the items of a horizontal list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int orientation;
    private int height;
    private Paint paint;

    public RecycleViewDivider(Context context, int orientation) {
        // Defaults to a 1 dp light grey line.
        this(context, orientation, DipUtilsDp.dip2px(context, 1), Color.parseColor("#E5E5E5"));
    }

    public RecycleViewDivider(Context context, int orientation, int height, int color) {
        this.orientation = orientation;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only HORIZONTAL is tested; VERTICAL and any other int take the else branch.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // RecyclerView gives its children RecyclerView.LayoutParams, so the cast holds for
            // them.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts below the item's bottom margin, where the reserved offset
                // begins, so it never covers the item.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the list's inner width, so the left and right padding stay clear of the
                // line.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                // Mirrors the horizontal case: a strip height wide, placed after the right margin
                // and running between the top and bottom padding.
                c.drawRect(left, parent.getPaddingTop(), left + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
