/*
 * Draws a centred rounded square filled with a horizontal purple-to-blue gradient. Its size and
 * corner radius are fixed in dp at construction. Its position is recomputed in onSizeChanged, and
 * onDraw then reads it.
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

public final class CustomGradientView extends View {
    public final Paint gradientPaint = new Paint();
    public final int halfSize;
    public final float cornerRadius;
    public final RectF bounds;

    public CustomGradientView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Paint paint = new Paint();
        // Integer halving means the square's side, 2*halfSize, is one pixel short of dpToPx(225)
        // when that value is odd.
        this.halfSize = DimensionUtils.dpToPx(225) / 2;
        this.cornerRadius = (float) DimensionUtils.dpToPx(18);
        this.bounds = new RectF();
        // The gradient runs from x 0 to the screen width, not the view width, and mirrors beyond
        // that. A view narrower than the screen therefore shows only part of the colour range.
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, DimensionUtils.screenWidth, 0.0F, new int[]{Color.parseColor("#6e278c"), Color.parseColor("#2F33B1")}, new float[]{0.0F, 1.0F}, Shader.TileMode.MIRROR);
        this.gradientPaint.setShader(gradient);
        this.gradientPaint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = this.bounds;
        float radius = this.cornerRadius;
        // bounds is all zeros until the first onSizeChanged, so nothing visible is drawn before
        // layout.
        canvas.drawRoundRect(rect, radius, radius, this.gradientPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, if dpToPx(225) returns 450 (halfSize 225) and the view is 1080 by 1920,
        // bounds becomes 315, 735, 765, 1185.
        this.bounds.set((float) (w / 2 - this.halfSize), (float) (h / 2 - this.halfSize), (float) (w / 2 + this.halfSize), (float) (h / 2 + this.halfSize));
    }
}
