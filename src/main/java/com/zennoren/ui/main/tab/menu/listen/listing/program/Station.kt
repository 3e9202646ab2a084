/*
 * Pairs each station filter with a label, a program key and a tag. ALL alone has a null tag.
 */
package com.zennoren.ui.main.tab.menu.listen.listing.program

import androidx.annotation.StringRes

import com.zennoren.R

enum class Station(@StringRes val labelRes: Int, val programKey: String, val tag: String?) {
    ALL(R.string.all_programmes, "omnystudio_programs", null),
    CNA938(R.string.cna_938_programs, "omnystudio_programs", "cna938");
}
