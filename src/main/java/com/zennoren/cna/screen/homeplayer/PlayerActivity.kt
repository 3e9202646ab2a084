package com.zennoren.cna.screen.homeplayer

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zennoren.cna.R
import com.zennoren.cna.base.BaseActivity
import com.app.cna.player.databinding.ActivityPlayerBinding
import com.app.cna.player.ui.PlayerFragment
import androidx.fragment.app.FragmentManager
import com.zennoren.cna.screen.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.UnsafeCasts
import com.zennoren.cna.screen.profile.fragments.SignInOptionsFragment
import signinoptions.SignInOptionsListener

@AndroidEntryPoint
class PlayerActivity : BaseActivity(),
    SignInOptionsListener, GeneratedComponentManagerHolder {

    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    companion object {
        const val INITIAL_STATE = 0

        /** The player this screen (or the home rail's live banner) shows, tagged "player". */
        fun getPlayerFragment(fragmentManager: FragmentManager): PlayerFragment? =
            fragmentManager.findFragmentByTag("player") as? PlayerFragment
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. OK
     * refreshes the detail screen; cancel resumes playback instead.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // The "player" tag must match the tag used when the detail fragment is added in
                // onCreate.
                val videoDetailFragment = (supportFragmentManager.findFragmentByTag("player") as? PlayerFragment)
                videoDetailFragment?.updateAddToWatchList()
            } else if (result.resultCode == RESULT_CANCELED) {
                val videoDetailFragment = (supportFragmentManager.findFragmentByTag("player") as? PlayerFragment)
                videoDetailFragment?.startPlayer()
            }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        // This also runs super.onCreate, so it must come before inflating the layout and any
        // fragment work.
        setUpSavedState(savedInstanceState)
        val binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        // Without extras, no detail fragment is added and the container stays empty.
        if (bundle != null) {
            val videoDetailFragment = PlayerFragment().apply {
                arguments = bundle
                playerListener = null
            }
            // Allowing state loss means this transaction can be dropped if state was already
            // saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_player_video_detail_container, videoDetailFragment, "player")
                .commitAllowingStateLoss()
        }
    }

    fun showSignInOptions() {
        val signInOptionsFragment =
            supportFragmentManager.findFragmentByTag("signInOptionsFragmentTag") as? SignInOptionsFragment
        signInOptionsFragment?.let {
            // If a sign-in sheet is already present and is added, no second one is shown.
            if (it.isAdded) return
        }

        val callback = {
            loginLauncher.launch(
                Intent(this@PlayerActivity, LoginActivity::class.java)
                    .putExtra("IsSignInFromPlayer", true)
            )
        }

        supportFragmentManager.beginTransaction().add(R.id.fragment_player_video_detail_container, SignInOptionsFragment().apply {
            arguments = bundleOf("isForMyList" to true)
            setCallback(callback)
        }, "signInOptionsFragmentTag").commit()

        // Runs the show transaction now, so the sheet is on screen before playback is paused
        // below.
        supportFragmentManager.executePendingTransactions()
        (supportFragmentManager.findFragmentByTag("player") as PlayerFragment?)?.apply {
            // Pause only a player that exists and is playing, and mark that details wait.
            // Otherwise mark details to show after sign-in.
            if (playerInstance != null && player().playWhenReady) {
                player()
                player().pause()
                isNeedToWaitBeforeShowVideoDetail = true
            } else {
                isNeedToShowVideoDetailAfterSignIn = true
            }
        }
    }

    /**
     * Does nothing when no sign-in sheet is present.
     */
    fun dismissSignInOptions() {
        supportFragmentManager.findFragmentByTag("signInOptionsFragmentTag")?.let {
            supportFragmentManager.commit(allowStateLoss = true) {
                remove(it)
            }
        }
    }

    override fun onCloseSignInOptions() {}

    override fun onLoginFromSignInOptions() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("IsSignInFromPlayer", true)
        loginLauncher.launch(intent)
    }

    override fun onRegisterFromSignInOptions() {}

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock =
        Any()

    /**
     * Keeps injection to one run per instance even if the listener fires again.
     */
    private var injected = false
    init {
        // Injects dependencies once, as soon as a context is available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PlayerActivity_GeneratedInjector).injectPlayerActivity(
                    UnsafeCasts.unsafeCast(this)
                )
            }
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun setUpSavedState(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = (componentManager()).savedStateHandleHolder
        // Extras are set only when the holder is invalid, so an already valid holder keeps its
        // state.
        if (savedStateHandleHolder!!.isInvalid) {
            savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }
}
