/*
 * Lets the user edit one saved passenger or add a new one through a form inside an expandable
 * layout. The intent's index picks the passenger from the shared list in GC, or "-1" starts from
 * CommonDb.UserInfo.DEFAULT. The form is filled from that record, and pickers for dates,
 * citizenship and document type report back through onActivityResult. Saving sends the fields to
 * the view model's editPax; on a "1" result the observer rebuilds a UserInfo and adds or replaces
 * the local entry. Deleting asks for confirmation and calls deletePax, removing the entry on "1".
 * The back button, a successful delete and the closing of the save alert each return RESULT_OK
 * with a changed flag.
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.account.view.SpreadingButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ClientEditResponse;
import com.bellenor.obdenia.common.CommonDb;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.common.MyPassengersDb;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import eu.obdenia.app.R;

public class AccountActivityChangePassengerView extends BaseActivityNew {

    /**
     * Request codes for the two date pickers; onActivityResult uses them to tell the birth date
     * result from the document expiry result.
     */
    private final static int ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER = 1000, ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER = 1001;
    /**
     * Intent extra keys: the passenger index is passed in as a string under the first, and the
     * changed flag is returned under the second.
     */
    public final static String NUMBER_OF_MY_PASSENGER = "NUMBER_OF_MY_PASSENGER", PASSENGER_DATA_WAS_CHANGED = "PASSENGER_DATA_WAS_CHANGE";
    private int numOfPassenger = -1; // index of the edited passenger; -1 when a new passenger is added
    /**
     * Country list used to resolve the code returned by the citizenship picker; it is built in
     * createConfigLayout.
     */
    private List<CountryUtils.Country> citizenships;
    /**
     * Passenger being edited, or the DEFAULT record for a new one. Its id is what editPax and
     * deletePax send.
     */
    private CommonDb.UserInfo currentUser;
    /**
     * Passed to the passenger list when an entry is added or changed.
     */
    private boolean isAccountOwner;
    /*
     * Add Passenger config views
     */
    private EditTextSpecialHint confNameETF, confFamilyNameETF, confMiddleNameETF, confBirthETF,
            confDocNumETF, confDocExpETF, confCitizenETF, confDocTypeETF;
    private CustomDoubleRadioButton confGenderRButton;
    /**
     * Chosen citizenship and document type, kept apart from the text fields because editPax and
     * the saved UserInfo take these objects rather than the shown text. Either may be null.
     */
    private CountryUtils.Country confCitizenship;
    private ApiEnums.ApiDocType confDocType;
    /**
     * Request code of the delete confirmation alert; its result is read in onActivityResult.
     */
    public static int DELETE_PASSENGER_ALERT = 15000;
    /**
     * Set once a save or delete succeeds, and reported back to the caller under
     * PASSENGER_DATA_WAS_CHANGED.
     */
    boolean dataWasChanged;

    /**
     * The index is passed as a string and onCreate parses it with Integer.parseInt, so it must be
     * a decimal integer. Use "-1" for a new passenger.
     */
    public static Intent createIntent(Context context, String numOfPassenger) {
        Intent intent = new Intent(context, AccountActivityChangePassengerView.class);
        intent.putExtra(NUMBER_OF_MY_PASSENGER, numOfPassenger);
        return intent;
    }

    /**
     * Maps a gender to the radio button position: MALE gives 0, FEMALE gives 1, and anything else
     * gives -1.
     */
    public static int genderToRadioButtonNumber(ApiEnums.ApiGender gender) {
        if (gender == ApiEnums.ApiGender.MALE) {
            return 0;
        } else if (gender == ApiEnums.ApiGender.FEMALE) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * String variant: "M" gives 0, "F" gives 1, and null or any other value gives -1.
     * Objects.equals keeps a null value from throwing.
     */
    public static int genderToRadioButtonNumber(String requiredGender) {
        if (Objects.equals(requiredGender, "M")) {
            return 0;
        } else if (Objects.equals(requiredGender, "F")) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Inverse of the mappings above: position 0 gives MALE and 1 gives FEMALE. Any other position,
     * such as -1 for no choice, gives UNDEFINED.
     */
    public static ApiEnums.ApiGender radioButtonToGender(int chosenButtonNumber) {
        ApiEnums.ApiGender genderResult = ApiEnums.ApiGender.UNDEFINED;
        if (chosenButtonNumber == 0) {
            return ApiEnums.ApiGender.MALE;
        } else if (chosenButtonNumber == 1) {
            return ApiEnums.ApiGender.FEMALE;
        } else {
            return genderResult;
        }
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }

    /**
     * Called from onCreate only for an existing passenger. It swaps the right top button's image
     * and makes the button open a two-button confirmation alert under DELETE_PASSENGER_ALERT.
     * Deletion happens only when that alert reports the OK button.
     */
    public void setDeleteActionOnSocialButton() {
        Button button = thisBaseView.findViewById(R.id.info_right_button);
        ImageView buttonImg = thisBaseView.findViewById(R.id.info_right_button_image);
        Drawable d = CommonUtils.getDrawableByNameOrDefault(this, "my_passenger_delete");
        buttonImg.setImageDrawable(d);

        button.setOnClickListener((l) -> {
            openHorizontalButtonsAlert(this, DELETE_PASSENGER_ALERT, "Удалить пассажира?");
        });
    }

    /**
     * Returns the launching intent with the changed flag as RESULT_OK, so the caller learns of a
     * save even when the user leaves with back.
     */
    public void setBackButtonAction() {
        setListenerBackLeftButton((l) -> {
            Intent intent = getIntent();
            intent.putExtra(PASSENGER_DATA_WAS_CHANGED, dataWasChanged);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Both required fields are highlighted before the check, so each empty one is marked, not just
     * the first. Name and family name are the only required fields; everything else is sent as
     * entered, and citizenship and document type may be null.
     */
    private void saveConfData() {
        confNameETF.highlightIfEmpty();
        confFamilyNameETF.highlightIfEmpty();
        if (confNameETF.getTextETF().isEmpty() || confFamilyNameETF.getTextETF().isEmpty()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.fill_all_required_fields))
                    .setCancelable(true)
                    .setPositiveButton("OK", (dialog, id) -> dialog.cancel());
            builder.create().show();
        } else {
            // The answer arrives in the edit observer registered in onCreate; nothing local
            // changes until the server returns "1".
            getViewModel().editPax(
                    currentUser.getId(),
                    confNameETF.getTextETF(),
                    confFamilyNameETF.getTextETF(),
                    confMiddleNameETF.getTextETF(),
                    confBirthETF.getTextETF(),
                    confDocType,
                    confDocNumETF.getTextETF(),
                    confDocExpETF.getTextETF(),
                    confCitizenship,
                    radioButtonToGender(confGenderRButton.getChosenItem()).getId()
            );
        }
    }

    /**
     * The result is handled by the delete observer in onCreate, which removes the entry at
     * numOfPassenger.
     */
    public void deletePassenger() {
        getViewModel().deletePax(currentUser.getId());
    }

    /**
     * A null birth date, citizenship, document type or expiry date leaves that field as inflated.
     * An unrecognised gender passes -1 to switchRadioButton.
     */
    private void fillConfForm() {
        confNameETF.setTextETF(currentUser.getName());
        confFamilyNameETF.setTextETF(currentUser.getSurname());
        confMiddleNameETF.setTextETF(currentUser.getMiddlename());
        if (currentUser.getBirthDay() != null) {
            Log.e("okh4", "user bd " +  currentUser.getBirthDay());
            Log.e("okh4", "user bd et " + AccountActivityEntranceMethods.getFormattedDateForETF(currentUser.getBirthDay()));
            confBirthETF.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(currentUser.getBirthDay()));
        }
        confGenderRButton.switchRadioButton(genderToRadioButtonNumber(currentUser.getGender()));
        confCitizenship = currentUser.getCitizenship();
        if (currentUser.getCitizenship() != null) {
            confCitizenETF.setTextETF(currentUser.getCitizenship().name);
        }
        confDocType = currentUser.getDocType();
        if (currentUser.getDocType() != null) {
            confDocTypeETF.setTextETF(currentUser.getDocType().getText(this));
        }
        confDocNumETF.setTextETF(currentUser.getDocNumber());
        if (currentUser.getDocExpireDate() != null) {
            confDocExpETF.setTextETF(AccountActivityEntranceMethods.getFormattedDateForETF(currentUser.getDocExpireDate()));
        }
    }

    private void createConfigLayout() {
        SpreadingButton configLayout = middlePartView.findViewById(R.id.account_config_layout);

        LayoutInflater inflater = LayoutInflater.from(this);
        View confFrameLayout = inflater.inflate(R.layout.account_inside_account_config, null, false);
        configLayout.setContentLayout(confFrameLayout);
        configLayout.unfold(false);

        configLayout.findViewById(R.id.line_11_edit_text).setVisibility(View.GONE);

        confNameETF = configLayout.findViewById(R.id.line_1_edit_text);
        confFamilyNameETF = configLayout.findViewById(R.id.line_2_edit_text);
        confMiddleNameETF = configLayout.findViewById(R.id.line_2_0_edit_text);
        confNameETF.setETFEnable(true);
        confFamilyNameETF.setETFEnable(true);
        confMiddleNameETF.setETFEnable(true);

        //For birth datePicker
        String calendarBackSelected = TimeConverterUtils.getStringFromDate(Calendar.getInstance().getTime());

        confBirthETF = configLayout.findViewById(R.id.line_3_edit_text);
        confBirthETF.setButtonListener((l) -> {
            // Today's date is captured once, when the form is built, and passed as the limit along
            // with the current text and the birth request code.
            openDefaultDatePickerWithTagAndForwardLimit(confBirthETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER, calendarBackSelected);
        });

        confGenderRButton = configLayout.findViewById(R.id.gender_radio_button);

        confCitizenETF = configLayout.findViewById(R.id.line_5_edit_text);
        confCitizenETF.setButtonListener((l) -> {
            // Passes the current country code, or null when none is chosen. The choice is read
            // back in onActivityResult under request code 10001.
            AccountActivityChooseCitizen.openCitizensActivity(this, confCitizenship != null ? confCitizenship.countryCode : null, String.valueOf(0));
        });

        confDocTypeETF = configLayout.findViewById(R.id.line_6_edit_text);
        confDocTypeETF.setButtonListener((l) -> {
            // Passes the current document type id as a string, or null. The choice is read back
            // under request code 10003.
            AccountActivityInsideOffice.openDocTypeActivity(this, confDocType != null ? String.valueOf(confDocType.getId()) : null, "0");
        });

        confDocNumETF = configLayout.findViewById(R.id.line_7_edit_text);
        confDocExpETF = configLayout.findViewById(R.id.line_8_edit_text);
        confDocExpETF.setButtonListener((l) -> {
            openDefaultDatePickerWithTag(confDocExpETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER);
        });

        EditTextSpecialHint lineIssuedETF = configLayout.findViewById(R.id.line_9_edit_text);
        lineIssuedETF.setVisibility(View.GONE);

        EditTextSpecialHint lineTelETF = configLayout.findViewById(R.id.line_10_edit_text);
        lineTelETF.setEditTextInputPhone();
        lineTelETF.setVisibility(View.GONE);

        CommonBlueButton saveButton = configLayout.findViewById(R.id.save_button);
        saveButton.setButtonListener((l) -> {
            saveConfData();
        });

        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        // A blank entry is appended to the lookup list, so it holds one more item than
        // getCountries returned.
        citizenships.add(new CountryUtils.Country("", ""));

        confDocExpETF.hideDivider();

        fillConfForm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(getString(R.string.account_my_passengers_text));
        moveActivityTitleToLeft();

        LayoutInflater inflater = LayoutInflater.from(this);
        middlePartView = inflater.inflate(R.layout.account_activity_change_passenger_layout, null, false);
        setMidContentView(middlePartView);

        // -1 means add mode; any other value is an index into the shared passenger list.
        numOfPassenger = Integer.parseInt(getIntent().getStringExtra(NUMBER_OF_MY_PASSENGER));

        // Any exception during setup, such as an index outside the passenger list, closes the
        // screen without setting a result.
        try {
            button4Active();
            setBackButtonAction();
            if (numOfPassenger == -1) {
                // Add mode starts from the DEFAULT record, hides the delete button and retitles
                // the expandable section.
                currentUser = CommonDb.UserInfo.DEFAULT;
                hideRightSocialButton(true);
                SpreadingButton contentLayout = middlePartView.findViewById(R.id.account_config_layout);
                contentLayout.setTitleText(getString(R.string.account_change_passenger_spreading_button_title_2));
            } else {
                // In edit mode the list entry is cast to MyPassengersItem, and its UserInfo
                // becomes the form's source.
                currentUser = ((MyPassengersDb.MyPassengersItem) GC.getMyPassengersDb().getItems().get(numOfPassenger)).getUserInfo();
                setDeleteActionOnSocialButton();
            }
            createConfigLayout();

            View firstElementIcon = middlePartView.findViewById(R.id.first_element_image);
            View secondElementIcon = middlePartView.findViewById(R.id.second_element_image);

            // The night resource flag decides whether handleIcon recolours the two element icons.
            if (getResources().getBoolean(R.bool.night)) {
                ColourUtilsKt.handleIcon(firstElementIcon, this);
                ColourUtilsKt.handleIcon(secondElementIcon, this);
            }

        } catch (Exception e) {
            finish();
        }

        getViewModel().getDeletePaxResult().observe(this, (result) -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                ClientEditResponse data = ((ResultEntity.Success<ClientEditResponse>) result).getData();
                // Only a result of "1" counts as success; any other value just hides the loader
                // and leaves the screen open.
                if (Objects.equals(data.getResult(), "1")) {
                    // The local list is changed only after the server confirms, at the same index
                    // the screen was opened with.
                    GC.getMyPassengersDb().removePassengerAtNum(numOfPassenger);
                    dataWasChanged = true;
                    Intent intent = getIntent();
                    intent.putExtra(PASSENGER_DATA_WAS_CHANGED, dataWasChanged);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else if (result instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error<ClientEditResponse> error = (ResultEntity.Error<ClientEditResponse>) result;
                // A connection error shows a plain info alert and keeps the screen open.
                openInfoAlert(0, getString(R.string.err_connection_error), null);
            }
        });

        getViewModel().getEditPaxResult().observe(this, (result) -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                ClientEditResponse data = ((ResultEntity.Success<ClientEditResponse>) result).getData();
                // As with delete, only "1" applies changes; any other result leaves the local list
                // untouched.
                if (Objects.equals(data.getResult(), "1")) {
                    DateTime birthDate, docExpDate;
                    // An empty date field gives a null date. Otherwise the text is parsed to a
                    // Date and copied into a Joda DateTime through Calendar, adding 1 to
                    // Calendar's zero-based month: Calendar month 0 becomes Joda month 1, January.
                    if (TextUtils.isEmpty(confBirthETF.getTextETF())) {
                        birthDate = null;
                    } else {
                        Date tempDate = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(confBirthETF.getTextETF());
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(tempDate.getTime());
                        birthDate = new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                    }
                    if (TextUtils.isEmpty(confDocExpETF.getTextETF())) {
                        docExpDate = null;
                    } else {
                        Date tempDate = TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(confDocExpETF.getTextETF());
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(tempDate.getTime());
                        docExpDate = new DateTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                    }
                    // Built from the form, not from the server response, keeping the original id
                    // and user id. The last four string arguments are passed empty.
                    CommonDb.UserInfo userInfo = new CommonDb.UserInfo(
                            currentUser.getId(),
                            currentUser.getUserId(),
                            confNameETF.getTextETF(),
                            confFamilyNameETF.getTextETF(),
                            confMiddleNameETF.getTextETF(),
                            birthDate,
                            confDocType,
                            confDocNumETF.getTextETF(),
                            docExpDate,
                            confCitizenship,
                            radioButtonToGender(confGenderRButton.getChosenItem()),
                            "",
                            "",
                            "",
                            ""
                    );
                    if (numOfPassenger == -1) { //new passenger should be saved
                        // A new passenger takes the client id from the response when one is
                        // present; otherwise it keeps the DEFAULT record's id.
                        if (data.getClient() != null && data.getClient().getClientId() != null) {
                            userInfo.setId(data.getClient().getClientId());
                        }
                        GC.getMyPassengersDb().addNewPassenger(userInfo, isAccountOwner, true);
                    } else { //change existing passenger
                        GC.getMyPassengersDb().changePassengerData(numOfPassenger, userInfo, isAccountOwner);
                    }

                    dataWasChanged = true;

                    // Request code 222 links this success alert to onActivityResult, which closes
                    // the screen with the result once the alert returns.
                    openInfoAlert(222, getString(R.string.dialog_client_changes_saved_success), "check_green");
                }
            } else if (result instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error<ClientEditResponse> error = (ResultEntity.Error<ClientEditResponse>) result;
                openInfoAlert(0, getString(R.string.err_connection_error), null);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checked before the resultCode test, so a 222 result closes the screen whatever result
        // code the alert returns.
        if (requestCode == 222) {
            Intent intent = getIntent();
            intent.putExtra(PASSENGER_DATA_WAS_CHANGED, dataWasChanged);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }

        // The remaining results are used only with RESULT_OK, so a cancelled picker leaves the
        // form as it was.
        if (resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            if ((requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER) || (requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER)) {
                // A missing extras bundle or date string leaves the field unchanged.
                String dateResult = b != null ? b.getString("DATE_CALENDAR") : null;
                if (dateResult != null) {
                    if (requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER) {
                        confBirthETF.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(dateResult));
                    } else if (requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER) {
                        confDocExpETF.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(dateResult));
                    }
                }
            } else if (requestCode == 10001) {
                // The returned code is looked up in citizenships, and both the stored object and
                // the shown name come from that same index.
                String resultCitizenShipCode = Objects.requireNonNull(b).getString("CHOOSE_CITIZENSHIP_RESULT_ID");
                int citizenShipIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, resultCitizenShipCode);
                confCitizenship = citizenships.get(citizenShipIndex);
                confCitizenETF.setTextETF(citizenships.get(citizenShipIndex).name);
            } else if (requestCode == 10003) {
                String resultDocCountryCode = Objects.requireNonNull(b).getString("CHOOSE_DOC_TYPE_RESULT_ID");
                // getIntFromStringOrZero reads a non-numeric id as 0 before the document type
                // index lookup.
                int documentIndex = ApiEnums.getDocTypeIndexById(AccountActivityInsideOffice.documentsEnum, CommonUtils.getIntFromStringOrZero(resultDocCountryCode));
                confDocType = AccountActivityInsideOffice.documentsEnum[documentIndex];
                confDocTypeETF.setTextETF(AccountActivityInsideOffice.documentsEnum[documentIndex].getText(this));
            } else if (requestCode == DELETE_PASSENGER_ALERT) {
                // Only the OK button result triggers deletion; any other click result does
                // nothing.
                String clickResult = Objects.requireNonNull(b).getString("ALERT_RESULT");
                if (clickResult.equals("PRESSED_OK_BUTTON")) {
                    deletePassenger();
                }
            }
        }
    }
}
