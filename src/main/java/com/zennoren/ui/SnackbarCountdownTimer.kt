/*
 * Drives a snackbar's countdown bar and label for 3000 ms at 1000 ms intervals, then dismisses the
 * snackbar.
 */
package com.zennoren.ui

import android.os.CountDownTimer
import app.binding.SnackBarMessageBinding
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

class SnackbarCountdownTimer(
    private val binding: SnackBarMessageBinding,
    private val remaining: Ref.IntRef,
    private val snackbar: Snackbar,
) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        binding.pbCountDown.progress = remaining.element
        binding.tvCountDown.text = remaining.element.toString()
        // The counter is decremented after it is displayed, so a counter starting at 3 shows 3
        // first; the caller holds the same Ref.
        remaining.element--
    }

    override fun onFinish() {
        snackbar.dismiss()
    }
}
