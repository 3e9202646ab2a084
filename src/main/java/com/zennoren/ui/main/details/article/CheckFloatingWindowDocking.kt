/*
 * Shows the floating window through the fragment's docking utility when the binding reports it
 * active; a null utility skips it.
 */
package com.zennoren.ui.main.details.article

import app.binding.ArticleDetailsBinding

internal fun checkFloatingWindowDocking(binding: ArticleDetailsBinding, fragment: ArticleFragment) {
    if (binding.floatingWindow.isActive()) {
        fragment.getDockingUtility()?.showFloatingWindow()
    }
}
