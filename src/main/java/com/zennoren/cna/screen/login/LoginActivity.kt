/*
 * Shows the sign-in screen by adding SignInFragment into the layout's container. It uses the same
 * hand-wired Hilt setup as PlayerActivity: a component manager created lazily under a lock, and
 * injection that runs once when a context becomes available. setUpSavedState runs first in
 * onCreate; it calls super.onCreate and binds the saved-state holder, which onDestroy clears.
 */
package com.zennoren.cna.screen.login

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zennoren.cna.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import com.zennoren.cna.databinding.ActivitySignInBinding
import com.zennoren.cna.screen.login.domain.SignInFragment

@AndroidEntryPoint
class LoginActivity : BaseActivity(), GeneratedComponentManagerHolder {

    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Wraps the default factory with Hilt's activity factory, so view models gain injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    /**
     * Assigned in onCreate; reading it any earlier throws.
     */
    lateinit var binding: ActivitySignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because it performs super.onCreate and binds the saved-state holder.
        setUpSavedState(savedInstanceState)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.commit {
            // The container is found through the binding's id, and the fragment is added without a
            // tag.
            add(binding.containerView.id, SignInFragment())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * After the superclass onCreate, an invalid holder receives the default creation extras, so
     * saved-state handles can be made for view models.
     */
    fun setUpSavedState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager().savedStateHandleHolder
        if (savedStateHandleHolder!!.isInvalid) {
            savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    /**
     * Volatile, so the unlocked check in componentManager sees a fully created instance.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()

    /**
     * Keeps injection to one run even if the listener fires again.
     */
    private var injected = false

    init {
        // Injects dependencies once, as soon as a context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as LoginActivity_GeneratedInjector).injectLoginActivity(
                    UnsafeCasts.unsafeCast(this)
                )
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * The second null check, taken under the lock, keeps two racing threads from each building a
     * manager.
     */
    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
