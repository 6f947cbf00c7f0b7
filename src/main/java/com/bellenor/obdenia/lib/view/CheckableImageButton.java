/*
 * The checked flag lives only in this view. setChecked ignores a repeated value; otherwise it
 * refreshes the drawable state and notifies the single listener. A click toggles the state before
 * the normal click handling runs, so click listeners already see the new state.
 */
package com.bellenor.obdenia.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

/**
 * An ImageButton that toggles its checked state on click and shows it through
 * android:state_checked in its drawables.
 */
public class CheckableImageButton extends ImageButton implements Checkable {
    /**
     * The one extra state merged into the drawable state while the button is checked.
     */
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning early on an unchanged value keeps the listener from firing when nothing
        // changed.
        if (this.checked == checked) return;
        this.checked = checked;
        refreshDrawableState();
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(checked);
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so that state_checked can be merged into the array without
        // running out of room.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        return drawableState;
    }
}
