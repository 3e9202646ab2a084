package com.zennoren.ui.main.details.article

/**
 * Sends a Melsadex click to the article listener's `onShareClick`. A null listener drops the click.
 */
class MelsadexClickForwarder(
    private val listener: ArticleDetailsAdapter.Listener?
) : MelsadexAdapter.OnMelsadexClickListener {
    override fun onMelsadexClick(url: String, isPaid: Boolean) {
        listener?.onShareClick(url, isPaid)
    }
}
