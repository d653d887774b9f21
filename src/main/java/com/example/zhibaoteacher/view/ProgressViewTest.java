/*
 * Draws a pill-shaped bar whose filled length follows currentCount over maxCount. Each setter
 * stores its value and calls invalidate, so the next onDraw repaints with it.
 */
package com.example.zhibaoteacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.zhibaoteacher.R;

/**
 * Horizontal progress bar: a grey track filled in blue by currentCount out of maxCount.
 */
public class ProgressViewTest extends View {
    private int maxCount = 100;
    private int currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ProgressViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public int getProgress(Context context) {
        return currentCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as corner radius makes both ends of the track and the fill fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(getResources().getColor(R.color.gray));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A maxCount of zero or less draws only the track, which keeps the division below from
        // dividing by zero.
        if (maxCount > 0) {
            // The count is capped at maxCount, so overshoot fills the whole width. Example: width
            // 300, count 40, max 100 gives right = 12000 / 100f = 120.
            rect.right = getWidth() * Math.min(currentCount, maxCount) / (float) maxCount;
            paint.setColor(getResources().getColor(R.color.blue));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
