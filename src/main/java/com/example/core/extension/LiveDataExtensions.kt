/*
 * Small helpers for LiveData: observing with a lambda tied to a lifecycle owner, and posting
 * Result states, where a completion with a null value becomes OnError.
 */
package com.example.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.example.core.coroutines.Result

fun <T> LifecycleOwner.observe(liveData: LiveData<out T>, body: (T) -> Unit) =
    liveData.observe(this, Observer { body(it) })

/**
 * The JvmName keeps this from clashing with the extension above, which compiles to the same static
 * method signature.
 */
@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<out T>, body: (T) -> Unit) =
    liveData.observe(owner, Observer { body(it) })

/**
 * postValue can be called from any thread and delivers on the main thread; values posted before
 * that delivery collapse to the last one, so a fast completion can replace OnLoading before
 * observers see it.
 */
fun <T> MutableLiveData<Result<T>>.postLoadingResult() = postValue(Result.OnLoading())

fun <T> MutableLiveData<Result<T>>.postCompleteResult(value: T?) =
    postValue(if (value != null) Result.OnSuccess(value) else Result.OnError())

fun <T> MutableLiveData<Result<T>>.postCompleteResult() = postValue(Result.OnError())

fun <T> MutableLiveData<Result<T>>.postCancelResult() = postValue(Result.OnUnauthorized())

// The same, in the plain form some use cases call.
@JvmName("postLoadingResultTo")
fun <T> postLoadingResult(liveData: MutableLiveData<Result<T>>) = liveData.postLoadingResult()

@JvmName("postCompleteResultTo")
fun <T> postCompleteResult(liveData: MutableLiveData<Result<T>>, value: T?) = liveData.postCompleteResult(value)

@JvmName("postCompleteResultTo")
fun <T> postCompleteResult(liveData: MutableLiveData<Result<T>>) = liveData.postCompleteResult()
