/*
 * Fills a newsletter signup card from a nullable NewsletterNew and wires its buttons. The model's
 * mutable fields (isSuccessful, isLoading, showingErrorMessage, currentEmail) serve as the card's
 * UI state, so a rebind restores it. A subscribe tap validates the typed email, records loading
 * state and the email on the model, then hands a Newsletter to onSubscribe; an invalid email
 * stores and shows an error resource instead.
 */
package app.display

import android.view.View

import androidx.core.view.isVisible

import app.binding.NewsletterBinding2

import app.util.context
import app.util.htmlToPlainText
import app.util.isNotNullOrEmpty
import app.util.isValidEmail
import app.util.loadImageWithPlaceholder

import com.zennoren.R
import com.zennoren.content.model.Newsletter
import com.zennoren.content.model.NewsletterNew

interface NewsletterBinder {
    fun bindView(
        binding: NewsletterBinding2,
        newsletterNew: NewsletterNew?,
        position: Int,
        onSubscribe: ((newsletter: Newsletter) -> Unit)?,
        onExploreMoreClicked: (message: String) -> Unit
    ) {
        with(binding) {
            tvTitle.text = newsletterNew?.description
            tvSubDescription.text = newsletterNew?.subDescription
            tvDescription.text = newsletterNew?.newsletterTermCondition
            etEmail.hint = newsletterNew?.placeholder
            ivIcon.loadImageWithPlaceholder(newsletterNew?.image, R.drawable.placeholder_image)
            btnSubscribe.text = newsletterNew?.label
            // The click handlers capture this binding, model and position at bind time, and each
            // rebind replaces them.
            btnSubscribe.setOnClickListener {
                onSubscribeClicked(
                    binding,
                    newsletterNew,
                    onSubscribe,
                    position,
                    it
                )
            }
            tvSubscribedExplore.setOnClickListener {
                emitSuccessMessage(
                    onExploreMoreClicked,
                    newsletterNew,
                    it
                )
            }

            if (newsletterNew?.isSuccessful == true) {
                clSubscribe.visibility = View.GONE
                clSubscribed.visibility = View.VISIBLE
                // Clearing the stored email here, before the check below, keeps the field from
                // being refilled once the subscription has succeeded.
                newsletterNew.currentEmail = null
            } else {
                clSubscribe.visibility = View.VISIBLE
                clSubscribed.visibility = View.GONE
            }

            // Loading and error visibility come from the model rather than from view state, so a
            // recycled card shows the right state after scrolling.
            clLoading.isVisible = newsletterNew?.isLoading == true
            tvError.isVisible = newsletterNew?.showingErrorMessage != null

            newsletterNew?.showingErrorMessage?.let {
                tvError.text = binding.context.getString(it)
            }

            // Puts back the email typed before a subscribe attempt when the card is rebound.
            if (newsletterNew?.currentEmail.isNotNullOrEmpty()) {
                etEmail.setText(newsletterNew?.currentEmail!!)
            }
        }
    }

    companion object {
        fun onSubscribeClicked(
            binding: NewsletterBinding2,
            newsletterNew: NewsletterNew?,
            onSubscribe: ((newsletter: Newsletter) -> Unit)?,
            position: Int,
            view: View
        ) {
            // On a valid email, the email is saved on the model before the callback, so both the
            // Newsletter built below and a later rebind see it.
            if (binding.etEmail.text.toString().isValidEmail()) {
                newsletterNew?.showingErrorMessage = null

                binding.clLoading.visibility = View.VISIBLE
                newsletterNew?.isLoading = true

                newsletterNew?.currentEmail = binding.etEmail.text.toString()
                onSubscribe?.let {
                    it(
                        Newsletter(
                            newsletterNew?.title,
                            newsletterNew?.subscriptionType.toString(),
                            newsletterNew?.currentEmail!!,
                            position
                        )
                    )
                }
            } else {
                // The error is a string resource id stored on the model and also shown at once,
                // without waiting for a rebind.
                newsletterNew?.showingErrorMessage = R.string.newsletter_email_invalid
                binding.tvError.text =
                    binding.context.getString(newsletterNew?.showingErrorMessage!!)
                binding.tvError.isVisible = newsletterNew?.showingErrorMessage != null
            }
        }

        fun emitSuccessMessage(
            onExploreMoreClicked: ((message: String) -> Unit)?,
            newsletterNew: NewsletterNew?,
            view: View
        ) {
            // The success message is converted from HTML to plain text, and orEmpty turns a null
            // result into an empty string.
            onExploreMoreClicked?.let { it(htmlToPlainText(newsletterNew?.successMessage).orEmpty()) }
        }
    }

}
