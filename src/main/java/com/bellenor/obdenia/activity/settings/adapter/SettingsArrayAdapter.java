package com.bellenor.obdenia.activity.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;

import eu.obdenia.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Renders settings rows keyed by idArray; every other lookup (text, images, additional info) is
 * keyed by those ids, and an id of "" or "--" renders as a hidden separator row.
 */
public class SettingsArrayAdapter extends RecyclerView.Adapter<ViewHolderSettingsActivity> {

    /**
     * Drawn under an item whose next id is "--", so the separator reads as a heavier line.
     */
    int specialDividerColor = Color.parseColor("#000000");
    /**
     * Used for every divider in separated mode, where each item has its own rounded background and
     * a line would show in the gap.
     */
    int transparentDividerColor = Color.parseColor("#00000000");
    /**
     * Set in the constructor; every bind resets the divider to it before any special case
     * overrides it, since holders are recycled.
     */
    int defaultDividerColor;

    //STATIC FINAL FIELDS
    public static final int PRESSED_ADDITIONAL_RIGHT_ICON = 3;

    // CONSTS
    int DIVIDER_SHRINK_HEIGHT = 50;

    // FIELDS
    Context context;
    /**
     * Position order and click tags both come from this list, so it must not be mutated without
     * notifying the adapter.
     */
    final ArrayList<String> idArray;
    /**
     * May be null or empty; then no left image or text is shown for any item.
     */
    final HashMap<String, String> imagesDictionary;
    final HashMap<String, String> additionalImagesDictionary;
    final HashMap<String, SpannableString> textDictionary;
    final HashMap<String, SpannableString> additionalInfoDict;
    /**
     * Compared with equals against each id; a null here simply means no row is highlighted.
     */
    final String activeId;
    /**
     * When true, the first row keeps a square top because something is drawn above the list.
     */
    final boolean searchIsVisible;

    // CONDITIONS
    private final boolean toUseTextInsteadImage;
    private final boolean separatedListViewItems;
    final boolean bigMargins;
    final boolean bigItems;

    private AdapterInterface settingsActivityNewTest;


    /**
     * All dictionaries are held by reference, not copied.
     */
    public SettingsArrayAdapter(
            AdapterInterface settingsActivityNewTest,
            Context context,
            ArrayList<String> idArray,
            HashMap<String, String> imagesDictionary,
            HashMap<String, String> additionalImagesDictionary,
            HashMap<String, SpannableString> textDictionary,
            HashMap<String, SpannableString> additionalInfoDict,
            String activeId,
            boolean searchIsVisible,
            boolean toUseTextInsteadImage,
            boolean separatedListViewItems,
            boolean bigMargins,
            boolean bigItems) {

        this.settingsActivityNewTest = settingsActivityNewTest;
        this.context = context;
        this.idArray = idArray;
        this.imagesDictionary = imagesDictionary;
        this.additionalImagesDictionary = additionalImagesDictionary;
        this.textDictionary = textDictionary;
        this.additionalInfoDict = additionalInfoDict;
        this.activeId = activeId;
        this.searchIsVisible = searchIsVisible;
        this.toUseTextInsteadImage = toUseTextInsteadImage;
        this.separatedListViewItems = separatedListViewItems;
        this.bigMargins = bigMargins;
        this.bigItems = bigItems;

        this.defaultDividerColor = Color.parseColor("#E2EFFC");
    }

    @Override
    public ViewHolderSettingsActivity onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        View listviewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_list_view_item_white_rounded_separated,
                        parent, false);
        return new ViewHolderSettingsActivity(listviewItem);
    }

    //region ON BIND VIEWHOLDER
    // Changes the SLVI (settings list view items)
    @Override
    public void onBindViewHolder(ViewHolderSettingsActivity holder, int position) {

        if (holder.mainItemLayout.getVisibility() == View.GONE) {
            holder.mainItemLayout.setVisibility(View.VISIBLE);
            // Undoes the 1px height that a separator row sets, so a recycled separator holder
            // becomes a full row again; done before the height and margins below are set, on
            // margin params so those margins apply.
            holder.mainItemLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Configuring the size of the SLVI
        if (separatedListViewItems) {
            // Separated mode: each item is its own rounded card with a bottom margin as the gap
            // between cards.
            holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                    context, "white_background_rounded"));

            if (bigMargins) {
                CommonUtils.setMargins(holder.mainItemLayout, 0, 0, 0,
                        context.getResources().getDimensionPixelSize(R.dimen.padding_size_small_medium));
            } else {
                CommonUtils.setMargins(holder.mainItemLayout, 0, 0, 0,
                        context.getResources().getDimensionPixelSize(R.dimen.padding_size_small));
            }

            CommonUtils.setViewHeightByDimenId(context, holder.mainItemLayout, R.dimen.spreading_button_h);
        } else {

            // Joined mode: items form one block, so margins are cleared and the first/last items
            // get rounded corners further down.
            holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                    context, CommonUtils.DEFAULT_IMAGE_NAME));

            if (bigItems) {
                CommonUtils.setViewHeightByDimenId(context, holder.mainItemLayout, R.dimen.search_results_blue_part_h);
            }
            else {
                CommonUtils.setViewHeightByDimenId(context, holder.mainItemLayout, R.dimen.settings_listview_item_h);
            }

            CommonUtils.setMargins(holder.mainItemLayout, 0, 0, 0, 0);
        }

        //region ADDITIONAL RIGHT ICON IMAGE
        // Adds additional right icon
        holder.additionalRightIconImage.setVisibility(View.GONE);

        // The icon is hidden first so a recycled holder never keeps an icon from another item when
        // the dictionary is absent.
        if (additionalImagesDictionary != null && !additionalImagesDictionary.isEmpty()) {

            // An id missing from the dictionary falls back to the default image name rather than
            // leaving the icon empty.
            String additionalImageName = BaseActivityNew.getValueFromDictionaryOrDefault(
                    idArray.get(position),
                    CommonUtils.DEFAULT_IMAGE_NAME,
                    this.additionalImagesDictionary
            );

            holder.additionalRightIconImage.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, additionalImageName));
            holder.additionalRightIconImage.setVisibility(View.VISIBLE);

            ColourUtilsKt.handleIcon(holder.additionalRightIconImage, holder.imageView.getContext());
        }
        //endregion

        //region DIVIDER LINE (HORIZONTAL LINE AMONG LISTVIEW ITEMS)
        if (holder.dividerLine.getVisibility() == View.GONE) {
            // A recycled holder may have had its divider hidden as a separator or last row;
            // restore it before deciding again.
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        holder.dividerLine.setBackgroundColor(defaultDividerColor);
        //endregion

        // LISTVIEW ITEM CONFIG
        if (idArray.get(position).equals("") || idArray.get(position).isEmpty() || idArray.get(position).equals("--")) {

            // Separator ids collapse to a 1px, gone row with no divider; none of the text, image
            // or listener setup below runs for them.
            holder.mainItemLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            holder.mainItemLayout.setVisibility(View.GONE);
            holder.dividerLine.setVisibility(View.GONE);

        } else { // NORMAL LISTVIEW ITEM OCCURANCE

            //region SETTING APPEARANCE OF THE LISTVIEW ITEMS
            if (!separatedListViewItems) {
                // If the item is not last
                if (position != idArray.size() - 1) {
                    // If the item is the active one
                    if (idArray.get(position).equals(activeId)) {
                        // Middle rows in joined mode use flat colours; only the ends get rounded
                        // drawables.
                        holder.mainItemLayout.setBackgroundColor(BaseActivityNew.getColorFromRes(R.color.selected_list_view));
                    } else {
                        holder.mainItemLayout.setBackgroundColor(BaseActivityNew.getColorFromRes(R.color.background_white_2));
                    }
                } else {
                    // If the item is last
                    holder.dividerLine.setVisibility(View.GONE);

                    // SELECTING COLOUR FOR THE ACTIVE LISTVIEW ITEM OR DEFAULT WHITE BG COLOUR LISTVIEW ITEM
                    if (idArray.get(position).equals(activeId)) {
                        // The last row has no divider beneath it and rounds its bottom corners.
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(), "rounded_bottom_listview_selected"));
                    } else {
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(), "rounded_bottom_white"));
                    }
                }
            }

            //region SETTING THE FIRST LISTVIEW ITEM
            // The listview item on the top. If it's not the last then set the new background
            if (!separatedListViewItems && position == 0 && !searchIsVisible) {
                // if list view has 1 element, then it is last it is the first
                // so we have to apply "rounded all corners" background
                if (idArray.size() == 1) {
                    // A single row is both first and last, so all four corners are rounded,
                    // overriding the bottom-only background set above.
                    holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                            context, "white_background_rounded"));
                }
                // applying a "rounded top" background (if the item is selected, then "selected list view item" background)
                else {
                    // This overrides the last-row check above only when the list has more than one
                    // row, so first wins for position 0.
                    if (idArray.get(position).equals(activeId)) {
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(), "rounded_top_listview_selected"));
                    } else {
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(), "rounded_top_white"));
                    }
                }
            }
            //endregion

            //endregion

            //region LEFT IMAGE LIST ITEM & TEXT DICTIONARIES
            // Hides the left image and text by default
            holder.textInsteadImage.setVisibility(View.GONE);
            // Both left views start hidden so a recycled holder does not show a stale image or
            // text.
            holder.imageView.setVisibility(View.GONE);

            // Allows Touching Items
            holder.mainItemLayout.setEnabled(true);

            // Assigns the real tag, because it is used in the listener
            holder.mainItemLayout.setTag(R.id.BUTTON_TAG, idArray.get(position));
            // Ids are read back from the tag at click time, so a recycled holder always reports
            // the id it is currently bound to.
            holder.additionalRightIconImage.setTag(R.id.BUTTON_TAG, idArray.get(position));

            // Sets the Listeners of interface
            holder.mainItemLayout.setOnClickListener(item -> {
                // Second argument 0 means the row itself was pressed.
                settingsActivityNewTest.listViewButtonClick(((String) item.getTag(R.id.BUTTON_TAG)), 0);
            });

            holder.additionalRightIconImage.setOnClickListener(item -> {
                settingsActivityNewTest.listViewButtonClick(((String) item.getTag(R.id.BUTTON_TAG)), PRESSED_ADDITIONAL_RIGHT_ICON);
            });

            // Настройка текста
            holder.textView.setText(textDictionary.get(idArray.get(position)));

            // Without an images dictionary the left slot stays gone and the text takes its place.
            if (imagesDictionary != null && !imagesDictionary.isEmpty()) {
                // Текущий id для Item
                String currentId = idArray.get(position);

                // Показать текст вместо картинки в holder.textInsteadImage
                if (toUseTextInsteadImage) {
                    // Two spaces keep the text slot's width when an id has no entry.
                    String flagValue = BaseActivityNew.getValueFromDictionaryOrDefault(currentId, "  ", this.imagesDictionary);
                    holder.textInsteadImage.setText(flagValue);
                    holder.textInsteadImage.setVisibility(View.VISIBLE);
                    // INVISIBLE, not GONE, so the text overlays the slot the image would occupy
                    // and alignment stays the same.
                    holder.imageView.setVisibility(View.INVISIBLE);
                } else {
                    // Missing ids get a transparent drawable, keeping the row aligned with rows
                    // that do have images.
                    String imageName = BaseActivityNew.getValueFromDictionaryOrDefault(currentId, "transparent_background_rounded", this.imagesDictionary);
                    holder.imageView.setImageDrawable(
                            CommonUtils.getDrawableByNameOrDefault(settingsActivityNewTest.getThisContext(), imageName));
                    holder.imageView.setVisibility(View.VISIBLE);

                    if (holder.itemView.getContext().getResources().getBoolean(R.bool.night)) {
                        // In night mode icons are tinted, but names containing "_flag_" keep their
                        // original colours.
                        if (!imageName.contains("_flag_")) {
                            ColourUtilsKt.handleIcon(holder.imageView, context);
                        }
                    }
                }
            }

            //endregion

            //region BOTTOM ADDITIONAL INFORMATION

            // Default parameters
            holder.additionalText.setVisibility(View.GONE);

            // If there is additional information about the item, then write it
            if (additionalInfoDict != null && !additionalInfoDict.isEmpty()) {

                // Absent ids return null and leave the additional text hidden.
                SpannableString additionalInfoString = additionalInfoDict.get(idArray.get(position));

                // If this item has additional info then show it underlined
                if (additionalInfoString != null) {
                    // Preparations
                    holder.additionalText.setVisibility(View.VISIBLE);
                    // Copy before adding the underline so the span is not added to the shared
                    // dictionary entry on every bind.
                    additionalInfoString = new SpannableString(additionalInfoString);
                    additionalInfoString.setSpan(new UnderlineSpan(), 0, additionalInfoString.length(), 0);

                    holder.additionalText.setText(additionalInfoString);
                }
            }
            //endregion

            //region SPECIAL DIVIDERS
            // If the next item is a "--" separator, then instead of the standard divider the special divider is set
            if (!separatedListViewItems && position < idArray.size() - 1) {
                // Bounded by the check above, so position + 1 is always a valid index.
                if (idArray.get(position + 1).equals("--")) {
                    holder.dividerLine.setBackgroundColor(specialDividerColor);
                }
            }

            if (separatedListViewItems) {
                // Applied last so it overrides both the default and the special divider colour.
                holder.dividerLine.setBackgroundColor(transparentDividerColor);
            }
            //endregion
        }
    }

    //endregion

    @Override
    public int getItemCount() {
        // Includes separator rows; they count as positions even though they are collapsed.
        return idArray.size();
    }
}
