/*
 * Shows a presenter's details in a dialog fragment. The name and description travel in its
 * arguments bundle rather than through a constructor, so the fragment manager can rebuild the
 * dialog after a configuration change.
 */
package programdetails

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zennoren.content.model.Author

/** Opens what a podcast page shows over itself: a presenter's name and description in a dialog. */
class ProgramDetailsNavigator(private val fragmentManager: FragmentManager) {

    fun showAuthor(author: Author) {
        AuthorDialog().apply { arguments = bundleOf("name" to author.name, "description" to author.description) }
            .show(fragmentManager, "author")
    }

    class AuthorDialog : DialogFragment() {
        /**
         * requireArguments throws if the dialog was created without arguments; a missing key only
         * leaves the title or message null.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("name"))
                .setMessage(requireArguments().getString("description"))
                .setPositiveButton(android.R.string.ok, null)
                .create()
    }
}
