/*
 * Shows a list of form questions and passes the answers to GeneralCreateUserViewModel, for the
 * flow named by the requestType extra. That extra decides how the form is first filled: from the
 * shared userVerification questions, or from registration data fetched from the server.
 * saveRequest passes the answers, several intent extras and the uploaded photo URL to the
 * viewmodel's saveMetaform and keeps the body it returns. Six observers handle the viewmodel's
 * result streams, switch the loading, error, no-data and success views, and on success write
 * results into shared static variables that other screens read. A photo upload must finish before
 * saveRequest runs, or its URL is left out.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.coroutines.Result.OnError
import com.example.core.coroutines.Result.OnLoading
import com.example.core.coroutines.Result.OnSuccess
import com.example.core.coroutines.Result.OnUnauthorized
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralUserCreateBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.ActivityRegistrationUpdateMemory
import com.example.ligup.ligup.domain.entities.ActivityValidateParticipantMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.actions.ActivityPaymentResumeActivity
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityDetailRefreshData
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityTicketMemory
import com.example.ligup.ligup.ui.util.staticVariables.userMemory
import com.example.ligup.ligup.ui.util.staticVariables.userVerification
import com.example.ligup.ligup.viewModels.components.createUser.GeneralCreateUserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

/**
 * Screen for creating or editing users and activity registrations. It also acts as the listener
 * for the form's save action and for photo upload results.
 */
class GeneralCreateUserActivity : BaseMultimediaActivity(), OnCreateUserActionListener, BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener {
    /**
     * Keeps the uploaded photo's location so that the next saveRequest sends it; an upload that
     * finishes after saving is not included in the body already built.
     */
    override fun uploadSuccess(urlLocation: String) {
        profilePhotoUrl = urlLocation
    }

    override fun uploadError() {
    }

    /**
     * Resolved through Koin's viewModel delegate, so the same instance survives configuration
     * changes for this activity.
     */
    private val viewModel: GeneralCreateUserViewModel by viewModel()

    /**
     * Stays empty until uploadSuccess is called; saveRequest passes it to saveMetaform as it
     * stands.
     */
    private var profilePhotoUrl: String = ""
    /**
     * Body returned by the last saveRequest call; it stays empty if no save has happened. It is
     * forwarded to the payment summary screen after a successful validation.
     */
    private var bodyToSend: String = ""

    /**
     * Assigned in onCreate before any view is used; every observer reads views through it, so none
     * of them may run before onCreate finishes.
     */
    lateinit var binding: NActivityGeneralUserCreateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralUserCreateBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        // The adapter is built before the layout is bound, and the list is filled later by
        // updateMetaform, updateEditMetaform or the fetch result.
        viewModel.initAdapter(this, this, this)
        // Data binding needs a lifecycle owner so that LiveData expressions in the layout update
        // while this screen is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The reload button always repeats the registration edit fetch, whatever requestType
        // opened the screen.
        binding.reloadButton.setOnClickListener {
            request()
        }
        binding.backButton.setOnClickListener {
            finish()
        }

        // A missing extra gives null from getStringExtra, which falls to the else branch and
        // builds a fresh form from userVerification.
        when (intent.getStringExtra("requestType")) {
            "editUserLogged" -> {
                // Editing the logged user reuses the questions already held in the shared
                // userVerification; if that is null, null is passed on unchanged.
                viewModel.updateEditMetaform(userVerification?.questions?.toMutableList())
            }

            "participantEdit" -> {
                // For a participant edit the form stays empty until
                // getActivityRegistrationEditObserver receives the fetched questions.
                request()
            }

            else -> {
                // Every other request type, such as complexUserCreate or ticketParticipantCreate,
                // builds the create form from the shared questions.
                viewModel.updateMetaform(userVerification?.questions?.toMutableList())
            }
        }

        // The title is set only when requestType is present; an unknown value gives an empty
        // title, and no extra leaves the layout's default.
        if (intent.hasExtra("requestType")) {
            binding.titleTextView.text = when (intent.getStringExtra("requestType")) {
                "ticketParticipantCreate" -> {
                    getString(R.string.create_user_bar_title_activity_registration_string)
                }

                "participantEdit" -> {
                    getString(R.string.create_user_bar_title_edit_activity_registration_string)
                }

                "editUserLogged" -> {
                    getString(R.string.create_user_bar_title_edit_user_string)
                }

                "complexUserCreate", "complexUserEdit" -> {
                    getString(R.string.create_user_bar_title_create_user_string)
                }

                else -> {
                    ""
                }
            }
        }

        // Observers are registered after the participantEdit fetch starts in this method. LiveData
        // delivers the latest value once the screen becomes active, so an early result is still
        // received.
        observe(this, viewModel.getActivityRegistrationEditLiveData, ::getActivityRegistrationEditObserver)

        observe(this, viewModel.setValidateActivityRegistrationLiveData, ::setValidateActivityRegistrationObserver)

        observe(this, viewModel.setActivityRegistrationUpdateLiveData, ::setActivityRegistrationUpdateObserver)

        observe(this, viewModel.editProfileUserLiveData, ::editProfileUserObserver)

        observe(this, viewModel.setComplexUserLiveData, ::setComplexUserObserver)

        observe(this, viewModel.setComplexUserEditLiveData, ::setComplexUserEditObserver)

    }

    /**
     * Runs when this screen comes back into view after another activity covered it.
     */
    override fun onRestart() {
        super.onRestart()

        when {
            // When the shared flag reads "registrations", as set by a successful registration
            // update, this screen closes instead of showing stale data.
            activityDetailRefreshData.equals("registrations") -> {
                finish()
            }
        }
    }

    /**
     * Starts the fetch of the registration being edited; the result arrives in
     * getActivityRegistrationEditObserver.
     */
    private fun request() {
        viewModel.getActivityRegistrationEdit()
    }

    /**
     * Handles the registration fetch and, on success, rebuilds the form from the returned
     * questions.
     */
    private fun getActivityRegistrationEditObserver(event: Result<GeneralHeaderMemory<EditActivityRegistrationMemory>>) {
        when (event) {
            is OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnSuccess -> {
                // A null body or a null error flag does not equal false, so both end in the
                // no-data state, the same as a server-side error.
                if (event.value?.error == false) {
                    // Stored in the shared userVerification so that other screens and the
                    // editUserLogged branch read the same registration data.
                    userVerification = event.value?.data
                    // If the questions are null, the form keeps whatever it showed before.
                    event.value?.data?.questions?.toMutableList()?.let {
                        viewModel.updateEditMetaform(it)
                    }
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }

            is OnUnauthorized -> {
                onResponseUnauthorized()
            }

            else -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    /**
     * An unauthorized result clears the login and opens the home screen.
     */
    private fun setValidateActivityRegistrationObserver(event: Result<GeneralHeaderMemory<ActivityValidateParticipantMemory>>) {
        // The network error alert is shown before the views switch to the error state, and its OK
        // button only closes the dialog.
        when (event) {
            is OnUnauthorized -> {
                onResponseUnauthorized()
            }

            is OnError -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }

            is OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnSuccess -> {
                if (event.value?.error == false) {
                    firebaseAnalyticsEvent(this, "activity_registration_validated")
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    // The returned ticket is saved in the shared activityTicketMemory before the
                    // payment screen starts, so that screen can read it.
                    activityTicketMemory = event.value?.data?.ticket
                    // The cast makes putExtra use its Serializable overload, which accepts a null
                    // flag; a plain Boolean overload would need a non-null value.
                    val intent = Intent().setClass(this, ActivityPaymentResumeActivity::class.java)
                        .putExtra("isAnnualFeePaid", event.value?.data?.isAnnualFeePaid as Serializable?)
                        .putExtra("bodyToSend", bodyToSend)
                    startActivity(intent)
                } else {
                    // Each entry's value has its first and last characters removed, and then so
                    // does the joined list. For example, one entry with value [Name required]
                    // becomes "Name required", and two entries give "[Name required, Bad date]",
                    // which is trimmed to "Name required, Bad date".
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        event.value?.data?.message?.map { msg ->
                            msg.value.toString().dropLast(1).drop(1)
                        }.toString().dropLast(1).drop(1),
                        "error",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                        }
                    )
                    onNoData(binding.progressBar, binding.listView, null, null)
                }
            }

            else -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }

    /**
     * Handles the result of saving changes to an existing activity registration.
     */
    private fun setActivityRegistrationUpdateObserver(event: Result<GeneralHeaderMemory<ActivityRegistrationUpdateMemory>>) {
        when (event) {
            is OnError -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }

            is OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnSuccess -> {
                if (event.value?.error == false) {
                    // Setting the flag to "registrations" also makes onRestart close this screen
                    // if it comes back into view later.
                    activityDetailRefreshData = "registrations"
                    // The update response is converted and stored in the shared registration
                    // memory, replacing the previous entry.
                    activityRegistrationMemory = event.value?.data?.toActivityRegistrationMemory()
                    firebaseAnalyticsEvent(this, "activity_registration_edited")
                    // The screen closes only when the user confirms the success dialog, not as
                    // soon as the result arrives.
                    showAlertView(
                        this,
                        getString(R.string.general_success_string),
                        getString(R.string.create_user_edit_success_string),
                        "alert",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                            finish()
                        }
                    )
                    // Runs at once after the dialog is shown, because showing the dialog does not
                    // wait for the user.
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    // The error text is built with the same trimming as the validation error, here
                    // taken from the errors field.
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        event.value?.data?.errors?.map { msg ->
                            msg.value.toString().dropLast(1).drop(1)
                        }.toString().dropLast(1).drop(1),
                        "error",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                        }
                    )
                    onNoData(binding.progressBar, binding.listView, null, null)
                }
            }

            is OnUnauthorized -> {
                onResponseUnauthorized()
            }

            else -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }

    /**
     * Handles the result of editing the logged-in user's profile.
     */
    private fun editProfileUserObserver(event: Result<GeneralHeaderMemory<UserMemory>>) {
        when (event) {
            is OnError -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }

            is OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnSuccess -> {
                if (event.value?.error == false) {
                    firebaseAnalyticsEvent(this, "user_logged_edited")
                    // The flag is set to "userLogged", not "registrations", so onRestart does not
                    // close this screen after a profile edit.
                    activityDetailRefreshData = "userLogged"
                    // The check above ensures event.value is non-null, so the !! cannot throw
                    // here; the user data is wrapped in a new ActivityRegistrationMemory.
                    activityRegistrationMemory = ActivityRegistrationMemory(event.value!!.data)
                    showAlertView(
                        this,
                        getString(R.string.general_success_string),
                        getString(R.string.create_user_edit_success_string),
                        "alert",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                            finish()
                        }
                    )
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        event.value?.data?.errors?.map { msg ->
                            msg.value.toString().dropLast(1).drop(1)
                        }.toString().dropLast(1).drop(1),
                        "error",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                        }
                    )
                    onNoData(binding.progressBar, binding.listView, null, null)
                }
            }

            is OnUnauthorized -> {
                onResponseUnauthorized()
            }

            else -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }

    /**
     * On success this stores the returned user in shared userMemory and closes without a dialog.
     * An unauthorized result clears the login and opens the home screen.
     */
    private fun setComplexUserObserver(event: Result<GeneralHeaderMemory<UserMemory>>) {
        when (event) {
            is OnUnauthorized -> {
                onResponseUnauthorized()
            }

            is OnError -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }

            is OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnSuccess -> {
                if (event.value?.error == false) {
                    firebaseAnalyticsEvent(this, "complex_user_created")
                    // The returned user replaces the shared userMemory before the screen closes.
                    userMemory = event.value?.data
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    // Closes right after success with no confirmation dialog, unlike the
                    // registration and profile edit flows.
                    finish()
                } else {
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        event.value?.data?.errors?.map { msg ->
                            msg.value.toString().dropLast(1).drop(1)
                        }.toString().dropLast(1).drop(1),
                        "error",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                        }
                    )
                    onNoData(binding.progressBar, binding.listView, null, null)
                }
            }

            else -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }

    /**
     * Handles a complex user edit the same way as creation, including the analytics event name,
     * the userMemory update and closing at once.
     */
    private fun setComplexUserEditObserver(event: Result<GeneralHeaderMemory<UserMemory>>) {
        when (event) {
            is OnUnauthorized -> {
                onResponseUnauthorized()
            }

            is OnError -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }

            is OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is OnSuccess -> {
                if (event.value?.error == false) {
                    // Logs the same event name as setComplexUserObserver, so edits and creations
                    // are counted together.
                    firebaseAnalyticsEvent(this, "complex_user_created")
                    userMemory = event.value?.data
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    finish()
                } else {
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        event.value?.data?.errors?.map { msg ->
                            msg.value.toString().dropLast(1).drop(1)
                        }.toString().dropLast(1).drop(1),
                        "error",
                        getString(R.string.general_ok_string),
                        { _, _ ->
                        }
                    )
                    onNoData(binding.progressBar, binding.listView, null, null)
                }
            }

            else -> {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string),
                    { _, _ ->
                    }
                )
                onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }

    /**
     * Shared by all six observers for an unauthorized result.
     */
    private fun onResponseUnauthorized() {
        // The home screen opens only if deleteUserLogged reports true; otherwise nothing happens,
        // and this screen never closes itself here.
        if (viewModel.deleteUserLogged()) {
            startActivity(
                Intent().setClass(this, GeneralHomeActivity::class.java)
                    .putExtra("menuType", 2)
                    .putExtra("isUnauthorized", true)
            )
        }
    }

    /**
     * Called with the answered form items; every missing extra becomes an empty string. For
     * example, an intent with only requestType="complexUserCreate" and no upload passes five empty
     * strings plus that type.
     */
    override fun saveRequest(list: List<UserOptionalDataMemory>) {
        bodyToSend = viewModel.saveMetaform(
            list,
            if (intent.hasExtra("identifier")) intent.getStringExtra("identifier") ?: "" else "",
            if (intent.hasExtra("birthdate")) intent.getStringExtra("birthdate") ?: "" else "",
            if (intent.hasExtra("countryId")) intent.getStringExtra("countryId") ?: "" else "",
            if (intent.hasExtra("typeId")) intent.getStringExtra("typeId") ?: "" else "",
            if (intent.hasExtra("requestType")) intent.getStringExtra("requestType") ?: "" else "",
            profilePhotoUrl
        )
    }
}
