/*
 * Shows a paged list of complexes: on create it binds the layout, hands itself to the view model
 * through initAdapter, observes complexLiveData and requests the first page. The current page
 * lives in viewModel.page, so every request reads it, loadMoreData raises it and reload sets it
 * back to 1. complexObserver uses that page number to decide whether the loading, empty and error
 * states replace the whole list. Tapping a row stores the item with setComplexMemory and then
 * opens ComplexRentActivity.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NActivityComplexComplexesBinding
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.ComplexRentActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.setComplexMemory
import com.example.ligup.ligup.viewModels.modules.complexes.complex.ComplexComplexesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ComplexComplexesActivity: BaseActivity(), ComplexComplexesAdapter.OnClickItemListener {

    lateinit var binding: NActivityComplexComplexesBinding
    private val viewModel by viewModel<ComplexComplexesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = NActivityComplexComplexesBinding.inflate(layoutInflater)
        this.setContentView(binding.root)

        binding.backButton.setOnClickListener {
            this.finish()
        }

        binding.reloadButton.setOnClickListener {
            this.reload()
        }

        viewModel.initAdapter(this, this)

        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The observer is registered before request() runs on the next step.
        this.observe(viewModel.complexLiveData) { this@ComplexComplexesActivity.complexObserver(it) }

        this.request()
    }

    private fun complexObserver(result: Result<GeneralHeaderMemory<List<ComplexMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                // Only the first page swaps the list for the progress bar, so while a later page
                // loads the list stays on screen.
                if (viewModel.page == 1) {
                    onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnSuccess -> {
                // A success with a null body or the error flag set is shown as the no-data state.
                // An empty data list is shown as no data only on the first page.
                if (result.value != null && !result.value!!.error && result.value!!.data.isNotEmpty()) {
                    viewModel.updateComplex(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (viewModel.page > 1 && result.value != null && !result.value!!.error) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    override fun loadMoreData() {
        // The page is raised before the request, so a list showing page 1 asks for page 2.
        viewModel.page++

        this.request()
    }

    override fun click(item: ComplexMemory) {
        setComplexMemory(item)

        this.startActivity(Intent().setClass(this, ComplexRentActivity::class.java))
    }

    private fun reload() {
        // Going back to page 1 makes the observer treat the answer as a first page again: loading
        // covers the list, and an empty result shows the no-data state.
        viewModel.page = 1

        this.request()
    }

    fun request() {
        viewModel.getNews()
    }
}
