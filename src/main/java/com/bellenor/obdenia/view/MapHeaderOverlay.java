/*
 * Draws a map header panel driven by a position clamped to [-1, 1]. Near +1 it fills with the
 * content background and hides its first child. Near -1 it draws a top shadow and a handle strip
 * at the bottom, over white if gradientPosition is also near +1. In between it draws white fading
 * out through a cosine gradient, then the children, then the content background below a header
 * height that shrinks as position rises and grows as it falls. A separate gradientPosition moves
 * the fade, and onSizeChanged must run before drawing because it sets shadow bounds and the
 * shader.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;

import eu.obdenia.app.R;

public class MapHeaderOverlay extends FrameLayout {
    /**
     * Opaque white and the same white at zero alpha, the two ends of the fade.
     */
    private final static int WHITE = 0xFFFFFFFF, WHITE_TRANSPARENT = 0x00FFFFFF;
    /**
     * The number of colour stops in the shader, not a pixel width; the pixel span is
     * gradientWidth.
     */
    private final static int GRADIENT_WIDTH = 24;
    /**
     * Positions at or beyond ±0.999999 count as the fully open or fully closed end.
     */
    public final static float MAX_POSITION = 0.999999f;
    private final static float GRADIENT_WIDTH_MULT = 0.3f, MIN_POSITION = -MAX_POSITION;

    private final Paint gradientPaint = new Paint(), whitePaint = new Paint();
    private final Paint contentBgPaint = new Paint();
    private final Paint handlePaint = new Paint();

    private final int contentBgColor;
    private float headerHeight;
    private final int handleHeight;
    private final Drawable barShadowUpBottom, barShadowBottomUp;
    private final int barShadowHeight;

    private float gradientPosition;
    private float position;
    private int gradientWidth;
    /**
     * Builds a horizontal 24-stop fade from opaque to transparent white over gradientWidth pixels.
     * Stop i gets alpha 255·(1+cos(iπ/23))/2, an eased falloff: stop 0 is 255, stop 11 about 136,
     * stop 23 is 0. CLAMP repeats the edge colours outside the span.
     */
    private static LinearGradient createGradientShader(int gradientWidth) {
        int[] GRADIENT_COLORS = new int[GRADIENT_WIDTH];
        GRADIENT_COLORS[0] = WHITE;
        GRADIENT_COLORS[GRADIENT_WIDTH-1] = WHITE_TRANSPARENT;
        for (int i = 1; i < GRADIENT_WIDTH - 1; i++) {
            int alpha = (int) (255 * (1 + Math.cos(i * (Math.PI / (GRADIENT_WIDTH - 1)))) / 2.0f);
            // Adding alpha<<24 to 0x00FFFFFF sets only the alpha byte, since the low 24 bits are
            // already full and alpha stays within 0 to 255.
            GRADIENT_COLORS[i] = (WHITE_TRANSPARENT + (alpha << 24));
        }
        return new LinearGradient(0, 0, gradientWidth, 0, GRADIENT_COLORS, null, Shader.TileMode.CLAMP);
    }

    public MapHeaderOverlay(Context context) {
        this(context, null);
    }
    public MapHeaderOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MapHeaderOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ViewGroups set the will-not-draw flag by default; this clears it.
        setWillNotDraw(false);

        Resources res = context.getResources();
        contentBgColor = GlobalContext.getColor(R.color.secondary_light);
        barShadowUpBottom = ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), R.drawable.bar_shadow_up_bottom);
        barShadowBottomUp = ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), R.drawable.bar_shadow_bottom_up);

        gradientPaint.setDither(true);
        whitePaint.setColor(WHITE);
        contentBgPaint.setColor(contentBgColor);
        handlePaint.setColor(GlobalContext.getColor(R.color.secondary_light_transparent));

        headerHeight = res.getDimensionPixelSize(R.dimen.map_header_height);
        barShadowHeight = res.getDimensionPixelSize(R.dimen.bar_shadow_horizontal_height);
        handleHeight = res.getDimensionPixelSize(R.dimen.map_header_handle_height);
    }

    public float getPosition() { return position; }

    /**
     * Returns early when the clamped position is unchanged and, if asked to overwrite,
     * gradientPosition already equals it. Otherwise it updates the first child and redraws.
     */
    public void setPosition(float position, boolean overwriteGradientPosition) {
        position = Math.max(-1, Math.min(1, position));
        if (this.position == position && (!overwriteGradientPosition || gradientPosition == position))
            return;

        this.position = position;
        if (overwriteGradientPosition)
            gradientPosition = position;

        if (getChildCount() > 0) {
            View child = getChildAt(0);

            // At either end the first child is hidden; between them it is shown and moved.
            if (position >= MAX_POSITION || position <= MIN_POSITION) {
                child.setVisibility(View.GONE);
            }
            else {
                child.setVisibility(View.VISIBLE);

                // For position ≥ 0 the child scrolls down by a third of how far the header has
                // shrunk: with header height 300 and position 0.5, the current height is 150 and
                // scrollY is 50.
                if (position >= 0) {
                    int headerHeight = getCurrHeaderHeightPositivePosition();
                    child.scrollTo(0, (int) ((this.headerHeight - headerHeight) / 3));
                    child.setAlpha(1.0f);
                }
                else {
                    // For negative positions the child is scrolled sideways and faded: position
                    // -0.5 on width 1000 gives scrollX 250 and alpha 0.5.
                    child.scrollTo((int) (-(getWidth() / 2) * position), 0);
                    child.setAlpha(position + 1.0f);
                }
            }
        }

        invalidate();
    }

    public void setGradientPosition(float position) {
        position = Math.max(-1, Math.min(1, position));
        if (this.gradientPosition != position) {
            this.gradientPosition = position;
            invalidate();
        }
    }

    /**
     * Only triggers a redraw; the child's scroll is recomputed at the next setPosition call.
     */
    public void setHeaderHeight(int headerHeight) {
        if (this.headerHeight != headerHeight) {
            this.headerHeight = headerHeight;
            invalidate();
        }
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        barShadowUpBottom.setBounds(0, 0, w, barShadowHeight);
        barShadowBottomUp.setBounds(0, 0, w, barShadowHeight);

        // The fade spans 30% of the width, e.g. 324 px for width 1080. The shader is rebuilt on
        // every size change.
        gradientWidth = (int) (w * GRADIENT_WIDTH_MULT);

        gradientPaint.setShader(createGradientShader(gradientWidth));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();

        if (position >= MAX_POSITION) {
            canvas.drawColor(contentBgColor);
        }
        else if (position <= MIN_POSITION) {
            // At the closed end, the view is filled white only when gradientPosition is at its top
            // end. The handle strip sits at the bottom, with a shadow drawn just above it.
            if (gradientPosition >= MAX_POSITION)
                canvas.drawColor(WHITE);
            barShadowUpBottom.draw(canvas);

            canvas.drawRect(0, height - handleHeight, width, height, handlePaint);
            drawBarShadowBottomUp(canvas, height - handleHeight - barShadowHeight);
        }
        else {
            int gradientX;
            int headerHeight;
            // gradientX marks the right edge of the fade, based on 65% of the space left after the
            // fade. With width 1000 and gradientWidth 300 the base is 455; at gradientPosition 0
            // both branches give 755. At gradientPosition -1 the negative branch gives 0.
            gradientX = (int) ((width - gradientWidth) * 0.65f);
            if (position >= 0) {
                headerHeight = getCurrHeaderHeightPositivePosition();
                gradientX += gradientWidth + (int) ((width - gradientX) * gradientPosition);
            }
            else {
                headerHeight = getCurrHeaderHeightNegativePosition();

                gradientX = (int) ((gradientX + gradientWidth) * (gradientPosition + 1));
            }

            // The solid white block left of the fade is drawn only when it would have positive
            // width.
            if (gradientX > gradientWidth) {
                canvas.drawRect(0, 0, gradientX - gradientWidth, headerHeight, whitePaint);
            }
            canvas.save();
            canvas.translate(gradientX - gradientWidth, 0);
            canvas.drawRect(0, 0, gradientWidth, headerHeight, gradientPaint);
            canvas.restore();

            // The top shadow and children are drawn over the white and gradient backdrop. The
            // content background then covers everything below the current header height, with a
            // shadow at its top edge.
            barShadowUpBottom.draw(canvas);
            super.dispatchDraw(canvas);

            canvas.drawRect(0, headerHeight, width, height, contentBgPaint);
            drawBarShadowBottomUp(canvas, headerHeight-barShadowHeight);
        }
    }

    /**
     * Shrinks linearly from headerHeight at position 0 to 0 at position 1, e.g. 300 at 0.5 gives
     * 150.
     */
    private int getCurrHeaderHeightPositivePosition() {
        return (int) (headerHeight - position * headerHeight);
    }

    private int getCurrHeaderHeightNegativePosition() {
        // Grows from headerHeight at position 0 to height minus handleHeight at -1. With header
        // 300, height 1500 and handle 100, position -0.5 gives 300 + 0.5·1100 = 850.
        return (int) (headerHeight + -position * (getHeight()-handleHeight-headerHeight));
    }

    /**
     * The shadow's bounds start at y 0, so the canvas is shifted to y for the draw and restored
     * afterwards.
     */
    private void drawBarShadowBottomUp(Canvas canvas, int y) {
        canvas.save();
        canvas.translate(0, y);
        barShadowBottomUp.draw(canvas);
        canvas.restore();
    }
}
