/*
 * Maps each style to a regular and a bold font resource, and the two may come from different
 * families.
 */
package com.zennoren.texttospeech.view

import com.zennoren.R

enum class TextStyle(val regularFontRes: Int, val boldFontRes: Int) {
    CNA(R.font.sofia_regular, R.font.sofia_semi_bold),
    LUXURY(R.font.montserrat_regular, R.font.eb_garamond_bold),
    LIFESTYLE(R.font.lato_regular, R.font.merriweather_bold),
    ;
}
