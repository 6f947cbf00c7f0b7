package com.bellenor.obdenia.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bellenor.obdenia.lib.view.BoundedFrameLayout;
import com.bellenor.obdenia.view.VerticalSlidingPage;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import eu.obdenia.app.R;
import eu.obdenia.app.databinding.BaseActivityDetailWithMapBinding;

/**
 * Screen shell with a map: the BaseActivityNew frame, and in mainRoot (which the subclass places
 * in its content) a Google map under a vertical sliding page that holds the scrolling content.
 * The subclass draws on getMap() once onMapReadyCall() has been called.
 */
public abstract class BaseActivityDetailWithMap extends BaseActivityNew implements OnMapReadyCallback {
    /**
     * Lets the fragment be found again after recreation, so a second map is not added over the
     * restored one.
     */
    private static final String MAP_FRAGMENT_TAG = "BaseActivityDetailWithMap.map";

    /**
     * The map container; a plain FrameLayout that the layout names by this class.
     */
    public static class CustomFrameLayout extends FrameLayout {
        public CustomFrameLayout(Context context) {
            super(context);
        }

        public CustomFrameLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    protected View mainRoot;
    protected View handle;
    protected VerticalSlidingPage verticalSlidingPage;
    private BoundedFrameLayout scrollContentFrame;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private boolean previewMode;

    /**
     * Called once the map is ready; getMap() is not null from then on.
     */
    public abstract void onMapReadyCall();

    public abstract int getContentScrollPosition();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseActivityDetailWithMapBinding binding = BaseActivityDetailWithMapBinding.inflate(getLayoutInflater());
        mainRoot = binding.getRoot();
        handle = binding.handle;
        verticalSlidingPage = binding.verticalSlidingPage;
        scrollContentFrame = binding.scrollContentFrame;

        // The fragment is added when the transaction runs (at start), by then the subclass has put
        // mainRoot into its content, so the container can be found.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        // After a configuration change the fragment manager brings the fragment back, so only a
        // first start adds one.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.loaded_view, mapFragment, MAP_FRAGMENT_TAG).commit();
        }
        // Called in every case, for a restored fragment too, so onMapReady reaches the current
        // activity instance.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // A subclass that implements InfoWindowAdapter draws its own marker info windows without
        // any further call.
        if (this instanceof GoogleMap.InfoWindowAdapter) {
            map.setInfoWindowAdapter((GoogleMap.InfoWindowAdapter) this);
        }
        // map is set first, so getMap() already works inside onMapReadyCall.
        onMapReadyCall();
    }

    public GoogleMap getMap() {
        return map;
    }

    public SupportMapFragment getMapFragment() {
        return mapFragment;
    }

    public BoundedFrameLayout getScrollContentFrame() {
        return scrollContentFrame;
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    /**
     * Subclasses redraw for the new mode after calling this.
     */
    public void onPreviewModeChanged(boolean previewMode) {
        // Only stores the flag; nothing is redrawn here.
        this.previewMode = previewMode;
    }

    /**
     * Shows the sliding page with the content.
     */
    public void showContent() {
        verticalSlidingPage.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the sliding page fully, back at the start of its content.
     */
    public void onScrollContentToStart() {
        verticalSlidingPage.toggle(true);
    }
}
