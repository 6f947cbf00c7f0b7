/*
 * Drives the account screen where a user logs in, registers or recovers a password by email or
 * phone, and swaps one inflated layout between five flow modes. Clicks and text edits post values
 * into the view model. switchToView posts a mode number, and observers set up in onCreate rebuild
 * field visibility, titles and button text from it. The first registration or recovery step
 * returns a hash that is kept in step2hash and sent back with the confirmation code; in phone
 * flows an SMS consent request puts the received code into the code field. A successful login
 * stores session state and finishes with a result for the caller.
 */
package com.bellenor.obdenia.activity.account;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.base.WebViewPdfActivityNew;
import com.bellenor.obdenia.activity.order.ContactsData;
import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ApiGetRegulations;
import com.bellenor.obdenia.api.LoginResponse;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.LangUtilsKt;
import com.bellenor.obdenia.utils.Utils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.Objects;

import eu.obdenia.app.R;

/**
 * Also receives background task results through onTaskCompleted, which handles only the
 * regulations links request started from onCreate.
 */
public class AccountActivityEntrance extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    /**
     * Flow mode values. switchToView posts them to the view model, the flow-mode observer in
     * onCreate switches on them, and the action button picks its request by them. The two _2
     * values are the confirmation steps, the only ones that send step2hash.
     */
    public static final int OPEN_LOGIN_VIEW = 5000;
    public static final int OPEN_RECOVERY_VIEW = 5001;
    public static final int OPEN_REGISTRATION_VIEW = 5002;
    public static final int OPEN_REGISTRATION_2_VIEW = 5003;
    public static final int OPEN_RECOVERY_2_VIEW = 5004;
    /**
     * Public, mutable and static, so any holder of the class can read or reassign it.
     */
    public static String EMAIL_ALREADY_REGISTERED_ERROR = "login_reg";
    /**
     * Sent as both the active id and the field id to the phone code chooser, which ties its answer
     * to the main phone field.
     */
    private static final String MAIN_PHONE_ID_TAG = "0";

    /**
     * Request codes handed to openInfoAlert once a recovery or registration is finished;
     * onActivityResult maps either one back to the login view.
     */
    public final int CLIENT_ACCOUNT_RECOVERY = 1003;
    public final int CLIENT_ACCOUNT_REGISTER = 1004;


    /**
     * Runs button1Action and does not call super, so a back press does not take the default path
     * of finishing the activity.
     */
    public void onBackPressed() {
        button1Action();
    }

    /**
     * Builds the launch intent. onCreate reads registerForBonuses to choose which result is sent
     * back and whether the bottom bar and social button stay hidden.
     */
    public static Intent createIntent(Context ctx, boolean registerForBonuses) {
        Intent intent = new Intent(ctx, AccountActivityEntrance.class);
        intent.putExtra(AccountActivityPreEntrance.REGISTER_FOR_BONUSES_CONDITION, registerForBonuses);
        return intent;
    }


    /**
     * Same as the two-argument form plus the next extra, which onCreate reads with a default of 0.
     */
    public static Intent createIntent(Context ctx, boolean registerForBonuses, int next) {
        // next == 2 opens the registration view
        Intent intent = new Intent(ctx, AccountActivityEntrance.class);
        intent.putExtra(AccountActivityPreEntrance.REGISTER_FOR_BONUSES_CONDITION, registerForBonuses);
        intent.putExtra("next", next);
        return intent;
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(false);
        hideAdditionalMiddleMargin(true);
        hideBackButton(true);
        hideFonTitle(true);
    }

    /**
     * Custom input fields from the inflated layout; each has a text listener that copies its edits
     * into a matching view model value.
     */
    private EditTextSpecialHint loginEmailField;
    private EditTextSpecialHint loginPhoneField;
    private EditTextSpecialHint loginCodeField;
    private EditTextSpecialHint loginPasswordField;
    private EditTextSpecialHint repeatPasswordField;
    /**
     * Shows the time left as 0:SS while a confirmation-step countdown runs and is cleared when the
     * countdown ends.
     */
    private TextView resendCounter;
    /**
     * Holds the selected phone prefix. The chooser result replaces it, and every phone post pairs
     * it with the typed number.
     */
    private ContactsData contactsData;

    // Regulations links
    private String regulationsGeneralTermsLink = "";
    /**
     * Filled in by onTaskCompleted. They start empty, so a regulations click before the task
     * returns passes an empty link for tags 1 to 3.
     */
    private String regulationsPrivacyPolicyLink = "";
    private String regulationsPersonalDataLink = "";

    /**
     * Must be checked before the first registration request is sent; checkRegistrationForm reads
     * it.
     */
    private CheckBoxCustomed agreementCheckBox;
    private TextView customerText_1;
    private TextView customerText_2;
    private TextView customerText_3;
    private TextView customerText_4;
    /**
     * Built in setupUILocalLinks and shared by all four agreement text views, so it has to exist
     * before onCreate attaches it.
     */
    View.OnClickListener customerOnClickListener;

    private boolean registerForBonuses;
    /**
     * Hash returned by the first registration or recovery step. switchToView overwrites it on
     * every call, and first-step views pass null, so leaving a confirmation view clears it.
     */
    private String step2hash;

    /**
     * Its label and request depend on the flow mode; its enabled state follows the view model's
     * login action flag.
     */
    TextView actionButton;
    private TextView resend;

    /**
     * Shows the SMS user-consent screen. On RESULT_OK the whole message text arrives in
     * EXTRA_SMS_MESSAGE and parseSms takes the code from it. A null parse leaves the code field
     * unchanged, and any exception is only printed.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        String message = data
                                .getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                        try {
                            String parsedMessage = LangUtilsKt.parseSms(message);
                            if (parsedMessage != null) {
                                loginCodeField.setTextETF(parsedMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    );

    /**
     * Gets the Play services SMS_RETRIEVED broadcast after startSmsUserConsent. On a SUCCESS
     * status the extras carry a consent intent, which must be started through launcher so the user
     * can allow the app to read the message.
     */
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                // Any other status code, such as a timeout, ends the handling here with no change
                // to the screen.
                if (((Status) extras.get(SmsRetriever.EXTRA_STATUS)).getStatusCode() == CommonStatusCodes.SUCCESS) {
                    Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    try {
                        // A launch failure is only printed, so the user can still type the code by
                        // hand.
                        launcher.launch(messageIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    /**
     * Receives the country chosen in the phone code chooser. Any result that carries data is
     * applied whatever its result code, and missing extras make requireNonNull throw.
     */
    private final ActivityResultLauncher<Intent> phoneCode = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Bundle bundle = result.getData().getExtras();
                    String flagUnicode = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_FLAG_UNICODE");
                    String prefix = Objects.requireNonNull(bundle).getString("CHOOSE_PHONE_CODE_PREFIX");
                    // The left label becomes the flag, a space and the prefix, the same layout
                    // onCreate uses for the first label.
                    loginPhoneField.setTextOfLeftBlankOrText(SpannableString.valueOf(flagUnicode + " " + prefix));
                    contactsData.setMainPhonePrefix(prefix);
                    // Reposts the new prefix with the current number so the view model holds the
                    // new pair without waiting for a keystroke.
                    getViewModel().getPhone().postValue(new Pair<>(contactsData.getMainPhonePrefix(), loginPhoneField.getTextETF()));
                }
            }
    );

    /**
     * Tag 1 opens the general terms, 2 the privacy policy, 3 the personal data document, and any
     * other number a fixed fallback address. The tag must parse as an integer or parseInt throws.
     * The chosen address goes to the PDF web view in the LINK_TO_PDF extra.
     */
    private void setupUILocalLinks() {
        // the view tag selects which regulations document to open
        customerOnClickListener = view -> {

            String url = (Integer.parseInt(view.getTag().toString()) == 1) ? regulationsGeneralTermsLink : (Integer.parseInt(view.getTag().toString()) == 2) ? regulationsPrivacyPolicyLink : (Integer.parseInt(view.getTag().toString()) == 3) ? regulationsPersonalDataLink : "https://ws.bussystem.eu/info/regulations/Privacy_Policy_mob_RU.pdf";
            Intent intent = new Intent(getApplicationContext(), WebViewPdfActivityNew.class);
            intent.putExtra("LINK_TO_PDF", url);
            startActivity(intent);
        };
    }


    /**
     * Prefills the email field from the user_email default preference, or with an empty string
     * when nothing was saved.
     */
    private void setupUILoginView() {
        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String email = sharedPref.getString("user_email", "");
        loginEmailField.setTextETF(email);

    }

    /**
     * Reuses the launching intent as the result so its extras go back with it, adds which login
     * case happened, and finishes with RESULT_OK.
     */
    public void loginSuccess() {
        Intent result = getIntent();
        if (registerForBonuses) {
            // we got to bonus screen activity -> we will know that from given intent
            result.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT,
                    AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_FOR_BONUSES);
        } else {
            // went in directly from sign-in button
            result.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT,
                    AccountActivityPreEntrance.SUCCESSFUL_LOG_IN_TAG);
        }
        setResult(RESULT_OK, result);
        finish();
    }


    /**
     * Only builds the shared regulations click listener; onCreate calls it before attaching that
     * listener to the text views.
     */
    private void createAgreementListener() {
        // USER AGREEMENT
        setupUILocalLinks();
    }


    /**
     * Returns whether the agreement box is checked. When it is not, the three agreement texts and
     * their links turn red. When it is, the text goes back to gray and the links to the intro
     * color, which clears an earlier warning.
     */
    private boolean checkRegistrationForm() {
        if (!agreementCheckBox.isChecked()) {
            customerText_1.setTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_2.setTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_3.setTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));

            customerText_1.setLinkTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_2.setLinkTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));
            customerText_3.setLinkTextColor(ContextCompat.getColor(this, R.color.regulations_highlight_red));

            return false;
        } else {
            customerText_1.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            customerText_2.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            customerText_3.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
            customerText_1.setLinkTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            customerText_2.setLinkTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            customerText_3.setLinkTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
            return true;
        }

    }

    /**
     * Stores the hash, then for a confirmation view locks resend behind a countdown. Hiding the
     * keyboard and scrolling happen here, while the layout changes only when the flow-mode
     * observer receives the posted value.
     */
    public void switchToView(int numViewToShow, String hash) {
        step2hash = hash;

        // Only the two confirmation views have a resend link, so only they start the timer.
        if (numViewToShow == OPEN_REGISTRATION_2_VIEW || numViewToShow == OPEN_RECOVERY_2_VIEW) {
            resendCounter.setText("");
            resend.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
            resend.setEnabled(false);
            // resend is locked for one minute
            new CountDownTimer(60000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, padded to two digits: 42 seconds shows 0:42 and 7
                    // seconds shows 0:07.
                    long time = millisUntilFinished / 1000;
                    if (time > 9) {
                        resendCounter.setText(String.format("0:%s", time));
                    } else {
                        resendCounter.setText(String.format("0:0%s", time));
                    }
                }

                // Restores the link color and enables resend so the user can ask for a new code.
                public void onFinish() {
                    resendCounter.setText("");
                    resend.setTextColor(ContextCompat.getColor(AccountActivityEntrance.this, R.color.intro_text_color));
                    resend.setEnabled(true);
                }

            }.start();
        }

        hideKeyboard();
        // Keeps the keyboard down during the switch; the flow-mode observer then sets the mode to
        // adjust-pan.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        scrollToTop();


        // postValue hands the value to the main thread later, so the observer runs after this
        // method returns.
        getViewModel().getLoginFlowMode().postValue(numViewToShow);

    }


    @Override
    protected void onStop() {
        super.onStop();
        try {
            unregisterReceiver(smsVerificationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the middle layout, binds the views, wires clicks and text listeners into the view
     * model and starts the regulations request. It then registers observers that rebuild the
     * screen for each flow mode and handle login, registration and recovery results, and registers
     * the SMS receiver last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the activity starts without the extra.
        registerForBonuses = getIntent().getBooleanExtra(AccountActivityPreEntrance.REGISTER_FOR_BONUSES_CONDITION, false);

        // Created before the phone label is built further down, which reads its default country
        // and prefix.
        contactsData = new ContactsData();
        middlePartView = LayoutInflater.from(this).inflate(R.layout.account_entrance_mid_part_layout, null, false);
        loginEmailField = middlePartView.findViewById(R.id.etMail);
        loginPhoneField = middlePartView.findViewById(R.id.etPhone);
        loginPasswordField = middlePartView.findViewById(R.id.etPwd);
        loginCodeField = middlePartView.findViewById(R.id.etCode);
        actionButton = middlePartView.findViewById(R.id.btnAction);
        agreementCheckBox = middlePartView.findViewById(R.id.checkBoxRules);

        View flowModeDivider = middlePartView.findViewById(R.id.vDividerMode);
        TextView modeMail = middlePartView.findViewById(R.id.tvMailMode);
        TextView modePhone = middlePartView.findViewById(R.id.tvPhoneMode);
        TextView codeLabel = middlePartView.findViewById(R.id.tvCode);
        repeatPasswordField = middlePartView.findViewById(R.id.etPwdRepeat);
        resendCounter = middlePartView.findViewById(R.id.tvResendCounter);
        View vMailSelector = middlePartView.findViewById(R.id.vMailSelector);
        View vPhoneSelector = middlePartView.findViewById(R.id.vPhoneSelector);
        View resendHint = middlePartView.findViewById(R.id.tvResendHint);
        resend = middlePartView.findViewById(R.id.tvResend);
        View enterHint = middlePartView.findViewById(R.id.tvEnterHint);
        View enter = middlePartView.findViewById(R.id.tvEnter);
        View registerHint = middlePartView.findViewById(R.id.tvRegisterHint);
        View register = middlePartView.findViewById(R.id.tvRegister);
        View recovery = middlePartView.findViewById(R.id.tvRecovery);
        View cb = middlePartView.findViewById(R.id.vCb);

        // The tabs only post the login type, true for email and false for phone; the login-type
        // observer does the styling and field switching.
        modeMail.setOnClickListener(v1 -> {
            getViewModel().getLoginTypeMode().postValue(true);
        });

        modePhone.setOnClickListener(v1 -> {
            getViewModel().getLoginTypeMode().postValue(false);
        });

        // Recovery and registration clear the password first so a typed login password is not
        // carried into the new view.
        recovery.setOnClickListener(v1 -> {
            loginPasswordField.setTextETF("");
            switchToView(OPEN_RECOVERY_VIEW, null);
        });

        register.setOnClickListener(v1 -> {
            loginPasswordField.setTextETF("");
            switchToView(OPEN_REGISTRATION_VIEW, null);
        });

        enter.setOnClickListener(v1 -> {
            switchToView(OPEN_LOGIN_VIEW, null);
        });

        // Repeats the first-step action with the fields as they stand. switchToView keeps it
        // disabled for the countdown after each move to a confirmation view.
        resend.setOnClickListener(v1 -> {
            getViewModel().loginAction();
        });

        // Only checking the box runs validation, which clears red warnings; unchecking leaves the
        // colors until the next registration attempt.
        agreementCheckBox.setCheckBoxAction(v1 -> {
            if (agreementCheckBox.isChecked()) {
                checkRegistrationForm();
            }
        });

        // Hides the keyboard for all five fields, then picks the request from the current flow
        // mode. Both confirmation views send loginAction2 with step2hash, the first registration
        // view sends loginAction only when the agreement is checked, and login, recovery or an
        // unset mode send loginAction.
        actionButton.setOnClickListener(v1 -> {
            hideKeyboard(loginEmailField);
            hideKeyboard(loginPasswordField);
            hideKeyboard(repeatPasswordField);
            hideKeyboard(loginPhoneField);
            hideKeyboard(loginCodeField);
            if (getViewModel().getLoginFlowMode().getValue() != null && getViewModel().getLoginFlowMode().getValue() == OPEN_REGISTRATION_2_VIEW) {
                getViewModel().loginAction2(step2hash);
            } else if (getViewModel().getLoginFlowMode().getValue() != null && getViewModel().getLoginFlowMode().getValue() == OPEN_RECOVERY_2_VIEW) {
                getViewModel().loginAction2(step2hash);

            } else if (getViewModel().getLoginFlowMode().getValue() != null && getViewModel().getLoginFlowMode().getValue() == OPEN_REGISTRATION_VIEW) {
                if (checkRegistrationForm()) {
                    getViewModel().loginAction();
                }
            } else {
                getViewModel().loginAction();
            }

        });

        // Tapping the prefix part of the phone field opens the country code chooser; its answer
        // comes back through phoneCode.
        loginPhoneField.setActionOnLeftBlankOrText(v1 -> {
            Intent intent = AccountActivityChoosePhoneCode.createIntent(this);
            intent.putExtra(SettingsActivityBaseClass.ACTIVE_ID_EXTRA_TAG, AccountActivityEntrance.MAIN_PHONE_ID_TAG);
            intent.putExtra(SettingsActivityBaseClass.FIELD_ID_TAG, AccountActivityEntrance.MAIN_PHONE_ID_TAG);
            phoneCode.launch(intent);
        });

        loginPhoneField.setEditTextInputPhone();
        // First label: the default country of contactsData as an emoji flag, a space, then its
        // prefix.
        SpannableString ffff = SpannableString.valueOf(CommonUtils.countryCodeToEmojiFlag(contactsData.getMainPhoneCountry()) + " " + contactsData.getMainPhonePrefix());
        loginPhoneField.setTextOfLeftBlankOrText(ffff);
        // Each edit posts a fresh pair of the current prefix and number, so the view model gets
        // both together.
        loginPhoneField.setTextListener(() -> {
            getViewModel().getPhone().postValue(new Pair<>(contactsData.getMainPhonePrefix(), loginPhoneField.getTextETF()));
        });

        loginEmailField.setTextListener(() -> {
            getViewModel().getEmail().postValue(loginEmailField.getTextETF());
        });

        loginPasswordField.setTextListener(() -> {
            getViewModel().getPassword().postValue(loginPasswordField.getTextETF());
        });

        repeatPasswordField.setTextListener(() -> {
            getViewModel().getRepeatPassword().postValue(repeatPasswordField.getTextETF());
        });

        loginCodeField.setTextListener(() -> {
            getViewModel().getCode().postValue(loginCodeField.getTextETF());
        });


        // Must run before the setOnClickListener calls below, otherwise they would attach a null
        // listener.
        createAgreementListener();
        customerText_1 = middlePartView.findViewById(R.id.customersAgreementTxvw1);
        customerText_1.setOnClickListener(customerOnClickListener);

        customerText_2 = middlePartView.findViewById(R.id.customersAgreementTxvw2);
        customerText_2.setOnClickListener(customerOnClickListener);
        customerText_3 = middlePartView.findViewById(R.id.customersAgreementTxvw3);
        customerText_4 = middlePartView.findViewById(R.id.customersAgreementTxvw4); //policy link

        // Wraps the policy title in an anchor with an empty href so it is styled as a link; the
        // click itself goes through customerOnClickListener like the other texts.
        Spanned policyTextWithLink = Html.fromHtml("<a href=\"" + "" + "\">" + this.getString(R.string.search_about_policy_title) + "</a>", Html.FROM_HTML_MODE_LEGACY);
        customerText_4.setText(policyTextWithLink);

        customerText_3.setOnClickListener(customerOnClickListener);

        customerText_4.setOnClickListener(customerOnClickListener);
        // Runs only after all four agreement texts are bound, because onTaskCompleted hides or
        // changes them.
        requestRegulationLinks();


        setMidContentView(middlePartView);
        button3Active();
        hideRightSocialButton(false);
        setupUILoginView();

        if (registerForBonuses) {
            // we got to bonuses activity as first one from beginning -> we will know
            // that from extra in intent
            // need to enable up button and don't show bottom layout;
            // up button works as a back button
            hideBackButton(false);

            ((Button) thisBaseView.findViewById(R.id.back_left_button)).setOnClickListener(v -> {

                // The result is RESULT_OK for this back press too, so the caller has to read the
                // result tag to tell a login apart from a back press.
                Intent result = getIntent();
                result.putExtra(AccountActivityPreEntrance.ACCOUNT_LOGIN_LOGOUT_RESULT,
                        AccountActivityPreEntrance.PRESSED_BACK_BUTTON_FOR_BONUSES);
                setResult(RESULT_OK, result);
                finish();
            });
            hideBottomBarLayout(true);
            hideRightSocialButton(true);
        }


        // With the default of 0, only an explicit 2 starts on registration. The mode is posted
        // before the observers below exist, and LiveData still gives them the latest value once
        // they are active.
        if (getIntent() != null && Objects.equals(getIntent().getIntExtra("next", 0), 2)) {
            loginPasswordField.setTextETF("");
            switchToView(OPEN_REGISTRATION_VIEW, null);
        }

        // The view model decides when the action button can be pressed.
        getViewModel().getLoginActionEnable().observe(this, enabled -> {
            actionButton.setEnabled(enabled);
        });

        // true shows the email field and styles the email tab as selected; false shows the phone
        // field and styles the phone tab. Every delivery also logs a screen view, including the
        // reposts from the flow-mode observer.
        getViewModel().getLoginTypeMode().observe(this, mailMode -> {
            if (mailMode) {
                modeMail.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_bold));
                modeMail.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
                vMailSelector.setBackgroundResource(R.color.intro_text_color);
                modePhone.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_regular));
                modePhone.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
                vPhoneSelector.setBackgroundResource(R.color.intro_bottom_background_color);

                loginEmailField.setVisibility(View.VISIBLE);
                loginPhoneField.setVisibility(View.GONE);

                logScreen("AuthorizationEmail", "Authorization");
            } else {
                modeMail.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_regular));
                modeMail.setTextColor(ContextCompat.getColor(this, R.color.almost_black));
                vMailSelector.setBackgroundResource(R.color.intro_bottom_background_color);
                modePhone.setTypeface(ResourcesCompat.getFont(this, R.font.new_style_bold));
                modePhone.setTextColor(ContextCompat.getColor(this, R.color.intro_text_color));
                vPhoneSelector.setBackgroundResource(R.color.intro_text_color);

                loginEmailField.setVisibility(View.GONE);
                loginPhoneField.setVisibility(View.VISIBLE);

                logScreen("AuthorizationPhone", "Authorization");
            }
        });

        // First makes the tab row visible again, because only the recovery confirmation view hides
        // it, and each case then sets every field and link it needs. Most cases repost the current
        // login type so the login-type observer restores the email or phone field. A value that
        // matches no case keeps only these shared resets.
        getViewModel().getLoginFlowMode().observe(this, integer -> {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            flowModeDivider.setVisibility(View.VISIBLE);
            modeMail.setVisibility(View.VISIBLE);
            modePhone.setVisibility(View.VISIBLE);
            vMailSelector.setVisibility(View.VISIBLE);
            vPhoneSelector.setVisibility(View.VISIBLE);

            switch (integer) {
                case OPEN_LOGIN_VIEW:
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.dialog_login_title));
                    actionButton.setText(getString(R.string.dialog_enter));
                    loginPasswordField.setVisibility(View.VISIBLE);
                    loginCodeField.setVisibility(View.GONE);
                    codeLabel.setVisibility(View.GONE);
                    repeatPasswordField.setVisibility(View.GONE);
                    recovery.setVisibility(View.VISIBLE);
                    register.setVisibility(View.VISIBLE);
                    registerHint.setVisibility(View.VISIBLE);
                    enter.setVisibility(View.GONE);
                    enterHint.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                    resendHint.setVisibility(View.GONE);
                    resendCounter.setVisibility(View.GONE);
                    cb.setVisibility(View.GONE);
                    modeMail.setEnabled(true);
                    modePhone.setEnabled(true);
                    break;

                // First recovery step: only the login field and the recovery button. It logs the
                // email or phone variant from the current login type, and a null type counts as
                // phone.
                case OPEN_RECOVERY_VIEW:
                    if (getViewModel().getLoginTypeMode().getValue() != null && getViewModel().getLoginTypeMode().getValue()) {
                        logScreen("RestorePasswordEmail", "Authorization");
                    } else {
                        logScreen("RestorePasswordPhone", "Authorization");

                    }
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.recovery_password));
                    actionButton.setText(getString(R.string.recovery));
                    loginPasswordField.setVisibility(View.GONE);
                    loginCodeField.setVisibility(View.GONE);
                    repeatPasswordField.setVisibility(View.GONE);
                    codeLabel.setVisibility(View.GONE);
                    recovery.setVisibility(View.GONE);
                    register.setVisibility(View.VISIBLE);
                    registerHint.setVisibility(View.VISIBLE);
                    enter.setVisibility(View.VISIBLE);
                    enterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    resendHint.setVisibility(View.GONE);
                    resendCounter.setVisibility(View.GONE);
                    cb.setVisibility(View.GONE);
                    modeMail.setEnabled(true);
                    modePhone.setEnabled(true);
                    break;

                // First registration step: login field and the agreement block cb, with no
                // password field; the tabs stay usable.
                case OPEN_REGISTRATION_VIEW:
                    if (getViewModel().getLoginTypeMode().getValue() != null && getViewModel().getLoginTypeMode().getValue()) {
                        logScreen("RegistrationEmail", "Authorization");
                    } else {
                        logScreen("RegistrationPhone", "Authorization");
                    }
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.dialog_register_title));
                    actionButton.setText(getString(R.string.dialog_register));
                    loginPasswordField.setVisibility(View.GONE);
                    loginCodeField.setVisibility(View.GONE);
                    codeLabel.setVisibility(View.GONE);
                    repeatPasswordField.setVisibility(View.GONE);
                    recovery.setVisibility(View.GONE);
                    register.setVisibility(View.GONE);
                    registerHint.setVisibility(View.GONE);
                    enter.setVisibility(View.VISIBLE);
                    enterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.GONE);
                    resendHint.setVisibility(View.GONE);
                    resendCounter.setVisibility(View.GONE);
                    cb.setVisibility(View.VISIBLE);
                    modeMail.setEnabled(true);
                    modePhone.setEnabled(true);
                    break;

                // Registration confirmation: password and code fields plus resend with its
                // counter. The tabs are disabled so the login type cannot change between the two
                // steps.
                case OPEN_REGISTRATION_2_VIEW:
                    logScreen("RegistrationConfirm", "Authorization");
                    getViewModel().getLoginTypeMode().postValue(getViewModel().getLoginTypeMode().getValue());
                    setMidContentTitle(getString(R.string.dialog_register_title));
                    actionButton.setText(getString(R.string.dialog_confirm));
                    loginPasswordField.setVisibility(View.VISIBLE);
                    loginCodeField.setVisibility(View.VISIBLE);
                    codeLabel.setVisibility(View.VISIBLE);
                    repeatPasswordField.setVisibility(View.GONE);
                    recovery.setVisibility(View.GONE);
                    register.setVisibility(View.GONE);
                    registerHint.setVisibility(View.GONE);
                    enter.setVisibility(View.VISIBLE);
                    enterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.VISIBLE);
                    resendHint.setVisibility(View.VISIBLE);
                    resendCounter.setVisibility(View.VISIBLE);
                    cb.setVisibility(View.GONE);
                    modeMail.setEnabled(false);
                    modePhone.setEnabled(false);
                    break;

                // Recovery confirmation: code, new password and repeat fields. The email field and
                // tabs go away, the tabs as INVISIBLE so they keep their space. This case reposts
                // no login type, so the email field stays hidden.
                case OPEN_RECOVERY_2_VIEW:
                    setMidContentTitle(getString(R.string.recovery_password));
                    actionButton.setText(getString(R.string.dialog_confirm));
                    loginPasswordField.setVisibility(View.VISIBLE);
                    loginCodeField.setVisibility(View.VISIBLE);
                    repeatPasswordField.setVisibility(View.VISIBLE);
                    loginEmailField.setVisibility(View.GONE);
                    codeLabel.setVisibility(View.GONE);
                    recovery.setVisibility(View.GONE);
                    register.setVisibility(View.VISIBLE);
                    registerHint.setVisibility(View.VISIBLE);
                    enter.setVisibility(View.VISIBLE);
                    enterHint.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.VISIBLE);
                    resendHint.setVisibility(View.VISIBLE);
                    resendCounter.setVisibility(View.VISIBLE);
                    cb.setVisibility(View.GONE);
                    flowModeDivider.setVisibility(View.INVISIBLE);
                    modeMail.setVisibility(View.INVISIBLE);
                    modePhone.setVisibility(View.INVISIBLE);
                    vMailSelector.setVisibility(View.INVISIBLE);
                    vPhoneSelector.setVisibility(View.INVISIBLE);
                    modeMail.setEnabled(false);
                    modePhone.setEnabled(false);

                    break;
            }

        });

        // Loading shows the loader and stops. A success whose error text is not empty is either
        // the outdated-app case, which is posted to the view model, or an error shown with its
        // detail. Otherwise a dialog that cannot be cancelled shows the info text, which may be
        // empty, and its OK button moves to recovery confirmation with the returned hash.
        getViewModel().getRecoveryResult().observe(this, recoveryResultEntity -> {
            if (recoveryResultEntity instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }
            if (recoveryResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> resultEntitySuccess = (ResultEntity.Success<LoginResponse>) recoveryResultEntity;

                if (resultEntitySuccess.getData().getError() != null && !resultEntitySuccess.getData().getError().isEmpty()) {
                    if (Objects.equals(resultEntitySuccess.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(resultEntitySuccess.getData().getError());
                    } else {
                        showError(resultEntitySuccess.getData().getError(), resultEntitySuccess.getData().getDetal());

                    }
                } else {
                    String info = "";
                    if (!TextUtils.isEmpty(resultEntitySuccess.getData().getInfo())) {
                        info = resultEntitySuccess.getData().getInfo();
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage(info);
                    alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switchToView(OPEN_RECOVERY_2_VIEW, resultEntitySuccess.getData().getRecoveryHash());
                        }
                    });
                    alertDialog.setCancelable(false);
                    alertDialog.create().show();

                    // A phone number in the response means the code is sent by SMS. A null sender
                    // lets consent match a message from any sender, and the outcome arrives
                    // through smsVerificationReceiver.
                    if (resultEntitySuccess.getData().getPhone() != null) {
                        SmsRetrieverClient client = SmsRetriever.getClient(this);
                        client.startSmsUserConsent(null);
                    }
                }

            } else if (recoveryResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error errorResultEntity = (ResultEntity.Error) recoveryResultEntity;
                // Transport errors show the error's own text; a null text would make showError
                // throw.
                showError(errorResultEntity.getError().getError());
            }
        });

        // Same handling as the recovery observer. A clean success shows the info text or the
        // default recovery text, and CLIENT_ACCOUNT_RECOVERY brings back the login view in
        // onActivityResult.
        getViewModel().getRecovery2Result().observe(this, recovery2ResultEntity -> {
            if (recovery2ResultEntity instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }
            if (recovery2ResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> resultEntitySuccess = (ResultEntity.Success<LoginResponse>) recovery2ResultEntity;

                if (resultEntitySuccess.getData().getError() != null && !resultEntitySuccess.getData().getError().isEmpty()) {
                    if (Objects.equals(resultEntitySuccess.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(resultEntitySuccess.getData().getError());
                    } else {
                        showError(resultEntitySuccess.getData().getError(), resultEntitySuccess.getData().getDetal());
                    }
                } else {
                    String info = !TextUtils.isEmpty(resultEntitySuccess.getData().getInfo()) ? resultEntitySuccess.getData().getInfo() : getString(R.string.dialog_recovery_client_success);
                    openInfoAlert(CLIENT_ACCOUNT_RECOVERY, info, null);
                }

            } else if (recovery2ResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error errorResultEntity = (ResultEntity.Error) recovery2ResultEntity;
                showError(errorResultEntity.getError().getError());
            }
        });
        // A clean success moves to registration confirmation with the returned registration hash,
        // starts SMS consent when a phone is returned, and then shows the info text through
        // showError(String).
        getViewModel().getRegisterResult().observe(this, registerResultEntity -> {
            if (registerResultEntity instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }
            if (registerResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> resultEntitySuccess = (ResultEntity.Success<LoginResponse>) registerResultEntity;
                if (resultEntitySuccess.getData().getError() != null && !resultEntitySuccess.getData().getError().isEmpty()) {
                    if (Objects.equals(resultEntitySuccess.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(resultEntitySuccess.getData().getError());
                    } else {
                        showError(resultEntitySuccess.getData().getError(), resultEntitySuccess.getData().getDetal());
                    }
                } else {
                    String info = "";
                    if (!TextUtils.isEmpty(resultEntitySuccess.getData().getInfo())) {
                        info = resultEntitySuccess.getData().getInfo();
                    }
                    switchToView(OPEN_REGISTRATION_2_VIEW, resultEntitySuccess.getData().getRegistrationHash());

                    if (resultEntitySuccess.getData().getPhone() != null) {
                        SmsRetrieverClient client = SmsRetriever.getClient(this);
                        client.startSmsUserConsent(null);
                    }

                    // Uses the one-argument showError, which maps no_found to the user-not-found
                    // text and shows other text as given.
                    showError(info);
                }
            } else if (registerResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error errorResultEntity = (ResultEntity.Error) registerResultEntity;
                Log.d("okh", "err " + errorResultEntity.getError().getError());
                showError(errorResultEntity.getError().getError());

            }
        });

        // A clean success clears the email and password fields so the login view starts empty,
        // then CLIENT_ACCOUNT_REGISTER switches back to login in onActivityResult. Its default
        // text is the recovery success string.
        getViewModel().getRegister2Result().observe(this, register2ResultEntity -> {
            if (register2ResultEntity instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }
            if (register2ResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> resultEntitySuccess = (ResultEntity.Success<LoginResponse>) register2ResultEntity;
                if (resultEntitySuccess.getData().getError() != null && !resultEntitySuccess.getData().getError().isEmpty()) {
                    if (Objects.equals(resultEntitySuccess.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(resultEntitySuccess.getData().getError());
                    } else {
                        showError(resultEntitySuccess.getData().getError(), resultEntitySuccess.getData().getDetal());
                    }
                } else {
                    String info = !TextUtils.isEmpty(resultEntitySuccess.getData().getInfo()) ? resultEntitySuccess.getData().getInfo() : getString(R.string.dialog_recovery_client_success);
                    loginEmailField.setTextETF("");
                    loginPasswordField.setTextETF("");
                    openInfoAlert(CLIENT_ACCOUNT_REGISTER, info, null);


                }
            } else if (register2ResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error errorResultEntity = (ResultEntity.Error) register2ResultEntity;
                Log.d("okh", "err " + errorResultEntity.getError().getError());
                showError(errorResultEntity.getError().getError());

            }
        });


        // An error text that contains a host-resolution failure opens the offline screen; any
        // other error, including a server error in a success response, shows the wrong login or
        // password alert.
        getViewModel().getLoginResult().observe(this, loginResultEntity -> {

            if (loginResultEntity instanceof ResultEntity.Loading) {
                showLoader();
                return;
            }

            if (loginResultEntity instanceof ResultEntity.Success) {
                hideLoader();
                ResultEntity.Success<LoginResponse> resultEntitySuccess = (ResultEntity.Success<LoginResponse>) loginResultEntity;
                if (resultEntitySuccess.getData().getError() != null && !resultEntitySuccess.getData().getError().isEmpty()) {
                    if (Objects.equals(resultEntitySuccess.getData().getError(), "android_version_error")) {
                        getViewModel().getOutdatedError().postValue(resultEntitySuccess.getData().getError());
                        return;
                    }
                    if ((resultEntitySuccess.getData().getError() != null && resultEntitySuccess.getData().getError().contains("Unable to resolve host")) || (resultEntitySuccess.getData().getError() != null && resultEntitySuccess.getData().getError().contains("No address associated with hostname"))) {
                        openOffline(resultEntitySuccess.getData().getError());
                    } else {
                        openInfoAlertBtn(0, getString(R.string.wrong_login_password), null, getString(R.string.error_back));
                    }
                    return;
                }

                // Stores the guest sid and marks the session as authorised, writes the whole
                // response to the .auth file, switches the login type to client and sends
                // show_client_account as a local broadcast.
                GlobalContext.get().setSid_guest(resultEntitySuccess.getData().getSid_guest());
                AuthSidRequests.setAuthorisation(true);
                AuthSidRequests.setPreviousSid(resultEntitySuccess.getData().getSid_guest());

                Utils.writeObjectToFile(this, resultEntitySuccess.getData(), ".auth");

                GlobalContext.get().setLoginType(GlobalContext.LoginType.CLIENT);
                Intent intent = new Intent("show_client_account");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                // Saves the typed email with an empty second value.
                AccountActivityEntranceMethods.saveUserLoginData(loginEmailField.getTextETF(), "");

                GC.setRegisteredUserName(resultEntitySuccess.getData().getClient_name());
                // Comes last because it finishes the activity.
                loginSuccess();

            } else if (loginResultEntity instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error errorResultEntity = ((ResultEntity.Error) loginResultEntity);
                // This branch reads the error's message, while the other observers read its error
                // text.
                String errorJson = errorResultEntity.getError().getMessage();
                if ((errorJson != null && errorJson.contains("Unable to resolve host")) || (errorJson != null && errorJson.contains("No address associated with hostname"))) {
                    openOffline(errorJson);
                } else {
                    openInfoAlertBtn(0, getString(R.string.wrong_login_password), null, getString(R.string.error_back));
                }
            }
        });


        // Registered with SmsRetriever.SEND_PERMISSION so that only senders holding that
        // permission can deliver. From Android 13 a runtime receiver must state whether it is
        // exported, and this one is exported because Play services sends the broadcast from
        // another app.
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

    }


    /**
     * Shows the message when there is one, otherwise the unknown error text; the dialog text comes
     * from message alone.
     */
    private void showError(String code, String message) {
        Log.e("Throwable error", "error " + message);
        String messageTranslationZ ;
        if (message!=null)  {
            messageTranslationZ = message;
        } else {
            messageTranslationZ =getString(R.string.error_unknown_error);
        }
        Log.e("Translated from string", messageTranslationZ);
        openInfoAlertBtn(0, messageTranslationZ, null, getString(R.string.error_back));
    }

    /**
     * message must not be null, or requireNonNull throws. The server text no_found, in any letter
     * case, becomes the user-not-found string; other text is shown as given.
     */
    private void showError(String message) {

        String messageZ = Objects.requireNonNull(message).equalsIgnoreCase("no_found") ? getText(R.string.user_not_found).toString() : message;
        openInfoAlertBtn(0, messageZ, null, getString(R.string.error_back));

        Log.e("Message = ", message);
    }


    /**
     * Shows the loader and runs TASK_GET_REGULATIONS for the current language; onTaskCompleted
     * stores the links and hides the loader.
     */
    public void requestRegulationLinks() {
        showLoader();
        String lang = GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef_1();
        final ApiGetRegulations.ApiGetRegulationsParam taskPars = new ApiGetRegulations.ApiGetRegulationsParam(lang, "");
        if (getTaskFragment() != null) {
            getTaskFragment().executeTask("TASK_GET_REGULATIONS", taskPars, null, null);
        }
    }


    /**
     * Only TASK_GET_REGULATIONS is handled. A missing or empty general terms link hides text 1, a
     * missing privacy policy link hides texts 2 and 4, and a missing personal data link hides text
     * 3.
     */
    @Override
    public void onTaskCompleted(String jobTag, TaskInterfaces.ITaskResult taskResult, Bundle fragmentArgs) {
        if (jobTag.equals("TASK_GET_REGULATIONS")) {
            ApiGetRegulations.ApiGetRegulationsResult res = (ApiGetRegulations.ApiGetRegulationsResult) taskResult;
            Log.e("okh", " result" + res.getPersonalData());
            regulationsGeneralTermsLink = res.getGeneralTerms();
            regulationsPrivacyPolicyLink = res.getPrivacyPolicy();
            regulationsPersonalDataLink = res.getPersonalData();

            if (regulationsGeneralTermsLink == null || regulationsGeneralTermsLink.isEmpty()) {
                customerText_1.setVisibility(View.GONE);
            }

            if (regulationsPrivacyPolicyLink == null || regulationsPrivacyPolicyLink.isEmpty()) {
                customerText_2.setVisibility(View.GONE);
                customerText_4.setVisibility(View.GONE);
            }
            // When a personal data link exists, text 1 gets a trailing comma so it reads as the
            // first item of a list.
            if (!(regulationsPersonalDataLink == null) && !regulationsPersonalDataLink.isEmpty()) {
                customerText_1.append(",");
            } else {
                customerText_3.setVisibility(View.GONE);
            }
            hideLoader();
        }
    }


    /**
     * Either request code returns the screen to login; resultCode and data are not read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CLIENT_ACCOUNT_REGISTER) {
            switchToView(AccountActivityEntrance.OPEN_LOGIN_VIEW, null);
        } else if (requestCode == CLIENT_ACCOUNT_RECOVERY) {
            switchToView(AccountActivityEntrance.OPEN_LOGIN_VIEW, null);
        }
    }
}
