package com.zennoren.ui.main.tab.watch.program_landing

import app.videodetails.items.WatchProgramComponents
import com.zennoren.content.model.Component
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.VideoAutoPlay

suspend fun buildComponents(components: List<Component>, textSize: TextSize): WatchProgramComponents =
    WatchProgramComponents(components, textSize)

suspend fun pairWithAutoPlay(
    components: WatchProgramComponents,
    autoPlay: VideoAutoPlay,
): Pair<WatchProgramComponents, VideoAutoPlay> = components to autoPlay

/**
 * Flattens the pair instead of nesting it: components, autoplay, then params.
 */
suspend fun tripleWithParams(
    pair: Pair<WatchProgramComponents, VideoAutoPlay>,
    params: Map<String, String>,
): Triple<WatchProgramComponents, VideoAutoPlay, Map<String, String>> =
    Triple(pair.first, pair.second, params)
