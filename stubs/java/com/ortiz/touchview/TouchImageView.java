/*
 * Stand-in for the TouchImageView library's com.ortiz.touchview.TouchImageView (MikeOrtiz,
 * served only from JitPack, not here). The app inflates it from activity_fullscreen_image.xml and
 * loads a picture into it with Picasso, calling no member of its own; so this is a plain
 * AppCompatImageView with the constructors that layout inflation uses, without pinch zoom.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(@NonNull Context context) {
        super(context);
    }

    public TouchImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
