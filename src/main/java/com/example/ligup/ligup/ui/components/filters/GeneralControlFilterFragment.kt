/*
 * Shows a search box and a filter button for one placement. It loads that placement's filter
 * headers through the view model and reports the user's selections to an OnClickItemListener.
 * onCreateView starts observing the filters first, then wires the buttons, then requests filters
 * for the placement with the "Android" platform value. loadData keeps the header marked
 * app_external_show as the free-text search filter and keeps the others for the detail dialog.
 * Typed searches and dialog choices both become selectedFilter, which is passed to the listener.
 */
package com.example.ligup.ligup.ui.components.filters

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentGeneralControlFilterBinding
import com.example.ligup.ligup.domain.entities.FilterOptionMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.components.filters.detail.GeneralFilterFragment
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.hideKeyboard
import com.example.ligup.ligup.ui.util.staticVariables.updateFilter
import com.example.ligup.ligup.viewModels.components.filters.GeneralControlFilterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Values arrive only through the constructor; the defaults are an empty placement, no listener and
 * no prior selection.
 */
class GeneralControlFilterFragment(
        private var placement: String = "",
        private var listener: GeneralControlFilterFragment.OnClickItemListener? = null,
        private var selectedFilter: List<FilterPlacementHeaderMemory>? = null
) : BaseFragment(), GeneralFilterFragment.GeneralFilterListener {

    lateinit var binding: NFragmentGeneralControlFilterBinding
    private val viewModel: GeneralControlFilterViewModel by viewModel()

    /**
     * Assigned only in loadData, so a successful non-empty load must happen before the filter
     * dialog can be opened.
     */
    private lateinit var filterFatherMemories: MutableList<FilterPlacementHeaderMemory>
    /**
     * Header that receives the typed search text; if several headers qualify, the last one wins,
     * and it stays null if none do.
     */
    private var searchFilter: FilterPlacementHeaderMemory? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NFragmentGeneralControlFilterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Registered before request() so the loading state of the first request reaches
        // filterObserver.
        observe(viewModel.filtersLiveData, ::filterObserver)

        configureButtons()

        request()

        return binding.root
    }

    private fun filterObserver(result: Result<GeneralHeaderMemory<List<FilterPlacementHeaderMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
            }
            is Result.OnSuccess -> {
                // Counts as data only when error is exactly false and the list is non-empty; a
                // null value, a null or true error, or an empty list shows the no-data state.
                if (result.value?.error == false && !result.value?.data.isNullOrEmpty()) {
                    loadData(result.value!!.data!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
                } else onNoData(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
            }
            is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
            }
            else -> onError(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
        }
    }
    
    private fun reload() {
        request()
    }

    private fun request() {
        viewModel.getFilters(placement,"Android")
    }

    private fun loadData(result: List<FilterPlacementHeaderMemory>) {
        // Rebuilt on every load, so a reload replaces the previously kept headers instead of
        // appending to them.
        filterFatherMemories = mutableListOf()
        result.forEach {
            if ((it.placement)?.app_external_show == true) {
                searchFilter = it
            } else {
                // The cast below only works if the options list is mutable; the added entry goes
                // to index 0 and carries the localized "all" label in its second field.
                if (it.filter?.type?.key == "options") {
                    // Prepend an "all" option to option-type filters
                    it.filter?.options?.let { options ->
                        (options as MutableList<FilterOptionMemory>?)?.add(
                                0,
                                FilterOptionMemory(
                                        "",
                                        context?.getString(R.string.general_all_string),
                                        null,
                                        null,
                                        ""
                                ))
                    }
                }
                filterFatherMemories.add(it)
            }
        }
    }

    /**
     * Remembering the selection lets the next dialog open with it and lets a later search merge
     * into it.
     */
    override fun filterChanges(filterFatherMemories: List<FilterPlacementHeaderMemory>?, parent: String?) {
        listener?.filterChanges(filterFatherMemories, parent)
        selectedFilter = filterFatherMemories
    }

    private fun configureButtons() {
        //editText listener
        val inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.searchEditText.windowToken, 0)
        binding.searchEditText.setOnEditorActionListener(TextView.OnEditorActionListener { textView, i, keyEvent ->
            if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_SEARCH) && keyEvent?.action != KeyEvent.ACTION_UP) {
                searchButtonPress()
                listener?.hideBackgroundFilterButton()
            }
            false
        })

        binding.searchEditText.setOnClickListener {
            listener?.showBackgroundFilterButton()
        }

        binding.searchButton.setOnClickListener {
            searchButtonPress()
        }

        binding.filterButton.setOnClickListener {
            filterButtonPress()
        }

        binding.reloadButton.setOnClickListener {
            reload()
        }
    }

    private fun filterButtonPress() {
        // Gives the dialog the current selection, the loaded headers and this fragment as its
        // listener.
        GeneralFilterFragment(selectedFilter,filterFatherMemories,this).show(fragmentManager!!, "generalFilterFragment")
    }

    fun searchButtonPress() {
        FilterOptionMemory(
                "",
                "",
                binding.searchEditText.text.toString(),
                "",
                ""
        ).run {
            // The typed text goes in the option's third field; updateFilter receives searchFilter,
            // this option and a mutable copy of the current selection, and its result becomes the
            // new selection.
            selectedFilter = updateFilter(searchFilter, this, selectedFilter?.toMutableList())
        }

        (context as Activity).hideKeyboard()
        // Reports the fragment's own placement as the parent, while the dialog path forwards
        // whatever parent the dialog supplies.
        listener?.filterChanges(selectedFilter, placement)
        listener?.hideBackgroundFilterButton()
    }

    fun hideFilter() {
        activity?.hideKeyboard()
        listener?.hideBackgroundFilterButton()
    }

    /**
     * Host callbacks: the background button is shown when the search box is tapped and hidden when
     * a search is committed or hideFilter runs.
     */
    interface OnClickItemListener {
        fun filterChanges(filterFatherMemories: List<FilterPlacementHeaderMemory>?, parent: String?)
        fun hideBackgroundFilterButton()
        fun showBackgroundFilterButton()
    }

}
