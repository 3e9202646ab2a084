/*
 * Shows a list of authors, each in a presenter row with name, short and full description and a
 * round avatar. ListAdapter diffs each submitted list with Author.DIFF_UTIL. Each holder keeps the
 * author it last bound, so a tap on its read more view can pass that author to the optional click
 * callback.
 */
package app.programdetails

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AuthorProfileBinding
import app.util.inflateView
import app.util.loadCircleImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.Author

class AuthorListAdapter(private val onAuthorClick: ((Author) -> Unit)?) :
    ListAdapter<Author, AuthorListAdapter.AuthorViewHolder>(Author.DIFF_UTIL) {

    class AuthorViewHolder(
        itemView: View,
        private val onAuthorClick: ((Author) -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = AuthorProfileBinding.bind(itemView)
        /**
         * Null until the first bind, so a tap before then does nothing.
         */
        private var author: Author? = null

        init {
            // Set once per holder. The listener reads whichever author was bound last, so a
            // recycled row reports its current author.
            binding.tvReadMore.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            author?.let {
                onAuthorClick?.invoke(it)
            }
        }

        fun bind(author: Author) {
            this.author = author
            binding.apply {
                tvName.text = author.name
                binding.tvShortDescription.setSanitizedText(author.shortDescription)
                binding.tvDescription.setSanitizedText(author.description)
                ivAvatar.loadCircleImage(author.avatarUrl)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        return AuthorViewHolder(
            parent.inflateView(R.layout.item_program_details_presenter),
            onAuthorClick
        )
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
