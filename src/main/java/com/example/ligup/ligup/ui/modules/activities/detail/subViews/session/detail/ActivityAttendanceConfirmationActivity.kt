/*
 * Shows a confirmation screen for marking one registered user's attendance at an activity session,
 * reading the user and session from the shared static activityAttendanceMemory. onCreate inflates
 * the binding, subscribes to the view model's attendance LiveData and wires the back button, then
 * loadView fills in the name and photo and wires the accept button. Accepting sends
 * setSessionAttendance through the view model, and every Result it emits flows back into
 * setActivitySessionAttendancesObserver, which switches the progress bar and main view and shows
 * an alert for that state. A successful save sets the shared activityDetailRefreshData to
 * "sessions", and an unauthorized response clears the logged user before opening the home screen.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail

import android.content.Intent
import android.os.Bundle
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivitySessionAttendanceConfirmationBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityAttendanceMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityDetailRefreshData
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.GeneralActivitySessionAttendanceConfirmationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity for general activity session attendance confirmation
 *      New session attendance confirmation
 */
class ActivityAttendanceConfirmationActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer can run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NActivityActivitySessionAttendanceConfirmationBinding
    /**
     * General activity attendance confirmation viewModel
     */
    private val viewModel: GeneralActivitySessionAttendanceConfirmationViewModel by viewModel()

    /**
     * On create from 'onCreate' from AppCompatActivity
     * @param savedInstanceState Used state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView and before the observer and click listeners,
        // because all of them read views from binding.
        binding = NActivityActivitySessionAttendanceConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //New response observer
        observe(this, viewModel.setActivitySessionAttendancesLiveData) {
            // Each Result emitted by the view model, including the loading state, is handed to the
            // observer below.
            setActivitySessionAttendancesObserver(it)
        }
        //Back button listener
        binding.backButton.setOnClickListener {
            // Leaving here sends no request and leaves activityDetailRefreshData unchanged.
            finish()
        }
        loadView()
    }

    /**
     * Loads the layout
     */
    private fun loadView() {
        //Listeners
        //Accept button listener
        binding.acceptButton.setOnClickListener {
            // request reads the id from activityAttendanceMemory, falls back to an empty string
            // when the memory or its id is null, and always sends attendance as true.
            request()
        }
        //Load data
        //Name
        binding.nameTextView.text = activityAttendanceMemory?.registration?.user?.fullname
        //Photo
        getImgPicasso(
            "/imagecache/profile/",
            activityAttendanceMemory?.registration?.user?.photo,
            binding.photoImageView,
            R.drawable.logo_general_user
        )
    }

    /**
     * Make a request to set an activity session attendance
     */
    fun request() {
        //Gets the activity session ID
        val activitySessionId = activityAttendanceMemory?.id ?: ""
        //Sends the request
        viewModel.setSessionAttendance(
            sessionAttendanceId = activitySessionId,
             attendance = true
        )
    }

    /**
     * Activity session attendances response observer
     * @param result Server response
     */
    private fun setActivitySessionAttendancesObserver(
        result: Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>
    ) {
        // Loading, success and unauthorized each have their own branch, and every other Result
        // falls through to the no-internet alert.
        when (result) {
            is Result.OnLoading ->
                onLoading(binding.progressBar, null, binding.mainView, null)
            is Result.OnSuccess ->
                if (result.value?.error == false) {
                    //Correct successful response handler
                    //Marks the session list for refresh
                    activityDetailRefreshData = "sessions"
                    //Success alert that finishes this activity
                    showAlertView(
                        context = this,
                        title = getString(R.string.general_success_string),
                        body = getString(
                            R.string.activity_session_qr_correct_attendance_string
                        ),
                        icon = "alert",
                        positiveButton = getString(R.string.general_ok_string),
                        positiveButtonAction = { _, _ ->
                            finish()
                        }
                    )
                    // Runs right after the alert is shown; the activity closes only when the user
                    // taps OK, because that button's action calls finish.
                    onSuccess(binding.progressBar, null, binding.mainView, null)
                } else {
                    // Reached whenever error is not exactly false: for example, a null value gives
                    // null == false, which is false, so a missing body is treated as a server
                    // error just like error == true.
                    onNoData(binding.progressBar, null, binding.mainView, null)
                    //Server error response handler
                    showAlertView(
                        context = this,
                        title = getString(R.string.general_error_string),
                        body = getString(R.string.error_messages_server_error_string),
                        icon = "error",
                        positiveButton = getString(R.string.general_ok_string),
                        positiveButtonAction = { _, _ -> }
                    )
                }
            is Result.OnUnauthorized -> //Unauthorized response
                onResponseUnauthorized()
            else -> {
                //No internet error handler
                showAlertView(
                    context = this,
                    title = getString(R.string.general_error_string),
                    body = getString(R.string.error_messages_no_net_error_string),
                    icon = "error",
                    positiveButton = getString(R.string.general_ok_string),
                    positiveButtonAction = { _, _ -> }
                )
                // The screen stays open after this alert, so the user can tap accept again to
                // retry.
                onError(binding.progressBar, null, binding.mainView, null)
            }
        }
    }

    /**
     * Manage unauthorized response
     */
    private fun onResponseUnauthorized() {
        // Navigation depends on deleteUserLogged returning true; when it returns false nothing
        // happens and this screen stays in place.
        if (viewModel.deleteUserLogged()) {
            // Opens GeneralHomeActivity with a menuType extra and an isUnauthorized flag; this
            // activity is not finished here.
            startActivity(
                Intent()
                    .setClass(
                        this,
                        GeneralHomeActivity::class.java
                    )
                    .putExtra(
                        "menuType",
                        2
                    )
                    .putExtra(
                        "isUnauthorized",
                        true
                    )
            )
        }
    }
}
