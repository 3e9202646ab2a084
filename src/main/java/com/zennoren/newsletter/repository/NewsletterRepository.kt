/*
 * Decides whether the newsletter banner appears and builds its content, keeping the user's
 * dismissals and subscription click in SharedPreferences. closeBanner and onSubscriptionClicked
 * record user actions, and doesBannerNeedToShow reads them back. getNewsletterSubscriptionBlock
 * runs that check before a remote fetch, then maps the first matching block to a NewsletterWidget.
 * Preference and network work runs on Dispatchers.IO.
 */
package com.zennoren.newsletter.repository

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.newsletter.NewsletterWidget
import com.zennoren.content.di.CoreCache
import com.zennoren.content.network.SubscriptionBlockService
import com.zennoren.di.App
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class NewsletterRepository(
        @App private val sharePref: SharedPreferences,
        @CoreCache private val subscriptionBlockService: SubscriptionBlockService
) {

    suspend fun closeBanner() {
        withContext(Dispatchers.IO) {
            // Stores the dismissal time in epoch seconds and bumps a counter that starts from 0
            // when absent; the third close makes it 3, which hides the banner from then on.
            sharePref.edit().putLong(NEWSLETTER_BANNER_CLOSE, Instant.now().epochSecond).apply()
            sharePref.edit().putInt(NEWSLETTER_BANNER_CLOSE_COUNT,
                    sharePref.getInt(NEWSLETTER_BANNER_CLOSE_COUNT, 0) + 1).apply()
        }
    }

    // Shown while closed fewer than 3 times, never subscribed, and enough time has passed since the last close
    suspend fun doesBannerNeedToShow(): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                // With no stored close, -1 maps to one second before the epoch, so far more than
                // 23 days have passed and only the count and click checks decide.
                val lastCloseTime = Instant.ofEpochSecond(sharePref.getLong(NEWSLETTER_BANNER_CLOSE, -1L))
                val closeCount: Int = sharePref.getInt(NEWSLETTER_BANNER_CLOSE_COUNT, 0)
                return@withContext closeCount < 3
                        && !sharePref.getBoolean(NEWSLETTER_BANNER_SUBSCRIPTION_CLICKED, false)
                        && Duration.between(lastCloseTime, Instant.now()).compareTo(Duration.ofDays(23)) >= 0
            }
        } catch (e: Exception) {
            // Any failure while reading preferences falls back to showing the banner.
            true
        }
    }

    suspend fun getNewsletterSubscriptionBlock(): NewsletterWidget? {
        return withContext(Dispatchers.IO) {
            try {
                if (doesBannerNeedToShow()) {
                    // Later checks then see no close time until the banner is dismissed again,
                    // while the close count is kept.
                    sharePref.edit().remove(NEWSLETTER_BANNER_CLOSE).apply()
                    // A null response or no block matching both the widget type and a "newsletter"
                    // link URI yields null.
                    return@withContext subscriptionBlockService.getSubscriptionBlocks()?.data?.firstOrNull {
                        val fieldWidgetType: String? = it.attributes?.fieldWidgetType
                        val fieldUri: Boolean? = it.attributes?.fieldCtaLink?.uri?.contains("newsletter")
                        "homepage banner" == fieldWidgetType && fieldUri == true
                    }?.let { newsletterSubscriptionBlock ->
                        val title: String = newsletterSubscriptionBlock.attributes?.fieldCtaLink?.title ?: ""
                        val bannerDescription: String = newsletterSubscriptionBlock.attributes?.fieldBannerDescription
                                ?: ""
                        // Missing text fields become empty strings, and a missing URL falls back
                        // to a fixed newsletters page.
                        val ctaLink = newsletterSubscriptionBlock.attributes?.fieldCtaLink?.url
                                ?: "https://www.newsportal.example/newsletters"
                        val imagePath: String = newsletterSubscriptionBlock.attributes?.fieldSubscriptionImagePath ?: ""
                        return@withContext NewsletterWidget(title, bannerDescription, imagePath, ctaLink)
                    }
                }
                return@withContext null
            } catch (e: Exception) {
                // Network or parsing errors hide the banner instead of propagating.
                return@withContext null
            }
        }
    }

    suspend fun onSubscriptionClicked() {
        withContext(Dispatchers.IO) {
            // Nothing here clears this flag, so the banner stays hidden afterwards.
            sharePref.edit().putBoolean(NEWSLETTER_BANNER_SUBSCRIPTION_CLICKED, true).apply()
        }
    }

    companion object {
        private const val NEWSLETTER_BANNER_CLOSE = "newsletter_banner_close"
        private const val NEWSLETTER_BANNER_CLOSE_COUNT = "newsletter_banner_close_count"
        private const val NEWSLETTER_BANNER_SUBSCRIPTION_CLICKED = "newsletter_banner_subscription_clicked"
    }
}
