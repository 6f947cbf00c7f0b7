/*
 * Caches the views of one settings row: the divider, the right icon, the main layout, the item
 * text, the left image or the text shown instead of it, and the additional info line.
 * SettingsArrayAdapter binds through these package-private fields. It resets the visibility of
 * each view on every bind, so a recycled holder keeps nothing from the row it showed before.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.obdenia.app.R;

public class ViewHolderSettingsActivity extends RecyclerView.ViewHolder {

    View dividerLine;
    ImageView additionalRightIconImage;

    RelativeLayout mainItemLayout;

    TextView textInsteadImage;
    TextView additionalText;

    TextView textView;
    ImageView imageView;

    public ViewHolderSettingsActivity(View itemView) {
        super(itemView);
        dividerLine = itemView.findViewById(R.id.search_settings_field_horizontal_divider);
        additionalRightIconImage = itemView.findViewById(R.id.additional_right_icon_image);
        mainItemLayout = itemView.findViewById(R.id.main_item_layout);
        textView = itemView.findViewById(R.id.item_text);
        textInsteadImage = itemView.findViewById(R.id.list_item_text_instead_image);
        imageView = itemView.findViewById(R.id.list_item_image);
        additionalText = itemView.findViewById(R.id.list_item_additional_info);
    }
}
