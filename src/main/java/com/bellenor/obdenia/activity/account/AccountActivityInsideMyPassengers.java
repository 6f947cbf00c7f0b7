/*
 * Lists the stored passengers and lets the user open one for editing or, when opened from an
 * order, pick one and return its index to the caller. createSettingsArrays fills the base class's
 * id, text and image collections from MyPassengersDb, and setArrayAdapter shows them. Both run in
 * onCreate and again in handleClient, once the client request started in onCreate answers. Row
 * taps and the plus button open AccountActivityChangePassengerView under one request code, and a
 * reported change recreates the activity so the list is rebuilt.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.Button;
import android.widget.ImageView;

import com.bellenor.obdenia.activity.settings.SettingsActivityBaseClass;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.common.MyPassengersDb;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;

import eu.obdenia.app.R;
import kotlin.Pair;

public class AccountActivityInsideMyPassengers extends SettingsActivityBaseClass {
    /**
     * Extra key read in onCreate; its value is OPENED_FROM_ACCOUNT or OPENED_FROM_ORDER, and a
     * missing extra counts as OPENED_FROM_ACCOUNT.
     */
    public static String FROM_WHICH_ACTIVITY_OPENED = "FROM_WHICH_ACTIVITY_OPENED";
    public static int OPENED_FROM_ACCOUNT = 0;
    public static int OPENED_FROM_ORDER = 1;
    /**
     * Row taps and the plus button both use this request code, so onActivityResult handles both
     * the same way.
     */
    private final static int OPEN_MY_PASSENGER_FOR_CHANGE = 2123;
    int fromWhichActivityOpened;

    final String pushButtonTag = "PUSH_BUTTON_TAG";
    final String EMPTY_AVATAR_IMAGE = "account_inside_passengers";
    final String CORRECT_PASSENGER_IMAGE = "account_inside_change_passenger";


    public static Intent createIntent(Context thisContext, int fromWhichActivityOpened) {
        Intent intent = new Intent(thisContext, AccountActivityInsideMyPassengers.class);
        intent.putExtra(FROM_WHICH_ACTIVITY_OPENED, fromWhichActivityOpened);
        return intent;
    }

    /**
     * Clears and refills all four collections, so repeated calls leave no stale rows. Each id is
     * the passenger's position in MyPassengersDb as a string: with three passengers the ids are
     * "0", "1" and "2", and that id comes back as the tag in listViewButtonClick. filteredIdArray
     * starts as a full copy of the ids.
     */
    public void createSettingsArrays() {
        idArray.clear();
        textDictionary.clear();
        imagesDictionary.clear();
        additionalImagesDictionary.clear();
        MyPassengersDb commonDb = GC.getMyPassengersDb();
        for (int i = 0; i < commonDb.getItems().size(); i++) {
            idArray.add(String.valueOf(i));
            String passengerName = commonDb.getItems().get(i).getUserInfo().getName() + " " + commonDb.getItems().get(i).getUserInfo().getSurname();
            textDictionary.put(idArray.get(i), SpannableString.valueOf(passengerName));
            imagesDictionary.put(idArray.get(i), EMPTY_AVATAR_IMAGE);
            additionalImagesDictionary.put(idArray.get(i), CORRECT_PASSENGER_IMAGE);
        }
        filteredIdArray = new ArrayList<>(idArray);
    }

    @Override
    public void initialActivityConfig() {
        super.initialActivityConfig();
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base onCreate runs.
        listForWholeScreen = false;
        super.onCreate(savedInstanceState);

        setActivityTitle(getString(R.string.account_my_passengers_text));
        moveActivityTitleToLeft();
        separatedListViewItems = true;
        createSettingsArrays();
        hideMiddlePartMargins();
        hideSearchField();
        bigMargins = true;

        setArrayAdapter();
        button4Active();

        fromWhichActivityOpened = getIntent().getIntExtra(FROM_WHICH_ACTIVITY_OPENED, OPENED_FROM_ACCOUNT);

        setRightSocialButton();

        if (fromWhichActivityOpened == OPENED_FROM_ORDER) {
            hideBottomBarLayout(true);
        }

        // The answer arrives in handleClient, which rebuilds the list from whatever MyPassengersDb
        // then holds.
        getViewModel().getClient(false, false, true);
    }

    @Override
    protected void handleClient(Pair<String, ClientResponse> client) {
        super.handleClient(client);
        createSettingsArrays();
        setArrayAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case OPEN_MY_PASSENGER_FOR_CHANGE:
                    // The change screen reports edits with this boolean; recreate() reruns
                    // onCreate, which rebuilds the list and requests client data again.
                    if (data.getExtras().getBoolean("PASSENGER_DATA_WAS_CHANGE"))
                        recreate();
                    break;
            }
        }
    }


    @Override
    public void listViewButtonClick(String tag, int elementPressed) {
        // From the account screen every tap edits. From an order only element 3 edits and any
        // other element returns the passenger: a tap on element 1 of row "2" sends back
        // CHOSEN_PASSENGER_ID_FROM_DB = 2.
        if (elementPressed == 3 || fromWhichActivityOpened == OPENED_FROM_ACCOUNT) {
            startActivityForResult(AccountActivityChangePassengerView.createIntent(getThisContext(),tag), OPEN_MY_PASSENGER_FOR_CHANGE);
        } else {
            // The launching intent is reused as the result, so its extras, including
            // FROM_WHICH_ACTIVITY_OPENED, go back with the choice.
            Intent intent = getIntent();
            intent.putExtra("PASSENGER_WAS_CHOSEN", true);
            intent.putExtra("CHOSEN_PASSENGER_ID_FROM_DB", Integer.valueOf(tag));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Turns the top-right button into a plus icon that opens the change screen with tag "-1", an
     * id that no list row carries.
     */
    public void setRightSocialButton() {

        Button rightButton = thisBaseView.findViewById(R.id.info_right_button);
        ImageView rightButtonImage = thisBaseView.findViewById(R.id.info_right_button_image);
        rightButtonImage.setPadding(0, 0, 0, 0);
        rightButtonImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, "ic_plus_front_w_2"));

        //creating a callback
        rightButton.setOnClickListener(v ->
                startActivityForResult(AccountActivityChangePassengerView.createIntent(getThisContext(), "-1"), OPEN_MY_PASSENGER_FOR_CHANGE));
    }


}
