/*
 * Builds a newsletter subscription request from the newsletter's email and type plus the client
 * credentials. It adds the user's names when signed in, sends the request, and maps the reply to a
 * Resource.
 */
package com.zennoren.content.repository

import auth.AuthState
import auth.LoggedInState
import app.util.isNotNullOrEmpty
import com.zennoren.content.model.Newsletter
import com.zennoren.content.network.SubscribeService
import com.zennoren.content.network.request.NewsletterSubscriptionRequest
import com.zennoren.model.Resource
import com.zennoren.security.NativeConstant

class SubscribeRepository(private val subscribeService: SubscribeService) {

    suspend fun subscribeNewsletter(
        newsletter: Newsletter,
        authState: AuthState
    ): Resource<Pair<Boolean, String>> {
        return try {
            val newsletterSubscriptionRequest = NewsletterSubscriptionRequest(
                clientId = NativeConstant.clientId,
                secretKey = NativeConstant.clientSecret,
                email = newsletter.email,
                newsletterShortCode = newsletter.subscriptionType
            )

            // Names are set only for a LoggedInState and only when non-empty; otherwise those
            // fields keep whatever the request object was built with.
            if (authState is LoggedInState) {
                val profile = authState.profile
                if (profile.firstName.isNotNullOrEmpty())
                    newsletterSubscriptionRequest.firstName = profile.firstName
                if (profile.lastName.isNotNullOrEmpty())
                    newsletterSubscriptionRequest.lastName = profile.lastName
            }

            val subscriptionResponse = subscribeService.subscribe(newsletterSubscriptionRequest)
            // Only status 200 counts as success and yields true with the message, or an empty
            // string if it is null. Any other status gives an error wrapping a bare Exception with
            // no message.
            if (subscriptionResponse.status == 200) {
                Resource.success(Pair(true, subscriptionResponse.message.orEmpty()))
            } else {
                Resource.error(Exception(), null)
            }
        } catch (error: Throwable) {
            // Throwable is caught, so Errors as well as exceptions become an error Resource with
            // null data.
            Resource.error(error, null)
        }
    }
}
