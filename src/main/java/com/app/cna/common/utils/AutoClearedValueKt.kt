/*
 * Creates an AutoClearedValue for this fragment, used as var x: T by autoCleared().
 */
package com.app.cna.common.utils

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
