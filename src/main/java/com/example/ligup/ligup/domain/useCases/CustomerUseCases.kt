/*
 * Exposes two customer lookups as observable LiveData. Each launches a coroutine on the IO
 * dispatcher, posts a loading result, asks the repository for customers matching the given
 * filters, and posts a completed result chosen by the returned status code. The two methods share
 * this flow and differ only in the repository call: getCustomers or getUserCustomers.
 */
package com.example.ligup.ligup.domain.useCases

import androidx.lifecycle.MutableLiveData
import com.example.core.coroutines.Result
import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.repositories.CustomerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerUseCases(val repository: CustomerRepository) {
    fun getCustomerUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<CustomerMemory>>>>, filters:MutableMap<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            // Loading is posted first so observers switch to progress before the request starts.
            liveData.postLoadingResult()
            val getCustomerResult = repository.getCustomers(filters)
            // 200 posts the data, 500 completes without data, other codes are ignored
            when (getCustomerResult.first) {
                200 -> {
                    liveData.postCompleteResult(getCustomerResult.second)
                }
                500 -> {
                    // No payload is passed for 500, so observers get a completion without a
                    // customer list.
                    liveData.postCompleteResult()
                }
            }
        }
    }


    /**
     * Same flow as getCustomerUseCase, and the filters map is handed to the repository as it is.
     */
    fun getUserCustomersUseCase(liveData: MutableLiveData<Result<GeneralHeaderMemory<List<CustomerMemory>>>>, filters:MutableMap<String,String>) {
        CoroutineScope(Dispatchers.IO).launch {
            liveData.postLoadingResult()
            val getCustomerResult = repository.getUserCustomers(filters)
            // Any code other than 200 or 500 posts nothing after loading, so the LiveData keeps
            // showing the loading result.
            when (getCustomerResult.first) {
                200 -> {
                    liveData.postCompleteResult(getCustomerResult.second)
                }
                500 -> {
                    liveData.postCompleteResult()
                }
            }
        }
    }
}
