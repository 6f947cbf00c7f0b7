/*
 * Binds the fj_param_fragment layout, whose root view is itself a DragSortListView, so getRoot and
 * list return the same object. Both inflate overloads create that view and pass it to bind. bind
 * checks for null and casts the view, without searching for any child.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mobeta.android.dslv.DragSortListView;

import eu.obdenia.app.R;

public final class FjParamFragmentBinding implements ViewBinding {
    @NonNull
    private final DragSortListView rootView;

    @NonNull
    public final DragSortListView list;

    private FjParamFragmentBinding(@NonNull DragSortListView rootView,
            @NonNull DragSortListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public DragSortListView getRoot() {
        return rootView;
    }

    @NonNull
    public static FjParamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FjParamFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false even when a parent is given, so the parent only supplies layout
        // parameters and the attaching happens below. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fj_param_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FjParamFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a DragSortListView throws ClassCastException here.
        DragSortListView list = (DragSortListView) rootView;

        return new FjParamFragmentBinding((DragSortListView) rootView, list);
    }
}
