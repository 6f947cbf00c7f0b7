/*
 * Shows the signed-in client's bonus list. onCreate asks the view model for bonus data, and the
 * answer arrives either through the observed client LiveData or through the base class's
 * handleClient callbacks, which both apply the same checks. A response with errors shows its error
 * text in a dialog. Otherwise a non-null bonus whose tag contains "bonus" is stored in
 * GlobalContext and in bonusesInfo, and setActivityView builds a ClientBonusesView from its list
 * and places it in the middle area. Loading states show the loader, and failures show a generic
 * connection error dialog.
 */
package com.bellenor.obdenia.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.Bonus;
import com.bellenor.obdenia.api.ClientResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.repo.models.ErrorEntity;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.view.ClientBonusesView;

import eu.obdenia.app.R;
import kotlin.Pair;

public class AccountActivityBonuses extends BaseActivityNew {

    /**
     * Last bonus data applied. It stays null until the first accepted response, so setActivityView
     * must not run before setBonusesInfo.
     */
    private Bonus bonusesInfo;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, AccountActivityBonuses.class);
        return intent;
    }

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
        hideBottomBarLayout(true);
        hideRightSocialButton(true);
    }

    public void showErrorOnResponse(String errorString){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorString)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, id) -> dialog.cancel());
        builder.create().show();
    }

    /**
     * Order matters: the field is assigned before setActivityView, which reads it to build the
     * list view.
     */
    private void setBonusesInfo(Bonus response){
        Log.e("okh", "setBonusesInfo " +response.toString());
        GlobalContext.get().setBonusResponse(response);
        bonusesInfo = response;
        setActivityView();
    }

    private void getBonus(){
        getViewModel().getBonus();
    }

    /**
     * Builds a new ClientBonusesView from bonusesInfo's list on every call and hands it to
     * setMidContentView.
     */
    public void setActivityView() {
        ClientBonusesView clientViewBonuses = new ClientBonusesView(this, bonusesInfo.getListBonus());
        Log.e("okh", "setMidContentView");
        setMidContentView(clientViewBonuses);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle(getString(R.string.account_bonuses_description_button));
        // Starts the request; its results arrive through the observer registered below and through
        // the handleClient overrides.
        getBonus();
        getViewModel().getClientResult().observe(this, (result) -> {
            if (result instanceof ResultEntity.Loading) {
                showLoader();
            } else if (result instanceof ResultEntity.Success) {
                hideLoader();
                Pair<String, ClientResponse> data = ((ResultEntity.Success<Pair<String, ClientResponse>>) result).getData();
                ClientResponse response = data.component2();
                // Errors take precedence: a response with a non-empty error list is only reported,
                // even if it also carries bonus data.
                if (response.getErrors() != null && !response.getErrors().isEmpty()) {
                    String errorString = response.getErrorDesc();
                    showErrorOnResponse(errorString);
                } else if (response.getBonus() != null && data.component1().contains("bonus") ) {
                    setBonusesInfo(response.getBonus());
                }
            } else if (result instanceof ResultEntity.Error) {
                hideLoader();
                ResultEntity.Error<Pair<String, ClientResponse>> error = (ResultEntity.Error<Pair<String, ClientResponse>>) result;
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.err_connection_error)
                        .setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.cancel());
                builder.create().show();
            }
        });
    }
    @Override
    protected void handleClientLoad() {
        super.handleClientLoad();
        showLoader();
    }

    @Override
    protected void handleClient(Pair<String, ClientResponse> data) {
        super.handleClient(data);
        hideLoader();
        ClientResponse response = data.component2();

        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
            String errorString = response.getErrorDesc();
            showErrorOnResponse(errorString);
        } else if (response.getBonus() != null && data.component1().contains("bonus") ) {
            setBonusesInfo(response.getBonus());
        }
    }

    @Override
    protected void handleClientError(ErrorEntity error) {
        super.handleClientError(error);
        hideLoader();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.err_connection_error)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> dialog.cancel());
        builder.create().show();
    }
}
