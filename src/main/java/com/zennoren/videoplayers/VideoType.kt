package com.zennoren.videoplayers

/** Which player a pooled video needs (VideoPlayerPool creates a YouTube or a Brightcove view). */
enum class VideoType {
    TYPE_BRIGHTCOVE,
    TYPE_YOUTUBE
}
