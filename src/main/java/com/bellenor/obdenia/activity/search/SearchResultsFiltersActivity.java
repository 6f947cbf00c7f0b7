/*
 * Shows a filter screen for search results. It reads a SearchFilterParamsClass from the launching
 * intent and copies its values into fields. From those fields it builds price, departure-time and
 * arrival-time sliders plus checkbox sections. On back it writes the fields and checkbox states
 * into the same object and returns it as the result. onCreate must call setReceivedParameters
 * before the create methods, because they read the copied fields for initial positions and
 * visibility. Slider positions become hours and prices through the static conversion methods, used
 * both by RangeSlider touch listeners and by the RangeBarCustomedInterface thumb callbacks.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import eu.obdenia.app.R;

/**
 * Implements RangeBarCustomedInterface so a RangeBarCustomed can report thumb moves through
 * leftThumbMoved and rightThumbMoved, told apart by a tag.
 */
public class SearchResultsFiltersActivity extends BaseActivityNew implements RangeBarCustomedInterface {
	/**
	 * Intent extra key used both to receive the filter object in onCreate and to return the edited
	 * object in backButtonAction.
	 */
	public static String FILTERS_PARAMS = "FILTERS_PARAMS";

	/**
	 * While true, createTransportTypeLayout hides the whole transport section, yet saveParams
	 * still reads its three checkboxes.
	 */
	public static boolean NOT_TO_SHOW_TRANSPORT_CHOICE = true;

	/**
	 * Chosen hour bounds from 0 to 24; the touch handlers store exactly 0 or 24 when a thumb sits
	 * at slider position 0 or 100.
	 */
	int departureMinHour = 0;
	int departureMaxHour = 24;
	
	int arrivalMinHour = 0;
	int arrivalMaxHour = 24;
		
	/**
	 * Full price range of the slider; -1 in any of the four price fields makes createRangeBars
	 * hide the price slider and show a price-on-request title.
	 */
	int minDefaultPrice = 1000;
	int maxDefaultPrice = 10000;
	
	/**
	 * Chosen price bounds converted from slider positions; checkScrollsForChange compares them
	 * with the defaults above.
	 */
	int minSetPrice = 1000;
	int maxSetPrice = 10000;
	
	
	/**
	 * Replaced by the currency from the received parameters and appended after each price text.
	 */
	String currency = "RUB";

	/**
	 * Labels shown when a time thumb is at either end of its slider; built at the start of
	 * createRangeBars.
	 */
	public String maxDefaultTimeString;
	public String minDefaultTimeString;

	// prvni bar cena
	View rangeBar1;
	/**
	 * The RangeSlider is the bar actually used in each row; the plain rangeBar view in the same
	 * row is set to GONE.
	 */
	RangeSlider rangeBar1_1;
	TextView rangeBar1TextLeft;
	TextView rangeBar1TextRight;

	// druhy bar cas odjezdu
	View rangeBar2;
	RangeSlider rangeBar2_1;
	TextView rangeBar2TextLeft;
	TextView rangeBar2TextRight;

	// treti bar cas prijezdu
	View rangeBar3;
	RangeSlider rangeBar3_1;
	TextView rangeBar3TextLeft;
	TextView rangeBar3TextRight;

	/*------------------------Transfers-----------------------*/
	private CheckBoxCustomed transfersCheckBox1;
	private CheckBoxCustomed transfersCheckBox2;
	
	/**
	 * Chosen transfer states copied from the parameters; the Exist flags further down say which
	 * options the results offer at all.
	 */
	private boolean withTransfer;
	private boolean withNoTransfer;

	/*------------------------Luggage-----------------------*/
	private CheckBoxCustomed luggageCheckBox1;
	private CheckBoxCustomed luggageCheckBox2;
	
	private boolean withLuggage;
	private boolean withNoLuggage;

	/*------------------------TransportType-----------------------*/		
	private CheckBoxCustomed transportCheckBox1;
	private CheckBoxCustomed transportCheckBox2;
	private CheckBoxCustomed transportCheckBox3;

	View transportCheckBox1Layout;
	View transportCheckBox2Layout;
	View transportCheckBox3Layout;		
	
	private boolean transBus;
	private boolean transTrain;
	private boolean transPlane;

	/**
	 * Availability flags: an option that does not exist has its row hidden and is skipped by the
	 * change checks.
	 */
	boolean transBusExist;
	boolean transTrainExist;
	boolean transPlaneExist;
	boolean withTransferExist;
	boolean withNoTransferExist;
	boolean withLuggageExist;
	boolean withNoLuggageExist;
	

	/**
	 * Scales a slider position onto hours 0 to 23 and rounds up, so position 0 gives 0 and
	 * AMOUNT_OF_POINTS_IN_BAR gives 23. Hour 24 never comes from here; callers set it directly
	 * when a thumb is at 100.
	 */
	public static int getValueToHours(int value) {
		return (int) Math.ceil( value *  (23d / RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR)  );
	}

	/**
	 * Inverse of getValueToHours, but truncating rather than rounding up. Hour 24 maps beyond the
	 * bar's last point, so createRangeBars clamps the result to 0..100 before setting a slider.
	 */
	public static int getHoursToValue(int currentTime) {
		return (int) ((double) currentTime * RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR / 23.0d);
	}
	
	/**
	 * Linear map from position to price: value 0 gives minPrice and value AMOUNT_OF_POINTS_IN_BAR
	 * gives maxPrice. The scaled part is truncated to int before minPrice is added.
	 */
	public static int getValueToPrice(int value, int minPrice, int maxPrice) {
		return (int) ((double) value * ((double) (maxPrice - minPrice) / RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR)) + minPrice;
	}

	/**
	 * Inverse of getValueToPrice, truncated. If minPrice equals maxPrice the double division gives
	 * infinity or NaN, which the int cast turns into an extreme int value or 0; createRangeBars
	 * clamps the result to 0..100.
	 */
	public static int getPriceToValue(int currenPrice, int minPrice, int maxPrice) {
		return (int) ((double) (currenPrice - minPrice) * ((double) RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR / (double) (maxPrice - minPrice)));
	}

	/**
	 * The caller must still put the filter object under FILTERS_PARAMS, because onCreate reads it
	 * from this intent.
	 */
	public static Intent createIntent(Context context) {
		return new Intent(context, SearchResultsFiltersActivity.class);
	}

	/**
	 * Chooses which parts of the base screen frame show: back button, title and top bar stay
	 * visible, and the other parts listed are hidden.
	 */
	@Override
	public void initialActivityConfig() {
		hideBackButton(false);
		hideRightSocialButton(true);
		hideTopTitle(false);
		hideTopLogo(true);

		hideTopBarLayout(false);
		hideBottomBarLayout(true);
		hideTopBackgroundPart(true);

		hideAdditionalMiddleMargin(true);
	}
	

	// tahle fce vrati kterou hodnotu dostaneme pri zkraceni /1000
    public int getIntE3Floor(int price) {
    	
		// Truncating integer division, so 2500 gives 2 and any price below 1000 gives 0; used for
		// lower-bound texts and slider labels.
		int floor = price / 1000;
		return floor;
	}
    
    // tahle fce vrati kterou hodnotu dostaneme pri zkraceni /1000
    public int getIntE3Ceiling(int price) {
			    	
		// Rounds up instead, so 2500 gives 3 while 2000 stays 2; the upper-bound text in thousands
		// is therefore never below the set maximum.
		int ceiling = (int) Math.ceil(price / 1000.0);
		return ceiling;
	}

	/**
	 * Builds all three rows the same way: look up the views inside the row, hide the plain bar,
	 * place the RangeSlider thumbs from the current fields, then attach a label formatter and a
	 * touch listener that write back into the fields when a drag ends.
	 */
	public void createRangeBars() {
		
		// min a max text pro bary ktere pak nastavuju
		minDefaultTimeString = getString(R.string.search_results_filters_min_time) + " "
				+ getString(R.string.hour_abbrev_new);
		maxDefaultTimeString = getString(R.string.search_results_filters_max_time) + " "
				+ getString(R.string.hour_abbrev_new);
		
		// first rangeBar
		View layer_1_line_1 = findViewById(R.id.layer_1_line_1_layout);

		rangeBar1 = layer_1_line_1.findViewById(R.id.rangebar);
		rangeBar1_1 = (RangeSlider) layer_1_line_1.findViewById(R.id.rangebar2);
		rangeBar1TextLeft = (TextView) layer_1_line_1.findViewById(R.id.rangebar_text_left);
		rangeBar1TextRight = (TextView) layer_1_line_1.findViewById(R.id.rangebar_text_right);
		// Initial texts come from the received set prices, in thousands: floor for the lower
		// bound, ceiling for the upper.
		rangeBar1TextLeft.setText(getIntE3Floor(minSetPrice) + " " + currency);
		rangeBar1TextRight.setText(getIntE3Ceiling(maxSetPrice) + " " + currency);

		// neviditelny bar
		rangeBar1.setVisibility(View.GONE);
		// Positions are clamped to 0..100, the range the rest of this code treats as the slider's
		// ends, because a set price outside the default range converts to a position outside it.
		rangeBar1_1.setValues(Math.min(100f, Math.max(0f, getPriceToValue(minSetPrice, minDefaultPrice, maxDefaultPrice))),
				Math.max(0f, Math.min(100f, getPriceToValue(maxSetPrice, minDefaultPrice, maxDefaultPrice))));

		rangeBar1_1.setLabelFormatter(value -> {
			// At 100 the label shows the default maximum directly instead of converting, matching
			// the touch handler, which stores exactly maxDefaultPrice there.
			if(value==100){
				return getIntE3Floor(maxDefaultPrice) + " " + currency;
			}else {
				return getIntE3Floor(getValueToPrice(Math.round(value), minDefaultPrice, maxDefaultPrice)) + " " + currency;
			}
		});
		rangeBar1_1.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
			@Override
			public void onStartTrackingTouch(@NonNull RangeSlider slider) {

			}

			@Override
			public void onStopTrackingTouch(@NonNull RangeSlider slider) {
				// Fields change only when a drag ends; the first value is the lower thumb and the
				// second the upper.
				List<Float> leftRight = slider.getValues();

				Float left = leftRight.get(0);
				// The ends map straight to the default bounds so truncation in getValueToPrice
				// cannot shift them. With defaults 1000 and 10000, position 0 gives 1000 and 100
				// gives 10000.
				if (left == 0) {
					minSetPrice = minDefaultPrice;
				} else if (left==100) {
					minSetPrice = maxDefaultPrice;
				} else {
					minSetPrice = getValueToPrice(Math.round(left), minDefaultPrice, maxDefaultPrice);
				}
				rangeBar1TextLeft.setText(getIntE3Floor(minSetPrice) + " " + currency);

				Float right = leftRight.get(1);
				if (right == 0) {
					maxSetPrice = minDefaultPrice;
				} else if (right == 100) {
					maxSetPrice = maxDefaultPrice;
				} else {
					maxSetPrice = getValueToPrice(Math.round(right), minDefaultPrice, maxDefaultPrice);
				}
				rangeBar1TextRight.setText(getIntE3Ceiling(maxSetPrice) + " " + currency);
			}
		});

		// This check runs after the slider is set up, so only visibility changes. INVISIBLE keeps
		// the row's space, and the title text is replaced by the price-on-request wording.
		if (minDefaultPrice == -1 || maxDefaultPrice == -1 || minSetPrice == -1 || maxSetPrice == -1) {
			String tempText = (getString(R.string.search_sort_price) + " " + getString(R.string.price_by_request));
			TextView layer_1_line_1_text = (TextView) layer_1_line_1.findViewById(R.id.layer_1_line_1_layout_title);
			layer_1_line_1_text.setText(tempText);
			rangeBar1_1.setVisibility(View.INVISIBLE);
			rangeBar1TextLeft.setVisibility(View.INVISIBLE);
			rangeBar1TextRight.setVisibility(View.INVISIBLE);			
		}
		
		// second rangeBar
		View layer_1_line_2 = findViewById(R.id.layer_1_line_2_layout);
		
		rangeBar2 = layer_1_line_2.findViewById(R.id.rangebar);
		rangeBar2_1 = (RangeSlider) layer_1_line_2.findViewById(R.id.rangebar2);

		// neviditelny bar
		rangeBar2.setVisibility(View.GONE);
		// Hours are clamped the same way as prices; any converted position outside 0..100 is
		// pulled to the nearer end.
		rangeBar2_1.setValues(Math.min(100f, Math.max(0f, getHoursToValue(departureMinHour))),
				Math.max(0f, Math.min(100f, getHoursToValue(departureMaxHour))));

		rangeBar2_1.setLabelFormatter(value -> {
			// At 100 the label shows the generic maximum-time text rather than a clock time; other
			// positions show the hour as hh:00.
			if(value==100){
				return maxDefaultTimeString;
			}else {
				return getStringTime(getValueToHours(Math.round(value)));
			}
		});

		rangeBar2_1.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
			@Override
			public void onStartTrackingTouch(@NonNull RangeSlider slider) {

			}

			@Override
			public void onStopTrackingTouch(@NonNull RangeSlider slider) {
				List<Float> leftRight = slider.getValues();
				Float left = leftRight.get(0);
				// A thumb at 0 or 100 stores the full-day bounds 0 and 24 and shows the end
				// labels; other positions go through getValueToHours.
				if (left == 0) {
					departureMinHour = 0;
					rangeBar2TextLeft.setText(minDefaultTimeString);
				} else if (left==100) {
					departureMinHour = 24;
					rangeBar2TextLeft.setText(maxDefaultTimeString);
				} else {
					departureMinHour = getValueToHours(Math.round(left));
					rangeBar2TextLeft.setText(getStringTime(getValueToHours(Math.round(left))));
				}

				Float right = leftRight.get(1);
				if (right == 0) {
					departureMaxHour = 0;
					rangeBar2TextRight.setText(minDefaultTimeString);
				} else if (right==100) {
					departureMaxHour = 24;
					rangeBar2TextRight.setText(maxDefaultTimeString);
				} else {
					departureMaxHour = getValueToHours(Math.round(right));
					rangeBar2TextRight.setText(getStringTime(getValueToHours(Math.round(right))));
				}
			}
		});

		// The text views are looked up after the listener is attached; this works because the
		// listener reads these fields only when a drag ends.
		rangeBar2TextLeft = (TextView) layer_1_line_2.findViewById(R.id.rangebar_text_left);
		rangeBar2TextRight = (TextView) layer_1_line_2.findViewById(R.id.rangebar_text_right);
		
		// A received hour equal to the default bound shows the generic end label instead of a
		// clock time. For example, a default of 0 shows minDefaultTimeString rather than 00:00.
		if (defaultDepartureMinHour == departureMinHour) {
			rangeBar2TextLeft.setText(minDefaultTimeString);
		} else {
			rangeBar2TextLeft.setText(getStringTime(departureMinHour));
		}

		if (defaultDepartureMaxHour == departureMaxHour) {
			rangeBar2TextRight.setText(maxDefaultTimeString);
		} else {
			rangeBar2TextRight.setText(getStringTime(departureMaxHour));
		}

		//third rangeBar
		View layer_1_line_3 = findViewById(R.id.layer_1_line_3_layout);
		
		rangeBar3 = layer_1_line_3.findViewById(R.id.rangebar);
		rangeBar3_1 = (RangeSlider) layer_1_line_3.findViewById(R.id.rangebar2);
		rangeBar3TextLeft = (TextView) layer_1_line_3.findViewById(R.id.rangebar_text_left);
		rangeBar3TextRight = (TextView) layer_1_line_3.findViewById(R.id.rangebar_text_right);

		// neviditelny bar
		rangeBar3.setVisibility(View.GONE);
		rangeBar3_1.setValues(Math.min(100f, Math.max(0f, getHoursToValue(arrivalMinHour))),
				Math.max(0f, Math.min(100f, getHoursToValue(arrivalMaxHour))));

		rangeBar3_1.setLabelFormatter(value -> {
			if(value==100){
				return maxDefaultTimeString;
			}else {
				return getStringTime(getValueToHours(Math.round(value)));
			}
		});

		rangeBar3_1.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
			@Override
			public void onStartTrackingTouch(@NonNull RangeSlider slider) {

			}

			@Override
			public void onStopTrackingTouch(@NonNull RangeSlider slider) {
				List<Float> leftRight = slider.getValues();
				Float left = leftRight.get(0);
				if (left == 0) {
					rangeBar3TextLeft.setText(minDefaultTimeString);
					arrivalMinHour = 0;
				} else if (left==100) {
					arrivalMinHour = 24;
					rangeBar3TextLeft.setText(maxDefaultTimeString);
				} else {
					arrivalMinHour = getValueToHours(Math.round(left));
					rangeBar3TextLeft.setText(getStringTime(getValueToHours(Math.round(left))));
				}

				Float right = leftRight.get(1);
				if (right == 0) {
					arrivalMaxHour = 0;
					rangeBar3TextRight.setText(minDefaultTimeString);
				} else if (right==100) {
					arrivalMaxHour = 24;
					rangeBar3TextRight.setText(maxDefaultTimeString);
				} else {
					arrivalMaxHour = getValueToHours(Math.round(right));
					rangeBar3TextRight.setText(getStringTime(getValueToHours(Math.round(right))));
				}
			}
		});
		
		// Same default-versus-chosen labelling as for departure, using the arrival defaults.
		if (defaultArrivalMinHour == arrivalMinHour) {
			rangeBar3TextLeft.setText(minDefaultTimeString);
		} else {
			rangeBar3TextLeft.setText(getStringTime(arrivalMinHour));
		}

		if (defaultArrivalMaxHour == arrivalMaxHour) {
			rangeBar3TextRight.setText(maxDefaultTimeString);
		} else {
			rangeBar3TextRight.setText(getStringTime(arrivalMaxHour));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setActivityTitle(getString(R.string.search_results_filters_title));

		// The layout is inflated without a parent and handed to the base class, which places it in
		// its content area.
		middlePartView = LayoutInflater.from(this).inflate(R.layout.search_results_filters_activity_layout, null, false);

		setMidContentView(middlePartView);
		
		setListenerBackLeftButton(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backButtonAction();
			}
		});

		
		// setReceivedParameters must follow this line, and it must come before the create calls,
		// which read the fields it fills.
		filterParams = (SearchFilterParamsClass) getIntent().getSerializableExtra(FILTERS_PARAMS);
		
		setReceivedParameters();
		
		createRangeBars();

		// The checkbox sections are built after the sliders; each reads only the copied fields and
		// filterParams.
		createTransfersLayout();
		
		createLuggageLayout();
		
		createTransportTypeLayout();
		
		// vytvori sluzby v busu
		createServicesOnBoard();

		createCarriers();

		createStations();
	}

	/**
	 * The same object is edited by saveParams and sent back, and it is the source of every default
	 * and availability flag.
	 */
	SearchFilterParamsClass filterParams;
	
	/**
	 * Writes the edited state back, flags whether anything differs from the defaults, then returns
	 * the object under FILTERS_PARAMS. The order matters because the check methods read values
	 * saveParams has just written.
	 */
	public void backButtonAction() {
		// ulozi hodnoty
		saveParams();
		// podiva se jestli je search filtered
		checkIfSearchIsFiltered();
		// nastavi navratove hodnoty do intentu
		Intent i = getIntent();
		
		i.putExtra(FILTERS_PARAMS, filterParams);
		
		// -1 is Activity.RESULT_OK; the launching intent is reused to carry the result.
		setResult(-1, i);
		finish();
	}
	
    /**
     * Default hour bounds from the parameters, used both for the end labels and for the filtered
     * check.
     */
    int defaultDepartureMinHour;
    int defaultDepartureMaxHour;
    int defaultArrivalMinHour;
    int defaultArrivalMaxHour;

	private void createStations() {
		findViewById(R.id.top_layer_medium);
		TextView departureText = (TextView) findViewById(R.id.top_layer_layout_departure);
		TextView arrivalText = (TextView) findViewById(R.id.top_layer_layout_arrival);

		View v = findViewById(R.id.top_layer_layout_departure_btn);
		// The second lookup replaces v, so only the arrival button is hidden.
		v = findViewById(R.id.top_layer_layout_arrival_btn);
		v.setVisibility(View.GONE);
	}

	LinearLayout carriersLinearLayout;

	/**
	 * Create layout for carriers chooses.
	 */
	private void createCarriers() {
		carriersLinearLayout = (LinearLayout) findViewById(R.id.layer_5_layout);

		// Adds one checkbox row per carrier, checked from the saved map. The checkboxes are kept
		// in carriersCheckboxes for saveParams and checkCarriersForChange.
		createDynamicCheckboxes(this, carriersArray, filterParams.getCarriersCheckboxesValue(),
				carriersCheckboxes, carriersLinearLayout, carriersText);

		// Carriers are shown only when plane transport is chosen; their checkboxes are still
		// created, and they are read even while hidden.
		if (!transPlane) {
			carriersLinearLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Create layout for services chooses.
	 */
	private void createServicesOnBoard() {

		LinearLayout servicesLinearLayout = (LinearLayout) findViewById(R.id.layer_4_layout);
		createDynamicCheckboxes(this, servicesArray, filterParams.getServicesCheckboxesValue(),
				servicesCheckboxes, servicesLinearLayout, servicesText);

		// An empty service list hides the section; the rows were built from the same list, so none
		// were added in that case.
		if (servicesArray == null || servicesArray.isEmpty()) {
			servicesLinearLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the direct-connection row is used. The second row is always hidden, so the transfer
	 * choice comes down to one checkbox.
	 */
	private void createTransfersLayout() {
		View layer_2_layout_line_1 = findViewById(R.id.layer_2_layout_line_1);
		transfersCheckBox1 = (CheckBoxCustomed) layer_2_layout_line_1.findViewById(R.id.checkBoxCustomed);

		View line2 = findViewById(R.id.layer_2_layout_line_2);
		line2.setVisibility(View.GONE);
		
		TextView canvasText = (TextView) layer_2_layout_line_1.findViewById(R.id.checkbox_text);
		int canvasTextString1 = R.string.search_results_filters_connection_type_direct;

		canvasText.setText(getString(canvasTextString1));
		// Checked only when direct connections exist and are chosen, and connections with
		// transfers are either unavailable or not chosen. For example, both available and both
		// chosen leaves the box unchecked.
		transfersCheckBox1.setChecked(withNoTransferExist && withNoTransfer && (!withTransferExist || !withTransfer));
		
		// With only one kind of connection available, the whole transfer section is hidden.
		if (withNoTransferExist && withTransferExist) {
			
		} else {
			findViewById(R.id.layer_2_layout).setVisibility(View.GONE);
		}
		
	}

	private void createLuggageLayout() {
		luggageCheckBox1 = (CheckBoxCustomed) findViewById(R.id.layer_2_5_layout_line_1).findViewById(
				R.id.checkBoxCustomed);
		TextView canvasText = (TextView) findViewById(R.id.layer_2_5_layout_line_1).findViewById(R.id.checkbox_text);

		// Each luggage row is shown and set only if its option exists; the section stays visible
		// only when both exist.
		if (withNoLuggageExist) {
			luggageCheckBox1.setChecked(withNoLuggage);
			canvasText.setText(getString(R.string.search_results_filters_luggage_type_no));
		} else {
			findViewById(R.id.layer_2_5_layout_line_1).setVisibility(View.GONE);
		}

		luggageCheckBox2 = (CheckBoxCustomed) findViewById(R.id.layer_2_5_layout_line_2).findViewById(
				R.id.checkBoxCustomed);
		TextView canvasText2 = (TextView) findViewById(R.id.layer_2_5_layout_line_2).findViewById(R.id.checkbox_text);

		if (withLuggageExist) {
			luggageCheckBox2.setChecked(withLuggage);
			canvasText2.setText(getString(R.string.search_results_filters_luggage_type_with));
		} else {
			findViewById(R.id.layer_2_5_layout_line_2).setVisibility(View.GONE);
		}

		if (withNoLuggageExist && withLuggageExist) {
		} else {
			findViewById(R.id.layer_2_5_layout).setVisibility(View.GONE);
		}
	}

	private void createTransportTypeLayout() {
		transportCheckBox1Layout = findViewById(R.id.layer_3_layout_line_1);
		transportCheckBox1 = (CheckBoxCustomed) findViewById(R.id.layer_3_layout_line_1).findViewById(
				R.id.checkBoxCustomed);
		// Each transport row appears only when that transport exists in the results. Its checkbox
		// is looked up either way, so saveParams can always read it.
		if (transBusExist) {
			transportCheckBox1Layout.setVisibility(View.VISIBLE);
			transportCheckBox1.setChecked(transBus);
			((TextView) findViewById(R.id.layer_3_layout_line_1).findViewById(R.id.checkbox_text))
					.setText(getString(R.string.intro_middle_bus_tab_1_text));
		} else {
			findViewById(R.id.layer_3_layout_line_1).setVisibility(View.GONE);
		}
		
		transportCheckBox2Layout = findViewById(R.id.layer_3_layout_line_2);
		transportCheckBox2 = (CheckBoxCustomed) findViewById(R.id.layer_3_layout_line_2).findViewById(
				R.id.checkBoxCustomed);
		if (transTrainExist) {
			transportCheckBox2Layout.setVisibility(View.VISIBLE);
			transportCheckBox2.setChecked(transTrain);
			((TextView) findViewById(R.id.layer_3_layout_line_2).findViewById(R.id.checkbox_text))
					.setText(getString(R.string.intro_middle_train_tab_1_text));
		} else {
			findViewById(R.id.layer_3_layout_line_2).setVisibility(View.GONE);
		}

		transportCheckBox3Layout = findViewById(R.id.layer_3_layout_line_3);
		transportCheckBox3 = (CheckBoxCustomed) findViewById(R.id.layer_3_layout_line_3).findViewById(
				R.id.checkBoxCustomed);
		if (transPlaneExist) {
			transportCheckBox3Layout.setVisibility(View.VISIBLE);
			transportCheckBox3.setChecked(transPlane);
			((TextView) findViewById(R.id.layer_3_layout_line_3).findViewById(R.id.checkbox_text))
					.setText(getString(R.string.intro_middle_plane_tab_1_text));
		} else {
			findViewById(R.id.layer_3_layout_line_3).setVisibility(View.GONE);
		}
		
		// Applied last, so the flag overrides the per-row visibility set above.
		if (NOT_TO_SHOW_TRANSPORT_CHOICE) {
			findViewById(R.id.layer_3_layout).setVisibility(View.GONE);
		}

	}

	/**
	 * Checkbox per service name, filled by createDynamicCheckboxes and read by saveParams and
	 * checkServicesForChange. The name list and texts are replaced in setReceivedParameters.
	 */
	protected HashMap<String, CheckBoxCustomed> servicesCheckboxes = new HashMap<>();
	protected HashMap<String, String> servicesText = new HashMap<>();
	protected ArrayList<String> servicesArray = new ArrayList<>();

	protected HashMap<String, CheckBoxCustomed> carriersCheckboxes = new HashMap<>();
	protected HashMap<String, String> carriersText = new HashMap<>();
	protected ArrayList<String> carriersArray = new ArrayList<>();

	/**
	 * Inflates one row per name, in list order, sets its state and text from the maps and
	 * registers the checkbox under that name. Every name needs an entry in the value map, because
	 * setChecked unboxes the Boolean and a missing one throws. A duplicated name adds two rows,
	 * but the map keeps only the last checkbox.
	 */
	public static void createDynamicCheckboxes(Context androidContext, ArrayList<String> newCarriersArray,
	                                           HashMap<String, Boolean> carriersCheckboxesValue,
	                                           HashMap<String, CheckBoxCustomed> carriersCheckboxes,
	                                           LinearLayout carriersLinearLayout, HashMap<String, String> carriersText) {
		for (String carrierItem : newCarriersArray) {

			View carriersCheckboxesLayout = LayoutInflater.from(androidContext).inflate(
					R.layout.checkbox_custom_blue_with_text, carriersLinearLayout, false);

			CheckBoxCustomed user_moderation_CheckedTextViewEntry = (CheckBoxCustomed) carriersCheckboxesLayout
					.findViewById(R.id.checkBoxCustomed);
			user_moderation_CheckedTextViewEntry.setChecked(carriersCheckboxesValue.get(carrierItem));

			TextView carrierCheckboxesText = (TextView) carriersCheckboxesLayout.findViewById(R.id.checkbox_text);

			carrierCheckboxesText.setText(carriersText.get(carrierItem));

			carriersCheckboxes.put(carrierItem, user_moderation_CheckedTextViewEntry);

			carriersLinearLayout.addView(carriersCheckboxesLayout);
		}
	}

	/**
	 * Copies the slider fields and checkbox states into filterParams. The checkboxes must already
	 * exist, so this may run only after the create methods.
	 */
	public void saveParams() {

		filterParams.setDepartureMinHour(departureMinHour);
		filterParams.setDepartureMaxHour(departureMaxHour);

		filterParams.setArrivalMinHour(arrivalMinHour);
		filterParams.setArrivalMaxHour(arrivalMaxHour);

		filterParams.setMinSetPrice(minSetPrice);
		filterParams.setMaxSetPrice(maxSetPrice);

		// ulozi boolean hodnoty dopravnich prostredku
		filterParams.setTransBus(transportCheckBox1.isChecked());
		filterParams.setTransTrain(transportCheckBox2.isChecked());
		filterParams.setTransPlane(transportCheckBox3.isChecked());

		// A checked direct box keeps only direct connections; an unchecked box allows both kinds,
		// not transfers alone.
		if (transfersCheckBox1.isChecked()) {
			filterParams.setWithNoTransfer(true);
			filterParams.setWithTransfer(false);
		} else {
			filterParams.setWithNoTransfer(true);
			filterParams.setWithTransfer(true);
		}
		
		if (luggageCheckBox1.isChecked()) {
			filterParams.setWithNoLuggage(true);
		} else {
			filterParams.setWithNoLuggage(false);
		}
		
		if (luggageCheckBox2.isChecked()) {
			filterParams.setWithLuggage(true);
		} else {
			filterParams.setWithLuggage(false);
		}
		
		// Fresh maps are built from the current checkboxes, so only names in the current lists are
		// saved.
		HashMap<String, Boolean> valuesServices = new HashMap<String, Boolean>();
		for (String servicesName : servicesArray) {
			Boolean servicesValue = servicesCheckboxes.get(servicesName).isChecked();
			valuesServices.put(servicesName, servicesValue);
		}

		filterParams.setServicesCheckboxesValue(valuesServices);

		HashMap<String, Boolean> carriersValue = new HashMap<String, Boolean>();
		for (String carriersName : carriersArray) {
			Boolean carriers = carriersCheckboxes.get(carriersName).isChecked();
			carriersValue.put(carriersName, carriers);
		}

		filterParams.setCarriersCheckboxesValue(carriersValue);
	}
    
    // zjisti jestli se nahodou nejake scroll nezmenily a zabookuje do bool hodnoty
    public boolean checkScrollsForChange() {
    	// Any slider bound away from its default counts as a change. Hours are compared with the
    	// default hours from the parameters, prices with the full slider range.
    	boolean isChanged = false;
    	
    	if (departureMinHour != defaultDepartureMinHour || departureMaxHour != defaultDepartureMaxHour) {
    		isChanged = true;
    	}
    	
    	if (arrivalMinHour != defaultArrivalMinHour || arrivalMaxHour != defaultArrivalMaxHour) {
    		isChanged = true;
    	}    	
    	
    	if (minDefaultPrice != minSetPrice || maxDefaultPrice != maxSetPrice) {
    		isChanged = true;
    	}
    	
    	return isChanged;
    }
    
    /**
     * An available transfer option that is no longer allowed counts as a change. saveParams always
     * stores direct connections as allowed, so after it only the transfer flag can trigger this.
     */
    public boolean checkTransfersForChange() {
    	
    	boolean isChanged = false;
    	
    	if (withTransferExist) {
    		if (!filterParams.isWithTransfer()) {
    			isChanged = true;
    		}
    	}
    	
    	if (withNoTransferExist) {
    		if (!filterParams.isWithNoTransfer()) {
    			isChanged = true;
    		}
    	}
    	    	
    	return isChanged;
    }
    
    public boolean checkLuggageForChange() {
    	
    	// True when an available luggage option has been unticked; the first matching case
    	// returns.
    	if (withLuggageExist && !filterParams.isWithLuggage()) {
    		return true;
    	} else if (withNoLuggageExist && !filterParams.isWithNoLuggage()) {
    		return true;
    	} else {
    		return false;
    	}

    }
    
    /**
     * Any available transport type no longer chosen counts as a change.
     */
    public boolean checkTransportsForChange() {
    	
    	boolean isChanged = false;
    	
    	if (transBusExist) {
    		if (!filterParams.isTransBus()) {
    			isChanged = true;
    		}
    	}
    	
    	if (transTrainExist) {
    		if (!filterParams.isTransTrain()) {
    			isChanged = true;
    		}
    	}
    	
    	if (transPlaneExist) {
    		if (!filterParams.isTransPlane()) {
    			isChanged = true;
    		}
    	}
    	
    	return isChanged;
    }

    /**
     * Any ticked service counts as filtered, whereas for carriers it is an unticked one that
     * counts.
     */
    public boolean checkServicesForChange() {
    	boolean isChanged = false;
    	
		for (String servicesName : servicesArray) {
			Boolean servicesValue = servicesCheckboxes.get(servicesName).isChecked();
			if (servicesValue) {
				return true;
			}
		}
		
    	return isChanged;
    }
    
    /**
     * Any carrier left unticked marks the search filtered; an empty carrier list gives false.
     */
    public boolean checkCarriersForChange() {
    	boolean isChanged = false;
    	
    	for (String carrierItem : carriersArray) {
			Boolean carriers = carriersCheckboxes.get(carrierItem).isChecked();
			if (!carriers) {
				return true;
			}
		}
    	
    	return isChanged;
    }

    public void checkIfSearchIsFiltered() {
    	// All six checks always run, and the combined result is stored on filterParams rather than
    	// returned.
    	boolean scrollChecked = checkScrollsForChange();
    	boolean transfersChecked = checkTransfersForChange();
    	boolean transportsChecked = checkTransportsForChange();    	
    	boolean servicesChecked = checkServicesForChange();
    	boolean carriersChecked = checkCarriersForChange();
    	boolean luggageChecked = checkLuggageForChange();    	
    	    	
    	boolean totalChecked = false;
    	totalChecked = totalChecked || scrollChecked || transfersChecked || transportsChecked ||
    			servicesChecked || carriersChecked || luggageChecked;
    	
    	filterParams.setSearchIsFiltered(totalChecked);
    }

    public void setReceivedParameters() {
    	
    	// Without a received object the fields keep their initial values.
    	if (filterParams == null) {
    		return;
    	}
    	
		departureMinHour = filterParams.getDepartureMinHour();
		departureMaxHour = filterParams.getDepartureMaxHour();
		
		arrivalMinHour = filterParams.getArrivalMinHour();
		arrivalMaxHour = filterParams.getArrivalMaxHour();

		defaultDepartureMinHour = filterParams.getDefaultDepartureMinHour();
		defaultDepartureMaxHour = filterParams.getDefaultDepartureMaxHour();
		
		defaultArrivalMinHour = filterParams.getDefaultArrivalMinHour();
		defaultArrivalMaxHour = filterParams.getDefaultArrivalMaxHour();
		

		minDefaultPrice = filterParams.getMinDefaultPrice();
		maxDefaultPrice = filterParams.getMaxDefaultPrice();

		minSetPrice = filterParams.getMinSetPrice();
		maxSetPrice = filterParams.getMaxSetPrice();
		
		currency = filterParams.getCurrency();

		transBus = filterParams.isTransBus();
		transTrain = filterParams.isTransTrain();
		transPlane = filterParams.isTransPlane();
		
		withTransfer = filterParams.isWithTransfer();
		withNoTransfer = filterParams.isWithNoTransfer();
		
		withLuggage = filterParams.isWithLuggage();
		withNoLuggage = filterParams.isWithNoLuggage();
		
		transBusExist = filterParams.isTransBusExist();
		transTrainExist = filterParams.isTransTrainExist();
		transPlaneExist = filterParams.isTransPlaneExist();
		
		withTransferExist = filterParams.isWithTransferExist();
		withNoTransferExist = filterParams.isWithNoTransferExist();
		withLuggageExist = filterParams.isWithLuggageExist();
		withNoLuggageExist = filterParams.isWithNoLuggageExist();
		
		// Name lists and texts come from the parameters; createDynamicCheckboxes and saveParams
		// iterate these lists.
		servicesText = filterParams.getServicesText();
		servicesArray = filterParams.getServicesArray();
		carriersText = filterParams.getCarriersText();
		carriersArray = filterParams.getCarriersArray();
    }


    /**
     * Formats an hour as two digits followed by :00 and the hour abbreviation, so 7 gives 07:00
     * followed by the abbreviation.
     */
    public String getStringTime(int hour) {
        return String.format(GC.getCurrentLocale(), "%02d", hour) + ":00 " + getString(R.string.hour_abbrev_new);
    }

	@Override
	public void leftThumbMoved(int tag, int newValue) {
		if (tag == 1) {
			if (newValue == 0) {
				minSetPrice = minDefaultPrice;
			} else if (newValue==100) {
				minSetPrice = maxDefaultPrice;
			} else {
				minSetPrice = getValueToPrice(newValue, minDefaultPrice, maxDefaultPrice);
			}
			rangeBar1TextLeft.setText(getIntE3Floor(minSetPrice) + " " + currency);
		} else if (tag == 2) {
			if (newValue == 0) {
				departureMinHour = 0;
				rangeBar2TextLeft.setText(minDefaultTimeString);
			} else if (newValue==100) {
				departureMinHour = 24;
				rangeBar2TextLeft.setText(maxDefaultTimeString);
			} else {
				departureMinHour = getValueToHours(newValue);
				rangeBar2TextLeft.setText(getStringTime(getValueToHours(newValue)));
			}
		} else if (tag == 3) {
			if (newValue == 0) {
				rangeBar3TextLeft.setText(minDefaultTimeString);
				arrivalMinHour = 0;
			} else if (newValue==100) {
				arrivalMinHour = 24;
				rangeBar3TextLeft.setText(maxDefaultTimeString);
			} else {
				arrivalMinHour = getValueToHours(newValue);
				rangeBar3TextLeft.setText(getStringTime(getValueToHours(newValue)));
			}
		}
	}

	@Override
	public void rightThumbMoved(int tag, int newValue) {
		if (tag == 1) {
			if (newValue == 0) {
				maxSetPrice = minDefaultPrice;
			} else if (newValue==100) {
				maxSetPrice = maxDefaultPrice;
			} else {
				maxSetPrice = getValueToPrice(newValue, minDefaultPrice, maxDefaultPrice);
			}
			rangeBar1TextRight.setText(getIntE3Ceiling(maxSetPrice) + " " + currency);
		} else if (tag == 2) {
			if (newValue == 0) {
				departureMaxHour = 0;
				rangeBar2TextRight.setText(minDefaultTimeString);
			} else if (newValue==100) {
				departureMaxHour = 24;
				rangeBar2TextRight.setText(maxDefaultTimeString);
			} else {
				departureMaxHour = getValueToHours(newValue);
				rangeBar2TextRight.setText(getStringTime(getValueToHours(newValue)));
			}
		} else if (tag == 3) {
			if (newValue == 0) {
				arrivalMaxHour = 0;
				rangeBar3TextRight.setText(minDefaultTimeString);
			} else if (newValue==100) {
				arrivalMaxHour = 24;
				rangeBar3TextRight.setText(maxDefaultTimeString);
			} else {
				arrivalMaxHour = getValueToHours(newValue);
				rangeBar3TextRight.setText(getStringTime(getValueToHours(newValue)));
			}
		}		
	}

}
