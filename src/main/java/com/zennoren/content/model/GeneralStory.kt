/*
 * Sealed base for story variants that share identifiers, a story type and a media type.
 */
package com.zennoren.content.model

sealed class GeneralStory(
    open val id: String?,
    open val nid: String?,
    open val tid: String?,
    open val uuid: String?,
    open val type: StoryType?,
    open val mediaType: StoryMediaType?
) {
    /**
     * True when either field marks playable content; a null value simply fails its check.
     */
    open fun hasProgramToPlay() =
        type in arrayOf(
            StoryType.PROGRAM,
            StoryType.VIDEO,
            StoryType.AUDIO
        ) || mediaType in arrayOf(
            StoryMediaType.VIDEO,
            StoryMediaType.AUDIO
        )
}
