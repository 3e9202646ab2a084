/*
 * Pairs an attachment flag with an integer progress value for one file.
 */
package com.zennoren.eyewitness.model

data class FileProgress(val attachment: Boolean, val progress: Int)
