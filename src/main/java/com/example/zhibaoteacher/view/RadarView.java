/*
 * Draws a five-axis radar chart centred in the view: four grey pentagon rings and five spokes, a
 * label past each spoke tip, then the data polygon on top. The x and y helpers place corner i on a
 * circle of radius r, and the grid, labels and data all use them, so they line up. The setters
 * replace the data or a paint and call invalidate to redraw.
 */
package com.example.zhibaoteacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.zhibaoteacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart of the five assessment areas. Each value (0 to 100) sets how far its corner reaches
 * towards the outer pentagon; the area is filled with the value paint and each corner is labelled
 * with the text paint.
 */
public class RadarView extends View {
    private static final String[] TITLES = {"健康", "语言", "社会", "科学", "艺术"};
    private static final int COUNT = 5;
    private static final double MAX_VALUE = 100;
    private List<Double> data = new ArrayList<>();
    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(getResources().getColor(R.color.gray));
    }

    public void setValuePaint(Paint valuePaint) {
        this.valuePaint = valuePaint;
        invalidate();
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
        invalidate();
    }

    public void setData(List<Double> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Using 70% of half the smaller side leaves room for the labels. Example: a 400 by 300
        // view gives 150 * 0.7 = 105.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.7f;
        for (int ring = 1; ring <= 4; ring++) {
            // The rings sit at quarter steps of the radius: with 105 that is 26.25, 52.5, 78.75
            // and 105.
            drawPolygon(canvas, cx, cy, radius * ring / 4f, null, mainPaint);
        }
        for (int i = 0; i < COUNT; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), mainPaint);
            // The label is centred on a point one text size beyond the spoke tip. Half its
            // measured width is subtracted to centre it across, and half the text size is added to
            // the baseline to centre it roughly down.
            float tx = x(cx, radius + textPaint.getTextSize(), i) - textPaint.measureText(TITLES[i]) / 2;
            float ty = y(cy, radius + textPaint.getTextSize(), i) + textPaint.getTextSize() / 2;
            canvas.drawText(TITLES[i], tx, ty, textPaint);
        }
        // Null data or fewer than five values draws no area. Only the first five values are used.
        if (data != null && data.size() >= COUNT) {
            // The fill style is forced on whatever paint setValuePaint supplied.
            valuePaint.setStyle(Paint.Style.FILL);
            drawPolygon(canvas, cx, cy, radius, data, valuePaint);
        }
    }

    private void drawPolygon(Canvas canvas, float cx, float cy, float radius, List<Double> values, Paint paint) {
        path.reset();
        for (int i = 0; i < COUNT; i++) {
            // Grid rings pass null and keep the full radius. A data value is capped at 100 and
            // scaled: 60 with radius 105 reaches 63.
            float r = values == null ? radius : (float) (radius * Math.min(values.get(i), MAX_VALUE) / MAX_VALUE);
            if (i == 0) {
                path.moveTo(x(cx, r, i), y(cy, r, i));
            } else {
                path.lineTo(x(cx, r, i), y(cy, r, i));
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    private float x(float cx, float r, int i) {
        // Angle 2πi/5 puts corner 0 straight above the centre. Because screen y grows downward,
        // the following corners step 72 degrees clockwise.
        return (float) (cx + r * Math.sin(2 * Math.PI * i / COUNT));
    }

    private float y(float cy, float r, int i) {
        return (float) (cy - r * Math.cos(2 * Math.PI * i / COUNT));
    }
}
