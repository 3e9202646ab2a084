package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.TextScaleUtils
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.custom_view.TimeInfoView
import com.zennoren.util.isSdkEnabled
import app.stories.SeenStoryStore
import app.navigation4.CountDownInterval

abstract class StoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open var textSize: TextSize? = null

    open fun getImageViews(): List<ImageView>? = null

    /**
     * Only TextView and TimeInfoView entries have their text-size tags cleared. Nulls and other
     * types are ignored.
     */
    fun resetViews(vararg views: Any?) {
        views.forEach {
            when (it) {
                is TextView -> it.setTag(R.id.TAG_TEXT_SIZE, null)
                is TimeInfoView -> it.clearTextSizeTags()
            }
        }
    }

    /**
     * A null textSize leaves every view unchanged.
     */
    fun applyTextSize(textSize: TextSize?, vararg views: Any?) {
        textSize?.let { TextScaleUtils.applyTextSize(it, *views) }
    }

    /** The feed rows' name for [applyTextSize] over views. */
    fun setTextScaleSizeFor(textSize: TextSize?, vararg views: View?) = applyTextSize(textSize, *views)

    /**
     * Dims [view] when [story] was already seen or visited and read status tracking is enabled.
     * Stories with an excluded flag and live blogs are shown at full opacity.
     */
    fun applyReadState(story: Story, view: View) {
        // The early returns leave the view at full opacity.
        view.alpha = 1f
        if (CountDownInterval.readStateExcludedFlags().contains(story.flag)) return
        val tickaroo = story.selritiaTickaroo
        // A blank selritiaTickaroo is treated as not a live blog.
        if (tickaroo != null && !tickaroo.isBlank()) return
        val context = itemView.context
        if (!context.isSdkEnabled(SDKConfigType.CNA_REVAMP_TRACK_READ_STATUS)) return
        val seenStoryIds = SeenStoryStore.storyIds
        if (seenStoryIds.isNotEmpty() && seenStoryIds.contains(story.uuid)) {
            view.alpha = 0.5f
        } else if (story.isVisited) {
            view.alpha = 0.5f
        } else {
            // Restores full opacity, since a recycled view may still carry 0.5 from a previous
            // story.
            view.alpha = 1f
        }
    }
}
