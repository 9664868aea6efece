/*
 * Fetches pages of customers and shows them in a list adapter. getCustomers passes
 * customerLiveData and the current page to the use case. updateCustomers pushes a received result
 * into the adapter. initAdapter must run before updateCustomers, because adapter is lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.customers

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.CustomerUseCases
import com.example.ligup.ligup.ui.modules.customers.GeneralCustomersAdapter

class GeneralCustomersViewModel(private val customerUseCases: CustomerUseCases, var page: Int) : ViewModel() {

    val customerLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<CustomerMemory>>>>()
    lateinit var adapter: GeneralCustomersAdapter

    fun getCustomers(){
        // The page is sent as a string entry in a new map, for example page 3 gives "page" to "3".
        customerUseCases.getCustomerUseCase(customerLiveData, mutableMapOf("page" to "$page"))
    }

    fun initAdapter(listener: GeneralCustomersAdapter.OnClickItemListener, context: Context?){
        adapter = GeneralCustomersAdapter(mutableListOf(), listener, context)
    }

    fun updateCustomers(result: GeneralHeaderMemory<List<CustomerMemory>>){
        // Page 1 replaces the adapter's rows, and any other page appends them. So page must still
        // match the request that produced result.
        if(page == 1){
            adapter.setData(result)
        }else{
            adapter.addData(result)
        }
    }
}
