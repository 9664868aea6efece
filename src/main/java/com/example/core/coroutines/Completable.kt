/*
 * Closed set of four outcomes; only OnError carries data, the throwable that caused it.
 */
package com.example.core.coroutines

sealed class Completable {
    object OnComplete : Completable()
    data class OnError(val throwable: Throwable) : Completable()
    object OnLoading : Completable()
    object OnCancel : Completable()
}
