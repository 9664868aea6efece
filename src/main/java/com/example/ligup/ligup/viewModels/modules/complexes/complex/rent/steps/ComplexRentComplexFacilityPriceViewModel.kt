/*
 * Drives the facility-and-price step of the complex rental flow. It asks the complex use cases for
 * the facilities of the current complex, then for the prices of the chosen facility, and feeds the
 * results into two list adapters. Both requests read shared global state (current complex, chosen
 * facility, chosen time tag) rather than parameters, so earlier steps must have set it.
 * initAdapter must run before either update method, because both adapters are lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ComplexFacilityMemory
import com.example.ligup.ligup.domain.entities.ComplexFacilityPriceMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ComplexUseCases
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.ComplexRentComplexFacilitiesAdapter
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.ComplexRentComplexFacilityPricesAdapterKotlin
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps.OnComplexFacilityListener
import com.example.ligup.ligup.ui.util.staticVariables.complexFacilityMemory
import com.example.ligup.ligup.ui.util.staticVariables.complexMemory
import com.example.ligup.ligup.ui.util.staticVariables.complexRentTimeTagMemory

class ComplexRentComplexFacilityPriceViewModel(private val complexUseCases: ComplexUseCases): ViewModel() {
    /**
     * Receives the facility list result: the use case is given this LiveData instead of returning
     * a value.
     */
    val complexFacilitiesLiveData = MutableLiveData<Result<GeneralHeaderMemory<ComplexFacilityPriceMemory>>>()
    val complexFacilityLiveData = MutableLiveData<Result<GeneralHeaderMemory<Map<String,String>>>>()
    lateinit var adapter: ComplexRentComplexFacilitiesAdapter
    lateinit var adapterPrices: ComplexRentComplexFacilityPricesAdapterKotlin

    fun getComplexFacilities()
    {
        // A missing complex gives an empty id and a missing time tag gives an empty query map, so
        // the request is still made instead of throwing.
        complexUseCases.getComplexFacilitiesUseCase(complexFacilitiesLiveData, complexMemory?.id ?: "", complexRentTimeTagMemory?.realRoute ?: mapOf() )
    }

    fun updateComplexFacilities(result: List<ComplexFacilityMemory>)
    {
        adapter.setData(result)
    }

    fun initAdapter(listener: OnComplexFacilityListener, priceListener: ComplexRentComplexFacilityPricesAdapterKotlin.OnClickItemListener, context: Context?)
    {
        adapter = ComplexRentComplexFacilitiesAdapter(
                listOf(),
                listener,
                context
        )
        adapterPrices = ComplexRentComplexFacilityPricesAdapterKotlin(
                mutableMapOf(),
                priceListener,
                context
        )
    }

    fun getComplexFacilitiesPrices()
    {
        // complexFacilityMemory must hold the facility picked from the facilities list; if it is
        // null, an empty facility id is sent.
        complexUseCases.getComplexFacilityPricesUseCase(complexFacilityLiveData, complexMemory?.id ?: "", complexFacilityMemory?.id ?: "", complexRentTimeTagMemory?.realRoute ?: mapOf())
    }

    fun updatePrices(result: GeneralHeaderMemory<Map<String,String>>)
    {
        adapterPrices.setData(result)
    }
}
