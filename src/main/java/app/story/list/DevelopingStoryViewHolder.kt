/*
 * Binds one developing-story item into a title row with time info and click handling. On tablets
 * the row width and divider depend on item count and position, and two or more items split a share
 * of the screen width. On phones each row starts at the top with a visible divider. Time distance
 * comes from parsing updatedDate as epoch seconds, and the icon comes from the story type.
 */
package app.story.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.ContentTitleBinding2
import app.drawable.ScreenUtils
import app.ui.StoryViewHolder
import app.util.getColorCompat
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.settings.model.TextSize
import com.zennoren.util.formatMinutesRounded
import java.util.Locale
import org.threeten.bp.Instant

class DevelopingStoryViewHolder(
  view: View
) : StoryViewHolder(view) {

  val binding = ContentTitleBinding2.bind(view)

  fun bind(
    item: StoryResponse.DevelopingStories,
    onItemClicked: (StoryResponse.DevelopingStories) -> Unit,
    position: Int,
    itemCount: Int,
    textSize: TextSize?
  ) {

    binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeTopStories_Timestamp)
    super.applyTextSize(
      textSize = textSize,
      binding.tvTitle,
      binding.timeInfoView
    )

    // On tablets with several items, row 0 shows its divider and row 1 keeps the divider's space
    // but hides it; a single item hides it as well.
    if (ScreenUtils.isTablet(itemView.context)) {
      applyWidth(itemCount)
      if (itemCount > 1) {
        if (position == 0) {
          binding.contentGuideline.setGuidelineBegin(0)
          binding.divider.isVisible = true
        }
        if (position == 1) {
          binding.divider.visibility = View.INVISIBLE
        }
      } else {
        binding.contentGuideline.setGuidelineBegin(0)
        binding.divider.visibility = View.INVISIBLE
      }
    } else {
      binding.contentGuideline.setGuidelineBegin(0)
      binding.divider.isVisible = true
    }
    binding.tvTitle.setSanitizedText(item.title)
    binding.timeInfoView.bindTimeInfo(
      timeDistance = parseInstant(item.updatedDate)?.getTimeDistance(Instant.now()),
      duration = item.mediaDuration.formatMinutesRounded(),
      programIcon = getIconForType(item.developingStoryType),
      durationTextColor = R.color.default_time_stamp_color_prominent
    )
    // Both time texts are recoloured directly after bindTimeInfo, so they use the prominent colour
    // whatever that call set.
    binding.timeInfoView.timeInfoViewBinding.tvDuration.setTextColor(
      itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
    )
    binding.timeInfoView.timeInfoViewBinding.tvTime.setTextColor(
      itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
    )
    binding.root.setOnClickListener { onItemClicked(item) }
  }

  // With more than one item, two items share the available width
  fun applyWidth(itemCount: Int) {
    // Example: a 2000 px wide display gives 2000 × 0.55 = 1100, plus 1 = 1101. At a density where
    // one dp is one pixel the paddings total 84, leaving 1017, and two items get 1017 / 2 = 508 px
    // each after integer division.
    val displayWidth = itemView.context.resources.displayMetrics.widthPixels.times(0.55).toInt().plus(1)
    val totalPadding =
      itemView.context.resources.getDimensionPixelSize(R.dimen.dp_24) +
        itemView.context.resources.getDimensionPixelSize(R.dimen.dp_20) +
        itemView.context.resources.getDimensionPixelSize(R.dimen.dp_40)
    val contentWidth = displayWidth - totalPadding
    val currentItemLayoutParams = itemView.getLayoutParams()
    if (itemCount > 1) {
      currentItemLayoutParams.width = contentWidth / 2
    } else {
      currentItemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
    itemView.layoutParams = currentItemLayoutParams
  }

  fun getIconForType(type: String?): Int? {
    // Matching ignores case, so "Podcast" and "AUDIO" both give the listen icon. A null type or
    // any other type gives no icon.
    return when (type?.lowercase(Locale.ROOT)) {
      "video".lowercase(Locale.ROOT) -> R.drawable.ic_watch
      "audio".lowercase(Locale.ROOT),
      "podcast".lowercase(Locale.ROOT) -> {
        R.drawable.ic_listen
      }

      else -> null
    }
  }

  fun parseInstant(dateStr: String?): Instant? {
    // The string must hold whole epoch seconds: "90" gives 90 seconds after the epoch. "1.5" or
    // non-numeric text throws, the exception is caught and null is returned, so timeDistance is
    // passed on as null.
    return try {
      if (dateStr != null) {
        Instant.ofEpochSecond(dateStr.toLong())
      } else {
        null
      }
    } catch (e: Exception) {
      null
    }
  }

  companion object
}
