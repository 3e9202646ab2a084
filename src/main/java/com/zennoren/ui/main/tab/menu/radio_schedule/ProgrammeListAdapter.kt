/*
 * Lists one day's radio programmes as rows, each with an on-air flag and a divider flag worked out
 * before display. Callers pass raw programmes, a reference instant and an is-today flag to
 * submitProgrammes. It wraps each programme in a LiveProgramme and hands the list to ListAdapter,
 * whose diffing uses start time as identity and full equality for content. Each view holder keeps
 * the last programme it bound, so its single click listener reports that programme through
 * OnProgrammeClickListener.
 */
package com.zennoren.ui.main.tab.menu.radio_schedule

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BreakingBinding
import app.util.inflate
import app.util.resolveThemeAttribute
import com.zennoren.R
import com.zennoren.content.model.RadioProgramme
import com.zennoren.util.isInWindowAt
import org.threeten.bp.Instant

/**
 * View interface to display list of programmes
 */
class ProgrammeListAdapter(val onProgrammeClickListener: OnProgrammeClickListener) :
    ListAdapter<ProgrammeListAdapter.LiveProgramme, ProgrammeListAdapter.ProgrammeViewHolder>(LiveProgramme.DIFF_CALLBACK) {

    /**
     * Called only when a row's find-out view is tapped and that row has a bound programme.
     */
    interface OnProgrammeClickListener {

        fun onProgrammeClick(programme: RadioProgramme)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgrammeViewHolder {
        return ProgrammeViewHolder.create(parent, onProgrammeClickListener)
    }

    override fun onBindViewHolder(holder: ProgrammeViewHolder, position: Int) {
        val programme = getItem(position)
        holder.bind(programme)
    }

    fun submitProgrammes(
        programmes: List<RadioProgramme>,
        instant: Instant,
        isToday: Boolean,
    ) {
        // For example, with three programmes on today's page and the second on air at instant, the
        // (on air, divider) flags come out as (false, false), (true, false), (false, true); when
        // isToday is false, no row is marked on air.
        val wrapperList = programmes.mapIndexed { index, programme ->
            val isOnAir: Boolean =
                if (isToday) isInWindowAt(
                    programme.startTime,
                    programme.duration,
                    instant
                )
                else false
            // The first row never gets a divider, and neither does the on-air row.
            val showDivider = index != 0 && !isOnAir
            LiveProgramme(programme, isOnAir, showDivider)
        }
        submitList(wrapperList)
    }

    /**
     * Pairs a programme with flags that depend on the reference instant and the list position, so
     * the same programme can compare unequal after a refresh and its row is rebound.
     */
    class LiveProgramme(
        val radioProgramme: RadioProgramme,
        val isOnAir: Boolean,
        val showDivider: Boolean
    ) {

        companion object {

            val DIFF_CALLBACK: DiffUtil.ItemCallback<LiveProgramme> =
                object : DiffUtil.ItemCallback<LiveProgramme>() {

                    override fun areItemsTheSame(
                        oldItem: LiveProgramme,
                        newItem: LiveProgramme
                    ): Boolean {
                        // Rows are matched by start time alone, so two programmes with the same
                        // start time count as the same item to the diff.
                        return oldItem.radioProgramme.startTime == newItem.radioProgramme.startTime
                    }

                    override fun areContentsTheSame(
                        oldItem: LiveProgramme,
                        newItem: LiveProgramme
                    ): Boolean {
                        // Uses the equals below, so a change in either flag, not only in the
                        // programme, makes DiffUtil rebind the row.
                        return oldItem == newItem
                    }
                }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LiveProgramme) return false

            if (radioProgramme != other.radioProgramme) return false
            if (isOnAir != other.isOnAir) return false
            if (showDivider != other.showDivider) return false

            return true
        }

        /**
         * Combines the same three fields as equals, so equal wrappers hash equally.
         */
        override fun hashCode(): Int {
            var result = radioProgramme.hashCode()
            result = 31 * result + isOnAir.hashCode()
            result = 31 * result + showDivider.hashCode()
            return result
        }

        override fun toString(): String {
            return "LiveRadioProgramme(radioProgramme=$radioProgramme, isOnAir=$isOnAir, showDivider=$showDivider)"
        }

    }

    /**
     * ViewHolder to bind a [RadioProgramme] to a view.
     */
    class ProgrammeViewHolder(
        view: View,
        clickListener: OnProgrammeClickListener
    ) : RecyclerView.ViewHolder(view) {

        private val binding: BreakingBinding = BreakingBinding.bind(view)

        /**
         * Updated on every bind. The listener set once in init reads it at click time, so a
         * recycled holder reports the programme it currently shows. It is null before the first
         * bind, and a click then does nothing.
         */
        private var programme: RadioProgramme? = null

        init {
            binding.apply {
                tvFindOut.setOnClickListener {
                    this@ProgrammeViewHolder.programme?.let { programme ->
                        clickListener.onProgrammeClick(programme)
                    }
                }
            }
        }

        fun bind(liveProgramme: LiveProgramme) {
            programme = liveProgramme.radioProgramme

            val programme = liveProgramme.radioProgramme
            binding.tvTime.text = programme.displayTimeWithMinute
            binding.tvOnAir.isVisible = liveProgramme.isOnAir
            binding.tvTitle.text = programme.title
            binding.tvDescription.text = programme.description
            binding.divider.isVisible = liveProgramme.showDivider
            // The on-air row is tinted with the color resolved from colorDivider. Other rows get
            // color 0, a fully transparent background, which also clears a tint left over on a
            // recycled holder.
            binding.root.setBackgroundColor(
                if (liveProgramme.isOnAir) binding.root.context.resolveThemeAttribute(
                    R.attr.colorDivider
                )
                else 0
            )
            // The find-out link is shown only when tid is neither null nor empty.
            binding.tvFindOut.isVisible = !programme.tid.isNullOrEmpty()
        }

        companion object {

            /**
             * Inflates item_radio_program against the parent and passes the adapter's listener on
             * to the new holder.
             */
            fun create(
                viewGroup: ViewGroup,
                onProgrammeClickListener: OnProgrammeClickListener
            ): ProgrammeViewHolder {
                return ProgrammeViewHolder(
                    viewGroup.inflate(
                        R.layout.item_radio_program
                    ),
                    onProgrammeClickListener
                )
            }
        }
    }

}
