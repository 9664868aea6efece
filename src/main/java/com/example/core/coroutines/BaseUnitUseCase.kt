/*
 * Base for use cases that take no parameters and report into a MutableLiveData. A subclass that
 * launches its work under the Job from newJob gets one active run at a time, since each call
 * cancels the run before it.
 */
package com.example.core.coroutines

import androidx.lifecycle.MutableLiveData

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

abstract class BaseUnitUseCase<W : MutableLiveData<*>>(
    protected open val backgroundContext: CoroutineContext,
    protected open val foregroundContext: CoroutineContext
) {

    private var _parentJob: CompletableJob = Job()

    // Cancels the previous job with its children and starts a fresh one
    protected fun newJob(): Job {
        _parentJob.cancelChildren()
        _parentJob.cancel()

        // A cancelled Job cannot parent new coroutines, so a fresh one is needed for the next
        // launch to run at all.
        _parentJob = Job()
        return _parentJob
    }

    abstract fun execute(liveData: W)
}
