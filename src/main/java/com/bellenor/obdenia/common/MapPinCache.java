/*
 * Builds Google Maps marker icons by layering pin drawables onto a bitmap, and caches the
 * resulting BitmapDescriptor for each combination of colors, sizes and marker type.
 * createMarkerOptions turns its inputs into a MapPinKey and looks it up. On a miss it picks a
 * background through getNormalPinType and getBgDrawable, sizes the bitmap with getBitmapWidth and
 * getBitmapHeight, and paints it through drawPlacePin. Journey markers (start, via, end) put the
 * place pin at the bottom-left and a journey badge at the top, overlapping by the dp offsets set
 * in the constructor. setAnchor recomputes the same sizes on every call, so the anchor always
 * matches the drawn layout.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.bellenor.obdenia.lib.base.CustomCollections;
import com.bellenor.obdenia.lib.utils.BitmapUtils;
import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.obdenia.app.R;

public class MapPinCache {

	/**
	 * Marker type codes. On a cache miss, any value other than these four reaches the default
	 * branch in createMarkerOptions and throws.
	 */
	public static final int MARKER_TYPE_NORMAL = 0;
	private static final int MARKER_TYPE_START = 1;
	private static final int MARKER_TYPE_END = 2;
	private static final int MARKER_TYPE_VIA = 3;
	
	/**
	 * Selects the background and layers of the place pin. Only getNormalPinType picks the value.
	 */
	private enum NormalPinType {
		LARGE_PRIM, LARGE_PRIM_SEC, SMALL_PRIM
	}
	
	/**
	 * Keyed by all five inputs of createMarkerOptions. A descriptor is built only when its key has
	 * no entry yet.
	 */
	private final CustomCollections.CacheWeakRef<MapPinKey, BitmapDescriptor> cache = new CustomCollections.CacheWeakRef<>();
	
	private final Context context;
	
	/**
	 * Loaded once in the constructor and drawn onto every new icon. Each one draws at the canvas
	 * origin, so its position comes only from canvas translations.
	 */
	private final Drawable
		pinBg,
		pinOverlay,
		pinSmallBg,
		pinSmallOverlay,
		pinLargeBg,
		pinLargeOverlay,
		pinStart,
		pinEnd,
		pinVia,
		pinSmallStart,
		pinSmallEnd,
		pinSmallVia;
	
	/**
	 * Pixel amounts converted from 3 dp (large badge) and 2 dp (small badge). The badge overlaps
	 * the place pin by this much both horizontally and vertically.
	 */
	private final int journeyPinOffsetX;
	private final int journeyPinOffsetY;
	private final int journeyPinSmallOffsetX;
	private final int journeyPinSmallOffsetY;
	
	
	public MapPinCache(Context context) {
		this.context = context;
		
		this.pinBg = setupDrawable(R.drawable.ic_pin_bg);
		this.pinOverlay = setupDrawable(R.drawable.ic_pin_overlay);
		this.pinSmallBg = setupDrawable(R.drawable.ic_pin_small_bg);
		this.pinSmallOverlay = setupDrawable(R.drawable.ic_pin_small_overlay);
		this.pinLargeBg = setupDrawable(R.drawable.ic_pin_large_bg);
		this.pinLargeOverlay = setupDrawable(R.drawable.ic_pin_large_overlay);
		this.pinStart = setupDrawable(R.drawable.ic_pin_start);
		this.pinEnd = setupDrawable(R.drawable.ic_pin_end);
		this.pinVia = setupDrawable(R.drawable.ic_pin_via);
		this.pinSmallStart = setupDrawable(R.drawable.ic_pin_small_start);
		this.pinSmallEnd = setupDrawable(R.drawable.ic_pin_small_end);
		this.pinSmallVia = setupDrawable(R.drawable.ic_pin_small_via);
		this.journeyPinOffsetX = ViewUtils.getPixelsFromDp(context, 3);
		this.journeyPinOffsetY = ViewUtils.getPixelsFromDp(context, 3);
		this.journeyPinSmallOffsetX = ViewUtils.getPixelsFromDp(context, 2);
		this.journeyPinSmallOffsetY = ViewUtils.getPixelsFromDp(context, 2);
	}
	
	/**
	 * smallPin picks the place-pin size and smallJourneyPin the badge size. smallJourneyPin only
	 * affects drawing for journey types, but it is still part of the key. A new MarkerOptions is
	 * returned on every call, even on a cache hit.
	 */
	public MarkerOptions createMarkerOptions(int primaryColor, int secondaryColor, boolean smallPin, boolean smallJourneyPin, 
			int markerType) {		
		MapPinKey key = new MapPinKey(primaryColor, secondaryColor, smallPin,
				smallJourneyPin, markerType);
		BitmapDescriptor descriptor = cache.get(key);
		// Computed even on a cache hit, because setAnchor needs it.
		NormalPinType normalPinType = getNormalPinType(secondaryColor,
				smallPin);

		if (descriptor == null) {			
			Drawable bgDrawable = getBgDrawable(normalPinType);
			int width = getBitmapWidth(bgDrawable, smallJourneyPin, markerType);
			int height = getBitmapHeight(bgDrawable, smallJourneyPin, markerType);

			Bitmap icon = createBitmap(width, height);
			Canvas canvas = new Canvas(icon);
			
			if (markerType == MARKER_TYPE_NORMAL) {					
				drawPlacePin(canvas, normalPinType, primaryColor, secondaryColor);
			} else {
				Drawable pinSmall = null;
				switch (markerType) {
					case MARKER_TYPE_START:
						pinSmall = smallJourneyPin ? pinSmallStart : pinStart;
						break;
					case MARKER_TYPE_VIA:
						pinSmall = smallJourneyPin ? pinSmallVia : pinVia;
						break;
					case MARKER_TYPE_END:
						pinSmall = smallJourneyPin ? pinSmallEnd : pinEnd;
						break;
					default:
						throw new RuntimeException("Not implemented");
				}

				int offsetX;
				if (smallJourneyPin) {
					offsetX = this.journeyPinSmallOffsetX;
				} else {
					offsetX = this.journeyPinOffsetX;
				}
				
				// Worked example with a 40x40 background, a 24x24 badge and a 3 px offset: the
				// bitmap is 20+24-3 = 41 px square, startY = 41-40 = 1, and the badge starts at x
				// = 20-3 = 17, so its right edge lands exactly on 41.
				int startX = 0;
				int startY = icon.getHeight() - bgDrawable.getIntrinsicHeight();	
				
				// save/restore keeps the pin translation from shifting the badge drawn next.
				canvas.save();
				canvas.translate(startX, startY);
				drawPlacePin(canvas, normalPinType, primaryColor, secondaryColor);
				canvas.restore();
				
				canvas.save();
				// Starts the badge at the horizontal center of the place pin, minus the offset, at
				// the top edge. It is drawn after the pin, so it sits in front of it.
				canvas.translate(startX + bgDrawable.getIntrinsicWidth() / 2 - offsetX, 0);
				pinSmall.draw(canvas);
				canvas.restore();
			}

			// Only a miss reaches this point, so each key is painted once while its entry is kept.
			descriptor = BitmapDescriptorFactory.fromBitmap(icon);
			cache.put(key, descriptor);
		}

		MarkerOptions ret = new MarkerOptions();
		ret.icon(descriptor);
		
		setAnchor(ret, normalPinType, smallJourneyPin, markerType);
		
		return ret;
	}
	
	private Drawable setupDrawable(int rid) {
		return BitmapUtils.getDrawableWithIntrisicBounds(context, rid);		
	}
	
	/**
	 * A small pin ignores the colors. A large pin with a white secondary color uses the one-color
	 * background, and any other secondary color uses the two-color one.
	 */
	private static NormalPinType getNormalPinType(int secondaryColor, boolean smallPin) {
		return smallPin ? NormalPinType.SMALL_PRIM : (secondaryColor == Color.WHITE ? NormalPinType.LARGE_PRIM : NormalPinType.LARGE_PRIM_SEC);
	}
	
	private Drawable getBgDrawable(NormalPinType normalPinType) {
		switch(normalPinType) {
		case LARGE_PRIM: return pinBg;
		case LARGE_PRIM_SEC: return pinLargeBg;
		case SMALL_PRIM: return pinSmallBg;
		}
		
		throw new RuntimeException("Not implemented");
	}
	
	/**
	 * For every journey type the badge size is taken from the start drawables, not from the via or
	 * end ones.
	 */
	private int getBitmapWidth(Drawable bgDrawable, boolean smallJourneyPin, int markerType) {
		if (markerType == MARKER_TYPE_NORMAL) {
			return bgDrawable.getIntrinsicWidth();			
		} else {
			int ret = smallJourneyPin ?
				bgDrawable.getIntrinsicWidth() / 2 + pinSmallStart.getIntrinsicWidth() - this.journeyPinSmallOffsetX :
				bgDrawable.getIntrinsicWidth() / 2 + pinStart.getIntrinsicWidth() - this.journeyPinOffsetX;
			return ret;
		}
	}
	
	private int getBitmapHeight(Drawable bgDrawable, boolean smallJourneyPin, int markerType) {
		if (markerType == MARKER_TYPE_NORMAL) {
			return bgDrawable.getIntrinsicHeight();			
		} else {
			int ret = smallJourneyPin ? 
				bgDrawable.getIntrinsicHeight() / 2 + pinSmallStart.getIntrinsicHeight() - this.journeyPinSmallOffsetY :
				bgDrawable.getIntrinsicHeight() / 2 + pinStart.getIntrinsicHeight() - this.journeyPinOffsetY;
			return ret;
		}
	}
	
	
	private static Bitmap createBitmap(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * Layers are drawn back to front: background, tinted inside, overlay. In the two-color case
	 * the bottom is tinted with the secondary color before the top is tinted with the primary one.
	 * The tinted layers come from the app-level BitmapUtils and are fetched again on every draw.
	 */
	private void drawPlacePin(Canvas canvas, NormalPinType normalPinType, int primaryColor, int secondaryColor) {
		Drawable tmp;

		switch(normalPinType) {
		case LARGE_PRIM:
			pinBg.draw(canvas);

			tmp = com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(context, R.drawable.ic_pin_inside, primaryColor);
			tmp.draw(canvas);
			
			pinOverlay.draw(canvas);								
			break;
		case LARGE_PRIM_SEC:
			pinLargeBg.draw(canvas);

			tmp = com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(context, R.drawable.ic_pin_large_inside_bottom, secondaryColor);
			tmp.draw(canvas);
			
			tmp = com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(context, R.drawable.ic_pin_large_inside_top, primaryColor);
			tmp.draw(canvas);
			
			pinLargeOverlay.draw(canvas);								
			break;
		case SMALL_PRIM:
			pinSmallBg.draw(canvas);

			tmp = com.bellenor.obdenia.utils.BitmapUtils.getColoredDrawable(context, R.drawable.ic_pin_small_inside, primaryColor);
			tmp.draw(canvas);
			
			pinSmallOverlay.draw(canvas);								
			break;
		default:
			throw new RuntimeException("Not implemented");
		}
	}

	/**
	 * Normal pins are anchored at their center. For journey pins dx is the horizontal center of
	 * the place pin, and dy equals bitmap height minus half the background height, its vertical
	 * center. With the 41 px example that is 20/41 and 21/41, so map coordinates land on the pin
	 * and not on the badge.
	 */
	private void setAnchor(MarkerOptions options, NormalPinType normalPinType, boolean smallJourneyPin, int markerType) {
		if (markerType == MARKER_TYPE_NORMAL) {
			options.anchor(0.5f, 0.5f);
		} else {
			Drawable bgDrawable = getBgDrawable(normalPinType);
			float dx = bgDrawable.getIntrinsicWidth() / 2f;
			float dy = smallJourneyPin ? 
					pinSmallStart.getIntrinsicHeight() - this.journeyPinSmallOffsetY :
					pinStart.getIntrinsicHeight() - this.journeyPinOffsetY;

			options.anchor(
					dx / getBitmapWidth(bgDrawable, smallJourneyPin, markerType), 
					dy / getBitmapHeight(bgDrawable, smallJourneyPin, markerType)
					);						
		}
	}
	
	/**
	 * Value key. equals compares all five fields and hashCode mixes the same five, so equal keys
	 * hash alike.
	 */
	private static class MapPinKey {
		private final int primaryColor;
		private final int secondaryColor;
		private final boolean smallPin;
		private final boolean smallJourneyPin;
		private final int markerType;

		MapPinKey(int primaryColor, int secondaryColor, boolean smallPin,
				boolean smallJourneyPin, int markerType) {
			this.primaryColor = primaryColor;
			this.secondaryColor = secondaryColor;
			this.smallPin = smallPin;
			this.smallJourneyPin = smallJourneyPin;
			this.markerType = markerType;
		}
		
		@Override
		public int hashCode() {
			int ret = 17;

			// Int overflow here just wraps. Only agreement with equals matters.
			ret = ret * 29 + primaryColor;
			ret = ret * 29 + secondaryColor;
			ret = ret * 29 + (smallPin ? 1 : 0);
			ret = ret * 29 + (smallJourneyPin ? 1 : 0);
			ret = ret * 29 + markerType;

			return ret;
		}

		@Override
		public boolean equals(Object obj) {
			if(this == obj) return true;			
			if(!(obj instanceof MapPinKey)) return false;
			
			MapPinKey other = (MapPinKey) obj;
			return primaryColor == other.primaryColor &&
					secondaryColor == other.secondaryColor &&
					smallPin == other.smallPin &&
					smallJourneyPin == other.smallJourneyPin &&
					markerType == other.markerType;
		}
	}
}
