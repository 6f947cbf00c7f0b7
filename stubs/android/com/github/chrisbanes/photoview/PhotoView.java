// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which the Maven registry does not serve.
// Only what the app uses (databinding/FragmentSinglePhotoBinding.java holds it as a view type):
// a plain image view, without zoom or pan.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
