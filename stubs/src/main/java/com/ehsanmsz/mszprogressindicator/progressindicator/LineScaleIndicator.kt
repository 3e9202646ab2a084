// Stand-in for the MSZ progress indicator library (com.github.ehsanmsz, served by JitPack only):
// `a` is its line-scale loader composable (LineScaleLoader shows it while a video buffers); here it draws nothing.
package com.ehsanmsz.mszprogressindicator.progressindicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun a(color: Color) {
}
