package cta

/**
 * Where a page sends each kind of CTA (see BaseTabFragment.handleCta).
 */
interface CtaActionListener {
    fun onProgram(id: String)
    fun onVodListing()
    fun onCna938Program()
    fun onLandingPage(id: String)
    fun onDefault()
    fun onUrl(url: String?)
    fun onStory(id: String)
    fun onAudio(id: String)
    fun onVodAllVideo()
    fun onTopic(id: String)
    fun onArticle(id: String)
    fun onVideo(id: String)
    fun onPodcastListing()
    fun onAllPrograms()
}
