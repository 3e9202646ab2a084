package com.zennoren.cna.screen.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.cna.common.data.DeviceCodeData
import com.app.cna.common.data.TokenData
import com.app.cna.common.data.User
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.network.creator.RetrofitServiceCreator
import com.app.cna.network.models.DeviceRequestDto
import com.app.cna.network.models.TokenRequestDto
import com.app.cna.network.models.toDeviceCodeData
import com.app.cna.network.models.toTokenData
import com.app.cna.network.service.Auth0Service
import com.zennoren.cna.R
import com.zennoren.cna.base.BaseActivity
import com.zennoren.cna.config.CnaAppConfig
import com.zennoren.cna.config.CnaNetworkConfig
import com.zennoren.cna.databinding.ActivityTvAuthBinding
import com.zennoren.cna.screen.home.HomeActivity
import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The TV sign-in the splash opens: the device flow of the sign-in service. It asks for a device
 * code, shows the user code and the address where a person enters it on another device, and asks
 * for the token every interval seconds. Once the code is confirmed the viewer is stored as
 * signed in and the home screen opens. An expired code or a failed request shows the common
 * warning dialog: try again asks for a new code, cancel closes the screen.
 */
class TvAuthActivity : BaseActivity(), CommonDialogClickInterface {

    lateinit var binding: ActivityTvAuthBinding

    private val auth0Service: Auth0Service by lazy {
        RetrofitServiceCreator(CnaNetworkConfig(), CnaAppConfig())
            .create(Auth0Service::class.java, AUTH0_BASE_URL)
    }

    private val userLoginService: UserLoginApiService by lazy {
        RetrofitServiceCreator(CnaNetworkConfig(), CnaAppConfig())
            .create(UserLoginApiService::class.java, CnaNetworkConfig().ssoUrl)
    }

    private val dataStoreManager by lazy { DataStoreManager(applicationContext) }

    private var pollJob: Job? = null

    private var warningDialog: CommonWarningDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestDeviceCode()
    }

    private fun requestDeviceCode() {
        pollJob?.cancel()
        binding.pbTvAuthLoader.visibility = View.VISIBLE
        binding.tvTvAuthCode.text = ""
        binding.tvTvAuthInstruction.text = ""
        pollJob = lifecycleScope.launch {
            val deviceCode = try {
                val response = auth0Service.deviceCode(DeviceRequestDto(CLIENT_ID, SCOPE, AUDIENCE))
                if (response.isSuccessful) response.body()?.toDeviceCodeData() else null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.printStackTrace(e)
                null
            }
            binding.pbTvAuthLoader.visibility = View.GONE
            if (deviceCode?.deviceCode == null || deviceCode.userCode == null) {
                showWarning()
                return@launch
            }
            showCode(deviceCode)
            pollToken(deviceCode)
        }
    }

    private fun showCode(deviceCode: DeviceCodeData) {
        binding.tvTvAuthInstruction.text =
            getString(R.string.tv_auth_instruction, deviceCode.verificationUri.orEmpty())
        binding.tvTvAuthCode.text = deviceCode.userCode
    }

    private suspend fun pollToken(deviceCode: DeviceCodeData) {
        val interval = (deviceCode.interval?.toLongOrNull() ?: DEFAULT_INTERVAL_SECONDS) * 1000
        val expiresAt = System.currentTimeMillis() +
            (deviceCode.expiresIn?.toLongOrNull() ?: DEFAULT_EXPIRY_SECONDS) * 1000
        while (System.currentTimeMillis() < expiresAt) {
            delay(interval)
            val token = try {
                val response = auth0Service.token(TokenRequestDto(CLIENT_ID, deviceCode.deviceCode, GRANT_TYPE))
                // An unconfirmed code answers with an error ("authorization_pending"): ask again
                if (response.isSuccessful) response.body()?.toTokenData() else null
            } catch (e: Exception) {
                Logger.printStackTrace(e)
                null
            }
            if (token?.accessToken != null) {
                signedIn(token)
                return
            }
        }
        showWarning()
    }

    /**
     * Stores the viewer as email sign-in does: the token with the account's profile, and the
     * account's ids for what is kept per viewer (continue watching).
     */
    private suspend fun signedIn(token: TokenData) {
        dataStoreManager.setIsAuth0Login(true)
        val profile = try {
            userLoginService.getUserProfile("Bearer ${token.accessToken}").body()
        } catch (e: Exception) {
            Logger.printStackTrace(e)
            null
        }
        dataStoreManager.setUserData(User(token.accessToken, profile?.firstName, profile?.lastName, profile?.avatar, null, profile?.ssoId, null))
        CommonAnalyticUtils.isUserLoggedIn = true
        profile?.ssoId?.let {
            CommonAnalyticUtils.userSSOID = it
            CommonAnalyticUtils.meIdSSOID = it
            CommonAnalyticUtils.currentMeID = it
        }
        Logger.d(TAG, "signed in, token type ${token.tokenType}")
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun showWarning() {
        warningDialog = Utils.createCommonWarningDialog(this, WARNING_CODE, this)
        Utils.showCommonDialog(supportFragmentManager, warningDialog)
    }

    override fun onAccepted(dialogCode: Int?) {
        requestDeviceCode()
    }

    override fun onRejected(dialogCode: Int?) {
        finish()
    }

    companion object {
        private const val TAG = "TvAuthActivity"
        /** The sign-in service's host; no client id or audience ships with the program. */
        const val AUTH0_BASE_URL = "https://auth.newsportal.example/"
        const val CLIENT_ID = "YOUR_AUTH0_TV_CLIENT_ID"
        const val SCOPE = "openid profile offline_access"
        const val AUDIENCE = "https://auth.newsportal.example/api/v2/"
        const val GRANT_TYPE = "urn:ietf:params:oauth:grant-type:device_code"
        const val DEFAULT_INTERVAL_SECONDS = 5L
        const val DEFAULT_EXPIRY_SECONDS = 900L
        /** "Something went wrong, please try again", with a cancel button */
        const val WARNING_CODE = 104
    }
}
