/*
 * Layout that paints a rounded, mostly opaque dark grey panel with a light grey outline behind its
 * child views. Both paints are set up in each constructor and can be replaced through the setters,
 * which take effect the next time the panel draws.
 */
package com.telroZa.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TransparentPanel extends RelativeLayout {

    private Paint innerPaint, borderPaint;

    public TransparentPanel(Context context) {
        super(context);
        initPaints();
    }

    public TransparentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Fill alpha 225 out of 255 leaves the panel slightly see-through; the border is a 2-pixel
     * stroke, so only the outline is drawn.
     */
    private void initPaints() {
        innerPaint = new Paint();
        innerPaint.setARGB(225, 75, 75, 75);
        innerPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setARGB(255, 160, 160, 160);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rectangle covers the full measured size, with a corner radius of 10 pixels; the fill
        // is drawn first and the border over it.
        RectF drawRect = new RectF();
        drawRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

        canvas.drawRoundRect(drawRect, 10, 10, innerPaint);
        canvas.drawRoundRect(drawRect, 10, 10, borderPaint);
        // Calling super last draws the children on top of the panel instead of under it.
        super.dispatchDraw(canvas);
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public void setInnerPaint(Paint innerPaint) {
        this.innerPaint = innerPaint;
    }
}
