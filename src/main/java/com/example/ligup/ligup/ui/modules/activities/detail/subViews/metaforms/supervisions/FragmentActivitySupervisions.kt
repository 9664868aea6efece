/*
 * Runs the supervision list screen of an activity: it fetches pages of supervision records through
 * the view model and reflects loading, success, no-data and unauthorized results on the list,
 * progress bar and reload button. The view model's page counter drives paging: reload sets it to
 * 1, and loadMoreData, called from the adapter's load-more row, raises it before asking again.
 * Tapping a record or the add button first writes the entity id, name, type, key and chosen record
 * into shared static variables, then opens the form or create screen.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.supervisions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivitySupervisionsBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.create.ActivityMetaformCreateActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form.ActivityMetaformFormActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityId
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityKey
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityName
import com.example.ligup.ligup.ui.util.staticVariables.activityMetaformEntityType
import com.example.ligup.ligup.ui.util.staticVariables.entityEvaluationMemory
import com.example.ligup.ligup.ui.util.staticVariables.supervisionPermissions
import com.example.ligup.ligup.viewModels.modules.activities.detail.metaforms.supervisions.ActivitySupervisionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentActivitySupervisions : BaseFragment(), ActivitySupervisionsAdapter.OnClickItemListener {

    val viewModel: ActivitySupervisionsViewModel by viewModel()

    lateinit var binding: NFragmentActivitySupervisionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before the binding is inflated and handed the view model, with this fragment as the
        // adapter click listener argument.
        viewModel.initAdapter(this, context)

        binding = NFragmentActivitySupervisionsBinding.inflate(inflater, container, false)

        // Lets LiveData used in the layout's binding expressions update the views.
        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        loadButtonActions()

        // Tied to the view lifecycle so the observer stops when the view is destroyed even if the
        // fragment lives on.
        observe(viewLifecycleOwner, viewModel.metaformsLiveData, ::activitySupervisionObserver)

        request()

        return binding.root
    }

    private fun loadButtonActions() {
        binding.run {
            reloadButton.setOnClickListener { reload() }

            // The add button is made visible only when create permission is explicitly true; a
            // null permission object leaves the layout's own visibility.
            if (supervisionPermissions?.create == true)
                binding.addButtonView.visibility = View.VISIBLE

            addButton.setOnClickListener { addButtonPress() }
        }
    }

    private fun activitySupervisionObserver(result: Result<GeneralHeaderMemory<List<EntityEvaluationMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                // The full loading state only shows for the first page, so fetching later pages
                // keeps the list on screen.
                if (viewModel.page == 1)
                    onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnSuccess -> {
                // An error flag, a null value or an empty data list all count as no data. This
                // holds on every page, except that an empty later page keeps the loaded list.
                if (result.value?.error != true && result.value?.data.isNullOrEmpty().not()) {
                    // The non-null assertion holds because the check above fails on a null value.
                    viewModel.updateActivityMetaforms(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (viewModel.page > 1 && result.value?.error != true && result.value?.data?.isEmpty() == true)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                else
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnUnauthorized -> onResponseUnauthorized()
            else -> {
                onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    private fun onResponseUnauthorized() {
        // If removing the logged user fails, the screen stays where it is.
        if (viewModel.deleteUserLogged().not())
            return

        context?.run {
            startActivity(
                Intent()
                    .setClass(this, GeneralHomeActivity::class.java)
                    .putExtra("menuType", 2)
                    .putExtra("isUnauthorized", true)
            )
        }
    }

    override fun loadMoreData() {
        // The page is raised before requesting, so the observer treats the reply as a later page.
        viewModel.page++
        request()
    }

    override fun click(item: EntityEvaluationMemory) {
        // The shared variables are filled before the form screen starts, so they already hold this
        // record.
        fillGlobalVariables(item)

        startActivity(Intent(context, ActivityMetaformFormActivity::class.java))
    }

    fun reload() {
        // Back to page 1, which also brings back the full loading state in the observer.
        viewModel.page = 1
        request()
    }

    fun request() {
        // The same name, type and key strings are written to the shared variables in
        // fillGlobalVariables.
        viewModel.getActivityMetaforms("activitySupervisions", "Activity", "activity_supervision")
    }

    private fun addButtonPress() {
        // A null record marks the create flow as a new entry rather than an existing one.
        fillGlobalVariables(null)

        startActivity(Intent(context, ActivityMetaformCreateActivity::class.java))
    }

    private fun fillGlobalVariables(item: EntityEvaluationMemory?) {
        // With no current activity this becomes the text "null", since Kotlin's toString on a null
        // receiver returns that.
        activityMetaformEntityId = activityMemory?.id.toString()
        activityMetaformEntityName = "activitySupervisions"
        activityMetaformEntityType = "Activity"
        activityMetaformEntityKey = "activity_supervision"

        entityEvaluationMemory = item
    }
}
