/*
 * Calls applyDocking on the fragment's docking utility only when the article's floating window
 * reports it is ready for docking.
 */
package com.zennoren.ui.branded.today

import app.binding.ArticleDetailsBinding

internal fun applyDockingIfReady(binding: ArticleDetailsBinding, fragment: TodayArticleFragment) {
    val window = binding.floatingWindow
    if (window.isReadyForDocking()) {
        fragment.myDockingFeatureUtility?.applyDocking()
    }
}
