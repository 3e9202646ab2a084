package com.zennoren.app.ui.view.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Custom TextView to show the video duration and a play button at the left side
 * of the textview
 */
public class VideoDurationTextView extends AppCompatTextView {

    /**
     * Icon size in dp. setPlayImage multiplies it by display density, so at density 3 the icon is
     * 27x36 pixels.
     */
    private static final int IMAGE_WIDTH = 9;
    private static final int IMAGE_HEIGHT = 12;

    public VideoDurationTextView(Context context) {
        super(context);
    }

    public VideoDurationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoDurationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set drawable for the play button then shrink to 9x12
     *
     * @param drawableId Drawable id
     */
    public void setPlayImage(int drawableId) {
        Drawable playIcon = AppCompatResources.getDrawable(getContext(), drawableId);
        // If no drawable comes back, the current compound drawables are left as they are.
        if (playIcon != null) {
            float scale = getResources().getDisplayMetrics().density;
            // setCompoundDrawables draws at the drawable's own bounds, so they must be set first.
            // The cast truncates: density 1.5 gives 13x18.
            playIcon.setBounds(0, 0, (int) (scale * IMAGE_WIDTH), (int) (scale * IMAGE_HEIGHT));
            setCompoundDrawables(playIcon, null, null, null);
        }
    }
}
