/*
 * Shows a signed-in user's account screen as four expandable sections: profile settings, login and
 * password, bonuses, and saved passengers, plus a log-out button. onCreate builds each section
 * from the cached login record in the ".auth" file. It then registers LiveData observers on the
 * view model and requests the client data. Picker screens (dates, citizenship, language, document
 * type, phone code) return through onActivityResult, which updates both the form fields and the
 * shadow fields (confCitizenship, confLang, confDocType, confBirthDay, confDocExpDate).
 * saveConfData sends those fields to the server. When an edit succeeds, the same fields are
 * written back into loginData and saved to ".auth".
 */
package com.bellenor.obdenia.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.activity.account.view.CustomDoubleRadioButton;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.account.view.SpreadingButton;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.order.ContactsData;
import com.bellenor.obdenia.activity.order.NewOrderActivityNew;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.ClientEditResponse;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.StringUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.bellenor.obdenia.repo.models.ErrorEntity;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.CountryUtils;
import com.bellenor.obdenia.utils.LangUtilsKt;
import com.bellenor.obdenia.utils.Languages;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.bellenor.obdenia.utils.Utils;

import eu.obdenia.app.BuildConfig;
import eu.obdenia.app.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Pair;

import org.joda.time.DateTime;

/**
 * Only one section is meant to stay expanded at a time. Each section is tagged 0 to 3, and its
 * header listener collapses every other tag. middlePartView must be inflated before any create*
 * method runs, because they all look up their views in it.
 */
public class AccountActivityInsideOffice extends BaseActivityNew {
    /**
     * The order of this array is the index mapping for the gender radio button: getChosenItem()
     * indexes it directly when saving, and getGenderIndexById maps the server id back to a
     * position when filling the form.
     */
    public static ApiEnums.ApiGender[] gendersEnum = new ApiEnums.ApiGender[]{ApiEnums.ApiGender.MALE, ApiEnums.ApiGender.FEMALE, ApiEnums.ApiGender.UNDEFINED};
    /**
     * The form keeps the chosen document type as a numeric-string id. getDocTypeIndexById turns
     * that id into a position in this array, and the element at that position supplies the label
     * shown in the field.
     */
    public static ApiEnums.ApiDocType[] documentsEnum = new ApiEnums.ApiDocType[]{ApiEnums.ApiDocType.TRAVEL_PASSPORT, ApiEnums.ApiDocType.INTERNAL_PASSPORT, ApiEnums.ApiDocType.BIRTH_CERTIFICATE, ApiEnums.ApiDocType.UNDEFINED};
    private SpreadingButton accountSpreadConfigLayout;
    private SpreadingButton accountSpreadChangeLoginLayout;
    private SpreadingButton accountSpreadBonusLayout;
    private SpreadingButton accountMyPassengersLayout;

    /**
     * Request codes for the two date pickers. onActivityResult reads the "DATE_CALENDAR" extra
     * only for these two codes.
     */
    public final int ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER = 1000;
    public final int ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER = 1001;

    CustomDoubleRadioButton confGenderRButton;
    EditTextSpecialHint confNameETF;
    EditTextSpecialHint confFamilyNameETF;
    EditTextSpecialHint confEmailETF;
    EditTextSpecialHint confLangETF;
    EditTextSpecialHint confPhoneETF;
    EditTextSpecialHint confBirthETF;
    EditTextSpecialHint confMiddleNameETF;
    EditTextSpecialHint confCitizenETF;
    EditTextSpecialHint confDocTypeETF;
    EditTextSpecialHint confDocNumETF;
    EditTextSpecialHint confDocExpETF;
    CommonBlueButton confSaveButton;

    /**
     * Shadow fields hold the server-side values (country id, language code, document type id), not
     * the labels shown in the fields. saveConfData and the edit-success observer read them.
     */
    private String confCitizenship;
    private String confLang;
    String confDocType;
    /**
     * Default birth date in the yyyy-MM-dd form the edit request uses. It stays in place when the
     * cached record has no birth date, and it replaces the "0000-00-00" placeholder.
     */
    private String confBirthDay = "1980-01-01";
    private DateTime confDocExpDate;

    private EditTextSpecialHint changeLoginETF;
    private EditTextSpecialHint changePasswordNewETF;
    private EditTextSpecialHint changePasswordConfirmNewETF;
    private TextView changeLoginAdditionalText;
    private TextView changePasswordAdditionalText;
    private TextView bonusesBalance;
    private TextView bonusesCard;
    private LoginResponse loginData;

    private List<CountryUtils.Country> citizenships;
    ContactsData contactsData;

    /**
     * The name fields are kept current by text listeners on the name inputs. They are read when
     * saving and when writing ".auth" after a successful edit.
     */
    String userName;
    String userSurname;
    String userMiddlename;
    String userLogin;

    /**
     * Back is routed to button1Action instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        button1Action();
    }

    @Override
    public void resizeViewsAfterWindowChangedFocus() {
        // Every section is collapsed except tag 0, and then the profile section is expanded, so
        // the screen always settles with the settings form open.
        super.resizeViewsAfterWindowChangedFocus();
        shrinkAllSpreadingButtonsButId(0);
        accountSpreadConfigLayout.spreadContent();
    }

    /**
     * The tag is cast to Integer, so a non-Integer argument throws ClassCastException. Any section
     * whose tag differs from the argument is collapsed. Passing 2, for example, collapses sections
     * 0, 1 and 3 and leaves the bonus section untouched.
     */
    public void shrinkAllSpreadingButtonsButId(Object tag) {
        if ((Integer) tag != 0) accountSpreadConfigLayout.shrinkContent();
        if ((Integer) tag != 1) accountSpreadChangeLoginLayout.shrinkContent();
        if ((Integer) tag != 2) accountSpreadBonusLayout.shrinkContent();
        if ((Integer) tag != 3) accountMyPassengersLayout.shrinkContent();
    }

    //----------------------------------------------------------------------------------------------
    public static Intent createIntent(Context context, boolean entranceFromFragment) {
        // The boolean "login" extra is read back in onCreate and passed as both the second and
        // third arguments of getClient.
        return new Intent(context, AccountActivityInsideOffice.class)
                .putExtra("login", entranceFromFragment);
    }

    @Override
    public void initialActivityConfig() {
        // The top and bottom bars stay visible, while the title, logo, back button and social
        // button are hidden. onCreate later shows the social button again.
        hideRightSocialButton(true);
        hideTopTitle(true);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(false);
        hideAdditionalMiddleMargin(true);
        hideFonTitle(true);
        hideBackButton(true);
    }

    public String getPhoneWithoutPlus() {
        return confDocNumETF.getTextETF().replace("+", "");
    }

    /**
     * The email is validated first, so an invalid email blocks the birth-date check. The phone is
     * saved into contactsData and the local database before the request, so
     * getMainPhoneWithPrefix() returns the number just typed.
     */
    public void saveConfData() {
        if (StringUtils.checkEmailValidation(confEmailETF.getTextETF())) {
            if (confBirthDay != null) {

                contactsData.setMainPhone(confPhoneETF.getTextETF());
                contactsData.saveDateIntoDb();

                String middleNameToSend = null;
                // The middle name is sent only for RU, UA or BY citizenship. Other countries send
                // null, which matches the field being hidden for them.
                if (Objects.equals(confCitizenship, "RU") || Objects.equals(confCitizenship, "UA") || Objects.equals(confCitizenship, "BY")) {
                    middleNameToSend = userMiddlename;
                }

                // The server reply arrives through the getEditResult observer set up in onCreate.
                // That observer only writes ".auth" once the reply has no error description.
                getViewModel().editUser(
                        userName,
                        userSurname,
                        middleNameToSend,
                        confEmailETF.getTextETF(),
                        contactsData.getMainPhoneWithPrefix(),
                        confDocType,
                        confDocNumETF.getTextETF(),
                        TimeAndDistanceUtils.getDateToStringYYYYMMDD(confDocExpDate),
                        confCitizenship,
                        gendersEnum[confGenderRButton.getChosenItem()].getId(),
                        confBirthDay,
                        confLang);
            } else {
                // confBirthDay starts with a default value, so this branch is reached only after a
                // date-picker result converts to null.
                confBirthETF.highlightIfEmpty();
            }
        } else {
            confEmailETF.highlightError();
            openInfoAlert(0, getString(R.string.order_validate_email_wrong), null);
        }
    }

    /**
     * Server error text is shown in the same information dialog that success messages use.
     */
    public void showErrorOnResponse(String str) {
        openInfoAlert(0, str, null);
    }


    public void saveChangeLoginPasswordData() {
        // The two password entries must match before the empty checks run. For example, two empty
        // password fields are equal, so they fall through to the highlight branch instead of the
        // mismatch alert.
        if (changePasswordConfirmNewETF.getTextETF().equals(changePasswordNewETF.getTextETF())) {
            if (!changePasswordConfirmNewETF.getTextETF().isEmpty() && !changePasswordNewETF.getTextETF().isEmpty() && !changeLoginETF.getTextETF().isEmpty()) {
                // The login sent is userLogin, taken from the cached record or a reload after the
                // login change screen. changeLoginETF is only checked for being non-empty.
                getViewModel().editUser(userLogin, changePasswordConfirmNewETF.getTextETF());
                changePasswordConfirmNewETF.unHighlightError();
                changePasswordNewETF.unHighlightError();
            } else {
                changePasswordConfirmNewETF.highlightIfEmpty();
                changePasswordNewETF.highlightIfEmpty();
                changeLoginETF.highlightIfEmpty();
            }
        } else {
            changePasswordConfirmNewETF.highlightError();
            changePasswordNewETF.highlightError();

            openInfoAlert(0, getString(R.string.passwords_different_alert),
                    null);
        }
    }

    /**
     * Does nothing when no ".auth" record could be read. citizenships must already contain the
     * appended empty country, and contactsData must already be filled, because both are read here.
     */
    private void fillConfForm() {
        if (loginData != null) {
            confNameETF.setTextETF(loginData.getClient_name());
            confFamilyNameETF.setTextETF(loginData.getClient_surname());
            confMiddleNameETF.setTextETF(loginData.getClient_middle_name());
            // An empty or missing birth date leaves the field untouched, and confBirthDay keeps
            // its current value.
            if (loginData.getBirth_date() != null && !loginData.getBirth_date().isEmpty()) {
                String birthDate = loginData.getBirth_date();
                if (birthDate.equals("0000-00-00")) {
                    confBirthETF.setTextETF(TimeAndDistanceUtils.getFormattedDateFromString2(
                            "1980-01-01"));
                    confBirthDay = "1980-01-01";
                } else {
                    confBirthETF.setTextETF(TimeAndDistanceUtils
                            .getFormattedDateFromString2(birthDate));
                    confBirthDay = loginData.getBirth_date();
                }
            }

            String gender = loginData.getGender();
            int genderIndex = ApiEnums.getGenderIndexById(gendersEnum, gender);
            confGenderRButton.switchRadioButton(genderIndex);

            confCitizenship = loginData.getCitizenship();
            // A citizenship the list does not contain is expected to resolve through
            // getCitizenShipIndexByCountryId. The empty Country appended in createConfigLayout
            // gives that lookup an entry with an empty id.
            int citizenShipIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, loginData.getCitizenship());
            confCitizenETF.setTextETF(citizenships.get(citizenShipIndex).name);

            if (Objects.equals(confCitizenship, "RU") || Objects.equals(confCitizenship, "UA") || Objects.equals(confCitizenship, "BY")) {
                confMiddleNameETF.setVisibility(View.VISIBLE);
            } else {
                confMiddleNameETF.setVisibility(View.GONE);
            }

            confLang = loginData.getClient_lang();
            Languages languageValue = LangUtilsKt.getLanguageValue(confLang);
            confLangETF.setTextETF(LangUtilsKt.getText(languageValue), languageValue.getFlagRes());

            confDocType = loginData.getDoc_type();
            // A missing or non-numeric doc_type becomes 0 before the index lookup.
            int docTypeIndex = ApiEnums.getDocTypeIndexById(documentsEnum, CommonUtils.getIntFromStringOrZero(confDocType));
            confDocTypeETF.setTextETF(documentsEnum[docTypeIndex].getText(this));
            confDocNumETF.setTextETF(loginData.getDoc_number());

            loginData.getDoc_number();
            // The server date is shown in display form, then parsed back into confDocExpDate after
            // each '.' is replaced with '-'. For example, the text "31.12.2030" becomes
            // "31-12-2030" before parsing.
            confDocExpETF.setTextETF(TimeAndDistanceUtils
                    .getFormattedDateFromString2(loginData.getDoc_expire_date()));
            // The expiry date is parsed back from the field's dd.MM.yyyy text (getFormattedDateFromString2).
            confDocExpDate = TimeConverterUtils
                    .getJodaTimeFromString_dd_mm_yyyy(confDocExpETF.getTextETF().replace('.', '-'));

            // The email and phone come from contactsData, which fillContactsDataFromLoginData has
            // just loaded from the same record. The phone prefix is shown as a flag emoji plus the
            // prefix on the field's left side.
            confEmailETF.setTextETF(contactsData.getEmail());
            String phoneCountry = CommonUtils.countryCodeToEmojiFlag(contactsData.getMainPhoneCountry());
            SpannableString value = SpannableString.valueOf(phoneCountry + " " + contactsData.getMainPhonePrefix());

            confPhoneETF.setTextETF(contactsData.getMainPhone());
            confPhoneETF.setTextOfLeftBlankOrText(value);

            // The name shadow fields are set last, from the record, so they match what the form
            // now shows.
            userLogin = loginData.getClient_login();
            userName = loginData.getClient_name();
            userSurname = loginData.getClient_surname();
            userMiddlename = loginData.getClient_middle_name();
        }
    }

    /**
     * Reads loginData without a null check, so it needs a readable ".auth" record. The email and
     * phone are persisted through saveDateIntoDb.
     */
    public void fillContactsDataFromLoginData() {
        contactsData.setEmail(loginData.getClient_mail());
        contactsData.setMainPhoneNumberWithPrefix(loginData.getClient_phone());
        contactsData.saveDateIntoDb();
    }

    public static void openDocTypeActivity(Activity context, String docId, String fieldId) {
        Intent intent = AccountActivityChooseDocType.createIntent(context);
        intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, docId);
        intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, fieldId);
        // Request code 10003 is the branch in onActivityResult that reads
        // "CHOOSE_DOC_TYPE_RESULT_ID". The current id is passed in so the picker can mark it.
        context.startActivityForResult(intent, 10003);
    }

    //----------------------------------------------------------------------------------------------
    public void createConfigLayout() {
        // Builds the profile section with tag 0, wires every field and picker, and then loads data
        // in a fixed order: read ".auth", create ContactsData, copy the email and phone into it,
        // load the countries, then fill the form.
        accountSpreadConfigLayout = middlePartView.findViewById(R.id.account_config_layout);
        accountSpreadConfigLayout.setTag(0);

        accountSpreadConfigLayout.setButtonListener(v -> shrinkAllSpreadingButtonsButId(0));

        //Content
        LayoutInflater constructorInflater = LayoutInflater.from(this);
        View accountSpreadConfigView = constructorInflater.inflate(R.layout.account_inside_account_config, null,
                false);

        accountSpreadConfigLayout.setContentLayout(accountSpreadConfigView);

        confNameETF = accountSpreadConfigLayout.findViewById(R.id.line_1_edit_text);
        confFamilyNameETF = accountSpreadConfigLayout.findViewById(R.id.line_2_edit_text);
        confMiddleNameETF = accountSpreadConfigLayout.findViewById(R.id.line_2_0_edit_text);

        // These listeners keep the name shadow fields in step with typing, so saveConfData sends
        // the edited values without reading the inputs again.
        confNameETF.setTextListener(() -> userName = confNameETF.getTextETF());
        confFamilyNameETF.setTextListener(() -> userSurname = confFamilyNameETF.getTextETF());
        confMiddleNameETF.setTextListener(() -> userMiddlename = confMiddleNameETF.getTextETF());

        confNameETF.setETFEnable(true);
        confFamilyNameETF.setETFEnable(true);
        confMiddleNameETF.setETFEnable(true);

        // The middle name starts hidden. fillConfForm and the citizenship result show it again
        // only for RU, UA or BY.
        confMiddleNameETF.setVisibility(View.GONE);

        confBirthETF = accountSpreadConfigLayout.findViewById(R.id.line_3_edit_text);

        // Today's date is passed as the forward limit of the birth-date picker, so a birth date
        // cannot be in the future. The expiry picker has no such limit.
        String currentDate = TimeConverterUtils.getStringFromDate(Calendar.getInstance().getTime());

        confBirthETF.setButtonListener(v -> openDefaultDatePickerWithTagAndForwardLimit(confBirthETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER, currentDate));
        confGenderRButton = accountSpreadConfigLayout.findViewById(R.id.gender_radio_button);
        confGenderRButton.setNoneSelected();

        confLangETF = accountSpreadConfigLayout.findViewById(R.id.line_11_edit_text);
        confLangETF.setButtonListener(v -> AccountActivityChooseLanguage.Companion.openLanguageActivity(this, confLang));

        confCitizenETF = accountSpreadConfigLayout.findViewById(R.id.line_5_edit_text);
        // The citizenship picker's result is handled by the request-code 10001 branch, which reads
        // "CHOOSE_CITIZENSHIP_RESULT_ID".
        confCitizenETF.setButtonListener(v -> AccountActivityChooseCitizen.openCitizensActivity(this, confCitizenship, String.valueOf(0)));

        confDocTypeETF = accountSpreadConfigLayout.findViewById(R.id.line_6_edit_text);
        confDocTypeETF.setButtonListener(v -> openDocTypeActivity(this, confDocType, String.valueOf(0)));

        confDocNumETF = accountSpreadConfigLayout.findViewById(R.id.line_7_edit_text);

        confDocExpETF = accountSpreadConfigLayout.findViewById(R.id.line_8_edit_text);
        confDocExpETF.setButtonListener(v -> openDefaultDatePickerWithTag(confDocExpETF.getTextETF(), ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER));

        confEmailETF = accountSpreadConfigLayout.findViewById(R.id.line_9_edit_text);
        confPhoneETF = accountSpreadConfigLayout.findViewById(R.id.line_10_edit_text);

        confSaveButton = accountSpreadConfigLayout.findViewById(R.id.save_button);
        confSaveButton.setButtonListener(v -> saveConfData());

        confPhoneETF.setEditTextInputPhone();
        confPhoneETF.hideDivider();
        // Tapping the prefix area opens the phone-code picker tagged for the main phone. Only the
        // prefix and country are chosen there; the number itself is typed in the field.
        confPhoneETF.setActionOnLeftBlankOrText(v -> {
            Intent intent = AccountActivityChoosePhoneCode.createIntent(this);
            intent.putExtra(AccountActivityChoosePhoneCode.ACTIVE_ID_EXTRA_TAG, "0");
            intent.putExtra(AccountActivityChoosePhoneCode.FIELD_ID_TAG, NewOrderActivityNew.MAIN_PHONE_ID_TAG);
            // CHOOSE_PHONE_CODE is matched in onActivityResult, where the result is applied only when the field
            // id is the main-phone tag.
            startActivityForResult(intent, NewOrderActivityNew.CHOOSE_PHONE_CODE);
        });

        loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");
        contactsData = new ContactsData();
        fillContactsDataFromLoginData();
        citizenships = CountryUtils.getCountries(this, GlobalContext.get().getCurrentLocale());
        // An empty-id, empty-name country is appended after loading so the citizenship lookups
        // have an entry for an empty or unset citizenship.
        citizenships.add(new CountryUtils.Country("", ""));
        fillConfForm();
    }

    /**
     * Builds the login and password section with tag 1. It reads loginData, so it must run after
     * createConfigLayout has loaded ".auth".
     */
    public void createConfigChangeLoginLayout() {
        accountSpreadChangeLoginLayout = middlePartView.findViewById(R.id.account_change_login_layout);
        accountSpreadChangeLoginLayout.setTag(1);

        accountSpreadChangeLoginLayout.setButtonListener(v -> shrinkAllSpreadingButtonsButId(1));

        //Content
        LayoutInflater constructorInflater = LayoutInflater.from(this);
        View accountSpreadConfigView = constructorInflater.inflate(R.layout.account_inside_change_login, null, false);
        accountSpreadChangeLoginLayout.setContentLayout(accountSpreadConfigView);

        changeLoginETF = accountSpreadChangeLoginLayout.findViewById(R.id.line_1_edit_text);
        changePasswordNewETF = accountSpreadChangeLoginLayout.findViewById(R.id.line_2_edit_text);
        changePasswordConfirmNewETF = accountSpreadChangeLoginLayout.findViewById(R.id.line_3_edit_text);

        // This local button shadows the confSaveButton field, so the field keeps pointing to the
        // profile save button.
        CommonBlueButton confSaveButton = accountSpreadChangeLoginLayout.findViewById(R.id.save_button);
        confSaveButton.setButtonListener(v -> saveChangeLoginPasswordData());

        changeLoginAdditionalText = accountSpreadChangeLoginLayout.findViewById(R.id.list_item_additional_info_1);
        changePasswordAdditionalText = accountSpreadChangeLoginLayout.findViewById(R.id.list_item_additional_info_2);

        // The login change screen is started for a result, and CHANGING_LOGIN_PASS_ACTIVITY
        // triggers a reload of ".auth". The password screen below is started without a result, so
        // nothing is refreshed when it closes.
        changeLoginAdditionalText.setOnClickListener(v -> {
            Intent intent = AccountActivityInsideChangeLoginPass.createIntent(this, false);
            startActivityForResult(intent, CHANGING_LOGIN_PASS_ACTIVITY);
        });

        changePasswordAdditionalText.setOnClickListener(v -> {
            Intent intent = AccountActivityInsideChangeLoginPass.createIntent(this, true);
            startActivity(intent);
        });

        changeLoginETF.setTextETF(loginData.getClient_login());
    }

    /**
     * In CUSTOM_MODE the section is hidden and the method returns early, so bonusesBalance and
     * bonusesCard stay null. onCreate also passes !CUSTOM_MODE as the first getClient argument.
     */
    public void createBonusLayout() {
        accountSpreadBonusLayout = middlePartView.findViewById(R.id.account_bonus_layout);
        if (BuildConfig.CUSTOM_MODE) {
            accountSpreadBonusLayout.setVisibility(View.GONE);
            return;
        }
        accountSpreadBonusLayout.setVisibility(View.VISIBLE);
        accountSpreadBonusLayout.setTag(2);

        accountSpreadBonusLayout.setButtonListener(v -> shrinkAllSpreadingButtonsButId(2));

        //Content
        LayoutInflater constructorInflater = LayoutInflater.from(this);
        View accountSpreadBonusView = constructorInflater.inflate(R.layout.account_inside_bonus, null, false);
        accountSpreadBonusLayout.setContentLayout(accountSpreadBonusView);

        bonusesBalance = accountSpreadBonusLayout.findViewById(R.id.bonuses_balance_text);
        bonusesCard = accountSpreadBonusLayout.findViewById(R.id.bonuses_card_text);
        TextView bonusesDescription = accountSpreadBonusLayout.findViewById(R.id.bonuses_description_text);
        TextView bonusesCost = accountSpreadBonusLayout.findViewById(R.id.bonuses_cost_text);

        // Region 103 gets its own cost text. setBonusesInfo shows its currency as BYN instead of
        // EUR.
        if (GlobalContext.get().getChoosenRegion(this) == 103) {
            bonusesCost.setText(R.string.account_bonuses_cost_text_2);
        } else {
             bonusesCost.setText(R.string.account_bonuses_cost_text);
        }

        if (Objects.equals("Common", "Be") && getResources().getBoolean(R.bool.be_bonus)) {
            bonusesDescription.setText(getStringFromRes(R.string.account_bonuses_description_2));
        } else {
            bonusesDescription.setText(getStringFromRes(R.string.account_bonuses_description));
        }

        accountSpreadBonusLayout.setAdditionalButtonListener(v -> startActivity(AccountActivityBonuses.createIntent(this)));
    }

    /**
     * Stores the bonus reply globally, then reads the sum back from it. The points figure is the
     * sum times 100, truncated to an int. For example, "12.5" gives 1250 points and a "12.50 EUR"
     * label; the decimal separator follows the default locale. A null or non-numeric sum throws
     * from parseDouble.
     */
    private void setBonusesInfo(Bonus response) {
        GlobalContext.get().setBonusResponse(response);
        int bal = (int) (Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur()) * 100);

        // The colour resource is read as a string and passed to getStringWithColorTags to colour
        // the points number, and the HTML-like result is turned into a Spanned.
        String bc = getString(R.color.full_black);
        String e = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(GlobalContext.get().getBonusResponse().getSumBonusEur()))
                + " " + (GlobalContext.get().getChoosenRegion(this) == 103 ? "BYN" : "EUR");

        String r = CommonUtils.getStringWithColorTags(String.valueOf(bal), bc) + " " + getStringFromRes(R.string.account_bonuses_balance_text, e);
        bonusesBalance.setText(CommonUtils.getSpannedFromString(r));

        String card = "№ " + response.getCard();
        bonusesCard.setText(card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The middle part must be inflated and set before the create* calls, which look up their
        // views in middlePartView. Observers are registered before getClient so the request's
        // results reach them.
        setMidContentTitle(getString(R.string.account_login_title));

        LayoutInflater constructorInflater = LayoutInflater.from(this);
        middlePartView = constructorInflater.inflate(R.layout.account_activity_inside_office_mid_part_layout,
                null, false);
        setMidContentView(middlePartView);

        createConfigLayout();
        createConfigChangeLoginLayout();
        createBonusLayout();
        createMyPassengersLayout();
        createLogOutButton();

        button4Active();
        hideRightSocialButton(false);

        // Handles profile edit replies. A non-empty error description is shown as is, except
        // "no_change", which is shown as the success message. Only an empty description copies the
        // form state into loginData, rewrites ".auth", and updates the registered name and its
        // button.
        getViewModel().getEditResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                ClientEditResponse data = ((ResultEntity.Success<ClientEditResponse>) result).getData();
                if (data.getErrorDesc() != null && !data.getErrorDesc().isEmpty()) {
                    String error = data.getErrorDesc();

                    error = Objects.equals(error, "no_change") ?
                            getString(R.string.dialog_client_changes_saved_success) : error;

                    showErrorOnResponse(error);
                } else {
                    openInfoAlert(0, getString(R.string.dialog_client_changes_saved_success), null);

                    loginData.setClient_name(userName);
                    loginData.setClient_surname(userSurname);
                    loginData.setClient_middle_name(userMiddlename);
                    loginData.setClient_mail(confEmailETF.getTextETF());
                    loginData.setClient_phone(contactsData.getMainPhoneWithPrefix());
                    loginData.setClient_lang(confLang);
                    loginData.setCitizenship(confCitizenship);
                    loginData.setDoc_type(confDocType);
                    loginData.setDoc_number(confDocNumETF.getTextETF());
                    // The expiry date is stored in the same formatted form that is sent to the
                    // server, so the next fillConfForm reads it like a server value.
                    loginData.setDoc_expire_date(TimeAndDistanceUtils.getDateToStringYYYYMMDD(confDocExpDate));
                    loginData.setBirth_date(confBirthDay);
                    loginData.setGender(gendersEnum[confGenderRButton.getChosenItem()].getId());

                    Utils.writeObjectToFile(this, loginData, ".auth");

                    GC.setRegisteredUserName(userName);
                    signButton4WithName();
                }
            } else if (result instanceof ResultEntity.Error) {
                hideLoader();
                // Edit failures are only logged, with no dialog and no change to the form.
                Log.d("edit onResponse", ((ResultEntity.Error<ClientEditResponse>) result).getError().getError());
            }
        });

        // Success and Error end the same way: the activity finishes with RESULT_OK and the log-out
        // tag, so the caller treats a failed logout as completed. Loading states are ignored.
        getViewModel().getLogoutResult().observe(this, result -> {
            if (result instanceof ResultEntity.Success || result instanceof ResultEntity.Error) {
                getViewModel().getAuthQuest();
                Intent intent = getIntent();
                intent.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT, AccountActivityPreEntrance.SUCCESSFUL_LOG_OUT_TAG);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The bonus panel is updated only when the Pair's first string contains "bonus" and the
        // reply carries a bonus object. Replies with errors show their error description instead.
        getViewModel().getClientResult().observe(this, result -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                Pair<String, ClientResponse> res = ((ResultEntity.Success<Pair<String, ClientResponse>>) result).getData();
                ClientResponse data = res.getSecond();
                if (data.getErrors() != null && !data.getErrors().isEmpty()) {
                    showErrorOnResponse(data.getErrorDesc());
                } else {
                    if (data.getBonus() != null && res.getFirst().contains("bonus")) {
                        setBonusesInfo(data.getBonus());
                    }
                }
            } else if (result instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error<Pair<String, ClientResponse>> res = (ResultEntity.Error<Pair<String, ClientResponse>>) result;
                openInfoAlert(0, getString(R.string.err_connection_error), null);
            }
        });

        // The "login" extra is false when the intent lacks it, so both flags are false in that
        // case.
        getViewModel().getClient(!BuildConfig.CUSTOM_MODE,
                (getIntent() != null && getIntent().getBooleanExtra("login", false)),
                (getIntent() != null && getIntent().getBooleanExtra("login", false)));
    }

    @Override
    protected void handleClient(Pair<String, ClientResponse> res) {
        super.handleClient(res);
        hideLoader();
        ClientResponse data = res.getSecond();
        if (data.getErrors() != null && !data.getErrors().isEmpty()) {
            showErrorOnResponse(data.getErrorDesc());
        } else {
            if (data.getBonus() != null && res.getFirst().contains("bonus")) {
                setBonusesInfo(data.getBonus());
            }
        }
    }

    @Override
    protected void handleClientError(ErrorEntity res) {
        super.handleClientError(res);
        hideLoader();
        openInfoAlert(0, getString(R.string.err_connection_error), null);
    }

    private void createLogOutButton() {
        RelativeLayout logOutButton = middlePartView.findViewById(R.id.log_out_button);
        View image1 = middlePartView.findViewById(R.id.first_element_image_2);
        View image2 = middlePartView.findViewById(R.id.first_element_image);
        View image3 = middlePartView.findViewById(R.id.second_element_image);

        // With the night boolean resource set, the three log-out icons are recoloured through
        // handleIcon.
        if (getResources().getBoolean(R.bool.night)) {
            ColourUtilsKt.handleIcon(image1, this);
            ColourUtilsKt.handleIcon(image2, this);
            ColourUtilsKt.handleIcon(image3, this);
        }

        // Tapping log out opens a confirmation alert under LOG_OUT_ALERT. Only a
        // "PRESSED_OK_BUTTON" result in onActivityResult calls logout(), whose result the logout
        // observer handles.
        logOutButton.setOnClickListener(v -> openHorizontalButtonsAlert(this, AccountActivityPreEntrance.LOG_OUT_ALERT,
                getString(R.string.pref_client_logout)));
    }

    private void createMyPassengersLayout() {
        accountMyPassengersLayout = middlePartView.findViewById(R.id.account_my_passengers_layout);
        // Tag 3 lets this section take part in shrinkAllSpreadingButtonsButId. The second
        // setButtonListener call opens the passengers screen.
        accountMyPassengersLayout.setTag(3);
        accountMyPassengersLayout.setButtonListener(v -> shrinkAllSpreadingButtonsButId(3));
        accountMyPassengersLayout.setButtonListener(v ->
                startActivity(AccountActivityInsideMyPassengers.createIntent(this, AccountActivityInsideMyPassengers.OPENED_FROM_ACCOUNT)));
    }

    //----------------------------------------------------------------------------------------------
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch requires RESULT_OK, so cancelled pickers leave the form and shadow fields
        // unchanged. The extras are read from data without a null check.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();

            String receiverDate = null;
            if ((requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER || requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER)) {
                if (bundle != null) receiverDate = bundle.getString("DATE_CALENDAR");
            }

            // A date result sets both the display text and the value that is sent. Birth dates are
            // stored as a string, and expiry dates as a DateTime.
            if (requestCode == ACCOUNT_INSIDE_CONFIG_BIRTH_PICKER && receiverDate != null) {
                confBirthETF.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(receiverDate));
                confBirthDay = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy2(receiverDate);
            } else if (requestCode == ACCOUNT_INSIDE_CONFIG_DOC_EXP_PICKER && receiverDate != null) {
                confDocExpETF.setTextETF(AccountActivityEntranceMethods.getFormattedSimpleDateForETF(receiverDate));
                confDocExpDate = TimeConverterUtils.getJodaTimeFromString_dd_mm_yyyy(receiverDate);
            } else if (requestCode == 10001) {
                // requireNonNull makes a result without extras throw NullPointerException instead
                // of silently clearing the citizenship. The middle-name visibility follows the
                // same RU, UA, BY rule as fillConfForm.
                confCitizenship = Objects.requireNonNull(bundle).getString("CHOOSE_CITIZENSHIP_RESULT_ID");
                int citizenShipIndex = CountryUtils.Country.getCitizenShipIndexByCountryId(citizenships, confCitizenship);
                confCitizenETF.setTextETF(citizenships.get(citizenShipIndex).name);

                if (Objects.equals(confCitizenship, "RU") || Objects.equals(confCitizenship, "UA") || Objects.equals(confCitizenship, "BY")) {
                    confMiddleNameETF.setVisibility(View.VISIBLE);
                } else {
                    confMiddleNameETF.setVisibility(View.GONE);
                }
            } else if (requestCode == 1000144) {
                // The language code is stored and its display text and flag are shown.
                // saveConfData sends the code.
                confLang = Objects.requireNonNull(bundle).getString("CHOOSE_LANGUAGE_RESULT_ID");
                Languages languageValue = LangUtilsKt.getLanguageValue(confLang);
                confLangETF.setTextETF(LangUtilsKt.getText(languageValue), languageValue.getFlagRes());
            } else if (requestCode == 10003) {
                confDocType = Objects.requireNonNull(bundle).getString("CHOOSE_DOC_TYPE_RESULT_ID");
                int docTypeIndex = ApiEnums.getDocTypeIndexById(documentsEnum, CommonUtils.getIntFromStringOrZero(confDocType));
                confDocTypeETF.setTextETF(documentsEnum[docTypeIndex].getText(this));
            } else if (requestCode == AccountActivityPreEntrance.LOG_OUT_ALERT) {
                // The log-out alert result is compared with "PRESSED_OK_BUTTON"; any other value
                // leaves the user signed in.
                if (Objects.requireNonNull(bundle).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
                    getViewModel().logout();
                }
            } else if (requestCode == NewOrderActivityNew.CHOOSE_PHONE_CODE) {
                String couId = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_RESULT_COUNTRY_CODE");
                String flag = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_FLAG_UNICODE");
                String code = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_PREFIX");
                String fieldId = Objects.requireNonNull(bundle).getString(SettingsActivityBaseClass.FIELD_ID_TAG);

                // Only the main-phone field is handled. The new prefix and country are saved to
                // contactsData and the database at once, so saveConfData's
                // getMainPhoneWithPrefix() uses them.
                if (fieldId.equals(NewOrderActivityNew.MAIN_PHONE_ID_TAG)) {
                    confPhoneETF.setTextOfLeftBlankOrText(SpannableString.valueOf(flag + " " + code));
                    contactsData.setMainPhonePrefix(code);
                    contactsData.setMainPhoneCountry(couId);
                    contactsData.saveDateIntoDb();
                }
            } else if (requestCode == CHANGING_LOGIN_PASS_ACTIVITY) {
                // When the login screen reports an update, ".auth" is read again so the field and
                // userLogin match the stored login. saveChangeLoginPasswordData then sends that
                // value.
                if (Objects.requireNonNull(bundle).getBoolean("LOGIN_DATA_UPDATED")) {
                    loginData = (LoginResponse) Utils.readObjectFromFile(this, ".auth");
                    changeLoginETF.setTextETF(loginData.getClient_login());
                    userLogin = loginData.getClient_login();
                }
            }
        }
    }

    /**
     * The request code for the login change screen, matched in onActivityResult. It must differ
     * from the other request codes this activity uses.
     */
    int CHANGING_LOGIN_PASS_ACTIVITY = 33121;
}
