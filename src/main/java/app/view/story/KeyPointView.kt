/*
 * Inflates the key-point layout into itself and shows one KeyPoint's time and title, with the
 * "more" view hidden unless the caller passes visible = true.
 */
package app.view.story

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.KeyPointBinding
import com.zennoren.content.model.KeyPoint

class KeyPointView(context: Context) : ConstraintLayout(context) {
  private val binding = KeyPointBinding.inflate(LayoutInflater.from(context), this)

  fun bindKeyPoint(event: KeyPoint, visible: Boolean = false) {
    binding.apply {
      tvTime.text = event.time
      tvDescription.text = event.title
      tvMore.isVisible = visible
    }
  }
}
