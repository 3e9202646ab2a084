/*
 * Shows the network-error layout full-width with the back-to-home link hidden, offering close and
 * retry buttons. Retry sets a flag, dismisses, then calls refreshListener; the dismiss listener
 * reads and resets that flag so onDismiss runs only for dismissals that were not a retry.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.NetworkErrorBinding

class RetryDialog(
    context: Context,
    private val refreshListener: () -> Unit,
    private val onDismiss: () -> Unit
) : Dialog(context) {

    private var binding: NetworkErrorBinding? = null
    /**
     * Set only by the retry button and cleared by the next dismiss listener call.
     */
    private var retryRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = NetworkErrorBinding.inflate(LayoutInflater.from(context))
        this.binding = binding

        if (binding != null) {
            setContentView(binding.root)
            setFullWidth()

            binding.apply {
                btClose.setOnClickListener { onCloseClick(this@RetryDialog,it) }
                btRefresh.setOnClickListener { onRetryClick(this@RetryDialog,it) }
                tvBackToHome.isVisible = false
            }
        }

        // Fires for every dismissal, including back presses, not only the close button.
        setOnDismissListener { onDialogDismissed(this@RetryDialog,it) }
    }

    private fun setFullWidth() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        private fun onCloseClick(dialog: RetryDialog, view: View) {
            dialog.dismiss()
        }

        private fun onRetryClick(dialog: RetryDialog, view: View) {
            // Set before dismiss so the dismiss listener treats this dismissal as a retry.
            dialog.retryRequested = true
            dialog.dismiss()
            dialog.refreshListener.invoke()
        }

        private fun onDialogDismissed(dialog: RetryDialog, di: DialogInterface) {
            // A dismiss that follows a retry does not call onDismiss.
            if (dialog.retryRequested) {
                // Reset so that a later dismissal of the same instance, shown again, calls
                // onDismiss.
                dialog.retryRequested = false
                dialog.dismiss()
            } else {
                dialog.dismiss()
                dialog.onDismiss.invoke()
            }
        }
    }
}
