/*
 * Builds an alert from the arguments stored by show(): an optional title, a message, and OK and/or
 * Cancel buttons. Keeping everything in arguments lets the fragment manager recreate the dialog.
 * The first of OK, Cancel, back or an outside touch is reported once through deliver, together
 * with the caller's data bundle. It goes to the target fragment if one is set, otherwise to the
 * activity, and only if that receiver implements OnPromptDialogDone.
 */
package com.bellenor.obdenia.lib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A message dialog with OK and/or Cancel. The answer goes to the target fragment, or else to the
 * activity, when it implements OnPromptDialogDone.
 */
public class PromptDialog extends DialogFragment {
    private static final String ARG_DIALOG_ID = "dialogId";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_SHOW_OK = "showOk";
    private static final String ARG_SHOW_CANCEL = "showCancel";
    private static final String ARG_DATA = "data";

    public interface OnPromptDialogDone {
        /**
         * @param canceled true unless OK was pressed
         * @param byButton true when a button closed the dialog, false for back or a touch outside
         */
        void onPromptDialogDone(String dialogId, boolean canceled, Bundle data, boolean byButton);
    }

    /**
     * Set by the first report, so any later close events are ignored.
     */
    private boolean answered;

    public static void show(FragmentManager fragmentManager, Fragment targetFragment, String fragmentTag, String dialogId,
                            String title, String message, boolean cancelable, boolean showOk, boolean showCancel, Bundle data) {
        PromptDialog dialog = new PromptDialog();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOG_ID, dialogId);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_SHOW_OK, showOk);
        args.putBoolean(ARG_SHOW_CANCEL, showCancel);
        args.putBundle(ARG_DATA, data);
        dialog.setArguments(args);
        // Cancelable is set on the fragment rather than in args. When it is false, back and
        // outside touches do not close the dialog, so only the buttons report.
        dialog.setCancelable(cancelable);
        //noinspection deprecation
        if (targetFragment != null) dialog.setTargetFragment(targetFragment, 0);
        dialog.show(fragmentManager, fragmentTag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = args.getString(ARG_TITLE);
        // An empty title counts as none, so the dialog gets no title area.
        if (title != null && !title.isEmpty()) builder.setTitle(title);
        builder.setMessage(args.getString(ARG_MESSAGE));
        // OK reports canceled=false and Cancel reports canceled=true, both with byButton=true.
        if (args.getBoolean(ARG_SHOW_OK)) builder.setPositiveButton(android.R.string.ok, (d, which) -> deliver(false, true));
        if (args.getBoolean(ARG_SHOW_CANCEL)) builder.setNegativeButton(android.R.string.cancel, (d, which) -> deliver(true, true));
        return builder.create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Back or an outside touch reports canceled=true with byButton=false.
        deliver(true, false);
    }

    private void deliver(boolean canceled, boolean byButton) {
        if (answered) return;
        answered = true;
        //noinspection deprecation
        Object receiver = getTargetFragment() != null ? getTargetFragment() : getActivity();
        // When a target fragment is set but does not implement the interface, the activity is not
        // tried and the answer is dropped.
        if (receiver instanceof OnPromptDialogDone) {
            Bundle args = requireArguments();
            ((OnPromptDialogDone) receiver).onPromptDialogDone(args.getString(ARG_DIALOG_ID), canceled, args.getBundle(ARG_DATA), byButton);
        }
    }
}
