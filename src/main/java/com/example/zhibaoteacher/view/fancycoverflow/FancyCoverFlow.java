package com.example.zhibaoteacher.view.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Gallery whose items shrink, fade and turn the further they stand from the centre. Each effect
 * grows with the distance of the item's centre from the gallery's centre, reaching its full
 * amount at the action distance.
 */
public class FancyCoverFlow extends Gallery {
    private float unselectedScale = 1;
    private int maxRotation;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = Integer.MAX_VALUE;
    private boolean spacingInDp;
    private final Camera camera = new Camera();

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * From now on the spacing is given in dp rather than in pixels.
     */
    public void dp2px() {
        spacingInDp = true;
    }

    @Override
    public void setSpacing(int spacing) {
        super.setSpacing(spacingInDp ? (int) (spacing * getResources().getDisplayMetrics().density) : spacing);
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    /**
     * 0 shrinks items towards their top edge, 1 towards their bottom edge.
     */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        super.getChildStaticTransformation(child, t);
        t.setTransformationType(Transformation.TYPE_BOTH);
        float offset = child.getLeft() + child.getWidth() / 2f - getWidth() / 2f;
        float effect = Math.max(-1, Math.min(1, offset / actionDistance));
        Matrix matrix = t.getMatrix();
        float px = child.getWidth() / 2f;
        float py = child.getHeight() * scaleDownGravity;
        if (maxRotation != 0) {
            camera.save();
            camera.rotateY(-effect * maxRotation);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-px, -child.getHeight() / 2f);
            matrix.postTranslate(px, child.getHeight() / 2f);
        }
        if (unselectedScale != 1) {
            float scale = (unselectedScale - 1) * Math.abs(effect) + 1;
            matrix.postScale(scale, scale, px, py);
        }
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) {
            super(w, h);
        }
    }
}
