package com.zennoren.ui.branded.lifestyle

import app.binding.ArticleDetailsBinding
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Docks the floating window once emissions have settled for 100 ms, if the window is shown
@OptIn(FlowPreview::class)
internal suspend fun observeFloatingWindow(floatingWindowFlow: MutableSharedFlow<Unit?>, binding: ArticleDetailsBinding, fragment: LifeStyleArticleFragment) {
  // A burst of emissions at 0, 50 and 90 ms yields a single check at 190 ms. The shown check runs
  // only then, so a window hidden meanwhile is not docked.
  floatingWindowFlow
    .debounce(100L)
    .collectLatest {
      if (binding.floatingWindow.isWindowShown) {
        fragment.dockingUtility?.dock()
      }
    }
}
