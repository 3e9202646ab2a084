package com.zennoren.ui.branded.section

import androidx.fragment.app.viewModels
import app.landing.LifeStyleLandingViewModel
import app.landing.LuxuryLandingViewModel
import com.zennoren.ui.main.tab.home.section_landing.MainGraphSectionLandingFragment
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel

/**
 * A section of the Lifestyle or Luxury edition (the main graph's brandedSectionLandingFragment,
 * NavActions.toBrandedSectionLanding): the section landing, its landing read from that edition's host.
 * The pageType argument ("lifestyle-menu", "luxury-menu") picks the edition; any other (a Today
 * section) reads the main host.
 */
class BrandedSectionLandingFragment : MainGraphSectionLandingFragment() {
    private val lifestyleViewModel: LifeStyleLandingViewModel by viewModels { viewModelFactory }
    private val luxuryViewModel: LuxuryLandingViewModel by viewModels { viewModelFactory }

    val pageType: String
        get() = requireArguments().getString("pageType").orEmpty()

    override val sectionViewModel: SectionLandingViewModel
        get() = when (pageType) {
            "lifestyle-menu" -> lifestyleViewModel
            "luxury-menu" -> luxuryViewModel
            else -> super.sectionViewModel
        }
}
