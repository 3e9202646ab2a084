/*
 * Holds the state for a radio hero row, drawn through bindHeroRadioItem. That state is the current
 * and upcoming programmes, an on-air flag, a program file, the channel and label text, and whether
 * to show the label. isSameKind treats every HeroRadioItem as the same kind, so a change of
 * programme or of on-air status is seen only through equals, which compares all nine properties.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.RadioProgramme
import com.zennoren.ui.main.tab.LandingViewHolder

class HeroRadioItem(
    val componentId: String,
    val programme: RadioProgramme?,
    val onAir: Boolean,
    override val backgroundColor: Int,
    val upComingProgramme: RadioProgramme?,
    val programFile: String,
    val channelName: String?,
    val label: String?,
    val shouldDisplayLabel: Boolean

) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_listen_hero_radio
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindHeroRadioItem(this)
    }

    /**
     * componentId plays no part here, so rows from two different components are still the same
     * kind.
     */
    override fun isSameKind(item: FeedItem) = item is HeroRadioItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeroRadioItem) return false

        if (componentId != other.componentId) return false
        if (programme != other.programme) return false
        if (onAir != other.onAir) return false
        if (backgroundColor != other.backgroundColor) return false
        if (upComingProgramme != other.upComingProgramme) return false
        if (programFile != other.programFile) return false
        if (channelName != other.channelName) return false
        if (label != other.label) return false
        if (shouldDisplayLabel != other.shouldDisplayLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentId.hashCode()
        result = 31 * result + (programme?.hashCode() ?: 0)
        result = 31 * result + onAir.hashCode()
        // Adds the Int directly, which gives the same number as backgroundColor.hashCode(), since
        // an Int's hash is its own value.
        result = 31 * result + backgroundColor
        result = 31 * result + (upComingProgramme?.hashCode() ?: 0)
        result = 31 * result + programFile.hashCode()
        result = 31 * result + (channelName?.hashCode() ?: 0)
        // Each absent nullable field adds 0, so a row whose programme, upcoming programme, channel
        // name and label are all null differs in hash only through its non-null fields.
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + shouldDisplayLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "HeroRadioItem(componentId=$componentId, programme=$programme, isOnAir=$onAir, backgroundColor=$backgroundColor, upComingProgramme=$upComingProgramme, programFile=$programFile, channelName=$channelName, label=$label, shouldDisplayLabel=$shouldDisplayLabel)"
    }
}
