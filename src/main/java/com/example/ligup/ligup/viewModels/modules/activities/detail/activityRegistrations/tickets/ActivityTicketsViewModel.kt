/*
 * Holds the adapter for an activity's ticket list, built from a list the caller already has, so no
 * request is made here. initAdapter must be called before adapter is read, because adapter is
 * lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.tickets.ActivityTicketsAdapter

class ActivityTicketsViewModel() : ViewModel() {
    lateinit var adapter: ActivityTicketsAdapter

    fun initAdapter(
        list: List<ActivityTicketMemory>,
        listener: ActivityTicketsAdapter.OnClickItemListener,
        context: Context?
    ) {
        adapter = ActivityTicketsAdapter(
            list,
            listener,
            context
        )
    }
}
