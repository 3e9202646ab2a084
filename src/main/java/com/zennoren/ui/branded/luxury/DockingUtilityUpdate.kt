package com.zennoren.ui.branded.luxury

import app.binding.ArticleDetailsBinding

// Asks the fragment's docking utility to update while the floating window is active
internal fun ArticleDetailsBinding.updateDockingUtility(fragment: LuxuryArticleFragment) {
    // Does nothing unless the floating window is active.
    if (floatingWindow.isActive()) {
        fragment.getDockingUtility()?.updateDocking()
    }
}
