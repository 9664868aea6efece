/*
 * Builds and keeps the adapter for the customer list shown during multi-client login.
 */
package com.example.ligup.ligup.viewModels.components.login.multiClients

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientCustomersAdapter

class GeneralMultiClientCustomersViewModel : ViewModel(){

    /**
     * Must be set through initAdapter before use, or reading it throws. The nullable list and
     * context go to the adapter unchecked.
     */
    lateinit var adapter: GeneralMultiClientCustomersAdapter

    fun initAdapter(customerMemories: List<CustomerMemory>?,
                    listener: GeneralMultiClientCustomersAdapter.OnClickItemListener,
                    context: Context?) {
        adapter = GeneralMultiClientCustomersAdapter(customerMemories, listener, context)
    }


}
