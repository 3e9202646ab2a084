/*
 * Shows stories as carousel rows with an image, a title and a sanitized description. The
 * companion's bindViews fills both the real rows and the view handed to bindItems, so both set the
 * same fields. Each holder remembers the story it last bound. Its click handlers are attached once
 * in init and read that story, so they act on whatever row the holder currently shows.
 */
package app.listen

import android.view.View
import android.view.ViewGroup
import app.binding.ImageItemBinding
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import app.watch.viewholder.BaseWatchViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class ListenCarouselAdapter(
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : ComponentAdapter<Story, ListenCarouselAdapter.CarouselViewHolder>(Story.DIFF_UTIL) {

    override val layoutRes = R.layout.item_listen_carousel

    /**
     * Gives no image, and takes the longestString of the non-null titles and of the non-null
     * descriptions across the whole list. Stories with a null title or description add nothing to
     * those candidates.
     */
    override fun bindItems(maxHeightView: View, list: List<Story>) {
        CarouselViewHolder.bindViews(
            binding = ImageItemBinding.bind(maxHeightView),
            imageUrl = null,
            title = list.mapNotNull(Story::title)
                .longestString(),
            description = list.mapNotNull(Story::description)
                .longestString()
        )
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        return CarouselViewHolder(parent.inflate(R.layout.item_listen_carousel), itemClickListener)
    }

    class CarouselViewHolder(
        view: View,
        itemClickListener: LandingViewHolder.ItemClickListener
    ) : BaseWatchViewHolder(view) {

        private val binding = ImageItemBinding.bind(view)
        /**
         * Stays null until the first bindItem, so a click before any bind does nothing.
         */
        private var story: Story? = null

        init {
            binding.options.setOnClickListener {
                // The clicked view, the story and false are passed on to onItemOptionsClick.
                story?.run { itemClickListener.onItemOptionsClick(it, this, false) }
            }

            view.setOnClickListener {
                story?.run { itemClickListener.onItemAction(this) }
            }
        }

        fun bindItem(item: Story) {
            // The story is stored before the views are filled, so the handlers from init use this
            // row's story after the holder is recycled.
            story = item
            bindViews(
                binding,
                item.imageUrl,
                item.title,
                item.description
            )
        }

        companion object {
            private const val HIDDEN = View.GONE

            fun bindViews(
                binding: ImageItemBinding,
                imageUrl: String?,
                title: String?,
                description: String?
            ) {
                binding.image.loadImage(imageUrl)
                binding.title.text = title
                binding.description.setSanitizedText(description)
            }
        }
    }
}
