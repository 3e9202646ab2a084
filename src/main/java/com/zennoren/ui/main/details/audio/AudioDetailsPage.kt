package com.zennoren.ui.main.details.audio

/**
 * The name of the page that last opened an audio's details, which AudioDetailsFragment's companion
 * `pageName` holds for its thumbnail-click event. AudioDetailsFragment (a Listen screen) is not in
 * the phone build yet, so the landing fragments that set it name this holder in its place
 * (`import ...AudioDetailsPage as AudioDetailsFragment`); they go back to the fragment when it builds.
 */
object AudioDetailsPage {
    var pageName: String = ""
}
