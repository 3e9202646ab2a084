/*
 * Chooses a preview thumbnail format sized to a fraction of the screen. create reads the screen's
 * pixel size from the WindowManager's default display, or from the system display metrics when no
 * WindowManager is available, with a factor of 0.25 by default. select sorts the offered formats
 * by area and returns the largest one whose area fits within the screen area scaled by the factor
 * squared, or the smallest format when none fits.
 */
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.brightcove.player.captioning.PreviewThumbnailFormat;

import util.DatabaseManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScreenSizeThumbnailFormatSelector implements PreviewThumbnailFormatSelector {

    private final float mFactor;
    private final int mScreenHeight;
    private final int mScreenWidth;

    public static ScreenSizeThumbnailFormatSelector create(Context context) {
        return create(context, 0.25F);
    }

    public static ScreenSizeThumbnailFormatSelector create(Context context, float factor) {
        factor = DatabaseManager.clamp(factor, 0.0F, 1.0F); // safety measure
        int width;
        int height;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            // getRealSize gives the full display size in pixels, including areas such as the
            // system bars.
            display.getRealSize(point);
            width = point.x;
            height = point.y;
        } else {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        }
        return new ScreenSizeThumbnailFormatSelector(width, height, factor);
    }

    public ScreenSizeThumbnailFormatSelector(int screenWidth, int screenHeight, float factor) {
        mFactor = factor;
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    @Override
    public PreviewThumbnailFormat select(List<PreviewThumbnailFormat> availablePreviewThumbnailFormats) {
        PreviewThumbnailFormat selectedFormat = PreviewThumbnailFormat.EMPTY;
        // Sorts the caller's list in place, smallest area first.
        Collections.sort(availablePreviewThumbnailFormats, new SortFormatByImageSize());
        // The factor scales each side, so the area limit is the screen area times the factor
        // squared; for a 1920×1080 screen and 0.25 that is 480×270, an area of 129600.
        long areaThreshold = (long) (mScreenWidth * mFactor * mScreenHeight * mFactor);
        for (PreviewThumbnailFormat eachFormat : availablePreviewThumbnailFormats) {
            if (selectedFormat == PreviewThumbnailFormat.EMPTY) {
                selectedFormat = eachFormat;
            }
            long area = eachFormat.getWidth() * eachFormat.getHeight();
            // Because the list is in ascending order, each fitting format replaces the previous
            // one, leaving the largest that fits; an empty list returns EMPTY.
            if (area <= areaThreshold) {
                selectedFormat = eachFormat;
            }
        }
        return selectedFormat;
    }

    private class SortFormatByImageSize implements Comparator<PreviewThumbnailFormat> {

        @Override
        public int compare(PreviewThumbnailFormat left, PreviewThumbnailFormat right) {
            long leftArea = left.getWidth() * left.getHeight();
            long rightArea = right.getWidth() * right.getHeight();
            return Long.compare(leftArea, rightArea);
        }
    }

}
