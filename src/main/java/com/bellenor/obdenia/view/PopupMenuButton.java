/*
 * A button that, when clicked, builds a fresh PopupMenu anchored to itself, inflates the menu
 * resource read from its menu attribute, and lets an optional prepare listener edit the menu.
 * Choosing an item copies the item's title onto the button, and the item is then passed to an
 * optional item listener. The resource id and whether the popup is open are saved with the view
 * state, so a restored button reopens its popup after a posted check that it is attached.
 * Accessibility events and node info report the class as Spinner.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import eu.obdenia.app.R;

/**
 * A button that on click shows popup menu.
 * */
public class PopupMenuButton extends AppCompatButton {

	public interface OnPopupMenuPrepareListener {
		void onPopupMenuPrepare(PopupMenuButton popupMenuButton, Menu menu);
	}

	private PopupMenu.OnMenuItemClickListener onMenuItemClickListener;
	private OnPopupMenuPrepareListener onPopupMenuPrepareListener;

	/**
	 * Zero means no resource, so the menu starts empty and only the prepare listener can add
	 * items.
	 */
	private int menuRid;

	/**
	 * Set to true after show and cleared by the dismiss listener; saved so the popup can be
	 * reopened on restore.
	 */
	private boolean popupShown;

	public PopupMenuButton(final Context context) {
		this(context, null);
	}

	public PopupMenuButton(final Context context, final AttributeSet attrs) {
		this(context, attrs, R.attr.popupMenuButtonStyle);
	}

	public PopupMenuButton(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		// The TypedArray is recycled in finally, so it is released even if reading the attribute
		// throws.
		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PopupMenuButton);
		try {
			menuRid = attributes.getResourceId(R.styleable.PopupMenuButton_menu, 0);
		} finally {
			attributes.recycle();
		}

		// A later setOnClickListener call replaces this listener, and clicks then no longer open
		// the popup.
		setOnClickListener(view -> showPopupMenu());
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(android.widget.Spinner.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(android.widget.Spinner.class.getName());
	}

	public void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	public void setOnPopupMenuPrepareListener(OnPopupMenuPrepareListener onPopupMenuPrepare) {
		this.onPopupMenuPrepareListener = onPopupMenuPrepare;
	}

	private void onPopupMenuPrepare(PopupMenuButton popupMenuButton, Menu menu) {
		if (onPopupMenuPrepareListener != null) {
			onPopupMenuPrepareListener.onPopupMenuPrepare(popupMenuButton, menu);
		}
	}

	/**
	 * A new PopupMenu is built on every call, so edits made by the prepare listener never carry
	 * over between openings.
	 */
	private void showPopupMenu() {
		final PopupMenu menu = new PopupMenu(getContext(), this);
		if (menuRid != 0) {
			menu.inflate(menuRid);
		}

		onPopupMenuPrepare(this, menu.getMenu());

		menu.setOnMenuItemClickListener(item -> {
			setText(item.getTitle());
			// The title is set before the listener runs. With no listener the click counts as
			// handled; otherwise the listener's result is returned.
			return (onMenuItemClickListener == null) || onMenuItemClickListener.onMenuItemClick(item);
		});
		menu.setOnDismissListener(menu1 -> popupShown = false);
		menu.show();

		popupShown = true;
	}

	/*
	 * State saving
	 */

	@Override
	public Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), menuRid, popupShown);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from this class's onSaveInstanceState.
		SavedState ss = (SavedState)state;
		super.onRestoreInstanceState(ss.getSuperState());

		menuRid = ss.menuRid;
		popupShown = ss.popupShown;
		if (ss.popupShown) {
			// Reopening is posted to run later. If the view has no window token by then, nothing
			// is shown and popupShown stays true.
			post(() -> {
				if (getWindowToken() != null) {
					showPopupMenu();
				}
			});
		}
	}

	/*
	 * SavedState implementation
	 */

	private static class SavedState extends BaseSavedState {
		final int menuRid;
		final boolean popupShown;

		SavedState(Parcelable superState, int menuRid, boolean popupShown) {
			super(superState);
			this.menuRid = menuRid;
			this.popupShown = popupShown;
		}

		/**
		 * Reads the int and then the byte, the same order writeToParcel writes them.
		 */
		SavedState(Parcel d) {
			super(d);
			menuRid = d.readInt();
			popupShown = d.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel d, int flags) {
			super.writeToParcel(d, flags);
			d.writeInt(menuRid);
			d.writeByte((byte)(popupShown ? 1 : 0));
		}

		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
