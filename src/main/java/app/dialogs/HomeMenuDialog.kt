/*
 * Shows the network-error layout as a full-width dialog whose three buttons close it, confirm, or
 * leave for home. The back-to-home path reads menuType and the lateinit NavController, so
 * setupNavigation must run first whenever menu types 1 or 2 can be reached; other types start a
 * deep-link intent instead. setBackButtonVisible shows the dialog itself.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import app.binding.NetworkErrorBinding
import navigation.MainDirections
import androidx.navigation.NavController

class HomeMenuDialog(context: Context) : Dialog(context) {

    private var binding: NetworkErrorBinding? = null

    /**
     * Stays 0 until setupNavigation runs, and 0 takes the deep-link branch in onMenuClick.
     */
    private var menuType = 0

    private var onConfirm: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null
    lateinit var findNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = NetworkErrorBinding.inflate(LayoutInflater.from(context))
        this.binding = binding

        if (binding != null) {
            setContentView(binding.root)
            setFullWidth()

            binding.apply {
                btClose.setOnClickListener { onCloseClick(this@HomeMenuDialog, it) }
                btRefresh.setOnClickListener { onConfirmClick(this@HomeMenuDialog, it) }
                tvBackToHome.setOnClickListener { onMenuClick(this@HomeMenuDialog, it) }
            }
        }
    }

    fun setupNavigation(navController: NavController, menuType: Int) {
        this.findNavController = navController
        this.menuType = menuType
    }

    fun setOnDismissedListener(listener: () -> Unit) {
        onDismissed = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setBackButtonVisible(visible: Boolean) {
        // show runs onCreate on the first call, so binding exists before the visibility is set;
        // without this order the null binding would skip it.
        this.show()
        binding?.tvBackToHome?.isVisible = visible
    }

    private fun setFullWidth() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        private fun onCloseClick(dialog: HomeMenuDialog, view: View) {
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: HomeMenuDialog, view: View) {
            dialog.dismiss()
            dialog.onConfirm?.invoke()
        }

        private fun onMenuClick(dialog: HomeMenuDialog, view: View) {
            // onDismissed is called only from this button, before navigating; closing or
            // confirming does not call it.
            dialog.onDismissed?.invoke()

            when (dialog.menuType) {
                1 -> {
                    // Types 1 and 2 differ only in the string passed to the branded home
                    // direction.
                    dialog.findNavController.O(
                        MainDirections.openBrandedHomeFragmentClearStack("lifestyle-menu")
                    )
                }

                2 -> {
                    dialog.findNavController.O(
                        MainDirections.openBrandedHomeFragmentClearStack("luxury-menu")
                    )
                }

                else -> {
                    // An Intent with only a data URI, no action or component, built from the
                    // deep_link_host resource.
                    val intent = Intent().apply {
                        data = Uri.parse("newsapp://${dialog.getContext().getString(R.string.deep_link_host)}/home")
                    }
                    dialog.context.startActivity(intent)
                }

            }

            dialog.dismiss()
        }
    }
}
