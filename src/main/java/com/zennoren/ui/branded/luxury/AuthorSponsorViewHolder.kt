/*
 * Fills the author-and-sponsor row of the luxury article page from an AuthorAndSponsorItem and
 * routes its taps to the adapter's listener. The binding is created once per holder. Each
 * bindAuthorAndSponsor call pushes the item's authors, time and sponsor data into the custom view
 * and installs fresh click callbacks. A recycled holder therefore reports taps against whatever it
 * last bound.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.AuthorSponsorBinding
import com.zennoren.R
import com.zennoren.content.model.Article
import com.zennoren.content.model.Author
import com.zennoren.ui.custom_view.AuthorAndSponsorView
import com.zennoren.ui.custom_view.PreferredSourceView

class AuthorSponsorViewHolder(
    itemView: View,
    private val listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding = AuthorSponsorBinding.bind(itemView)

    override fun bindAuthorAndSponsor(item: LuxuryItem.AuthorAndSponsorItem) {
        with(binding) {
            // The divider is hidden on every bind, whatever the item holds.
            divider.isVisible = false
            authorList.setLuxuryContent(
                authors = item.authors,
                time = item.time,
                sponsorName = item.sponsorText,
                sponsors = item.sponsors
            )

            // A new listener object is installed on each bind; when the adapter listener is null,
            // author and sponsor taps do nothing.
            authorList.setItemClickListener(object : AuthorAndSponsorView.AuthorAndSponsorListener {
                override fun onAuthorClick(author: Author) {
                    listener?.onAuthorClick(author)
                }

                override fun onSponsorClick(sponsor: Article.Sponsor) {
                    listener?.onSponsorClick(sponsor)
                }
            })

            authorList.setPreferredSource(
                addPreferredGoogleSourceAvailable = item.isPreferredSourceEnabled,
                itemClickListener = object : PreferredSourceView.ItemClickListener {
                    override fun onItemClick() {
                        listener?.onRetry()
                    }
                }
            )
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            // attachToRoot is false because the RecyclerView attaches the item view itself; the
            // parent only supplies layout params.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_branded_details_author_and_sponsor_list, parent, false)
            return AuthorSponsorViewHolder(itemView, listener)
        }
    }
}
