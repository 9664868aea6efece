/*
 * Shows the paged list of evaluations for the current activity registration. onCreate binds the
 * layout, wires the buttons and the adapter, and observes metaformsLiveData before making the
 * first request. reload and onRestart set viewModel.page back to 1, and loadMoreData raises it.
 * Shared static variables such as activityRegistrationMemory, entityEvaluationMemory and the
 * activityMetaform fields carry context to the form and create screens. These are filled in before
 * each screen is started.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.evaluations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NActivityEvaluationsBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.create.ActivityMetaformCreateActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form.ActivityMetaformFormActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.activityRegistrationEvaluations.evaluations.ActivityEvaluationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityEvaluationsActivity : BaseActivity(), ActivityEvaluationsAdapter.OnClickItemListener {
    lateinit var binding: NActivityEvaluationsBinding
    private val viewModel: ActivityEvaluationsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityEvaluationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The registration id is copied only when the memory is non-null; otherwise
        // activityMetaformEntityId keeps whatever value it already had.
        if (activityRegistrationMemory != null) {activityMetaformEntityId = activityRegistrationMemory!!.id.toString()}

        loadButtonActions()
        binding.lifecycleOwner = this
        // This activity is passed as the listener, so item taps come back through click and
        // scroll-end requests through loadMoreData.
        viewModel.initAdapter(this, this)
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The observer is registered before the first request, so each result of
        // getActivityMetaforms, including the loading state, reaches activitySupervisionObserver.
        observe(viewModel.metaformsLiveData, ::activitySupervisionObserver)
        request()
    }

    override fun onRestart() {
        super.onRestart()
        reload()
    }


    private fun loadButtonActions(){
        binding.reloadButton.setOnClickListener { reload() }
        binding.backButton.setOnClickListener { finish() }
        // The add button becomes visible only when create permission is present and true;
        // otherwise it keeps the layout's visibility.
        if(evaluationsPermissions != null && evaluationsPermissions!!.create) {
            binding.addButtonView.visibility = View.VISIBLE
        }
        binding.addButton.setOnClickListener { addButtonPress() }
    }

    private fun activitySupervisionObserver(result: Result<GeneralHeaderMemory<List<EntityEvaluationMemory>>>){
        // The spinner is shown only for page 1, so loading later pages leaves the current list
        // visible. An error-free empty page after page 1 still counts as success. For example,
        // page 3 returning empty data with error false calls onSuccess, while the same response on
        // page 1 shows the no-data view.
        when (result){
            is Result.OnLoading -> {if(viewModel.page == 1)onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)}
            is Result.OnSuccess -> {
                if(result.value != null && !result.value!!.error && !result.value?.data.isNullOrEmpty()) {
                    viewModel.updateActivityMetaforms(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if(viewModel.page > 1 && result.value != null && !result.value!!.error) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)}
            }
            is Result.OnUnauthorized -> { onResponseUnauthorized() }
            else -> {onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)}
        }
    }

    private fun onResponseUnauthorized(){
        // The user is sent home with menuType 2 and isUnauthorized only when deleteUserLogged
        // returns true.
        if(viewModel.deleteUserLogged()){
            startActivity(Intent().setClass(this, GeneralHomeActivity::class.java).putExtra("menuType", 2).putExtra("isUnauthorized", true))
        }
    }

    override fun loadMoreData() {
        // The page is advanced before requesting, so the view model fetches the following page.
        viewModel.page += 1
        request()
    }

    override fun click(item: EntityEvaluationMemory) {
        entityEvaluationMemory = item
        // These three values match the arguments used by request and addButtonPress and should be
        // kept in step with them.
        activityMetaformEntityName = "activityEvaluations"
        activityMetaformEntityType = "ActivityRegistration"
        activityMetaformEntityKey = "activity_registration"
        startActivity(Intent(this, ActivityMetaformFormActivity::class.java))
    }

    private fun reload(){
        viewModel.page = 1
        request()
    }

    /**
     * When activityRegistrationMemory is null, the safe call yields null and toString sends the
     * text "null" as the id.
     */
    fun request(){viewModel.getActivityMetaforms("activityEvaluations", "ActivityRegistration", "activity_registration", activityRegistrationMemory?.id.toString())}

    private fun addButtonPress(){
        activityMetaformEntityId = activityRegistrationMemory?.id.toString()
        // Any evaluation stored by an earlier click is cleared, so it is not carried into the
        // create screen.
        entityEvaluationMemory = null
        activityMetaformEntityName = "activityEvaluations"
        activityMetaformEntityType = "ActivityRegistration"
        activityMetaformEntityKey = "activity_registration"
        startActivity(Intent(this, ActivityMetaformCreateActivity::class.java))
    }
}
