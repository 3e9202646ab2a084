/*
 * Builds a program component from components and text size, pairs it with the autoplay setting,
 * then extends that pair into a triple with a string parameter map.
 */
package com.zennoren.ui.main.tab.watch.program_landing

import app.videodetails.items.WatchProgramComponent
import com.zennoren.content.model.Component
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.VideoAutoPlay

suspend fun buildComponents(components: List<Component>, textSize: TextSize): WatchProgramComponent =
    WatchProgramComponent(components, textSize)

suspend fun pairWithAutoPlay(
    components: WatchProgramComponent,
    autoPlay: VideoAutoPlay,
): Pair<WatchProgramComponent, VideoAutoPlay> = components to autoPlay

/**
 * Keeps the pair's order, so the component comes first, autoplay second and params third.
 */
suspend fun tripleWithParams(
    pair: Pair<WatchProgramComponent, VideoAutoPlay>,
    params: Map<String, String>,
): Triple<WatchProgramComponent, VideoAutoPlay, Map<String, String>> =
    Triple(pair.first, pair.second, params)
