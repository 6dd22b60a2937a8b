/*
 * Paints a rounded panel in a colour taken from a styled attribute, falling back to a colour
 * resource, and overlays a six-by-six grid of translucent black lines. Both paints are built once
 * in the constructor and reused on every draw.
 */
package com.pelvivex.slugit.view;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.pelvivex.slugit.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public final class GridBackgroundView extends View {
    public final Paint borderPaint;
    public final Paint gridPaint;

    public GridBackgroundView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the grid lines are 2 dp wide, converted to
        // pixels for the current density.
        float applyDimension = TypedValue.applyDimension(1, 2.0f, getResources().getDisplayMetrics());
        Paint paint = new Paint();
        paint.setColor(-16777216);
        paint.setStrokeWidth(applyDimension);
        paint.setAntiAlias(true);
        // Alpha 76 of 255 makes the black lines about 30% opaque.
        paint.setAlpha(76);
        this.gridPaint = paint;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.GridBackgroundView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        Paint paint2 = new Paint();
        int color = obtainStyledAttributes.getColor(0, ContextCompat.getColor(context, 2131034145));
        paint2.setColor(color);
        paint2.setAntiAlias(true);
        paint2.setAlpha(Color.alpha(color));
        this.borderPaint = paint2;
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = (float) getWidth();
        float height = (float) getHeight();
        // The corner radius is 20 dp in pixels, and the Paint's default fill style paints the
        // whole rounded panel.
        float f = getResources().getDisplayMetrics().density * 20.0f;
        canvas.drawRoundRect(0.0f, 0.0f, width, height, f, f, this.borderPaint);
        float f2 = width / ((float) 6);
        float f3 = height / ((float) 6);
        // Five interior lines in each direction split the view into six equal cells. At width 600
        // the vertical lines fall at x = 100, 200, 300, 400 and 500.
        for (int i = 1; i < 6; i++) {
            float f4 = ((float) i) * f2;
            canvas.drawLine(f4, 0.0f, f4, height, this.gridPaint);
            float f5 = ((float) i) * f3;
            canvas.drawLine(0.0f, f5, width, f5, this.gridPaint);
        }
    }
}
