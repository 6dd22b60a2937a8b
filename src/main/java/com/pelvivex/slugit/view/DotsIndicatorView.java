/*
 * Draws a horizontally centred row of six dots, filling the first activeDotCount with the active
 * colour and the rest with the inactive one. onSizeChanged derives the dot radius and spacing from
 * the view width, and onDraw lays the dots out from them. setActiveDotCount redraws after changing
 * the filled count, whose first value comes from a styled attribute defaulting to 0.
 */
package com.pelvivex.slugit.view;

import kotlin.jvm.internal.Intrinsics;

import com.pelvivex.slugit.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class DotsIndicatorView extends View {
    public final int dotCount;
    public int activeDotCount;
    public final Paint activePaint;
    public float dotRadius;
    public float dotSpacing;
    public final Paint inactivePaint;

    public DotsIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.dotCount = 6;
        Paint paint = new Paint();
        paint.setColor(-9519872);
        paint.setStyle(Paint.Style.FILL);
        this.activePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(-12500926);
        paint2.setStyle(Paint.Style.FILL);
        this.inactivePaint = paint2;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.DotsIndicatorView, 0, 0);
        // The TypedArray is recycled on both the normal and the exception path.
        try {
            this.activeDotCount = obtainStyledAttributes.getInteger(0, 0);
            obtainStyledAttributes.recycle();
        } catch (Throwable th) {
            obtainStyledAttributes.recycle();
            throw th;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float height = ((float) getHeight()) / 2.0f;
        float diameter = this.dotRadius * ((float) 2);
        int count = this.dotCount;
        // Row width is the dots plus the gaps. At width 340 that is 220 px, so startX is 60 and
        // the first centre is at x = 70.
        float totalWidth = (this.dotSpacing * ((float) (count - 1))) + (((float) count) * diameter);
        float startX = (((float) getWidth()) - totalWidth) / 2.0f;
        for (int i2 = 0; i2 < count; i2++) {
            float centerX = ((this.dotSpacing + diameter) * ((float) i2)) + startX + this.dotRadius;
            // Counts above six fill every dot, and zero or less fill none.
            Paint dotPaint = i2 < this.activeDotCount ? this.activePaint : this.inactivePaint;
            canvas.drawCircle(centerX, height, this.dotRadius, dotPaint);
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The width is split into 17 equal units: 6 dots and 5 gaps of one unit each, plus 3 units
        // of margin on each side. At width 340 a unit is 20 px, so the radius is 10 and the
        // spacing 20.
        this.dotRadius = (((float) getWidth()) / ((float) ((this.dotCount - 1) + (this.dotCount * 2)))) / 2.0f;
        this.dotSpacing = this.dotRadius * ((float) 2);
    }

    public final void setActiveDotCount(int i) {
        this.activeDotCount = i;
        invalidate();
    }
}
