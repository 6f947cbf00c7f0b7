/*
 * Keeps one fragment with no UI per activity, found by its tag, that shows at most one progress
 * dialog at a time, plus modal error alerts. getInstance looks the fragment up and adds it at once
 * when it is absent. The progress dialog is dismissed when a new one is shown, when it is hidden,
 * and when the fragment is destroyed.
 */
package com.bellenor.obdenia.dialog;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import eu.obdenia.app.R;

/**
 * Headless fragment of an activity that shows its progress and error dialogs.
 */
public class DialogsFragment extends Fragment {
    private static final String TAG = "DialogsFragment";

    /**
     * An activity that owns a DialogsFragment.
     */
    public interface IDialogsFragmentActivity {
        DialogsFragment getDialogsFragment();
    }

    @SuppressWarnings("deprecation")
    private ProgressDialog progressDialog;

    /**
     * The activity's fragment, added on first use.
     */
    public static DialogsFragment getInstance(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment found = fm.findFragmentByTag(TAG);
        if (found instanceof DialogsFragment) return (DialogsFragment) found;
        DialogsFragment fragment = new DialogsFragment();
        // A synchronous commit lets the next getInstance find the fragment by tag instead of
        // adding a duplicate, and allowing state loss lets it run after onSaveInstanceState.
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    @SuppressWarnings("deprecation")
    public void showProgressDialog(String message, boolean cancelable) {
        // Dismisses any earlier progress dialog first, so the dialogs never stack.
        hideProgressDialog();
        if (getActivity() == null) return;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    public void showErrorMsg(String message) {
        showErrorMsg(message, false);
    }

    public void showErrorMsg(String message, boolean finishActivity) {
        FragmentActivity activity = getActivity();
        // A detached or finishing activity gets no alert, and the message is dropped.
        if (activity == null || activity.isFinishing()) return;
        // A null message falls back to the unknown-error string. Only OK closes the alert, and it
        // also finishes the activity when finishActivity is true.
        new AlertDialog.Builder(activity)
                .setMessage(message != null ? message : getString(R.string.err_unknown_error))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishActivity) activity.finish();
                })
                .show();
    }

    public void showErrorMsg(GlobalContext gc, TaskInterfaces.ITaskResult result, boolean finishActivity) {
        // A missing result or missing error gives null, which the call below turns into the
        // unknown-error text.
        CharSequence msg = result != null && result.getError() != null ? result.getError().getMsg(gc) : null;
        showErrorMsg(msg != null ? msg.toString() : null, finishActivity);
    }

    @Override
    public void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }
}
