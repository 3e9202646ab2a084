/*
 * Pairs each CiaWidgetSite constant with the site string it carries.
 */
package com.zennoren.content.model

enum class CiaWidgetSite(val site: String) {
    CNA_HOME("cna"),
    CNA_LUXURY("cnaluxury"),
    CNA_LIFESTYLE("cnalifestyle")
}
