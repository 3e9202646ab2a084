package com.zennoren.ui

/**
 * Which floating mini player the revamp UI shows.
 */
enum class FloatingPlayerType {
    None,
    Radio,
    AudioProgram
}
