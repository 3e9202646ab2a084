package com.zennoren.cna.widgets.keyboard

import com.zennoren.cna.R

/** The icons of the on-screen keyboard's action keys; a key without one gives 0. */
object KeyboardKeys {
    fun getImageRes(value: String): Int = when (value) {
        "space" -> R.drawable.jobs_key_space
        "delete" -> R.drawable.jobs_key_delete
        "clear" -> R.drawable.jobs_key_clear
        else -> 0
    }
}
