/*
 * Covers the whole view with a horizontal gradient, then erases a centred rounded square from it,
 * leaving a cut-out window. The cut-out's size and corner radius are fixed in dp. Its position is
 * recomputed whenever the view is resized.
 */
package com.lordevo.android.utils.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import utils.DimensionUtils;

public final class HoleView extends View {
    public final Paint gradientPaint = new Paint();
    public final Paint clearPaint = new Paint();
    public final int halfSize = DimensionUtils.dpToPx(225) / 2;
    public final float cornerRadius = (float) DimensionUtils.dpToPx(18);
    public final RectF bounds = new RectF();

    public HoleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, DimensionUtils.screenWidth, 0.0F, new int[]{Color.parseColor("#6e278c"), Color.parseColor("#2F33B1")}, new float[]{0.0F, 1.0F}, Shader.TileMode.MIRROR);
        this.gradientPaint.setShader(gradient);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        // CLEAR turns every pixel this paint covers transparent, whatever the paint's colour.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gradient must be drawn first, because the clear pass removes only pixels already on
        // this canvas. Swapping the two calls would leave the gradient uncut.
        canvas.drawPaint(this.gradientPaint);
        RectF rect = this.bounds;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, this.clearPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // w/2 and h/2 use integer division, so for an odd width of 1081 the centre is taken as
        // 540.
        this.bounds.set((float) (w / 2 - this.halfSize), (float) (h / 2 - this.halfSize), (float) (w / 2 + this.halfSize), (float) (h / 2 + this.halfSize));
    }
}
