/*
 * Enumerates media and image types, each carrying its dotted file extension.
 */
package com.zennoren.model

enum class FileType(val type: String) {
    PNG(".png"), JPG(".jpg"), MP4(".mp4"), MP3(".mp3")
}
