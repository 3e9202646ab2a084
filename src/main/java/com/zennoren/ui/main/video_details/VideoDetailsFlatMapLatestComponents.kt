/*
 * Treats the incoming value as ArticleDetails and emits every item of the landing repository's
 * components flow for its id.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.ArticleDetails
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

public class VideoDetailsFlatMapLatestComponents(
  private val viewModel: VideoDetailsViewModel
) {
  public suspend operator fun invoke(result: FlowCollector<Any?>, it: Any?) {
              // Any other value type throws ClassCastException, failing the collecting coroutine.
              val articleDetails = it as ArticleDetails
            result.emitAll(viewModel.landingRepository.getComponents(articleDetails.id))
  }
}
