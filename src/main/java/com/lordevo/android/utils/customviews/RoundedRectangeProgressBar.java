/*
 * Draws a pill-shaped track and a progress stroke over it. The stroke starts at the right end of
 * the bottom edge, runs left, turns up around the left semicircle, then runs right along the top
 * edge. onSizeChanged derives the geometry from the view size, and onDraw rebuilds the path from
 * that geometry each frame. setProgress stores a 0-to-1 fraction and asks for a redraw.
 */
package com.lordevo.android.utils.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.socialprofitmachine.R;

import utils.DimensionUtils;

public final class RoundedRectangeProgressBar extends View {
    public float radius;
    /**
     * Length that progress maps onto: two straight edges plus 3*radius for the left curve. The
     * right curve is not part of it.
     */
    public float totalLength;
    public int straightLength;
    public float progress;
    public final RectF outerBounds = new RectF();
    public final RectF arcBounds = new RectF();
    public final Path path = new Path();
    public final Paint trackPaint = new Paint();
    public final float strokeWidth;
    public Paint progressPaint;

    public RoundedRectangeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float screenWidth = DimensionUtils.screenWidth;
        int colorId = context.getColor(R.color.cyan_200);
        int colorId2 = context.getColor(R.color.purple_500);
        // Both paints use this width, and every edge is inset by half of it so the stroke stays
        // inside the view.
        this.strokeWidth = (float) DimensionUtils.dpToPx(6);
        this.trackPaint.setColor(colorId);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setAntiAlias(true);
        // Copied from the track paint so that only the colour differs.
        this.progressPaint = new Paint(this.trackPaint);
        this.progressPaint.setColor(colorId2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = this.outerBounds;
        float cornerRadius = this.radius;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.trackPaint);
        float endRight = (float) this.getWidth() - this.radius;
        // endLeft holds the y of the bottom stroke's centre line and is later reused for the top
        // edge.
        float endLeft = (float) this.getHeight() - this.strokeWidth / (float) 2;
        this.path.reset();
        this.path.moveTo(endRight, endLeft);
        // For a 300 by 100 view, radius is 50, straightLength 200 and totalLength 550. Progress
        // 0.5 gives 275, which covers the whole bottom edge with 75 left over.
        float progressLength = this.totalLength * this.progress;
        if (progressLength >= (float) this.straightLength) {
            this.path.lineTo(this.radius, endLeft);
            progressLength -= (float) this.straightLength;
            // The curve is counted as 3*radius long, so 75 of 150 maps to 90 degrees, reaching
            // from the bottom to the middle of the left side.
            float progressAngle = progressLength / (this.radius * (float) 3) * (float) 180;
            if (progressAngle >= (float) 180) {
                // Android angles run clockwise from the right. Starting at 90 and sweeping 180
                // goes from the bottom of the left semicircle, through its leftmost point, to the
                // top.
                this.path.addArc(this.arcBounds, (float) 90, (float) 180);
                progressLength -= this.radius * (float) 3;
                endLeft = this.strokeWidth / (float) 2;
                if (progressLength >= (float) this.straightLength) {
                    // At progress 1 the remainder is 550 - 200 - 150 = 200, which meets this cap
                    // exactly, so the stroke stops at the right end of the top edge.
                    this.path.lineTo((float) this.getWidth() - this.radius, endLeft);
                } else {
                    this.path.lineTo(this.radius + progressLength, endLeft);
                }
            } else {
                this.path.addArc(this.arcBounds, (float) 90, progressAngle);
            }
        } else {
            this.path.lineTo(endRight - progressLength, endLeft);
        }

        canvas.drawPath(this.path, this.progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halving, so an odd height of 101 gives a radius of 50.
        this.radius = (float) (h / 2);
        this.totalLength = this.radius * (float) 3 + (float) ((w - h) * 2);
        this.straightLength = w - h;
        float inset = this.strokeWidth / (float) 2;
        float right = (float) w - inset;
        float bottom = (float) h - inset;
        this.outerBounds.set(inset, inset, right, bottom);
        // A square of side 2*radius on the left that holds the curve's arc. Its bottom is the
        // inset bottom edge, not 2*radius.
        this.arcBounds.set(inset, inset, this.radius * (float) 2, bottom);
    }

    public final void setProgress(double value) {
        // Clamps the value to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0. invalidate then
        // schedules onDraw.
        this.progress = value > (double) 1.0F ? 1.0F : (value < (double) 0.0F ? 0.0F : (float) value);
        this.invalidate();
    }
}
