/*
 * Lists search suggestions in a RecyclerView. Each row shows the suggestion's highlighted text
 * with its <em>-tagged parts styled by BoldDelimiterHandler, and a tap reports the suggestion's
 * original text. ListAdapter diffs new lists with DIFF_CALLBACK. Each view holder keeps its last
 * bound suggestion, so the click listener set once in init reads the row's current suggestion.
 */
package app.view.suggest

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSuggestionBinding
import app.search.model.AlgoliaSuggestion
import app.util.BoldDelimiterHandler
import app.util.TaggedSpanReplacer
import app.util.inflateView
import com.zennoren.R

class SuggestionAdapter(private val onSuggestionClick: (String) -> Unit) :
    ListAdapter<AlgoliaSuggestion, SuggestionAdapter.SuggestionViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AlgoliaSuggestion>() {
      override fun areContentsTheSame(
          oldItem: AlgoliaSuggestion, newItem: AlgoliaSuggestion): Boolean {
        return oldItem == newItem
      }

      override fun areItemsTheSame(
          oldItem: AlgoliaSuggestion, newItem: AlgoliaSuggestion): Boolean {
        // Rows are matched by original text, so two suggestions with the same original are treated
        // as one item whose contents may have changed.
        return oldItem.original == newItem.original
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
    return SuggestionViewHolder(parent.inflateView(R.layout.item_suggestion), onSuggestionClick)
  }

  override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  class SuggestionViewHolder(view: View, onSuggestionClick: (String) -> Unit) : RecyclerView.ViewHolder(view) {
    private val binding = ItemSuggestionBinding.bind(view)
    private var suggestion: AlgoliaSuggestion? = null
    private val highlighter: TaggedSpanReplacer = BoldDelimiterHandler(view.context, "<em>", "</em>")

    init {
      binding.root.setOnClickListener {
        // The suggestion is null until the first bind, and a tap before then does nothing.
        suggestion?.also {
          onSuggestionClick(it.original)
        }
      }
    }

    fun bind(suggestion: AlgoliaSuggestion) {
      this.suggestion = suggestion
      // Each bind hands applySpans a fresh builder, so styling always starts from the raw
      // highlighted string.
      val once = SpannableStringBuilder(suggestion.highlighted)
      highlighter.applySpans(once)
      binding.tvSuggestion.text = once
    }
  }
}
