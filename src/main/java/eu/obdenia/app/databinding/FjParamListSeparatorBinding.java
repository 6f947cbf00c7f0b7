/*
 * Binds the fj_param_list_separator layout, whose whole content is one TextView that is both the
 * root and the text field. The inflate overloads create that view and hand it to bind, which only
 * null-checks it and casts it.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.obdenia.app.R;

public final class FjParamListSeparatorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private FjParamListSeparatorBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FjParamListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FjParamListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout parameters but is not attached to here.
        // attachToParent then adds the view, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fj_param_list_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FjParamListSeparatorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails with ClassCastException. No child search is done, so
        // text and getRoot refer to the same view.
        TextView text = (TextView) rootView;

        return new FjParamListSeparatorBinding((TextView) rootView, text);
    }
}
