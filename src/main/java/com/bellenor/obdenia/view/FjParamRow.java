/*
 * A row showing the from and to place names of a saved parameter entry, with a star toggle and a
 * fill button. Taps on both buttons go through private methods to an optional IFjParamRowCallbacks
 * listener; with none set, they are dropped. setSavedFjParam changes text and star state with the
 * star listener detached, so only user taps raise onFavoriteChange. setHandleVisible shows or
 * hides a handle view and adjusts the left padding of the place texts to suit.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.bellenor.obdenia.lib.view.CheckableImageButton;

import eu.obdenia.app.R;

public class FjParamRow extends LinearLayout {

	/**
	 * Set through setIFjParamRowCallbacks; each method receives the row that raised it.
	 */
	public interface IFjParamRowCallbacks {
		void onFavoriteChange(FjParamRow fjParamRow, boolean newIsFavorite);
		void onBtnFillClick(FjParamRow fjParamRow);
	}

	/**
	 * Null until setSavedFjParam is first called.
	 */
	private FjParamsDb.SavedFjParam param;

	private final View handle;
	private final ViewGroup placesParent;
	private final TextView txtPlaceFrom;
	private final TextView txtPlaceTo;
	private final CheckableImageButton btnStar;

	private IFjParamRowCallbacks fjParamRowCallbacks;

	/**
	 * Held in a field so setSavedFjParam can detach and reattach this same instance.
	 */
	private final CheckableImageButton.OnCheckedChangeListener onStarCheckedChangeListener = isChecked -> onFavoriteChange(FjParamRow.this, isChecked);


	public FjParamRow(Context context) {
		this(context, null);
	}

	public FjParamRow(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.fj_param_row, this);

		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.line_height_xlarge));

		handle = findViewById(R.id.handle);
		placesParent = findViewById(R.id.places_parent);
		txtPlaceFrom = findViewById(R.id.txt_place_from);
		txtPlaceTo = findViewById(R.id.txt_place_to);
		btnStar = findViewById(R.id.btn_star);
		View btnFill = findViewById(R.id.btn_fill);

		txtPlaceFrom.setText("");
		txtPlaceTo.setText("");

		btnStar.setOnCheckedChangeListener(onStarCheckedChangeListener);

		btnFill.setOnClickListener(v -> onBtnFillClick(FjParamRow.this));

		btnStar.setFocusable(false);
		btnFill.setFocusable(false);
	}

	public FjParamsDb.SavedFjParam getSavedFjParam() {
		return param;
	}

	public void setSavedFjParam(FjParamsDb.SavedFjParam param, boolean isFavorite) {
		// Skips the update when the param (compared null-aware) and the star state both match. Any
		// param that differs must be non-null, since its place names are read next.
		if (!EqualsUtils.equalsCheckNull(this.param, param) || btnStar.isChecked() != isFavorite) {
			this.param = param;

			txtPlaceFrom.setText(param.getPlaceFrom().getPlaceName());
			txtPlaceTo.setText(param.getPlaceTo().getPlaceName());

			// Detaching first keeps this programmatic setChecked from being reported to the
			// callbacks as a favorite change.
			btnStar.setOnCheckedChangeListener(null);
			btnStar.setChecked(isFavorite);
			btnStar.setOnCheckedChangeListener(onStarCheckedChangeListener);
		}
	}

	public void setHandleVisible(boolean handleVisible) {
		// Acts only when the requested visibility differs from the current one.
		if ((handle.getVisibility() == View.VISIBLE) != handleVisible) {
			handle.setVisibility(handleVisible ? View.VISIBLE : View.GONE);

			// A hidden handle is replaced by 12 dp of left padding; a visible one gets 0. Top,
			// right and bottom padding are kept.
			placesParent.setPadding(handleVisible ? 0 : ViewUtils.getPixelsFromDp(getContext(), 12), placesParent.getPaddingTop(), placesParent.getPaddingRight(), placesParent.getPaddingBottom());
		}
	}

	private void onFavoriteChange(FjParamRow fjParamRow, boolean newIsFavorite) {
		if (fjParamRowCallbacks != null) {
			fjParamRowCallbacks.onFavoriteChange(fjParamRow, newIsFavorite);
		}
	}

	private void onBtnFillClick(FjParamRow fjParamRow) {
		if (fjParamRowCallbacks != null) {
			fjParamRowCallbacks.onBtnFillClick(fjParamRow);
		}
	}

	public void setIFjParamRowCallbacks(IFjParamRowCallbacks l) {
		this.fjParamRowCallbacks = l;
	}
}
