/*
 * Base screen for settings-style lists. onCreate inflates the middle layout and places it either
 * full-screen or in the shared middle area. It then reads the active id and field id from the
 * intent and wires the search box so every text change refilters. Subclasses fill idArray and the
 * id-keyed maps, then call setNewFilteredArray or setNewFilteredArrayByTwo; these rebuild
 * filteredIdArray and install a fresh adapter chosen by typeOfAdapter. Flags such as
 * searchIsVisible, separatedListViewItems and listForWholeScreen are read when the layout or
 * adapter is built, so they must be set before those calls.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.orders.OrderListAdapter;
import com.bellenor.obdenia.activity.orders.OrderListAdapterKt;
import com.bellenor.obdenia.activity.search.CustomRecyclerView;
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.activity.settings.adapter.SettingsArrayAdapter;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SettingsActivityBaseClass extends BaseActivityNew implements AdapterInterface
{
	/**
	 * Values for typeOfAdapter; with any other value the filter methods update filteredIdArray but
	 * build no adapter.
	 */
	final public static int DEFAULT_ADAPTER = 0;
	final public static int ORDERS_ADAPTER = 1;
	/**
	 * Intent extra keys read by receiveActiveId and receiveFieldId.
	 */
	public static String ACTIVE_ID_EXTRA_TAG = "ACTIVE_ID_EXTRA_TAG";
	public static String FIELD_ID_TAG = "FIELD_ID_TAG";

  public LinearLayout additionalDataLayer;

  /**
   * Sets up the shared chrome: back button, title and both bars visible, top logo and right social
   * button hidden.
   */
  @Override
	public  void initialActivityConfig(){
		hideBackButton(false);
		hideRightSocialButton(true);
		hideTopTitle(false);
		hideTopLogo(true);
		hideTopBarLayout(false);
		hideBottomBarLayout(false);
	}


	protected CustomRecyclerView settingsListView;
	protected EditTextSpecialHint  searchEditTextEtf;
	protected EditText searchEditText;

	/**
	 * Refilters on every character change, reading the whole field text rather than the changed
	 * span; each call builds a new adapter.
	 */
	protected final TextWatcher mTextEditorWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            setNewFilteredArray(String.valueOf(searchEditText.getText()));
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };


    /**
     * Sets searchIsVisible to false, so call it before setArrayAdapter; setMarginsForDivider and
     * SettingsArrayAdapter read that flag. Also hides the search block and its divider.
     */
    public void hideSearchField()
    {
		searchIsVisible = false;

		RelativeLayout searchLayer = middlePartView.findViewById(R.id.settings_search_mid_part_layout);
		RelativeLayout searchLayerMainLayout = searchLayer.findViewById(R.id.main_layout);

		searchLayerMainLayout.setVisibility(View.GONE);

		FrameLayout horizontalLayout = (FrameLayout) middlePartView.findViewById(R.id.search_settings_field_horizontal_divider);
		horizontalLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps the divider's left, top and right margins and changes only the bottom one: medium
     * padding when list items are separated, zero otherwise. With no search field the divider is
     * hidden instead.
     */
    public void setMarginsForDivider()
    {
        FrameLayout elementToIndent = middlePartView.findViewById(R.id.search_settings_field_horizontal_divider);
        ViewGroup.MarginLayoutParams layoutParamsDivider = (ViewGroup.MarginLayoutParams) elementToIndent.getLayoutParams();

        if (searchIsVisible){
            if (separatedListViewItems)
              CommonUtils.setMargins(elementToIndent, layoutParamsDivider.leftMargin, layoutParamsDivider.topMargin, layoutParamsDivider.rightMargin, getResources().getDimensionPixelSize(R.dimen.padding_size_medium));
            else
              CommonUtils.setMargins(elementToIndent, layoutParamsDivider.leftMargin, layoutParamsDivider.topMargin, layoutParamsDivider.rightMargin, getResources().getDimensionPixelSize(R.dimen.padding_size_zero));
        } else {
            elementToIndent.setVisibility(View.GONE);
        }
    }

    /**
     * Read by setMarginsForDivider and passed to the list adapter, so set them before
     * setArrayAdapter.
     */
    protected boolean searchIsVisible = true;
    protected boolean separatedListViewItems = false;

    LinearLayout settingsListViewLayout;

	/**
	 * Builds a new SettingsArrayAdapter over the current filteredIdArray and id-keyed maps on
	 * every call, replaces the layout manager, then scrolls back to the first row.
	 */
	public void setArrayAdapter()
	{
	    if (separatedListViewItems)
            settingsListViewLayout.setBackground(CommonUtils.getTransparentDrawable(this));

	    setMarginsForDivider();

        SettingsArrayAdapter cadapter = new SettingsArrayAdapter(this, this,  filteredIdArray, imagesDictionary, additionalImagesDictionary, textDictionary, additionalInfoDict,  activeId, searchIsVisible, toUseTextInsteadImage, separatedListViewItems, bigMargins, bigItems);
        settingsListView.setAdapter(cadapter);
        settingsListView.setItemViewCacheSize(10);
        settingsListView.setNestedScrollingEnabled(false);
        settingsListView.setLayoutManager(new LinearLayoutManager(this));
        scrollToTop();
    }

    @Override
    public void scrollToTop(){
		settingsListView.smoothScrollToPosition(0);
	}

	protected OrderListAdapter orderListAdapter;

    /**
     * Used when typeOfAdapter is ORDERS_ADAPTER. The adapter is built from the id-keyed maps only,
     * and the filtered ids are handed to OrderListAdapterKt.loopLoad afterwards; storedSetList is
     * only written to the log.
     */
    public void setArrayAdapterForOrders(List<String> storedSetList)
    {
        setMarginsForDivider();

         settingsListViewLayout.setBackground(CommonUtils.getTransparentDrawable(this));

        orderListAdapter = new OrderListAdapter(this, textDictionary, additionalArray2, additionalArray1_2, additionalArray2_2, additionalImagesDictionary, additionalArrayArray1, additionalArrayArray2);

        settingsListView.setAdapter(orderListAdapter);
        settingsListView.setNestedScrollingEnabled(false);
        settingsListView.setLayoutManager(new LinearLayoutManager(this));

        OrderListAdapterKt.loopLoad(this, orderListAdapter, filteredIdArray);

        Log.d("okh", "setArrayAdapterForOrders complete " + filteredIdArray);
        Log.d("okh", "setArrayAdapterForOrders complete 2 "+ storedSetList);
    }


	protected boolean toUseTextInsteadImage = false;
	protected boolean bigMargins = false;
    protected boolean bigItems = false;

    /**
     * Full list of ids. textDictionary and the other maps are keyed by these ids, and both filters
     * pick from this list in its order.
     */
    protected ArrayList<String> idArray = new ArrayList<String>();

	public void setListViewOrSearchTitle(String value)
	{
	    TextView searchTitle = (TextView) middlePartView.findViewById(R.id.search_title);
		searchTitle.setText(value); 
		searchTitle.setVisibility(View.VISIBLE); 
	}
	

	/**
	 * Ids currently shown; each filter call replaces the whole list.
	 */
	protected ArrayList<String> filteredIdArray = new ArrayList<String>();
	 
	protected HashMap<String, String> imagesDictionary = new HashMap<String, String>(); // for the main images
	
	protected HashMap<String, String> additionalImagesDictionary = new HashMap<String, String>(); // for the images at secondary positions
	
	protected HashMap<String, SpannableString> textDictionary = new HashMap<String, SpannableString>();
	
	protected HashMap<String, SpannableString> additionalArray1 = new HashMap<String, SpannableString>();
	protected HashMap<String, SpannableString> additionalArray2 = new HashMap<String, SpannableString>();

    protected HashMap<String, SpannableString> additionalArray1_2 = new HashMap<String, SpannableString>();
    protected HashMap<String, SpannableString> additionalArray2_2 = new HashMap<String, SpannableString>();


	
	protected HashMap<String, SpannableString> additionalInfoDict = new HashMap<String, SpannableString>();
	
	/**
	 * Passed to SettingsArrayAdapter; receiveActiveId may overwrite it from the intent.
	 */
	protected String activeId = "EUR";
	
	
	public int typeOfAdapter = 0;

	public HashMap<String,ArrayList<SpannableString>> additionalArrayArray1 = new HashMap<String,ArrayList<SpannableString>>();
    public HashMap<String,ArrayList<SpannableString>> additionalArrayArray2 = new HashMap<String,ArrayList<SpannableString>>();

	// keeps the current active id when the intent carries none
	public void receiveActiveId()
	{	
		// A missing extras bundle throws inside the try and leaves receivedId null, the same
		// outcome as a missing key.
		String receivedId = null;
		try
		{
			receivedId = getIntent().getExtras().getString(ACTIVE_ID_EXTRA_TAG);
			
		} catch (Exception e) { }
		if (receivedId != null)
		{
			activeId = receivedId;
		}
	}
	
	public String fieldIdTag = "0";
	/**
	 * A failed read leaves the local at "0", which then overwrites fieldIdTag; a missing key
	 * returns null and keeps the current value.
	 */
	public void receiveFieldId()
	{	
		String receivedFieldId = "0";
		try
		{
			receivedFieldId = getIntent().getExtras().getString(FIELD_ID_TAG);
			
		} catch (Exception e) { }
		if (receivedFieldId != null)
		{
			fieldIdTag = receivedFieldId;
		}
	}
	
	
	/**
	 * Read once in onCreate, so a subclass must set it before super.onCreate runs, for example in
	 * a field initializer.
	 */
	public boolean listForWholeScreen = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		middlePartView = LayoutInflater.from(this).inflate(R.layout.settings_middle_part_layout, null);
		settingsListViewLayout = middlePartView.findViewById(R.id.content_layout_layer_1);
		settingsListView = settingsListViewLayout.findViewById(R.id.settings_list_view);

		// Whole-screen mode hides the scroll container and adds the view to middlePartLayoutRoot.
		// The layout params are read only after addView, because a view inflated with a null root
		// has none until it is added; only the top margin is changed, to medium padding.
		if (listForWholeScreen)
		{
			thisBaseViewMidScroll.setVisibility(View.GONE);
			middlePartLayoutRoot.setVisibility(View.VISIBLE);
			middlePartLayoutRoot.addView(middlePartView);

			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) middlePartView.getLayoutParams();
			int margin = getResources().getDimensionPixelSize(R.dimen.padding_size_medium);
			CommonUtils.setMargins(middlePartView, mlp.leftMargin, margin, mlp.rightMargin, mlp.bottomMargin);
		} else {
			setMidContentView(middlePartView);
		}
		receiveActiveId();
		receiveFieldId();

		searchEditTextEtf = middlePartView.findViewById(R.id.line_1_edit_text);
		searchEditTextEtf.hideDivider();

		additionalDataLayer = middlePartView.findViewById(R.id.additional_data_layer);

		searchEditText = searchEditTextEtf.getEditText();
		// From here on each keystroke calls setNewFilteredArray, so the id list and maps should be
		// filled before the user can type.
		searchEditText.addTextChangedListener(mTextEditorWatcher);

		button3Active();
		hideRightSocialButton(false);
	}
	
	
	/**
	 * Case-insensitive substring match on the textDictionary text. Ids without text are dropped,
	 * and an empty search keeps every id that has text. Example: text "Main Station" with search
	 * "STAT" is kept.
	 */
	public ArrayList<String> getArrayFiltered(String searchString)
	{
		ArrayList<String> myArrayFiltered = new ArrayList<String>();
		for (String id : idArray)
		{
			if (textDictionary.get(id)!= null)
			{
				String txt = textDictionary.get(id).toString();
				if (txt.toLowerCase().contains(searchString.toLowerCase()))
				{
					myArrayFiltered.add(id);
				}
			}
		}
		return myArrayFiltered;
	}
	
	
	/**
	 * Exact match on both fields: "№" is stripped from the text and both the stored values and the
	 * search strings are lowercased before comparing. A missing additionalArray1 entry
	 * becomes the string "null".
	 */
	public ArrayList<String> getArrayFilteredByTwo(String searchString1, String searchString2)
	{
		ArrayList<String> myArrayFiltered = new ArrayList<String>();
		
		for (String id : idArray)
		{
			if (textDictionary.get(id)!= null)
			{
				// Example: text "№ 12" becomes "12", so a searchString1 of " 12 " matches it.
				String txt = String.valueOf(textDictionary.get(id)).replace("№", "").trim().toLowerCase();
				String txt2 = String.valueOf(additionalArray1.get(id)).trim().toLowerCase();
				
				if ((txt.equals(searchString1.toLowerCase().trim())) && (txt2.trim().equals(searchString2.toLowerCase().trim()))) 
				{
					myArrayFiltered.add(id);
				}
			}
		}
		return myArrayFiltered;
	}
	
	
		
	/**
	 * Entry point for the search box and for subclasses after they fill the data; typeOfAdapter
	 * decides which list adapter is rebuilt.
	 */
	public void setNewFilteredArray(String searchString)
	{
		filteredIdArray = getArrayFiltered(searchString);
		if (typeOfAdapter == DEFAULT_ADAPTER) setArrayAdapter();
		else if (typeOfAdapter == ORDERS_ADAPTER) setArrayAdapterForOrders(new ArrayList<String>() );
	}
	
	public void setNewFilteredArrayByTwo(String searchString1, String searchString2)
	{
		filteredIdArray = getArrayFilteredByTwo(searchString1, searchString2);
		if (typeOfAdapter == DEFAULT_ADAPTER) setArrayAdapter();
		else if (typeOfAdapter == ORDERS_ADAPTER) setArrayAdapterForOrders(new ArrayList<String>());
	}

	/**
	 * Lets adapters obtain a Context through AdapterInterface.
	 */
	@Override
	public Context getThisContext()
	{
		return this;
	}
}
