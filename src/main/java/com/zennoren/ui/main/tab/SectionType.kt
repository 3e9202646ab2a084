/*
 * A closed choice between the LifeStyle and Luxury section kinds.
 */
package com.zennoren.ui.main.tab

sealed class SectionType {
    data object LifeStyle : SectionType()

    data object Luxury : SectionType()
}
