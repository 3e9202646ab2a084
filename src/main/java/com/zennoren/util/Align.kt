/*
 * Alignment constants, each holding its lowercase text form in value.
 */
package com.zennoren.util

enum class Align(val value: String) {
    RIGHT("right"),
    LEFT("left"),
    CENTER("center");
}
