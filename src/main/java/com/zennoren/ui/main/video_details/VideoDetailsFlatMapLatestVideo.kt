/*
 * Treats the incoming value as an article id and emits the video repository's details flow for it.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

public class VideoDetailsFlatMapLatestVideo(
  private val viewModel: VideoDetailsViewModel
) {
  public suspend operator fun invoke(result: FlowCollector<Any?>, it: Any?) {
              val articleId = it as String
            // Source id and brand name are read from the view model at each call, alongside the
            // fixed type "video".
            result.emitAll(viewModel.videoRepository.getVideoDetails(articleId, viewModel.sourceId, "video", viewModel.brandName))
  }
}
