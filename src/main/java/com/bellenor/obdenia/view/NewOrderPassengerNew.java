/*
 * A form view for one passenger of a new order: it inflates its layout, hooks the date,
 * citizenship, visa and document-type fields to the activity listener, and builds one child route
 * view per route data handed to setRouteData. setRouteData resets the optional fields unless asked
 * to repeat, prefills passenger 0 from the stored user profile, then shows only the fields and
 * extra-service lines that some route asks for. Because fields are only ever switched on inside
 * the route loop, any route needing a field keeps it visible. createApiNewOrderPassenger reads
 * back just the visible fields, with empty or UNDEFINED defaults for hidden ones. Discount,
 * service and luggage callbacks from the route views go straight to the same listener, and
 * SavedState parcels the non-text values.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.AccountActivityChangePassengerView;
import com.bellenor.obdenia.activity.account.AccountActivityEntranceMethods;
import com.bellenor.obdenia.activity.account.AccountActivityInsideOffice;
import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetDiscount;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.api.ApiNewOrder;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.WagonService;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.VisaType;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class NewOrderPassengerNew extends LinearLayout implements NewOrderPassengerNewInterface
{
	/**
	 * Added to the zero-based passenger number to form the id string given to each
	 * NewOrderRouteNew; passenger 2 gets "10002".
	 */
	public final static int NEW_ORDER_PASSENGER_PREFIX = 10000;

	/**
	 * Route views in the order of the routesDatas last passed to setRouteData; indexInOrder in
	 * setDiscountById, setLuggageById and getRouteAt indexes this list, so an index outside it
	 * throws IndexOutOfBoundsException.
	 */
	private final ArrayList<NewOrderRouteNew> newOrderRoutes = new ArrayList<NewOrderRouteNew>();

	private final NewOrderActivityListenerInterface listener;
	/**
	 * Sent back with every listener request so the activity can deliver the picked value to this
	 * passenger.
	 */
	private final String uniqueId;

	private final LinearLayout routesLayer;
	private final TextView headerTextLeft;
	public final EditTextSpecialHint editName;
	public final EditTextSpecialHint editSurname;
	public final EditTextSpecialHint editMiddlename;
	public final EditTextSpecialHint btnBirthDay;
	/**
	 * Kept apart from the text in btnBirthDay; the MIN_VALUE_DATE_MIDNIGHT_UTC value makes
	 * setBirthDate blank the field and is what createApiNewOrderPassenger sends when the field is
	 * hidden.
	 */
	public DateTime birthDay = TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
	public CountryUtils.Country citizenship;
	public final EditTextSpecialHint citizenETF;
	public final EditTextSpecialHint visaETF;
	public VisaType visaType;
	public final EditTextSpecialHint documentTypeETF;
	public ApiEnums.ApiDocType docType = ApiEnums.ApiDocType.UNDEFINED;
	public final EditTextSpecialHint documentNumberETF;
	public final EditTextSpecialHint btnDocExpireDate;
	public DateTime docExpireDate = TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
	public final CustomDoubleRadioButton genderRButton;

	/**
	 * Sent as the transfer-seat flag of the API passenger.
	 */
	boolean isRoundTrip = false;
	String seatGender = "";
	private boolean isChild;
	/**
	 * ORed over every route in setRouteData, so it is true once any route reports noCyrillic; only
	 * clearState sets it back to false.
	 */
	public boolean onlyEnglish;
	/**
	 * Must be true for a bedclothes offer from a train or ferry route to show and pre-check the
	 * bedclothes line.
	 */
	public boolean testilkaNewDesignWithBedClothes = true;
	private RelativeLayout chbBedclothesLayout;
	private CheckBoxCustomed chbBedclothes;
	private RelativeLayout chbTrainBaggageLayout;
	private CheckBoxCustomed chbTrainBaggage;
	private RelativeLayout chbAnimalLayout;
	private CheckBoxCustomed chbAnimal;
	private RelativeLayout chbEquipmentLayout;
	private CheckBoxCustomed chbEquipment;
	/**
	 * Holds the route data last handled by the setRouteData loop; checkCitizenShip reads its
	 * route, so middle-name visibility follows the last route processed.
	 */
	private NewOrderRouteNew.NewOrderRouteData data;

	private String userId;
	private String userPhone;
	private String userMail;

	public String getUserId() {
		return userId != null ? userId : "";
	}

	public String getUserPhone() {
		// Strips every plus sign, so "+49123" becomes "49123"; null gives an empty string.
		return userPhone != null ? userPhone.replace("+", "") : "";
	}

	public String getUserMail() {
		return userMail != null ? userMail : "";
	}

	public boolean isRoundTrip() {
		return isRoundTrip;
	}

	public void setIsRoundTrip(boolean roundTrip) {
		isRoundTrip = roundTrip;
	}

	public String getSeatGender() {
		return seatGender;
	}

	public void setSeatGender(String seatGender) {
		this.seatGender = seatGender;
	}

	private static boolean canUseOnlyEnglish(ApiGetRoutes.IApiRoute route)
	{
		return route.noCyrillic();
	}
	/**
	 * Delegates to the route view at indexInOrder and returns what it resolved.
	 */
	public ApiGetDiscount.ApiDiscountInfo setDiscountById(String discount, int indexInOrder){
		return newOrderRoutes.get(indexInOrder).setDiscountById(discount);
	}
	public List<ApiGetDiscount.ApiLuggageInfo> setLuggageById(int indexInOrder){
		return newOrderRoutes.get(indexInOrder).setLuggageById();
	}
	
	/**
	 * With attachToRoot set, the layout is inflated into this view, so findViewById on this
	 * reaches the same children as on inflatedView.
	 */
	public NewOrderPassengerNew(Context context, NewOrderActivityListenerInterface listener, String uniqueId )
	{
		super(context, null);
		this.listener = listener;
		this.uniqueId = uniqueId;
		
		
		final LinearLayout inflatedView = (LinearLayout) ((LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_order_passenger_new, this, true);

		routesLayer = (LinearLayout) inflatedView.findViewById(R.id.routes_layer);

		headerTextLeft = (TextView) findViewById(R.id.header_text_left);
		View headerTextRightWrapper = findViewById(R.id.header_text_right_wrapper);
		TextView headerTextRight = (TextView) findViewById(R.id.header_text_right);

		// Only client logins get the pick-my-passenger link; INVISIBLE rather than GONE keeps its
		// space in the header.
		if (GlobalContext.get().getLoginType() == GlobalContext.LoginType.CLIENT)
		{
			headerTextRightWrapper.setVisibility(View.VISIBLE);
			headerTextRight.setOnClickListener(v -> listener.selectMyPassenger(this.uniqueId));
		}
		else
		{
			headerTextRightWrapper.setVisibility(View.INVISIBLE);
		}
		
		editName = (EditTextSpecialHint) findViewById(R.id.edit_name);
		editSurname = (EditTextSpecialHint) findViewById(R.id.edit_surname);
		editMiddlename = (EditTextSpecialHint) findViewById(R.id.edit_middlename);
		btnBirthDay = (EditTextSpecialHint) findViewById(R.id.btn_birth_day);
		btnBirthDay.setButtonListener(v -> onBirthFieldPressed());
		citizenETF = (EditTextSpecialHint) findViewById(R.id.citizenship_etf);
		citizenETF.setButtonListener(v -> listener.chooseCitizenship(citizenship, uniqueId));
		visaETF = (EditTextSpecialHint) findViewById(R.id.visa_etf);
		visaETF.setButtonListener(v -> listener.chooseVisa(visaType, uniqueId));
		documentTypeETF = (EditTextSpecialHint) findViewById(R.id.document_type_etf);
		// The document type's id indexes AccountActivityInsideOffice.documentsEnum, and that
		// entry's text is handed to the listener as the current choice.
		documentTypeETF.setButtonListener(v -> listener.chooseDocType(AccountActivityInsideOffice.documentsEnum[docType.getId()].getText(context), uniqueId));
		documentNumberETF = (EditTextSpecialHint) findViewById(R.id.document_number_etr);
		genderRButton = (CustomDoubleRadioButton) findViewById(R.id.gender_radio_button);
		// Starts with no gender chosen; createApiNewOrderPassenger reads it through
		// getChosenItemSafe.
		genderRButton.setNoneSelected();
		View elementImage = genderRButton.findViewById(R.id.first_element_image);
		View imageElementImage = genderRButton.findViewById(R.id.second_element_image);
		// Only when the night resource flag is set are the two gender icons recoloured.
		if (getResources().getBoolean(R.bool.night)){
			ColourUtilsKt.handleIcon(elementImage, context);
			ColourUtilsKt.handleIcon(imageElementImage, context);
		}
		btnDocExpireDate = (EditTextSpecialHint) findViewById(R.id.btn_doc_expire_date);
		btnDocExpireDate.setButtonListener(v -> onDocExpFieldPressed());
		chbBedclothesLayout = (RelativeLayout) findViewById(R.id.chb_bedclothes_line_layout);
		// Each checkbox is looked up inside its own line layout because the bedclothes and baggage
		// lines share the checkBoxCustomed id; a lookup from this would return the first match for
		// both.
		chbBedclothes = (CheckBoxCustomed) chbBedclothesLayout.findViewById(R.id.checkBoxCustomed);
		chbTrainBaggageLayout = (RelativeLayout) findViewById(R.id.chb_train_baggage_line_layout);
		chbTrainBaggage = (CheckBoxCustomed) chbTrainBaggageLayout.findViewById(R.id.checkBoxCustomed);
		chbAnimalLayout = (RelativeLayout) findViewById(R.id.chb_animal_line_layout);
		chbAnimal = (CheckBoxCustomed) chbAnimalLayout.findViewById(R.id.checkBoxAnimal);
		chbEquipmentLayout = (RelativeLayout) findViewById(R.id.chb_equipment_line_layout);
		chbEquipment = (CheckBoxCustomed) chbEquipmentLayout.findViewById(R.id.checkBoxEquipment);
		List<CountryUtils.Country> countries = CountryUtils.getCountries(context, GlobalContext.get().getCurrentLocale());
		// Citizenship defaults to the first country of the locale's list; an empty list would make
		// get(0) throw.
		citizenship = countries.get(0);
	}

	private void onBirthFieldPressed()
	{
		// Reformats the shown date for the picker, or falls back to "01-01-2000" when empty;
		// request code 6001 marks birth date against 6002 for expiry, and the last argument is 0
		// here but the current time for expiry.
		String dateString = btnBirthDay.getTextETF() != null && !btnBirthDay.getTextETF().isEmpty() ? TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(btnBirthDay.getTextETF())) : "01-01-2000";
		listener.NewOrderActivityFieldDatePickerPressed(6001, dateString, uniqueId, 0);
	}

	public String getUniqueId()
	{
		return this.uniqueId;
	}

	private void onDocExpFieldPressed()
	{
		String dateString = btnDocExpireDate.getTextETF() != null && !btnDocExpireDate.getTextETF().isEmpty() ? TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(btnDocExpireDate.getTextETF())) : "01-01-2000";
		listener.NewOrderActivityFieldDatePickerPressed(6002, dateString, uniqueId, new Date().getTime());
	}

	public NewOrderRouteNew getRouteAt(int ind)
	{
		return newOrderRoutes.get(ind);
	}

	public String getUserName() {
		return editName.getTextETF();
	}

	public String getUserSurname() {
		return editSurname.getTextETF();
	}

	/**
	 * Same rule as createApiNewOrderPassenger: a code only when the citizenship field is visible
	 * and a country is set, otherwise empty.
	 */
	public String getUserCountry() {
		String countryCode = "";
		if (citizenETF.getVisibility() == View.VISIBLE && citizenship != null) {
			countryCode = citizenship.countryCode;
		}
		return countryCode;
	}

	/**
	 * Each personal field is taken only when its view is VISIBLE, otherwise "", UNDEFINED or
	 * MIN_VALUE_DATE_MIDNIGHT_UTC is sent, so values kept for a field the current routes hide do
	 * not reach the order. The extra-service flags are read whatever their line's visibility;
	 * clearState unchecks them.
	 */
	public ApiNewOrder.ApiNewOrderPassenger createApiNewOrderPassenger()
	{
		String name = editName.getTextETF();
		String surname = editSurname.getTextETF();
		
		String middlename = "";
		if (editMiddlename.getVisibility() == View.VISIBLE)
		{
			middlename = editMiddlename.getTextETF();
		}
		
		// This local shadows the field; only a visible birth field lets the stored date through.
		DateTime birthDay = TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
		if (btnBirthDay.getVisibility() == View.VISIBLE)
		{
			birthDay = this.birthDay;
		}
		
		ApiEnums.ApiDocType docType = ApiEnums.ApiDocType.UNDEFINED;
		if (documentTypeETF.getVisibility() == View.VISIBLE)
		{
			docType = this.docType;
		}
		
		String docNumber = "";
		if (documentNumberETF.getVisibility() == View.VISIBLE)
		{
			docNumber = documentNumberETF.getTextETF();
		}
		
		DateTime dateTime = TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC;
		if (btnDocExpireDate.getVisibility() == View.VISIBLE)
		{
			dateTime = docExpireDate;
		}
		
		ApiEnums.ApiGender gender = ApiEnums.ApiGender.UNDEFINED;
		if (genderRButton.getVisibility() == View.VISIBLE)
		{
			// getChosenItemSafe gives the index into AccountActivityInsideOffice.gendersEnum.
			gender = AccountActivityInsideOffice.gendersEnum[genderRButton.getChosenItemSafe()];
		}

		String countryCode = "";
		if (citizenETF.getVisibility() == View.VISIBLE && citizenship != null)
		{
			countryCode = citizenship.countryCode;
		}

		String visaNumber = "";
		// The passenger gets the visa type's API value, not the shown title.
		if (visaETF.getVisibility() == View.VISIBLE && visaType != null)
		{
			visaNumber = visaType.getApi();
		}

		boolean childBlank = isChild;
		boolean sheetBlank = chbBedclothes.isChecked();
		boolean baggageBlank = chbTrainBaggage.isChecked();
		boolean animalBlank = chbAnimal.isChecked();
		boolean equipmentBlank = chbEquipment.isChecked();
		boolean trnsferSeat = isRoundTrip;
		String seatGenderWomanBlank = seatGender;

		return new ApiNewOrder.ApiNewOrderPassenger(name, surname, middlename, birthDay, docType, docNumber, dateTime, gender, countryCode, visaNumber,
				childBlank, sheetBlank, baggageBlank, animalBlank, equipmentBlank, trnsferSeat, seatGenderWomanBlank);
	}

	/**
	 * Unlike createApiNewOrderPassenger this ignores visibility and copies every field as held;
	 * the two leading arguments are passed as empty strings.
	 */
	public CommonDb.UserInfo createUserInfo(String countryCode, String phone, String email, String cardId){
		return new CommonDb.UserInfo("", "", editName.getTextETF(),
				editSurname.getTextETF(), editMiddlename.getTextETF(),
				birthDay, docType, documentNumberETF.getTextETF(), docExpireDate,
				citizenship, AccountActivityChangePassengerView.radioButtonToGender(genderRButton.getChosenItem()),
				countryCode, phone, email, cardId);
	}
	/**
	 * Fills the form from a stored profile, as setRouteData does for passenger 0; gender,
	 * citizenship and document type are only overwritten when the profile has them, so existing
	 * choices survive an empty profile value.
	 */
	public void setUserDataFromUserInfo(CommonDb.UserInfo userInfo){
		userId = userInfo.getUserId();
		userPhone = userInfo.getPhone();
		userMail = userInfo.getEmail();
		this.userId = userInfo.getId();
		editName.setTextETF(userInfo.getName());
		editSurname.setTextETF(userInfo.getSurname());
		editMiddlename.setTextETF(userInfo.getMiddlename());
		setBirthDate(userInfo.getBirthDay());
		String genderId;
		// An UNDEFINED gender leaves the radio button as it is; a null one maps to UNDEFINED's id
		// before the index lookup.
		if(userInfo.getGender() != ApiEnums.ApiGender.UNDEFINED) {
			genderId = (userInfo.getGender() != null ? userInfo.getGender() : ApiEnums.ApiGender.UNDEFINED).getId();
			int gender = ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, genderId);
			genderRButton.switchRadioButton(gender);
		}
		if (userInfo.getCitizenship() != null) {
			this.citizenship = userInfo.getCitizenship();
			citizenETF.setTextETF(citizenship.name);
		}
		// A null document type is stored as UNDEFINED so later getId calls on docType do not fail.
		if (userInfo.getDocType() != ApiEnums.ApiDocType.UNDEFINED) {
			this.docType = userInfo.getDocType();
			if (this.docType == null) {
				this.docType = ApiEnums.ApiDocType.UNDEFINED;
			}
			documentTypeETF.setTextETF(docType != null ? docType.getText(getContext()) : null);
		}
		documentNumberETF.setTextETF(userInfo.getDocNumber());
		setDocExpDate(userInfo.getDocExpireDate());

	}
	/**
	 * number is the zero-based passenger index; with repeat true nothing is reset or prefilled,
	 * only the route views are rebuilt and fields already shown stay visible.
	 */
	public void setRouteData(int number, ImmutableList<? extends NewOrderRouteNew.NewOrderRouteData> routesDatas, boolean repeat)
	{
		if(!repeat){
			clearState();
			// the first passenger is prefilled from the stored user profile
			if (number == 0){
				CommonDb.UserInfo userInfo = GlobalContext.get().getCommonDb().getUserInfo();

				userId = userInfo.getUserId();
				userPhone = userInfo.getPhone();
				userMail = userInfo.getEmail();

				editName.setTextETF(userInfo.getName());
				editSurname.setTextETF(userInfo.getSurname());
				editMiddlename.setTextETF(userInfo.getMiddlename());
				setBirthDate(userInfo.getBirthDay());
				String genderId;
				if(userInfo.getGender() != ApiEnums.ApiGender.UNDEFINED) {
					genderId = (userInfo.getGender() != null ? userInfo.getGender() : ApiEnums.ApiGender.UNDEFINED).getId();
					int gender = ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, genderId);
					genderRButton.switchRadioButton(gender);
				}
				if (userInfo.getCitizenship() != null) {
					this.citizenship = userInfo.getCitizenship();
					citizenETF.setTextETF(citizenship.name);
				}
				if (userInfo.getDocType() != ApiEnums.ApiDocType.UNDEFINED) {
					this.docType = userInfo.getDocType();
					if (this.docType == null) {
						this.docType = ApiEnums.ApiDocType.UNDEFINED;
					}
					documentTypeETF.setTextETF(docType != null ? docType.getText(getContext()) : null);
				}
				documentNumberETF.setTextETF(userInfo.getDocNumber());
				setDocExpDate(userInfo.getDocExpireDate());
			}
		}

		// Passenger 0 is titled with 1, e.g. "... 1".
		headerTextLeft.setText(getContext().getString(R.string.order_passenger_personal_data) + " " + (number + 1));

		// Both the child views and the list are emptied so indexes match routesDatas again.
		routesLayer.removeAllViews();
		newOrderRoutes.clear();
		for (int i = 0; i < routesDatas.size(); i++)
		{
			data = routesDatas.get(i);
            onlyEnglish |= canUseOnlyEnglish(data.route);

			Log.e("okh", "seat " + data.seat);

			// The route view is created before the extra-service checks but added only after
			// setVisibilityOfFields has run for its route.
			NewOrderRouteNew routeView = new NewOrderRouteNew(NewOrderPassengerNew.this.getContext(), String.valueOf(number+NEW_ORDER_PASSENGER_PREFIX), this, data);
			// The cast relies on a TRAIN route being an ApiTripTrain; another class would throw
			// ClassCastException, and the FERRY branch below has the same rule.
			if (data.route.getTrans() == ApiEnums.ApiTrans.TRAIN){
				ApiTripBases.ApiTripTrain apiTripTrain = (ApiTripBases.ApiTripTrain) data.route;
				String hasBedclothes = apiTripTrain.getBedclothes();
				// Bedclothes show only for the exact string "1", and are then pre-checked; a later
				// route without them does not hide or uncheck the line.
				if (hasBedclothes != null && hasBedclothes.equals("1") && testilkaNewDesignWithBedClothes) {
					chbBedclothesLayout.setVisibility(View.VISIBLE);
					chbBedclothes.setChecked(true);
				}

				// Baggage, animal and equipment lines are only shown, never pre-checked.
				if (apiTripTrain.getBaggageOver() || apiTripTrain.getBaggageAnimal() || apiTripTrain.getBaggageEquipment()){
					if (apiTripTrain.getBaggageOver()) {
						chbTrainBaggageLayout.setVisibility(VISIBLE);
					}
					if (apiTripTrain.getBaggageAnimal()) {
						chbAnimalLayout.setVisibility(VISIBLE);
					}
					if (apiTripTrain.getBaggageEquipment()) {
						chbEquipmentLayout.setVisibility(VISIBLE);
					}
				}
			}
			if (data.route.getTrans() == ApiEnums.ApiTrans.FERRY){
				ApiTripBases.ApiTripFerry apiTripFerry = (ApiTripBases.ApiTripFerry) data.route;
				String hasBedclothes = apiTripFerry.getBedclothes();
				if (hasBedclothes != null && hasBedclothes.equals("1") && testilkaNewDesignWithBedClothes) {
					chbBedclothesLayout.setVisibility(View.VISIBLE);
					chbBedclothes.setChecked(true);
				}

				if (apiTripFerry.getBaggageOver() || apiTripFerry.getBaggageAnimal() || apiTripFerry.getBaggageEquipment()){
					if (apiTripFerry.getBaggageOver()) {
						chbTrainBaggageLayout.setVisibility(VISIBLE);
					}
					if (apiTripFerry.getBaggageAnimal()) {
						chbAnimalLayout.setVisibility(VISIBLE);
					}
					if (apiTripFerry.getBaggageEquipment()) {
						chbEquipmentLayout.setVisibility(VISIBLE);
					}
				}
			}
			// Sets field visibility for this route and re-evaluates the middle name against it.
			setVisibilityOfFields(data.route);
			routesLayer.addView(routeView);
			newOrderRoutes.add(routeView);
		}


	}

	/**
	 * Joins the services chosen in every route view, in route order; no routes give an empty list.
	 */
	public List<String> getSelectedServices()
	{
		List<String> list = new ArrayList<String>();
		for (NewOrderRouteNew nbr : newOrderRoutes)
		{
			list.addAll(nbr.getSelectedServices());
		}
		
		return list;
	}

	/**
	 * Only switches fields on, never off; hiding is left to clearState. The expiry date shows only
	 * when the route needs a document as well.
	 */
	private void setVisibilityOfFields(ApiGetRoutes.IApiRoute route)
	{
		if (route.getNeedBirth()) btnBirthDay.setVisibility(View.VISIBLE);
		if (route.getNeedDoc())
		{
			if (route.getNeedDocExpireDate()) btnDocExpireDate.setVisibility(View.VISIBLE);
			documentTypeETF.setVisibility(View.VISIBLE);
			documentNumberETF.setVisibility(View.VISIBLE);
		}
		if (route.getNeedCitizenship()) citizenETF.setVisibility(View.VISIBLE);
		if (route.getNeedVisa()) visaETF.setVisibility(View.VISIBLE);
		if (route.getNeedGender()) genderRButton.setVisibility(View.VISIBLE);

		checkCitizenShip();
	}


	/**
	 * True only for a set citizenship whose code is BY, RU or UA; a null citizenship gives false.
	 */
	private Boolean citizenshipNeedMiddleName() {
		if (citizenship == null){
			return false;
		}
		switch (citizenship.countryCode) {
			case "BY":
			case "RU":
			case "UA":
				return true;
			default:
				return false;
		}
	}
	/**
	 * The middle name is shown only when the current route data asks for it and the citizenship
	 * qualifies, otherwise it is GONE and createApiNewOrderPassenger sends an empty middle name.
	 */
	private void checkCitizenShip(){
		if (data != null && data.route.isNeedMiddleName() && citizenshipNeedMiddleName()){
			editMiddlename.setVisibility(View.VISIBLE);
		}else {
			editMiddlename.setVisibility(View.GONE);
		}
		invalidate();
	}
	/**
	 * The tag is stored on the field view; this class does not read it back.
	 */
	public void setOnBirthdayBtnTag(Integer i)
	{
		btnBirthDay.setTag(i);
	}

	public void setOnDocExpdayBtnTag(Integer i)
	{
		btnDocExpireDate.setTag(i);
	}

	/**
	 * Hides every optional field and unchecks the extras so setVisibilityOfFields can switch on
	 * just what the new routes need; entered texts and stored dates are left as they are.
	 */
	private void clearState()
	{
		headerTextLeft.setText("");
		isChild = false;
		onlyEnglish = false;
		chbBedclothes.setChecked(false);
		chbTrainBaggage.setChecked(false);
		chbAnimal.setChecked(false);
		chbEquipment.setChecked(false);
		editMiddlename.setVisibility(View.GONE);
		btnBirthDay.setVisibility(View.GONE);
		genderRButton.setVisibility(View.GONE);
		citizenETF.setVisibility(View.GONE);
		visaETF.setVisibility(View.GONE);
		btnDocExpireDate.setVisibility(View.GONE);
		documentTypeETF.setVisibility(View.GONE);
		documentNumberETF.setVisibility(View.GONE);
		chbBedclothesLayout.setVisibility(View.GONE);
		chbTrainBaggageLayout.setVisibility(GONE);
		chbAnimalLayout.setVisibility(GONE);
		chbEquipmentLayout.setVisibility(GONE);

		newOrderRoutes.clear();
	}

	/**
	 * Saves only the non-text values; the order of arguments must match the SavedState
	 * constructor.
	 */
	@Override
	protected Parcelable onSaveInstanceState()
	{
		return new SavedState(super.onSaveInstanceState(),
				birthDay, citizenship, docType, docExpireDate,
				isChild, onlyEnglish
		);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		// Assumes the state was produced by onSaveInstanceState above; any other Parcelable throws
		// ClassCastException.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());

		birthDay = ss.birthDay;
		citizenship = ss.citizenship;
		docType = ss.docType;
		docExpireDate = ss.docExpireDate;
		isChild = ss.isChild;
	}
	
	/**
	 * This and the following overrides pass route-view callbacks unchanged to the activity
	 * listener.
	 */
	@Override
	public void discountIsChangedTo(int num, int discId)
	{
		listener.discountIsChangedTo(num, discId);
	}

	@Override
	public void chooseService(String routeId, WagonService service) {
		listener.chooseService(routeId, service);
	}

	@Override
	public void chooseDiscount(String title, String routeId, List<ApiGetDiscount.ApiDiscountInfo> discountInfos, int indexInOrder) {
		listener.chooseDiscount(title, routeId, discountInfos, indexInOrder);
	}

	@Override
	public void deleteLuggage(String luggageId, int serviceNum, int indexInOrder) {
		listener.deleteLuggage(luggageId, serviceNum, indexInOrder);
	}

	@Override
	public void chooseLuggage(String routeId, String title, List<ApiGetDiscount.ApiLuggageInfo> luggageInfos, List<Pair<Integer,Integer>> currentLuggage, int indexInOrder) {
		listener.chooseLuggage(routeId, title, luggageInfos, currentLuggage, indexInOrder);
	}

	/**
	 * Expects "dd-MM-yyyy", e.g. "05-03-1990"; Joda throws IllegalArgumentException on any other
	 * shape, before the field text is touched.
	 */
	public void setBirthSimpleDateText(String birthSimpleDate){
		birthDay = DateTime.parse(birthSimpleDate, DateTimeFormat.forPattern("dd-MM-yyyy"));
		btnBirthDay.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(birthSimpleDate));
	}

	public void setBirthDateText(String birthDate){
		setBirthDate(TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(birthDate));
	}
	/**
	 * A null country throws on the name lookup; a valid one updates the text first and then
	 * re-checks whether the middle name is needed.
	 */
	public void setCitizenship(CountryUtils.Country citizenship) {
		citizenETF.setTextETF(citizenship.name);
		this.citizenship = citizenship;
		checkCitizenShip();
	}
	/**
	 * A null visa type is ignored and leaves the previous choice.
	 */
	public void setVisa(VisaType visaType) {
		if (visaType != null) {
			visaETF.setTextETF(getContext().getString(visaType.getTitle()));
			this.visaType = visaType;
			checkCitizenShip();
		}
	}
	public void setDocType(Context context, ApiEnums.ApiDocType docType) {
		documentTypeETF.setTextETF(docType.getText(context));
		this.docType = docType;
	}

	/**
	 * A null date is stored but leaves the field text unchanged; the minimum date blanks it; any
	 * other date is shown as dd.mm.yyyy per the helper.
	 */
	private void setBirthDate(DateTime birthDate) {
		birthDay = birthDate;
		if (birthDate != null) {
			if (birthDate.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC)) {
				btnBirthDay.setTextETF("");
			} else {
				btnBirthDay.setTextETF(TimeAndDistanceUtils.getDateToStringDDMMYYYY(birthDate));
			}
		}
	}

	public void setDocExpSimpleDateText(String docExpSimpleDate) {
		// Builds the DateTime from the helper's parsed date, then shows the text reformatted for
		// the field.
		docExpireDate = new DateTime(TimeConverterUtils.getFormattedDateFromStr_dd_mm_yyyy(docExpSimpleDate));
		btnDocExpireDate.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(docExpSimpleDate));
	}

	public void setDocExpDateText(String docExpDateText) {
		DateTime docExpDate = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(docExpDateText);
		setDocExpDate(docExpDate);
	}

	private void setDocExpDate(DateTime docExpDate) {
		docExpireDate = docExpDate;
		if (docExpDate != null) {
			if (docExpDate.equals(TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC)) {
				btnDocExpireDate.setTextETF("");
			} else {
				btnDocExpireDate.setTextETF(TimeAndDistanceUtils.getDateToStringDDMMYYYY(docExpDate));
			}
		}
	}

	/**
	 * Only "M" and "F" select a gender, and they also lock the radio button; any other value
	 * leaves it untouched.
	 */
	public void setGender(String gender) {
		if (gender != null){
			if (Objects.equals(gender, "M")){
				genderRButton.switchAndDisableRadioButton(ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, "M"));
			}else if (Objects.equals(gender, "F")){
				genderRButton.switchAndDisableRadioButton(ApiEnums.getGenderIndexById(AccountActivityInsideOffice.gendersEnum, "F"));
			}
		}
	}

	/**
	 * Parcelable snapshot of the passenger's non-text state, read back in onRestoreInstanceState.
	 */
	private static class SavedState extends BaseSavedState
	{
		final DateTime birthDay;
		final CountryUtils.Country citizenship;
		final ApiEnums.ApiDocType docType;
		final DateTime docExpireDate;
		final boolean isChild;
		final boolean onlyEnglish;

		SavedState(Parcelable superState,
				DateTime birthDay, CountryUtils.Country citizenship, ApiEnums.ApiDocType docType, DateTime docExpireDate,
				boolean isChild, boolean onlyEnglish
		)
		{
			super(superState);
			this.birthDay = birthDay;
			this.citizenship = citizenship;
			this.docType = docType;
			this.docExpireDate = docExpireDate;
			this.isChild = isChild;
			this.onlyEnglish = onlyEnglish;
		}

		SavedState(Parcel in)
		{
			super(in);
			// Fields are read in the exact order written; a false flag gives null, and dates come
			// back from epoch millis in the default time zone.
			birthDay = readBool(in) ? new DateTime(in.readLong()) : null;
			citizenship = readBool(in) ? new CountryUtils.Country(in.readString(), in.readString()) : null;
			// Written as the type's int id and mapped back by getItemByIdOrDefault.
			docType = ApiEnums.ApiDocType.getItemByIdOrDefault(in.readInt());
			docExpireDate = readBool(in) ? new DateTime(in.readLong()) : null;
			isChild = readBool(in);
			onlyEnglish = readBool(in);
		}

		@Override
		public void writeToParcel(Parcel out, int flags)
		{
			// The write order here must match the read order in the Parcel constructor exactly:
			// birth date flag with millis, citizenship flag with code then name, document type id,
			// expiry flag with millis, isChild, onlyEnglish.
			super.writeToParcel(out, flags);
			// setBirthDate and setDocExpDate store a null date as is, so like citizenship the two
			// dates are written behind a flag and their millis only when they are set.
			if (writeBool(out, birthDay != null))
			{
				out.writeLong(birthDay.getMillis());
			}
			if (writeBool(out, citizenship != null))
			{
				out.writeString(citizenship.countryCode);
				out.writeString(citizenship.name);
			}
			// Unlike the other objects docType is written without a flag, so it must be non-null
			// here.
			out.writeInt(docType.getId());
			if (writeBool(out, docExpireDate != null))
			{
				out.writeLong(docExpireDate.getMillis());
			}
			writeBool(out, isChild);
			writeBool(out, onlyEnglish);
		}

		public static final Parcelable.Creator<SavedState> CREATOR
				= new Parcelable.Creator<SavedState>()
		{
			public SavedState createFromParcel(Parcel in)
			{
				return new SavedState(in);
			}

			public SavedState[] newArray(int size)
			{
				return new SavedState[size];
			}
		};

		/**
		 * Booleans travel as one byte; any non-zero byte reads as true.
		 */
		private static boolean readBool(Parcel in)
		{
			return in.readByte() != 0;
		}

		/**
		 * Returns the written value so the call can guard the optional payload that follows it.
		 */
		private static boolean writeBool(Parcel out, boolean b)
		{
			out.writeByte((byte) (b ? 1 : 0));
			return b;
		}
	}
}
