/*
 * Shows an article's authors, time and sponsors in one custom view, plus a preferred-source
 * control, and sends their clicks to the adapter's listener. create inflates the row and
 * bindAuthorSponsor fills it on each bind. Every click goes through the nullable listener, so with
 * no listener the taps do nothing.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Article
import com.zennoren.content.model.Author
import com.zennoren.ui.custom_view.AuthorAndSponsorView
import com.zennoren.ui.custom_view.PreferredSourceView
import app.binding.AuthorSponsorBinding

class AuthorAndSponsorViewHolder(itemView: View, private val listener: ArticleDetailsAdapter.Listener?) :
    ArticleDetailsVH(itemView) {
    private val binding = AuthorSponsorBinding.bind(itemView)

    override fun bindAuthorSponsor(item: ArticleDetailItem.AuthorSponsorItem) {
        binding.authorList.setTrimmedContent(
            item.authors, item.time, item.sponsorText, item.sponsors
        )
        // A fresh listener is set on every bind. It only forwards the author or sponsor the view
        // hands back, so it holds no state from earlier items.
        binding.authorList.setItemClickListener(object : AuthorAndSponsorView.AuthorAndSponsorListener {
            override fun onAuthorClick(author: Author) {
                listener?.onAuthorClick(author)
            }

            override fun onSponsorClick(sponsor: Article.Sponsor) {
                listener?.onSponsorClick(sponsor)
            }

        })
        // A tap on the preferred-source control is reported as onRetry rather than as its own
        // event. The item's enabled flag is passed along with it.
        binding.authorList.setPreferredSource(item.isPreferredSourceEnabled,
            object : PreferredSourceView.ItemClickListener {
                override fun onItemClick() {
                    listener?.onRetry()
                }

            })
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH {
            return AuthorAndSponsorViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_details_author_and_sponsor_list, parent, false
                ), listener
            )
        }
    }
}
