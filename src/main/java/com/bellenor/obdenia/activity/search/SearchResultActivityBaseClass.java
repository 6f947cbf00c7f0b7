/*
 * Abstract search-result screen that builds a middle area holding a sorting bar and a result list,
 * with a text loader pinned below it, and feeds a SearchResultArrayAdapter from collections the
 * subclass fills. The subclass puts result ids into filteredIdArray and per-result data into the
 * maps keyed by those same ids. setArrayAdapter hands the adapter these exact instances, and the
 * adapter reads them on every bind. When binding reaches the end of the shown window, the adapter
 * calls reachedEndOfThePage, which refreshes the list and shows the bottom loader for a fixed
 * delay. onCreate must run before setArrayAdapter or scrollToTop, because it looks up the list
 * view.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.api.ApiGetRoutes;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class SearchResultActivityBaseClass extends BaseActivityNew implements AdapterInterface, PagesSearchUpdateInterface {
    private CustomRecyclerView searchResultListView;
    SearchResultArrayAdapter searchResultArrayAdapter;

    Handler handlerLoaderHide, handlerForRunnableUpdate;

    /**
     * These two values multiply to give the bottom loader's display time, 2 * 1000 = 2000 ms.
     */
    public static int MILLISEC_IN_SEC = 1000, SECONDS_TO_LOAD = 2;

    RelativeLayout sortingLayout1, sortingLayout2, sortingLayout3;

    public ImageView sortingButton4;
    ImageView sortingImage1, sortingImage2, sortingImage3;
    TextView sortingText1, sortingText2, sortingText3;
    View routesLoadingWithText;
    /**
     * SORTING_BY_RECOMMEND is -1, the value sortingType starts with.
     */
    public static final int SORTING_BY_TIME = 0, SORTING_BY_RATING = 1, SORTING_BY_PRICE = 2, SORTING_BY_RECOMMEND = -1;

    protected final HashMap<String, String> textDictionary = new HashMap<>();
    final ArrayList<Integer> idArray = new ArrayList<>();
    ArrayList<Integer> gotFilteredIdArray = new ArrayList<>();
    final HashMap<Integer, String> durationArray = new HashMap<>();
    final HashMap<Integer, Long> priceArray = new HashMap<>();
    final HashMap<Integer, Long> departureTimeArray = new HashMap<>();
    final HashMap<Integer, Long> ratingArray = new HashMap<>();
    final HashMap<Integer, Long> recommendArray = new HashMap<>();
    /**
     * Each map is keyed by the ids in the id lists; the adapter looks up resultItemArray,
     * journeyItemArray and resultItemArrayBack by the id of each bound row.
     */
    final HashMap<Integer, SearchResultsItemClass> resultItemArray = new HashMap<>();
    final HashMap<Integer, SearchResultsItemClass> resultItemArrayBack = new HashMap<>();
    final HashMap<Integer, ApiGetRoutes.ApiJourney> journeyItemArray = new HashMap<>();

    /**
     * The adapter keeps this exact list, so a list assigned here after setArrayAdapter is not seen
     * by the adapter until setArrayAdapter runs again.
     */
    protected ArrayList<Integer> filteredIdArray = new ArrayList<>();

    boolean
            sortingInverted = false;

    int sortingType = -1,
            numberOfItemsToShowInitial = 1000;

    @Override
    public void reachedEndOfThePage() {
        // The refresh is posted rather than run directly because this method is called from
        // onBindViewHolder, and RecyclerView throws if notified while it is computing a layout.
        handlerForRunnableUpdate = new Handler();
        Runnable r = () -> searchResultArrayAdapter.notifyDataSetChanged();
        handlerForRunnableUpdate.post(r);

        showBottomLoader();

        // Hide the bottom loader again after a fixed delay
        handlerLoaderHide = new Handler();
        int delay_loader_hide = SECONDS_TO_LOAD * MILLISEC_IN_SEC;

        // Each call creates its own handler and schedules its own hide, so calls that come close
        // together each hide the loader 2000 ms after their own start.
        handlerLoaderHide.postDelayed(() -> hideBottomLoader(), delay_loader_hide);
    }

    public void showBottomLoader(){
        setFakeTouchViewTransparent();
        setLoaderHidden();
        showLoader();
        // The text loader is shown after the base loader calls; hideBottomLoader hides it again.
        routesLoadingWithText.setVisibility(View.VISIBLE);
    }

    public void hideBottomLoader(){
        hideLoader();
        routesLoadingWithText.setVisibility(View.GONE);
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);

        hideTopBarLayout(false);
        hideBottomBarLayout(false);
    }

    public void setArrayAdapter(){
        // The activity is passed as both the click interface and the page-end listener. The
        // adapter shares filteredIdArray and the maps by reference.
        searchResultArrayAdapter = new SearchResultArrayAdapter(this, this, filteredIdArray, resultItemArray, journeyItemArray, resultItemArrayBack, this);
        searchResultListView.setAdapter(searchResultArrayAdapter);
        searchResultListView.setItemViewCacheSize(10);
        searchResultListView.setNestedScrollingEnabled(false);
        searchResultListView.setLayoutManager(new LinearLayoutManager(this));
        scrollToTop();
    }

    public void createSortingLayout(){
        // Needs middlePartView to be inflated already, which is why onCreate calls this only after
        // the inflation.
        final View view = middlePartView.findViewById(R.id.settings_search_mid_part_layout);

        sortingButton4 = view.findViewById(R.id.sort_4_button);

        sortingImage1 = view.findViewById(R.id.sort_1_icon);
        sortingImage2 = view.findViewById(R.id.sort_2_icon);
        sortingImage3 = view.findViewById(R.id.sort_3_icon);

        sortingText1 = view.findViewById(R.id.sort_1_title);
        sortingText2 = view.findViewById(R.id.sort_2_title);
        sortingText3 = view.findViewById(R.id.sort_3_title);

        sortingLayout1 = view.findViewById(R.id.sort_1_layout);
        sortingLayout2 = view.findViewById(R.id.sort_2_layout);
        sortingLayout3 = view.findViewById(R.id.sort_3_layout);

    }

    @Override
    public void scrollToTop(){
        searchResultListView.smoothScrollToPosition(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);

        // Inflating with a parent but attach=false gives the middle part layout params. The
        // loading view has no parent, so it gets params only when it is added below.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.search_result_middle_part_layout, thisMidContentLayout, false);
        routesLoadingWithText = LayoutInflater.from(this).inflate(R.layout.layout_loading_view_with_text, null, false);

        middlePartLayoutRoot.addView(middlePartView);
        middlePartLayoutRoot.addView(routesLoadingWithText);

        // These casts must follow the addView calls, because the loading view's layout params are
        // null until it is added.
        RelativeLayout.LayoutParams middlePartLayoutParams = (RelativeLayout.LayoutParams) middlePartView.getLayoutParams();
        RelativeLayout.LayoutParams loadingParams = (RelativeLayout.LayoutParams) routesLoadingWithText.getLayoutParams();

        // Pins the loader to the bottom centre and places the middle part from the top down, above
        // the view with the loader's id, so the list does not run under the loader.
        loadingParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.loading_view_with_text_layout);
        loadingParams.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.loading_view_with_text_layout);

        middlePartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.main_content_layout);
        middlePartLayoutParams.addRule(RelativeLayout.ABOVE, R.id.loading_view_with_text_layout);

        createSortingLayout();

        // setArrayAdapter and scrollToTop use this field, so they fail if they are called before
        // this lookup.
        searchResultListView = middlePartView.findViewById(R.id.search_result_list_view);

        button1Active();

    }

    @Override
    public Context getThisContext() {
        return (Context) this;
    }
}
