/*
 * Keeps the reader's text size as an index into a table of five scale factors, saving the index
 * and caching the factor that matches it. The constructor restores the index, and each
 * selectPosition stores it again.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.util.persistent.PersistentDataService;

public class TextSizeManager {

    private static final String KEY_TEXT_SIZE = "text_size";

    private static final int DEFAULT_TEXT_SIZE = 2;

    /**
     * Index 2, the default, maps to 1.0, and position 4 gives 1.275; indices must lie in 0 to 4.
     */
    private static final float[] TEXT_SCALE_FACTOR_MAP = {0.7f, 0.85f, 1.0f, 1.15f, 1.275f};

    private int currentIndex;
    private final PersistentDataService dataService;
    private float scaleFactor;

    TextSizeManager(final PersistentDataService dataService) {
        currentIndex = dataService.restore(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
        scaleFactor = (TEXT_SCALE_FACTOR_MAP[currentIndex]);
        this.dataService = dataService;
    }

    public void selectPosition(int position) {
        currentIndex = position;
        dataService.store(KEY_TEXT_SIZE, currentIndex);
        scaleFactor = (TEXT_SCALE_FACTOR_MAP[currentIndex]);
    }

    public int getPosition() {
        return currentIndex;
    }


    public float getTextScaleFactor() {
        return scaleFactor;
    }
}
