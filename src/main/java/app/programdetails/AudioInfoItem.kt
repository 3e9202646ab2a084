/*
 * Represents an audio row with an optional title and audio url, drawn by bindAudioInfo.
 */
package app.programdetails

import com.zennoren.R
import com.zennoren.ui.main.details.program.ProgramDetailsVH

class AudioInfoItem(val title: String?, val audioUrl: String?) : ProgramDetailsItem() {
    override val viewType: Int = R.layout.item_program_details_audio_info

    override fun bind(viewHolder: ProgramDetailsVH) =viewHolder.bindAudioInfo(this)

    /**
     * Matches by class alone, so title and url are ignored.
     */
    override fun isSameItem(item: ProgramDetailsItem): Boolean {
        return item is AudioInfoItem
    }
}
