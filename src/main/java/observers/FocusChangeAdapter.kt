package observers

import android.view.View
import com.zennoren.cna.screen.home.HomeActivity

/** Focus coming into the rail menu opens it. */
@Suppress("UNUSED_PARAMETER")
class FocusChangeAdapter(private val activity: HomeActivity, kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) activity.onMenuFocusLost()
    }
}
