package media

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import java.io.File

/**
 * The files attached to an Eyewitness tip, by path: each row shows the file's name and removes it
 * when its button is tapped. [onCountChanged] hears the new count after each change.
 */
class AttachmentAdapter(
    private val context: Context,
    private val onCountChanged: (Int) -> Unit
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    private val items = mutableListOf<String>()

    class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.tv_attachment_name)!!
        val remove: View = view.findViewById<View>(R.id.iv_attachment_remove)!!
    }

    /** Adds a resolved path; an empty one (a file that could not be read) adds nothing. */
    fun add(path: String) {
        if (path.isBlank()) return
        items += path
        notifyItemInserted(items.size - 1)
        onCountChanged(items.size)
    }

    fun getItems(): List<String> = items.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AttachmentViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_attachment, parent, false)
    )

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.name.text = File(items[position]).name
        holder.remove.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                items.removeAt(index)
                notifyItemRemoved(index)
                onCountChanged(items.size)
            }
        }
    }

    override fun getItemCount() = items.size
}
