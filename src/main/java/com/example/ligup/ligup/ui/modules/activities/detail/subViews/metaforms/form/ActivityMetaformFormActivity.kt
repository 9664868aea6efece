/*
 * Loads an entity's metaform into a list, then saves the user's answers to the server or keeps
 * them locally. onCreate binds the view model and attaches observers for the load stream and the
 * save stream, then calls request. request and saveRequest both pick their path from the shared
 * static entityEvaluationMemory: with an id they go to the server, and without one they use local
 * storage. saveRequest keeps its arguments in fields, so that when a remote save fails the save
 * observer can offer to store that same form offline. An unauthorized result on either stream
 * clears the logged user and opens the home screen.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivityMetaformFormBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.isNetworkConnected
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityDetailRefreshData
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityId
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityKey
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityName
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityType
import com.example.ligup.ligup.ui.util.staticVariables.entityEvaluationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.form.ActivityMetaformFormViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityMetaformFormActivity : BaseMultimediaActivity(), OnMetaformActionListener {
    lateinit var binding: NActivityActivityMetaformFormBinding
    private val viewModel: ActivityMetaformFormViewModel by viewModel()
    /**
     * Set only by saveRequest. The offline fallback in saveMetaformObserver reads it, and reading
     * it before saveRequest has run throws UninitializedPropertyAccessException; publishedToSave
     * follows the same rule.
     */
    private lateinit var metaformToSave: EntityEvaluationFormMemory
    private lateinit var publishedToSave: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityActivityMetaformFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // The activity is passed in both as context and as the OnMetaformActionListener, so
        // saveRequest below is reached through the adapter the view model builds.
        viewModel.initAdapter(this, this)
        binding.viewModel = viewModel
        binding.listView.setHasFixedSize(true)
        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Writes "metaform" into the shared static activityDetailRefreshData each time this screen
        // is created.
        activityDetailRefreshData = "metaform"
        // Results reach the activity only through these two observers, which are attached before
        // request() starts the first load.
        this.observe(viewModel.getMetaformLiveData(), ::metaformObserver)
        this.observe(viewModel.getSaveMetaformLiveData(), ::saveMetaformObserver)
        request()
        binding.backButton.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // This check runs on every onStart. It only shows or hides the banner and does not retry
        // the load.
        if (isNetworkConnected(this)) {
            binding.noInternetView.visibility = View.GONE
        } else {
            binding.noInternetView.visibility = View.VISIBLE
        }
    }

    private fun metaformObserver(result: Result<GeneralHeaderMemory<EntityEvaluationFormMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                this.onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is Result.OnSuccess -> {
                // A null value or a null error flag both count as failure, so the list is filled
                // only when error is exactly false.
                if (result.value?.error ?: true) {
                    this.onNoData(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                } else {
                    // If the server reports error false but sends no data, this !! throws a
                    // NullPointerException.
                    viewModel.updateMetaform(result.value?.data!!)
                    this.onSuccess(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.listView,
                        binding.reloadButton
                    )
                }
            }

            is Result.OnUnauthorized -> {
                onResponseUnauthorized()
            }

            is Result.OnError -> {
                this.onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            else -> {
                this.onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    /**
     * The save stream's OnSuccess either closes the screen or shows a server error dialog. OnError
     * and any other result fall to the else branch, which offers an offline save.
     */
    private fun saveMetaformObserver(result: Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>) {
        when (result) {
            is Result.OnLoading -> {
                this.onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }

            is Result.OnSuccess -> {
                // This uses the same rule as the load observer: only an explicit error == false
                // counts as a successful save.
                if (result.value?.error ?: true) {
                    this.onNoData(binding.progressBar, binding.listView, null, null)
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        getString(R.string.error_messages_server_error_string),
                        "error",
                        getString(R.string.general_ok_string)
                    ) { _, _ ->
                    }
                } else {
                    this@ActivityMetaformFormActivity.finish()
                    // The event name is the entity key plus a suffix; a key of "visit" logs
                    // "visit_metaform_saved".
                    firebaseAnalyticsEvent(this, activityMetaformEntityKey + "_metaform_saved")
                }
            }

            is Result.OnUnauthorized -> {
                onResponseUnauthorized()
            }

            else -> {
                // Offer to keep the form locally when it could not be sent
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_continue_string),
                    "error",
                    getString(R.string.general_yes_continue_string), getString(R.string.general_no_thanks_string),
                    { _, _ ->
                        val entityEvaluationMemory = entityEvaluationMemory
                        // This branch comes after a remote save, and saveRequest starts a remote
                        // save only when an id exists. So the id is passed here, with a final flag
                        // of false, unlike the provisional_id and true used for never-synced
                        // entries.
                        if (entityEvaluationMemory != null) {
                            val metaOffline = viewModel.saveLocalMetaform(
                                entityEvaluationMemory.id ?: "",
                                activityMetaformEntityId,
                                userLogin?.id ?: "",
                                activityMetaformEntityName,
                                metaformToSave,
                                publishedToSave,
                                false
                            )
                            // A null result or error == true leaves the dialog closed with no
                            // further feedback.
                            if (metaOffline?.error == false) {
                                this.localSaveSuccess()
                            }
                        }
                    }) { _, _ ->
                }
                // This runs right after the dialog is shown, not after the user picks an answer.
                this.onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }
    private fun onResponseUnauthorized(){
        val user = viewModel.deleteUserLogged()
        // The app navigates only when the view model reports that the user was deleted. This
        // activity is not finished and stays on the back stack.
        if (user){
            val intent = Intent().setClass(this, GeneralHomeActivity::class.java)
            intent.putExtra("menuType", 2)
            intent.putExtra("isUnauthorized", true)
            startActivity(intent)
        }
    }
    fun request() {
        // The static is copied into a local val so the null check smart-casts. If it is null, no
        // load is started and the screen keeps its initial state.
        val entityEvaluationMemory = entityEvaluationMemory
        if (entityEvaluationMemory != null) {
            if (entityEvaluationMemory.id != null) {
                // Field 5 is read with getOrNull and falls back to "" when there are fewer than
                // six fields. Field 2 uses get and throws IndexOutOfBoundsException when there are
                // fewer than three. For "a:b:c", field 2 is "c" and field 5 is "".
                viewModel.getMetaform(activityMetaformEntityName, activityMetaformEntityType, entityEvaluationMemory.id.toString(), activityMetaformEntityId)
            } else {
                // Entries not yet synced are identified by fields of their ':'-separated offline_string
                viewModel.getLocalMetaform(
                    activityMetaformEntityName,
                    activityMetaformEntityType,
                    activityMetaformEntityKey,
                    entityEvaluationMemory.offline_string?.split(":")?.getOrNull(5) ?: "",
                    activityMetaformEntityId,
                    userLogin?.id ?: "",
                    entityEvaluationMemory.offline_string?.split(":")?.get(2) ?: ""
                )
            }
        }
    }

    /**
     * Shared by both local-save paths. The screen closes only when the user taps OK, not when the
     * dialog appears.
     */
    private fun localSaveSuccess() {
        firebaseAnalyticsEvent(this, activityMetaformEntityKey + "_metaform_offline_saved")
        showAlertView(
            this,
            getString(R.string.general_success_string),
            getString(R.string.metaform_local_data_saved_successfully_string),
            "alert",
            getString(R.string.general_ok_string)
        ) { _, _ ->
            this@ActivityMetaformFormActivity.finish()
        }
    }

    /**
     * Listener callback with the filled form. Storing the arguments first lets a failed remote
     * save fall back to saving them locally.
     */
    override fun saveRequest(metaform: EntityEvaluationFormMemory, published: String) {
        metaformToSave = metaform
        publishedToSave = published
        val entityEvaluationMemory = entityEvaluationMemory
        if (entityEvaluationMemory != null) {
            if (entityEvaluationMemory.id != null) {
                viewModel.saveMetaform(activityMetaformEntityName, activityMetaformEntityType, entityEvaluationMemory.id.toString(), metaform, published)
            } else {
                // An entry without a server id is saved only locally, under its provisional_id,
                // with the flag true; no network call is made.
                val metaOffline = viewModel.saveLocalMetaform(
                    entityEvaluationMemory.provisional_id ?: "",
                    activityMetaformEntityId,
                    userLogin?.id ?: "",
                    activityMetaformEntityName,
                    metaform,
                    published,
                    true
                )
                // If the local save fails or returns null, nothing is shown and the form stays
                // open.
                if (metaOffline?.error == false) {
                    this.localSaveSuccess()
                }
            }
        }
    }
}
