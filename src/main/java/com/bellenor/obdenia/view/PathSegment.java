/*
 * A custom view that draws a node marker at its vertical center with strokes placed in evenly
 * spaced horizontal slots. Curves run from the marker up to the top edge and down to the bottom
 * edge, and straight lines cross the full height. A PathSegmentState value holds the slot count
 * and three lists of slot indexes. setState and the setColor overloads store new values and
 * invalidate when the state or colors differ, and onDraw then reads them. The Paint and Path
 * objects are created once and reused on every draw, and onMeasure derives the minimum width from
 * the slot count.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.google.common.collect.ImmutableList;

public class PathSegment extends View {
	public static final boolean NEW_STYLE = true;

	private int colorTop;
	private int colorCenter;
	private int colorBottom;
	private int colorFilling;
	/**
	 * When true, onDraw adds a smaller dot in the center color inside the marker circle.
	 */
	private boolean change;

	private final Paint paintStroke = new Paint();
	/**
	 * paintFill fills the marker interior with colorFilling, and paintFill2 paints the inner dot
	 * drawn when change is set.
	 */
	private final Paint paintFill;
	private final Paint paintFill2;
	/**
	 * A single Path reused for every stroke; each drawing step rewinds it before adding segments.
	 */
	private final Path path;
	
	private final int circleRadius;
	private final int circleRadius2;
	/**
	 * Used only for the minimum width in onMeasure; onDraw spreads the slots over whatever width
	 * the view actually has.
	 */
	private final int prefferedLineSpacing;

	private PathSegmentState state;

	public PathSegment(Context context) {
		this(context, null);
	}

	public PathSegment(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PathSegment(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paintStroke.setDither(true);
		paintStroke.setAntiAlias(true);
		paintStroke.setStyle(Paint.Style.STROKE);
		paintStroke.setStrokeWidth(ViewUtils.getPixelsFromDp(context, 3));

		paintFill = new Paint();
		paintFill.setDither(true);
		paintFill.setAntiAlias(true);
		paintFill.setStyle(Paint.Style.FILL);
		paintFill.setColor(Color.WHITE);

		paintFill2 = new Paint();
		paintFill2.setDither(true);
		paintFill2.setAntiAlias(true);
		paintFill2.setStyle(Paint.Style.FILL);
		paintFill2.setColor(Color.WHITE);

		path = new Path();

		circleRadius = ViewUtils.getPixelsFromDp(context, 5);
		circleRadius2 = ViewUtils.getPixelsFromDp(context, 2);
		prefferedLineSpacing = ViewUtils.getPixelsFromDp(context, 8);

		// Starts with zero slots and empty lists, so setState's equals check and onMeasure work
		// before any state is supplied.
		state = new PathSegmentState(0, ImmutableList.<Integer>of(), ImmutableList.<Integer>of(), ImmutableList.<Integer>of());
	}

	public void setColor(int color) {
		setColor(color, color, color, Color.WHITE);
	}

	public void setColor(int colorTop, int colorCenter, int colorBottom, int colorFilling) {
		// The flag is stored before the equality check, so it is kept even when the method returns
		// early without invalidating.
		change = false;
		if (this.colorTop == colorTop && this.colorCenter == colorCenter && this.colorBottom == colorBottom)
			return;
		
		this.colorTop = colorTop;
		this.colorCenter = colorCenter;
		this.colorBottom = colorBottom;
		this.colorFilling = colorFilling;
		invalidate();
	}

	public void setColor(int colorTop, int colorCenter, int colorBottom, int colorFilling, boolean change) {
		this.change = change;
		if (this.colorTop == colorTop && this.colorCenter == colorCenter && this.colorBottom == colorBottom)
			return;
		
		this.colorTop = colorTop;
		this.colorCenter = colorCenter;
		this.colorBottom = colorBottom;
		this.colorFilling = colorFilling;
		invalidate();
	}

	/**
	 * Equality covers the slot count and every list, so passing an equal new instance causes no
	 * redraw.
	 */
	public void setState(PathSegmentState state) {
		if (!this.state.equals(state)) {
			this.state = state;
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Circle diameter, plus one stroke width of padding per side, plus one preferred spacing
		// per gap between slots, rounded by adding 0.5 before truncation. At density 1 with 3
		// slots: 10 + 6 + 2*8 = 32.
		final int minWidth = (int)(2 * circleRadius + 2 * paintStroke.getStrokeWidth() + (state.getMaxLinesCount() - 1) * prefferedLineSpacing + 0.5f);

		setMeasuredDimension(
				ViewUtils.resolveSizeAndState(Math.max(getSuggestedMinimumWidth(), minWidth), widthMeasureSpec, 1),
				ViewUtils.resolveSizeAndState(Math.max(4 * circleRadius, getSuggestedMinimumHeight()), heightMeasureSpec, 0));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final float width = getWidth();
		final float height = getHeight();

		// linesCount is the number of gaps between slots; centralLine is the middle slot index,
		// rounded down, for example 2 for both 4 and 5 slots.
		final int linesCount = state.getMaxLinesCount() - 1;
		final int centralLine = state.getMaxLinesCount() / 2;
		final float padding = paintStroke.getStrokeWidth();

		// The width left after the padding and circle diameter is shared among the gaps. Example:
		// width 100, stroke 3, radius 5, 5 slots gives (100 - 6 - 10) / 4 = 21. A value of -1
		// marks one or zero slots, and then every line is drawn at startX.
		final float spacing = (linesCount <= 0) ? -1 : ((width - 2 * padding - (2 * circleRadius)) / linesCount);

		// The circle center sits on the central slot: with the numbers above, 3 + 2*21 + 5 = 50,
		// which matches getLineX for the central line.
		final float startX = (linesCount > 0) ? (padding + (centralLine * spacing) + circleRadius) : width / 2;
		final float startY = height / 2;

		paintStroke.setColor(colorTop);
		for (int lineNum : state.getLinesUpCenter()) {
			path.rewind();
			path.moveTo(startX, startY);

			final float endX = (spacing < 0) ? startX : getLineX(padding, spacing, centralLine, lineNum);
			final float endY = 0;

			// Within one pixel horizontally the stroke is a straight line. Otherwise two quadratic
			// segments meet at mid-height, with control points directly above the start and below
			// the end, so the curve leaves the marker and reaches the edge vertically.
			if (Math.abs(endX - startX) <= 1) {
				path.lineTo(endX, endY);
			}
			else {
				float y = (startY + endY) / 2;
				path.quadTo(startX, (y + startY) / 2, (startX + endX) / 2, y);
				path.quadTo(endX, (y + endY) / 2, endX, endY);
			}
			canvas.drawPath(path, paintStroke);
		}

		paintStroke.setColor(colorBottom);
		// Mirrors the upward loop, ending at the bottom edge in colorBottom.
		for (int lineNum : state.getLinesBottomCenter()) {
			path.rewind();
			path.moveTo(startX, startY);

			final float endX = (spacing < 0) ? startX : getLineX(padding, spacing, centralLine, lineNum);
			final float endY = height;

			if (Math.abs(endX - startX) <= 1) {
				path.lineTo(endX, endY);
			}
			else {
				float y = (startY + endY) / 2;
				path.quadTo(startX, (y + startY) / 2, (startX + endX) / 2, y);
				path.quadTo(endX, (y + endY) / 2, endX, endY);
			}
			canvas.drawPath(path, paintStroke);
		}

		paintStroke.setColor(colorCenter);
		// Full-height lines ignore the marker position and run from top to bottom at their slot.
		for (int lineNum : state.getLinesUpBottom()) {
			path.rewind();

			final float x = (spacing < 0) ? startX : getLineX(padding, spacing, centralLine, lineNum);
			path.moveTo(x, 0);
			path.lineTo(x, height);
			canvas.drawPath(path, paintStroke);
		}

		// The circle is drawn after all lines so its fill covers the stroke ends at the center.
		// Its outline uses paintStroke, which still holds colorCenter from the previous loop.
		paintFill.setColor(colorFilling);
		paintFill2.setColor(colorCenter);
		canvas.drawCircle(startX, startY, circleRadius, paintFill);
		canvas.drawCircle(startX, startY, circleRadius, paintStroke);
		
		if (change) {
			canvas.drawCircle(startX, startY, circleRadius2, paintFill2);
		}
	}

	/**
	 * Slots left of center sit at padding + n*spacing. The central slot shifts by one radius and
	 * slots to the right by a full diameter, keeping room for the circle. With spacing 21, padding
	 * 3, radius 5 and center 2, slots 1, 2 and 3 land at 24, 50 and 76, which is symmetric around
	 * 50.
	 */
	private float getLineX(float padding, float spacing, int centralLine, int lineNum) {
		float x = padding + (lineNum * spacing);
		if (lineNum == centralLine) {
			x += circleRadius;
		}
		else if (lineNum > centralLine) {
			x += 2 * circleRadius;
		}
		return x;
	}

	public static class PathSegmentState {
		private final int maxLinesCount;
		private final ImmutableList<Integer> linesUpCenter;
		private final ImmutableList<Integer> linesBottomCenter;
		private final ImmutableList<Integer> linesUpBottom;

		/**
		 * Lazily cached hash, where the sentinel value means it has not been computed yet.
		 */
		private int _hash = 654123456; // some magic number

		public PathSegmentState(int maxLinesCount, ImmutableList<Integer> linesUpCenter, ImmutableList<Integer> linesBottomCenter, ImmutableList<Integer> linesUpBottom) {
			this.maxLinesCount = maxLinesCount;
			this.linesUpCenter = linesUpCenter;
			this.linesBottomCenter = linesBottomCenter;
			this.linesUpBottom = linesUpBottom;
		}

		int getMaxLinesCount() {
			return maxLinesCount;
		}

		ImmutableList<Integer> getLinesUpCenter() {
			return linesUpCenter;
		}

		ImmutableList<Integer> getLinesBottomCenter() {
			return linesBottomCenter;
		}

		ImmutableList<Integer> getLinesUpBottom() {
			return linesUpBottom;
		}

		@Override
		public int hashCode() {
			// Computed at most once per instance, because the stored result is remapped away from
			// the sentinel.
			if (_hash == 654123456) {
				int result = 17;
				result = 29 * result + maxLinesCount;
				result = 29 * result + EqualsUtils.itemsHashCode(linesUpCenter);
				result = 29 * result + EqualsUtils.itemsHashCode(linesBottomCenter);
				result = 29 * result + EqualsUtils.itemsHashCode(linesUpBottom);
				_hash = (result == 654123456) ? 654123457 : result; // ensure does not equal magic number
			}
			return _hash;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (!(obj instanceof PathSegmentState))
				return false;

			PathSegmentState that = (PathSegmentState)obj;
			if (this.maxLinesCount != that.maxLinesCount)
				return false;
			if (!EqualsUtils.itemsEqual(this.linesUpCenter, that.linesUpCenter))
				return false;
			if (!EqualsUtils.itemsEqual(this.linesBottomCenter, that.linesBottomCenter))
				return false;
			if (!EqualsUtils.itemsEqual(this.linesUpBottom, that.linesUpBottom))
				return false;

			return true;
		}
	}
}
