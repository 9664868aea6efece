/*
 * Runs the app's launch sequence: onCreate installs a crash handler, restarts Koin with the app
 * modules, initialises Bugsnag, clears a cached maps file once, then openApp fetches the Firebase
 * messaging token, records any push-notification target from the launch intent and syncs
 * configuration. syncConfiguration passes the token to the view model's sync call, and
 * registerDeviceObserver either hands the payload to loadRegisterDevice or falls back to the
 * no-argument loadConfiguration. loadRegisterDevice writes server configuration entries into
 * Constants and disabledMessage, then picks a forced update, an update prompt, a disabled alert or
 * a normal start. onRestart repeats the token and sync steps, so the home screen can be opened
 * again on each restart.
 */
package com.example.ligup.ligup.ui.components.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bugsnag.android.Bugsnag
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.appModule
import com.example.ligup.ligup.databinding.NActivityGeneralSplashScreenBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MobileAppConfigurationMemory
import com.example.ligup.ligup.domain.entities.MobileAppSyncMemory
import com.example.ligup.ligup.domain.entities.PushNotificationTagFirebaseMemory
import com.example.ligup.ligup.localDataSourceModule
import com.example.ligup.ligup.networkModule
import com.example.ligup.ligup.remoteDataSourceModule
import com.example.ligup.ligup.repositoryModule
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.forceUpdate.ForceUpdateActivity
import com.example.ligup.ligup.ui.util.checkDate
import com.example.ligup.ligup.ui.util.customViews.AppCrashHandler
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.setActivityMemory
import com.example.ligup.ligup.ui.util.staticVariables.setDeviceToken
import com.example.ligup.ligup.ui.util.staticVariables.setIdPushNotification
import com.example.ligup.ligup.ui.util.staticVariables.setNextActivityViewName
import com.example.ligup.ligup.ui.util.staticVariables.setUserLogin
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.useCaseModule
import com.example.ligup.ligup.viewModelModule
import com.example.ligup.ligup.viewModels.components.splash.GeneralSplashScreenViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.logger.Level

class GeneralSplashScreenActivity : AppCompatActivity() {

    /**
     * Koin resolves this lazily on first access, which happens in syncConfiguration, after
     * initKoin has started Koin in onCreate.
     */
    private val viewModel: GeneralSplashScreenViewModel by viewModel()
    lateinit var binding: NActivityGeneralSplashScreenBinding
    /**
     * An empty value means the app is enabled. Only the "app_disabled" configuration entry sets
     * it, and loadRegisterDevice reads it after every entry has been applied.
     */
    private var disabledMessage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralSplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The handler is installed before the remaining setup, so exceptions thrown by the later
        // steps in onCreate reach AppCrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(
            AppCrashHandler(this)
        )
        // Koin has to be running before anything reads viewModel.
        initKoin()
        checkDate(this)
        Bugsnag.init(this)
        googleMapBugFix()
        openApp()
    }

    override fun onRestart() {
        super.onRestart()
        checkDate(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { token ->
            if (token.isSuccessful) {
                setDeviceToken(token.result)
            }
        }
        // Unlike openApp, this path does not call checkPushNotifications, so the launch intent's
        // push tag is read only from onCreate or after a permission grant.
        syncConfiguration()
    }

    private fun initKoin() {
        // startKoin throws if a Koin application is already running, so any previous one is
        // stopped first. This lets the activity be created again in the same process.
        stopKoin()
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@GeneralSplashScreenActivity)
            modules(
                listOf(
                    appModule,
                    viewModelModule,
                    networkModule,
                    repositoryModule,
                    useCaseModule,
                    remoteDataSourceModule,
                    localDataSourceModule
                )
            )
        }
    }

    // Deletes the cached Google Maps "ZoomTables.data" file once
    private fun googleMapBugFix() {
        // Only the presence of the "fixed" key matters, not its value. Once it is written, the
        // file is never deleted again.
        val prefs = getSharedPreferences("google_bug", Context.MODE_PRIVATE)
        if (!prefs.contains("fixed")) {
            val file = File(filesDir, "ZoomTables.data")
            file.delete()
            prefs.edit().putBoolean("fixed", true).apply()
        }
    }

    private fun registerFCMDevice() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { token ->
            if (token.isSuccessful) {
                setDeviceToken(token.result)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1 with a granted first result reruns openApp. A denial, an empty
        // result or any other code does nothing.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openApp()
            }
        }
    }

    private fun openApp() {
        registerFCMDevice()
        checkPushNotifications()
        syncConfiguration()
    }

    private fun checkPushNotifications() {
        if (intent.extras != null) {
            // Gson returns null for a null JSON string, so an intent without a "tag" extra ends at
            // the null check below.
            val tag = Gson().fromJson(intent.getStringExtra("tag"), PushNotificationTagFirebaseMemory::class.java)
            if (tag != null) {
                var entity = ""
                if (tag.action != null) {
                    // The action is split on literal dots. "activities.x" maps to "Activity",
                    // "a.news.b" maps to "News", and any other action leaves entity empty.
                    val items = tag.action!!.split("\\.".toRegex())
                    if (items.isNotEmpty()) {
                        when (items[0]) {
                            "activities" -> {
                                entity = "Activity"
                            }
                            else -> {
                                if (items.count() > 1) {
                                    when (items[1]) {
                                        "news" -> {
                                            entity = "News"
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The next view name is stored from the action even when no entity type was
                    // matched.
                    setNextActivityViewName(tag.action)
                    setActivityMemory(null)
                    if (tag.contexts != null) {
                        // The loop does not stop at the first match, so with several matching
                        // contexts the last one's id is kept.
                        for (context in tag.contexts!!) {
                            if (context.entity_type == entity) {
                                setIdPushNotification(context.entity_id.toString())
                            }
                        }
                    }
                }
            }
        }
    }

    private fun syncConfiguration() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { taskFBI ->
            if (taskFBI.isSuccessful) {
                // Dropping earlier observers keeps a repeat call from onRestart from running
                // registerDeviceObserver more than once for each result.
                viewModel.registerDeviceLiveData.removeObservers(this)
                observe(viewModel.registerDeviceLiveData, ::registerDeviceObserver)
                viewModel.sync("8.0.21", taskFBI.result)
            } else {
                // If the token cannot be fetched, device registration is skipped and the app
                // starts directly.
                loadConfiguration()
            }
        }
    }

    private fun registerDeviceObserver(result: Result<GeneralHeaderMemory<MobileAppSyncMemory>>?) {
        // A loading state does nothing; the observer waits for the next value.
        if (result is Result.OnLoading<*>) {
        }
        else if (result is Result.OnSuccess) {
            // Only an explicit error == false continues. A null value, or error set to true or
            // null, falls back to a plain start.
            if (result.value?.error == false) {
                loadRegisterDevice(result.value!!.data)
            } else {
                loadConfiguration()
            }
        }
        else if (result is Result.OnError) {
            loadConfiguration()
        } else {
            loadConfiguration()
        }
    }

    /**
     * Applies one server key/value pair; unknown keys are ignored. A null "sessions.time" value
     * leaves Constants.dateDefault unchanged.
     */
    private fun loadConfiguration(result: MobileAppConfigurationMemory) {
        when (result.key) {
            "base.url" -> {
                Constants.endpoint = result.value
            }
            "app_disabled" -> {
                disabledMessage = result.value.toString()
            }
            "aws.key" -> {
                Constants.awss3credentia1 = result.value
            }
            "aws.secret" -> {
                Constants.awss3credentia2 = result.value
            }
            "sessions.time" -> {
                result.value?.toInt()?.let {
                    Constants.dateDefault = it
                }
            }
        }
    }

    private fun loadRegisterDevice(result: MobileAppSyncMemory) {
        // Global entries are applied before app-specific ones, so when both lists contain, say,
        // "base.url", the value from configuration wins.
        result.global_configuration?.let { list ->
            for (item in list) {
                loadConfiguration(item)
            }
        }

        result.configuration?.let { list ->
            for (item in list) {
                loadConfiguration(item)
            }
        }

        // A disabled app takes priority over any update state.
        if (disabledMessage == "") {
            when (result.update) {
                "forced_update" -> {
                    // A forced update never calls loadConfiguration, so the home screen is not
                    // opened from here.
                    startActivity(Intent().setClass(this, ForceUpdateActivity::class.java))
                }
                "recommended_update" -> {
                    // Confirming opens the store listing; cancelling continues to the normal
                    // start.
                    showAlertView(
                        this,
                        getString(R.string.splash_screen_app_update_available_title_string),
                        getString(R.string.splash_screen_app_update_available_alert_string),
                        "alert",
                        getString(R.string.splash_screen_app_update_available_ok_string),
                        getString(R.string.splash_screen_app_update_available_cancel_string),
                        { _, _ ->
                            openPlayStoreButtonPress()
                        },
                        { _, _ ->
                            loadConfiguration()
                        }
                    )
                }
                else -> {
                    loadConfiguration()
                }
            }
        } else {
            // The disabled alert offers only the web link and has no path to the home screen.
            showAlertView(
                this,
                getString(R.string.splash_screen_app_disabled_title_string),
                getString(R.string.splash_screen_app_disabled_alert_string),
                "alert",
                getString(R.string.splash_screen_app_disabled_open_web_string),
                { _, _ ->
                    openWebButtonPress()
                }
            )
        }
    }

    private fun loadConfiguration() {
        // Called on every non-blocking outcome of the sync, including failures.
        setUserLogin(viewModel.getUserLogged())
        viewModel.synchronize()
        startApp()
    }

    private fun startApp() {
        startActivity(
            Intent().setClass(this, GeneralHomeActivity::class.java)
                .putExtra("menuType", 2)
                .putExtra("isUnauthorized", false)
        )
    }

    private fun openWebButtonPress() {
        // Uses Constants.endpoint, which a "base.url" entry may have replaced during
        // loadRegisterDevice.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.endpoint)))
    }

    private fun openPlayStoreButtonPress() {
        // The market: scheme needs an installed store app; if none handles it,
        // ActivityNotFoundException triggers the web URL instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
