/*
 * Lets the user pick an evaluation form template for the current entity, create an evaluation from
 * it and open it in ActivityMetaformFormActivity. onCreate wires the buttons, observes two
 * LiveData streams from the view model and calls request() to load templates. metaformsObserver
 * either fills the spinner or, with one template, continues straight away; continueButtonPress
 * checks location and sends the create request. metaformCreateObserver opens the new evaluation
 * when the server answers code "200", and on a failed request offers to create it offline instead.
 * Every request reads the static activityMetaformEntity* variables, and entityEvaluationMemory is
 * written just before the form screen starts.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.create

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivityMetaformCreateBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationCreateMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form.ActivityMetaformFormActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.convertInRoundedView
import com.example.ligup.ligup.ui.util.customViews.GPSTracker
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityId
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityKey
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityName
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityType
import com.example.ligup.ligup.ui.util.staticVariables.entityEvaluationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.create.ActivityMetaformCreateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityMetaformCreateActivity : BaseActivity() {
    private val viewModel: ActivityMetaformCreateViewModel by viewModel()

    lateinit var binding: NActivityActivityMetaformCreateBinding

    /**
     * Stays null until a spinner selection or the single-template path sets it; a continue press
     * while it is null shows the "no templates" alert.
     */
    var metaformSelected: EntityEvaluationFormMemory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityActivityMetaformCreateBinding.inflate(layoutInflater)

        setContentView(binding.root)

        loadButtonActions()

        // The banner is loaded only when activityMemory is set; otherwise the layout's own image
        // stays.
        activityMemory?.let { activity ->
            getImgPicasso(
                "/imagecache/activity_preview/",
                activity.bannerOrNull,
                binding.iconImageView,
                R.drawable.banner_general_default
            )
        }

        // Both observers are registered before request() starts the first load.
        observe(this, viewModel.getMetaformsLiveData(), ::metaformsObserver)
        observe(this, viewModel.getMetaformsCreateLiveData(), ::metaformCreateObserver)

        request()
    }

    /**
     * When the user comes back to this screen, for example from the form screen, it closes rather
     * than showing the picker again.
     */
    override fun onRestart() {
        super.onRestart()

        finish()
    }

    private fun loadButtonActions() {
        convertInRoundedView(
            binding.continueButton,
            ContextCompat.getColor(this, R.color.mainColor)
        )
        binding.continueButton.setOnClickListener { continueButtonPress() }

        binding.backButton.setOnClickListener { finish() }

        binding.reloadButton.setOnClickListener { request() }
    }

    /**
     * Branch order matters: OnSuccess with no error flag and a non-empty list fills the picker;
     * any other OnSuccess (error flag true, null or empty data) shows the no-data state; any
     * result that is not loading, success or unauthorized falls back to local templates.
     */
    private fun metaformsObserver(result: Result<GeneralHeaderMemory<List<EntityEvaluationFormMemory>>>) {
        if (result is Result.OnLoading) {
            onLoading(
                binding.progressBar,
                binding.noDataTextView,
                binding.formView,
                binding.reloadButton
            )
        } else if (result is Result.OnSuccess && result.value?.error != true &&
            result.value?.data?.isNotEmpty() == true
        ) {
            manageRequestResponse(result.value?.data)
        } else if (result is Result.OnSuccess) {
            onNoData(
                binding.progressBar,
                binding.noDataTextView,
                binding.formView,
                binding.reloadButton
            )
        } else if (result is Result.OnUnauthorized) {
            onResponseUnauthorized()
        } else {
            // Without a network response, fall back to the locally stored templates
            val responseLocal = viewModel.getLocalMetaformHeadersTemplates(
                activityMetaformEntityName,
                activityMetaformEntityType,
                activityMetaformEntityKey
            )

            // If no local templates are found, null is passed on, so only onSuccess runs and the
            // spinner stays empty.
            manageRequestResponse(responseLocal?.data)
        }
    }
    /**
     * Example: one template means it is selected and created at once; three templates go into the
     * spinner. An empty local list gives an empty spinner. onSuccess runs in every case, including
     * after the auto-continue.
     */
    private fun manageRequestResponse(result: List<EntityEvaluationFormMemory>?) {
        // A single available form is selected and continued with directly
        if (result?.size == 1) {
            metaformSelected = result[0]

            continueButtonPress()
        } else if (result != null) {
            loadMetaforms(result)
        }

        onSuccess(
            binding.progressBar,
            binding.noDataTextView,
            binding.formView,
            binding.reloadButton
        )
    }

    /**
     * Only the exact string code "200" counts as success. Any other OnSuccess shows a server-error
     * alert. A result that is not loading, success or unauthorized offers offline creation.
     */
    private fun metaformCreateObserver(result: Result<GeneralHeaderMemory<EntityEvaluationCreateMemory>>) {
        if (result is Result.OnLoading) {
            onLoading(
                binding.progressBar,
                binding.noDataTextView,
                binding.formView,
                binding.reloadButton
            )
        } else if (result is Result.OnSuccess && result.value?.error != true &&
            result.value?.data?.code == "200"
        ) {
            // If the server gives no evaluation id, nothing opens, but the success state and the
            // analytics event still follow.
            result.value?.data?.entity_evaluation_id?.let { entityEvaluationId ->
                openMetaform(entityEvaluationId)
            }

            onSuccess(
                binding.progressBar,
                binding.noDataTextView,
                binding.formView,
                binding.reloadButton
            )

            firebaseAnalyticsEvent(
                this,
                "${activityMetaformEntityKey}_metaform_created"
            )
        } else if (result is Result.OnSuccess) {
            onNoData(
                binding.progressBar,
                binding.formView,
                null,
                null
            )

            showAlertView(
                this,
                getString(R.string.general_error_string),
                getString(R.string.error_messages_server_error_string),
                "error",
                getString(R.string.general_ok_string)
            ) { _, _ -> }
        } else if (result is Result.OnUnauthorized) {
            onResponseUnauthorized()
        } else {
            onError(
                binding.progressBar,
                null,
                null,
                binding.formView
            )

            // "Yes" creates the evaluation locally from the same metaformSelected and logs the
            // offline analytics event; "No" only dismisses the alert.
            showAlertView(
                this,
                getString(R.string.general_warning_string),
                getString(R.string.error_messages_no_net_error_continue_string),
                "alert",
                getString(R.string.general_yes_continue_string),
                getString(R.string.general_no_thanks_string),
                { _, _ ->
                    offlineContinueButtonPress()

                    firebaseAnalyticsEvent(
                        this,
                        "${activityMetaformEntityKey}_metaform_offline_created"
                    )
                }
            ) { _, _ -> }
        }
    }

    /**
     * Labels are the template names in list order, so a spinner position equals the list index.
     */
    private fun loadMetaforms(result: List<EntityEvaluationFormMemory>) {
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item,
            result.map { metaform ->
                metaform.name
            }
        )

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.metaformSpinner.adapter = adapter

        binding.metaformSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Picks the template at the selected position; a position outside the list leaves
                // metaformSelected unchanged.
                result.forEachIndexed { index, metaform ->
                    if (index == position) {
                        metaformSelected = metaform
                    }
                }
            }

            // With nothing selected, the spinner background is tinted with mainColor.
            override fun onNothingSelected(parentView: AdapterView<*>?) {
                binding.metaformSpinner.background.setColorFilter(
                    ContextCompat.getColor(this@ActivityMetaformCreateActivity, R.color.mainColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * The user is sent to GeneralHomeActivity with menuType 2 and isUnauthorized only if the view
     * model reports that the logged user was deleted; this screen itself is not finished here.
     */
    private fun onResponseUnauthorized() {
        val isDeleted = viewModel.deleteUserLogged()

        if (isDeleted) {
            startActivity(
                Intent().setClass(this, GeneralHomeActivity::class.java)
                    .putExtra("menuType", 2)
                    .putExtra("isUnauthorized", true)
            )
        }
    }

    /**
     * Also bound to the reload button. It reads the shared entity variables at call time, so they
     * must be set before this screen starts.
     */
    fun request() {
        viewModel.getActivityMetaforms(
            activityMetaformEntityName,
            activityMetaformEntityType,
            activityMetaformEntityId,
            activityMetaformEntityKey
        )
    }

    /**
     * Any previous tracker is stopped before a new one replaces it. Coordinates are read straight
     * after construction and sent as strings, or as empty strings when unavailable.
     */
    private fun requestCreate(metaformId: String) {
        gps?.stop()
        gps = GPSTracker(this)

        viewModel.setActivityMetaformCreate(
            activityMetaformEntityName,
            activityMetaformEntityType,
            activityMetaformEntityId,
            metaformId,
            gps?.latitude?.toString() ?: "",
            gps?.longitude?.toString() ?: ""
        )
    }

    /**
     * Reuses the tracker from the last requestCreate rather than starting a new one. A missing
     * logged user is passed as an empty id, and a null result opens nothing.
     */
    private fun createMetaformLocal(metaformId: String) {
        val memory =
            viewModel.createMetaformLocal(
                activityMetaformEntityName,
                activityMetaformEntityId,
                userLogin?.id ?: "",
                metaformId,
                gps?.latitude?.toString() ?: "",
                gps?.longitude?.toString() ?: ""
            )

        memory?.let { entityEvaluation ->
            openMetaformOffline(entityEvaluation)
        }
    }

    /**
     * The online path wraps only the server-returned id in a new EntityEvaluationMemory.
     */
    private fun openMetaform(metaformId: String) {
        entityEvaluationMemory = EntityEvaluationMemory(metaformId)

        startActivity(
            Intent().setClass(this, ActivityMetaformFormActivity::class.java)
        )
    }

    /**
     * The offline path passes on the locally created evaluation as it is.
     */
    private fun openMetaformOffline(entityEvaluation: EntityEvaluationMemory) {
        entityEvaluationMemory = entityEvaluation

        startActivity(
            Intent().setClass(this, ActivityMetaformFormActivity::class.java)
        )
    }

    /**
     * Retries the continue flow only when the first result is a grant for code 1; a denial does
     * nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Request code 1 is the location permission asked for in continueButtonPress
        if (grantResults.isNotEmpty() &&
            grantResults.first() == PackageManager.PERMISSION_GRANTED && requestCode == 1
        ) {
            continueButtonPress()
        }
    }

    /**
     * The returns inside let leave the whole function. If setLocation reports false and the
     * template requires location, the alert offers a permission request with code 1. Otherwise, a
     * template with an id starts creation even without location. A null selection or a null id
     * falls through to the "no templates" alert.
     */
    private fun continueButtonPress() {
        metaformSelected?.let { selectedMetaform ->
            if (!setLocation(this) && selectedMetaform.location) {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_location_signal_string),
                    "error",
                    getString(R.string.general_permissions_string),
                    getString(R.string.general_cancel_string),
                    { _, _ ->
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            1
                        )
                    }
                ) { _, _ -> }

                return
            } else {
                selectedMetaform.id?.let { metaformId ->
                    requestCreate(metaformId)

                    return
                }
            }
        }

        showAlertView(
            this,
            getString(R.string.general_error_string),
            getString(R.string.error_messages_no_templates_string),
            "error",
            getString(R.string.general_ok_string)
        ) { _, _ -> }
    }

    /**
     * Same checks as continueButtonPress, but the location alert only has an OK button and
     * requests no permission, and creation happens locally through the view model.
     */
    private fun offlineContinueButtonPress() {
        metaformSelected?.let { selectedMetaform ->
            if (!setLocation(this) && selectedMetaform.location) {
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_location_signal_string),
                    "error",
                    getString(R.string.general_ok_string)
                ) { _, _ -> }

                return
            } else {
                selectedMetaform.id?.let { metaformId ->
                    createMetaformLocal(metaformId)

                    return
                }
            }
        }

        showAlertView(
            this,
            getString(R.string.general_error_string),
            getString(R.string.error_messages_no_templates_string),
            "error",
            getString(R.string.general_ok_string)
        ) { _, _ -> }
    }
}
