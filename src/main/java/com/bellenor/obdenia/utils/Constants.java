/*
 * Holds shared constants, implicitly public static final because they sit in an interface. They
 * cover keys and file names for saved values, request codes, region and partner ids, default
 * country codes paired with dialing prefixes, and sentinel strings for empty images and dates.
 */
package com.bellenor.obdenia.utils;

public interface Constants {
    String SAVED_CONFIG_VALUES = "eu.obdenia.app_saved_config_values";

    //WEB SERVICE
    String WEB_PARAM_APP = "obdenia.android";

    /**
     * The leading dot hides these files from default Unix-style directory listings.
     */
    String REFERRER_FILE = ".referrer";
    String AUTH_FILE = ".auth";

    String LOGIN_TYPE_CHANGED = "login_type_changed";

    int REQUEST_LOCATION = 303;
    int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * The region ids are consecutive, from 101 to 104.
     */
    int REGION_ID_UKRAINE = 101;
    int REGION_ID_RUSSIA = 102;
    int REGION_ID_BELARUS = 103;
    int REGION_ID_OTHERS = 104;

    int DEFAULT_PARTNER_ID = 1229;

    /**
     * Each country code sits beside its international dialing prefix; the unlabeled pair is the
     * general default, while CZ, BY and UA have their own pairs.
     */
    String DEFAULT_COUNTRY_CODE = "RU";
    String DEFAULT_PHONE_PREFIX = "+7";

    String DEFAULT_CZ_COUNTRY_CODE = "CZ";
    String DEFAULT_CZ_PHONE_PREFIX = "+420";

    String DEFAULT_BY_COUNTRY_CODE = "BY";
    String DEFAULT_BY_PHONE_PREFIX = "+375";

    String DEFAULT_UA_COUNTRY_CODE = "UA";
    String DEFAULT_UA_PHONE_PREFIX = "+380";

    String TYPE_TRANSPORT = "type_transport_search";

    int BONUSES_IN_EURO = 100;

    String DEFAULT_DATE_OF_BIRTH = "1980-01-01";

    String EMPTY_STRING = "";

    String SPECIAL_DIVIDER = "--";

    //Константы
    String EMPTY_IMAGE = "EMPTY_IMAGE";

    String USER_SID_GUEST = "user_sid_guest";

    String USER_EMAIL = "user_email";
    String USER_PASSWD = "user_passwd";

    String COUNTRY_UPDATED = "country_updated";

    String OBDENIA_PREFIX = "Obdenia_";

    String MAIN_PHONE = "main_phone";
    String MAIN_PHONE_PREFIX = "main_phone_prefix";
    String MAIN_PHONE_COUNTRY = "main_phone_country";

    String SECOND_PHONE = "second_phone";
    String SECOND_PHONE_PREFIX = "second_phone_prefix";
    String SECOND_PHONE_COUNTRY = "second_phone_country";


    String ONE_TICKET_WAS_CANCELED = "ONE_TICKET_WAS_CANCELED";
    String ORDER_WAS_CANCELED = "ORDER_WAS_CANCELED";

    String ORDER_WAS_CHANGED = "ORDER_WAS_CHANGED";
    String ORDER_WAS_PAID = "ORDER_WAS_PAID";
    String ORDER_PAID_ID = "ORDER_PAID_ID";

    String ORDER_IMAGE_TO_PAY = "ORDER_IMAGE_TO_PAY";
    String ORDER_ATTEMPT_TO_PAID = "ORDER_ATTEMPT_TO_PAID";
    String ORDER_IMAGE_OPEN_DATE = "ORDER_IMAGE_OPEN_DATE";
    String ORDER_STATE = "order_state";
    String ORDER = "order";

    String TASK_GET_REGULATIONS_POLICY = "TASK_GET_REGULATIONS";

    String MicrosoftClarityId = "YOUR_CLARITY_PROJECT_ID";

    /**
     * Sentinel date strings: an all-zero date in four separator and field orders, then 1970-01-01
     * in four more below.
     */
    String EMPTY_DATE_1 = "00-00-0000";
    String EMPTY_DATE_2 = "0000.00.00";
    String EMPTY_DATE_3 = "00.00.0000";
    String EMPTY_DATE = "0000-00-00";


    String EMPTY_DATE_4 = "1970-01-01";
    String EMPTY_DATE_5 = "01-01-1970";
    String EMPTY_DATE_6 = "1970.01.01";
    String EMPTY_DATE_7 = "01.01.1970";

    /**
     * 60 * 24 is a constant expression folded to 1440 at compile time.
     */
    int MINUTES_IN_DAY = 60 * 24;
    int MINUTES_IN_HOUR = 60;

    String SHOW_CLIENT_ACCOUNT = "show_client_account";

}
