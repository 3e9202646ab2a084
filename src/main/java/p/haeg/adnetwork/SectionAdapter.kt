/*
 * Shows a list of sections in a RecyclerView, inflating one section_item layout per entry and
 * leaving the binding to SectionViewHolder.
 */
package p.haeg.adnetwork

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.mibefen.sdk.R

class SectionAdapter: RecyclerView.Adapter<SectionViewHolder>() {

    private val sections = mutableListOf<Section>()

    @SuppressLint("NotifyDataSetChanged")
    fun setSections(sections: List<Section>) {
        this.sections.clear()
        this.sections.addAll(sections)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val containerView = LayoutInflater.from(parent.context).inflate(
            R.layout.section_item,
            parent,
            false
        ) as LinearLayout
        return SectionViewHolder(containerView)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        with(holder) {
            bind(sections[position])
        }
    }
}
