/*
 * Runs a rent step where the user picks a facility from a three-column grid and then a price from
 * a vertical list before continuing. loadGraphicElements copies the start time into shared static
 * state and asks the view model for facilities. Two LiveData streams from the view model drive
 * observers that switch each section between its progress bar, no-data text, list and reload
 * button. Picking a facility stores it statically, clears the chosen price and fetches prices.
 * Continue stores the formatted price in rentPrice and moves on only once a price is chosen.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentComplexRentComplexFacilitiesSelectionBinding
import com.example.ligup.ligup.domain.entities.ComplexFacilityMemory
import com.example.ligup.ligup.domain.entities.ComplexFacilityPriceMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.complexFacilityMemory
import com.example.ligup.ligup.ui.util.staticVariables.complexRentTimeTagMemory
import com.example.ligup.ligup.ui.util.staticVariables.rentPrice
import com.example.ligup.ligup.ui.util.staticVariables.time
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentComplexFacilityPriceViewModel
import java.text.DecimalFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentComplexRentComplexFacilitiesSelection(private val listener: OnFragmentInteractionListener? = null): BaseFragment(), OnComplexFacilityListener, ComplexRentComplexFacilityPricesAdapterKotlin.OnClickItemListener {

    lateinit var binding: NFragmentComplexRentComplexFacilitiesSelectionBinding

    private val viewModel: ComplexRentComplexFacilityPriceViewModel by viewModel()

    /**
     * Holds the formatted price; blank means no price is chosen, which continueButtonPress checks
     * before advancing.
     */
    private var selectedPrice: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The fragment implements both listener interfaces, so it is passed for both the facility
        // and the price callbacks.
        viewModel.initAdapter(this, this, context)
        binding = NFragmentComplexRentComplexFacilitiesSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.gridView.layoutManager = GridLayoutManager(context, 3)

        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        observe(viewLifecycleOwner, viewModel.complexFacilitiesLiveData, ::complexFacilitiesObserver)
        observe(viewLifecycleOwner, viewModel.complexFacilityLiveData, ::complexPriceObserver)

        loadButtonActions()

        return binding.root
    }

    private fun loadButtonActions(){
        binding.continueButton.setOnClickListener { continueButtonPress() }
        binding.reloadButton.setOnClickListener { reload() }
        binding.reloadPriceButton.setOnClickListener { reloadPrice() }
    }

    /**
     * Uses the lateinit binding, so it must run only after onCreateView has inflated it.
     */
    fun loadGraphicElements(){
        // Falls back to an empty time when no time tag is stored, so the text view is cleared
        // rather than left stale.
        time = complexRentTimeTagMemory?.timeStart ?: ""
        binding.timeTextView.text = time
        complexRentTimeTagMemory?.dateWithFormat
        request()
    }

    private fun complexFacilitiesObserver(networkResult: Result<GeneralHeaderMemory<ComplexFacilityPriceMemory>>){
        when(networkResult){
            is Result.OnLoading ->{
                onLoading(binding.facilityProgressBar, binding.noDataTextView, binding.gridView, binding.reloadButton)
            }
            is Result.OnSuccess ->{
                // The grid is shown only when error is explicitly false and the facility list is
                // non-empty. A null body, null flag or empty list all go to the no-data state.
                if (networkResult.value?.error == false && networkResult.value?.data?.facilities?.isNotEmpty() == true){
                    viewModel.updateComplexFacilities(networkResult.value?.data?.facilities!!)
                    onSuccess(binding.facilityProgressBar, binding.noDataTextView, binding.gridView, binding.reloadButton)
                }else{
                    onNoData(binding.facilityProgressBar, binding.noDataTextView, binding.gridView, binding.reloadButton)
                }
            }
            is Result.OnError ->{
                onError(binding.facilityProgressBar, binding.noDataTextView, binding.gridView, binding.reloadButton)
            }
            else ->{
                // Any other Result subtype gets the same error state, including its reload button.
                onError(binding.facilityProgressBar, binding.noDataTextView, binding.gridView, binding.reloadButton)
            }
        }
    }

    private fun complexPriceObserver(networkResult: Result<GeneralHeaderMemory<Map<String, String>>>){
        when(networkResult){
            is Result.OnLoading ->{
                onLoading(binding.priceProgressBar, binding.noDataPriceTextView, binding.listView, binding.reloadPriceButton)
            }
            is Result.OnSuccess ->{
                // As with facilities, a missing error flag or an empty price map counts as no
                // data.
                if (networkResult.value?.error == false && networkResult.value?.data?.isNotEmpty() == true){
                    // Preselect the first available price
                    networkResult.value?.data?.toList()?.first()?.let { click(it) }
                    // click runs before the adapter is updated, so a price is already selected
                    // when the list appears.
                    viewModel.updatePrices(networkResult.value!!)
                    onSuccess(binding.priceProgressBar, binding.noDataPriceTextView, binding.listView, binding.reloadPriceButton)
                }else{
                    onNoData(binding.priceProgressBar, binding.noDataPriceTextView, binding.listView, binding.reloadPriceButton)
                }
            }
            is Result.OnError ->{
                onError(binding.priceProgressBar, binding.noDataPriceTextView, binding.listView, binding.reloadPriceButton)
            }
            else ->{
                onError(binding.priceProgressBar, binding.noDataPriceTextView, binding.listView, binding.reloadPriceButton)
            }
        }
    }

    private fun reload(){
        request()
    }

    private fun request(){
        viewModel.getComplexFacilities()
    }

    private fun reloadPrice(){
        requestPrice()
    }

    private fun requestPrice(){
        viewModel.getComplexFacilitiesPrices()
    }

    /**
     * Runs even for a null facility. It still shows the price panel and requests prices.
     */
    override fun itemSelected(facility: ComplexFacilityMemory?) {
        complexFacilityMemory = facility
        // Clears the previous facility's price so Continue cannot carry it over to the new
        // facility.
        selectedPrice = ""
        binding.priceMainView.visibility = View.VISIBLE
        requestPrice()
    }

    private fun continueButtonPress(){
        // Without a chosen price, an alert is shown and the step stays put. The alert needs a
        // context, so nothing happens once the fragment is detached.
        if(selectedPrice != ""){
            rentPrice = selectedPrice
            // With the default null listener, the price is stored but no page change happens.
            listener?.nextPage()
        }else{
            context?.let { context ->
                showAlertView(context, getString(R.string.general_error_string), getString(R.string.complex_no_data_selected_error_string), "error", getString(R.string.general_ok_string)) { _, _ ->

                }
            }
        }
    }

    /**
     * item.second must parse as an Int. For example, "1500000" is formatted by the pattern as
     * "1,500,000", and the commas are then replaced to give "1.500.000".
     */
    override fun click(item: Pair<String, String>) {
        // Price is stored with dots as thousands separators
        selectedPrice = DecimalFormat("#,###,###").format(item.second.toInt().toLong()).replace(",", ".")
    }
}
