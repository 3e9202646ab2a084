/*
 * Binds an author-and-sponsor row of a lifestyle article page into one custom view and relays its
 * clicks to the adapter listener. bindItem pushes the item's authors, time, sponsor text and
 * sponsors into the view. It then sets listeners for author taps, sponsor taps and the
 * preferred-source retry. Each listener calls the optional adapter listener and does nothing when
 * that listener is null. create inflates the row layout and wraps it in this holder.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.AuthorSponsorBinding
import com.zennoren.R
import com.zennoren.content.model.Article
import com.zennoren.content.model.Author
import com.zennoren.ui.custom_view.AuthorAndSponsorView
import com.zennoren.ui.custom_view.PreferredSourceView

class AuthorAndSponsorViewHolder(
    itemView: View,
    private val listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = AuthorSponsorBinding.bind(itemView)

    override fun bindItem(item: LifeStyleArticleItem.AuthorAndSponsorItem) {
        // Hide the divider
        binding.divider.visibility = View.GONE

        binding.viewAuthorList.setLifestyleContent(
            authors = item.authors,
            timeAgo = item.time,
            sponsorName = item.sponsorText,
            sponsors = item.sponsors
        )

        // A fresh listener is set on every bind. It reads nothing from the item, so it only relays
        // the author or sponsor that the view reports.
        binding.viewAuthorList.setItemClickListener(object : AuthorAndSponsorView.AuthorAndSponsorListener {

            override fun onAuthorClick(author: Author) {
                listener?.onAuthorClick(author)
            }

            override fun onSponsorClick(sponsor: Article.Sponsor) {
                listener?.onSponsorClick(sponsor)
            }
        })
        // The preferred-source flag and its retry callback are passed together. A retry reaches
        // the adapter listener with no item data attached.
        binding.viewAuthorList.setPreferredSource(item.isPreferredSourceEnabled,
            object : PreferredSourceView.ItemClickListener {
            override fun onRetry() {
                listener?.onRetry()
            }

        })
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_branded_details_author_and_sponsor_list, parent, false)
            return AuthorAndSponsorViewHolder(view, listener)
        }
    }
}
