/*
 * Runs the time-selection step of a complex rent flow. On view creation it asks the view model for
 * time ranges, shows their labels in a spinner, and whenever a range is picked requests the time
 * tags for that range's key, shown in a grid. Two observers turn each Result into loading,
 * success, no-data or error states, one for the ranges section and one for the tags section. A
 * tapped tag is stored in the shared static complexRentTimeTagMemory through itemSelected, and
 * continue advances the listener only once that value is set.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentComplexRentTimeSelectionBinding
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.complexRentTimeTagMemory
import com.example.ligup.ligup.ui.util.staticVariables.date
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentTimeSelectionViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The listener is optional; when it is null, a continue press with a tag chosen does nothing.
 */
class FragmentComplexRentTimeSelection(private val listener: OnFragmentInteractionListener? = null): BaseFragment(), AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener,
    OnComplexRentTimeTagsListener {

    lateinit var binding: NFragmentComplexRentTimeSelectionBinding
    private val viewModel: ComplexRentTimeSelectionViewModel by viewModel()

    /**
     * Stays empty until the spinner reports a selection, so a tags reload before that sends an
     * empty duration to getComplexTimeTags.
     */
    private var selectedDuration: String = ""
    /**
     * Maps each duration key to its display label; only labels reach the spinner, so this map is
     * needed to turn a selected label back into the key sent to the view model.
     */
    private var timeRangesMap: Map<String, String> = mapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Passes this fragment as the tags listener, which is how grid taps reach itemSelected.
        viewModel.initAdapter(this, context)

        binding = NFragmentComplexRentTimeSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Time tags are laid out three per row.
        binding.gridView.layoutManager = GridLayoutManager(context, 3)

        binding.dateTextView.text = date

        binding.timeRangeSpinner.onItemSelectedListener = this

        configureButtons()

        // Both observers are attached before request(), so the states produced by the first ranges
        // request reach them.
        observe(viewModel.complexTimeRangesLiveData, ::complexTimeRangesObserver)
        observe(viewModel.complexTimeTagsLiveData, ::complexTimeTagsObserver)

        request()
        return binding.root
    }

    private fun configureButtons() {
        binding.continueButton.setOnClickListener {
            continueButtonPress()
        }

        binding.reloadButton.setOnClickListener {
            reload()
        }

        binding.reloadTimeButton.setOnClickListener {
            reloadTimeTags()
        }
    }

    private fun continueButtonPress() {
        // complexRentTimeTagMemory is shared static state. Here it is assigned by
        // itemSelected and cleared whenever a duration is selected.
        if (complexRentTimeTagMemory == null) {
            context?.let {
                showAlertView(it, getString(R.string.general_error_string), getString(R.string.complex_no_data_selected_error_string),"error",getString(R.string.general_ok_string)) { _, _ ->

                }
            }
        } else {
            // Reached only after a tag has been picked for the currently selected duration.
            listener?.nextPage()
        }
    }

    private fun complexTimeRangesObserver(result: Result<GeneralHeaderMemory<Map<String, String>>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.rangesProgressBar, binding.noDataTextView, binding.timeRangeView, binding.reloadButton)
            }
            is Result.OnSuccess -> {
                result.value?.let {
                    // Only a non-error, non-empty map replaces the spinner contents; otherwise the
                    // section shows no data and the spinner keeps any earlier adapter.
                    if (!it.error && it.data != null && it.data.isNotEmpty()) {
                        it.data.let {
                            loadDataTimeRanges(it)
                        }
                        onSuccess(binding.rangesProgressBar, binding.noDataTextView, binding.timeRangeView, binding.reloadButton)
                    } else {
                        onNoData(binding.rangesProgressBar, binding.noDataTextView, binding.timeRangeView, binding.reloadButton)
                    }
                } ?: run {
                    onNoData(binding.rangesProgressBar, binding.noDataTextView, binding.timeRangeView, binding.reloadButton)
                }
            }
            is Result.OnError -> {
                onError(binding.rangesProgressBar, binding.noDataTextView, binding.timeRangeView, binding.reloadButton)
            }
            else -> {
                onError(binding.rangesProgressBar, binding.noDataTextView, binding.timeRangeView, binding.reloadButton)
            }
        }
    }

    private fun loadDataTimeRanges(result: Map<String, String>) {
        // Kept before the adapter is built so onItemSelected can resolve labels from the list that
        // is on screen.
        timeRangesMap = result
        context?.let {
            val spinnerAdapter = ArrayAdapter<String>(
                it,
                android.R.layout.simple_spinner_item,
                result.values.toList()
            )

            binding.timeRangeSpinner.adapter = spinnerAdapter

        }
    }

    private fun complexTimeTagsObserver(result: Result<GeneralHeaderMemory<Map<String, ComplexRentTimeTagMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.tagsProgressBar, binding.noDataTimeTextView, binding.gridView, binding.reloadTimeButton)
            }
            is Result.OnSuccess -> {
                result.value?.let {
                    if (!it.error && it.data?.isNotEmpty() == true) {
                        // The whole header object goes to the view model, which feeds the grid
                        // adapter set up in initAdapter.
                        viewModel.updateComplexTimeTags(it)
                        onSuccess(binding.tagsProgressBar, binding.noDataTimeTextView, binding.gridView, binding.reloadTimeButton)
                    } else {
                        onNoData(binding.tagsProgressBar, binding.noDataTimeTextView, binding.gridView, binding.reloadTimeButton)
                    }
                } ?: run {
                    onNoData(binding.tagsProgressBar, binding.noDataTimeTextView, binding.gridView, binding.reloadTimeButton)
                }
            }
            is Result.OnError -> {
                onError(binding.tagsProgressBar, binding.noDataTimeTextView, binding.gridView, binding.reloadTimeButton)
            }
            else -> {
                onError(binding.tagsProgressBar, binding.noDataTimeTextView, binding.gridView, binding.reloadTimeButton)
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
        // Look up the duration key whose label matches the spinner's current item
        selectedDuration = timeRangesMap.toMutableMap().filter { it.value == binding.timeRangeSpinner.selectedItem.toString() }.keys.first()
        // Tags picked for the previous duration no longer apply, so the stored choice is cleared
        // and continue shows the error alert until a new tag is tapped.
        complexRentTimeTagMemory = null
        // Each selection triggers a fresh tags request for the new duration key.
        requestTimeTags()
    }

    override fun onNothingSelected(parentView: AdapterView<*>?) {
        context?.let {
            // Tints the spinner background with mainColor using SRC_ATOP when the selection is
            // lost.
            binding.timeRangeSpinner.background.setColorFilter(ContextCompat.getColor(it, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Called from the grid adapter; the latest tap overwrites any earlier choice.
     */
    override fun itemSelected(memory: ComplexRentTimeTagMemory) {
        complexRentTimeTagMemory = memory
    }

    /**
     * Re-requests the time ranges; a successful result rebuilds the spinner.
     */
    private fun reload() {
        request()
    }

    private fun request() {
        viewModel.getComplexTimeRanges()
    }

    /**
     * Retries the tags request for the current selectedDuration without touching the spinner.
     */
    private fun reloadTimeTags() {
        requestTimeTags()
    }

    private fun requestTimeTags() {
        viewModel.getComplexTimeTags(selectedDuration)
    }
}
