/*
 * Runs executeOnBackground on the background context and reports into the given LiveData:
 * postLoadingResult first, then postCompleteResult with the value, or postCompleteResult with no
 * argument on failure. Each execute replaces the job, cancelling any run still in flight.
 */
package com.example.core.coroutines

import androidx.lifecycle.MutableLiveData

import com.example.core.extension.postCompleteResult
import com.example.core.extension.postLoadingResult

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ResultUnitUseCase<T>(
    override val backgroundContext: CoroutineContext,
    override val foregroundContext: CoroutineContext
) : BaseUnitUseCase<MutableLiveData<Result<T>>>(backgroundContext, foregroundContext) {

    override fun execute(liveData: MutableLiveData<Result<T>>) {
        // The Job comes from newJob, so this launch cancels the previous execute's coroutine.
        CoroutineScope(foregroundContext + newJob()).launch {
            liveData.postLoadingResult()

            // Any throwable lands in onFailure; a cancellation from a newer execute is rethrown
            // there, so only the newer run posts a result.
            runCatching {
                withContext(backgroundContext) {
                    // A null result throws NullPointerException here and takes the failure path.
                    executeOnBackground()!!
                }
            }.onSuccess {
                liveData.postCompleteResult(it)
            }.onFailure {
                if (it is CancellationException) throw it
                liveData.postCompleteResult()
            }
        }
    }

    protected abstract suspend fun executeOnBackground(): T
}
