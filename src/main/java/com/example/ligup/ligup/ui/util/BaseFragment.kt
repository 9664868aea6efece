/*
 * Base Fragment with the same four loading, error, empty and success visibility toggles as
 * BaseActivity. It adds scroll tracking that turns raw dy deltas into single scrollToTop and
 * scrollToBottom calls, and a check that the fragment is still attached with a view.
 */
package com.example.ligup.ligup.ui.util

import android.view.View

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    /**
     * 0 while the list is at its top, 1 once scrollToBottom has been sent.
     */
    private var lastScrollState = 0
    private var overallYScroll = 0

    protected fun onLoading(progressBar: View?, noDataLabel: View?, recycleView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        recycleView?.visibility = View.GONE
        reloadButton?.visibility = View.GONE
    }

    protected fun onError(progressBar: View?, noDataLabel: View?, recycleView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        recycleView?.visibility = View.GONE
        reloadButton?.visibility = View.VISIBLE
    }

    protected fun onNoData(progressBar: View?, noDataLabel: View?, recycleView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        recycleView?.visibility = View.GONE
        reloadButton?.visibility = View.GONE
    }

    protected fun onSuccess(progressBar: View?, noDataLabel: View?, recycleView: View?, reloadButton: View?) {
        noDataLabel?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        recycleView?.visibility = View.VISIBLE
        reloadButton?.visibility = View.GONE
    }

    /**
     * Sums dy and fires each callback once per change. Deltas of 30 then -30 give a total of 30,
     * which calls scrollToBottom, then 0, which calls scrollToTop. A negative total calls neither.
     */
    fun onCustomScrolled(dy: Int, listener: BaseActivity.OnScrollCustomListener) {
        overallYScroll += dy
        if ((overallYScroll == 0 && lastScrollState == 1)) {
            listener.scrollToTop()
            lastScrollState = 0
        } else if (overallYScroll > 0 && lastScrollState == 0) {
            listener.scrollToBottom()
            lastScrollState = 1
        }
    }

    protected fun isSafe(): Boolean {
        // True only when the fragment is added, neither removing nor detached, and both activity
        // and view are non-null, so late callbacks can check it before touching views.
        return (!this.isRemoving && activity != null && !this.isDetached && this.isAdded && view != null)
    }
}
