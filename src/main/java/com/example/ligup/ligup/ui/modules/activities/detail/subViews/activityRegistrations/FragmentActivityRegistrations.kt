/*
 * Screen that lists an activity's registrations using ActivityRegistrationsAdapter and state held
 * in ActivityRegistrationsViewModel. onCreateView wires the adapter and binding, observes the
 * registrations LiveData and issues the first request. Each response passes through
 * activityRegistrationsObserver, which switches between the loading, success, no-data and error
 * states of the shared views. While total exceeds to, it also bumps viewModel.page and requests
 * again. Page numbering lives in viewModel.page, which loadMoreData increments and reload resets
 * before calling request.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivityRegistrationsBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.tickets.ActivityTicketsActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.checkDate
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.participantPermissions
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.ActivityRegistrationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentActivityRegistrations : BaseFragment(),
    ActivityRegistrationsAdapter.OnClickItemListener {

    //**************************************
    //var
    lateinit var binding: NFragmentActivityRegistrationsBinding

    private val viewModel by viewModel<ActivityRegistrationsViewModel>()

    //**************************************
    //override methods
    /**
     * Se reemplaza onCreateView para infla la vista y instanciar los objetos.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The fragment is passed as the adapter's click and load-more listener; this happens
        // before the binding receives the view model.
        this.viewModel.initAdapter(this, context)

        this.binding = NFragmentActivityRegistrationsBinding.inflate(inflater, container, false)

        // Lets the layout's LiveData bindings update with this fragment's lifecycle.
        this.binding.lifecycleOwner = this

        this.binding.viewModel = viewModel

        this.binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        this.binding.reloadButton.setOnClickListener { reload() }

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed.
        observe(viewLifecycleOwner, viewModel.activityRegistrationsLiveData, ::activityRegistrationsObserver)

        this.request()

        // The add button appears only when a user is logged in and the participant permissions
        // allow create; otherwise it keeps its layout visibility.
        if (userLogin != null && participantPermissions != null) {
            if (participantPermissions?.create == true) {
                this.binding.addButtonView.visibility = View.VISIBLE
                this.binding.addButton.setOnClickListener { addButtonPress() }
            }
        }

        return this.binding.root
    }

    //**************************************
    //OBSERVERS
    private fun activityRegistrationsObserver(result: Result<GeneralHeaderMemory<List<ActivityRegistrationMemory>>>) {

        when (result) {
            is Result.OnLoading -> {
                // Only the first page shows the loading state, so fetching later pages does not
                // hide rows already shown.
                if (viewModel.page == 1) {
                    this.onLoading(
                        this.binding.progressBar, this.binding.noDataTextView, this.binding.listView,
                        this.binding.reloadButton
                    )
                }
            }
            is Result.OnSuccess -> {

                // Requires a non-null, non-error response with at least one registration.
                if (result.value != null && !result.value!!.error && !result.value?.data.isNullOrEmpty()) {

                    this.viewModel.updateActivityRegistrations(result.value!!)

                    // More results remain, so the next page is requested at once; e.g. total 45
                    // fetches page 2 at to 20, page 3 at to 40, and stops at to 45.
                    if ((result.value?.total != null && result.value?.to != null) && result.value?.total!! > result.value?.to!!)
                        this.loadMoreData()

                    this.onSuccess(
                        this.binding.progressBar, this.binding.noDataTextView, this.binding.listView,
                        this.binding.reloadButton
                    )
                } else if (viewModel.page > 1 && result.value != null && !result.value!!.error) {
                    this.onSuccess(
                        this.binding.progressBar, this.binding.noDataTextView, this.binding.listView,
                        this.binding.reloadButton
                    )
                } else {
                    // Reached for an empty first page, a null response, or a response with its
                    // error flag set.
                    this.onNoData(
                        this.binding.progressBar, this.binding.noDataTextView, this.binding.listView,
                        this.binding.reloadButton
                    )
                }
            }
            is Result.OnError -> this.onError(
                this.binding.progressBar, this.binding.noDataTextView, this.binding.listView,
                this.binding.reloadButton
            )
            else -> this.onError(
                this.binding.progressBar, this.binding.noDataTextView, this.binding.listView,
                this.binding.reloadButton
            )
        }
    }

    //**************************************
    //LISTENERS
    /**
     * Carga la siguiente página de datos.
     */
    override fun loadMoreData() {
        // Called both from the observer's chaining and from the adapter's load-more row.
        this.viewModel.page++
        this.request()
    }

    /**
     * Se reemplaza el click propio de cada item del recycler
     */
    override fun click(item: ActivityRegistrationMemory) {
        // The tapped item is stored in the shared activityRegistrationMemory variable; the intent
        // carries no extras.
        activityRegistrationMemory = item
        startActivity(Intent(context, GeneralUserDetailActivity::class.java))
    }

    //**************************************
    //CONNECTIONS
    /**
     * Vuelve a la primera página y repite el llamado al servicio.
     */
    fun reload() {
        // Going back to page 1 makes the next response take the first-page paths in the observer.
        this.viewModel.page = 1
        this.request()
    }

    /**
     * Solicita las inscripciones de la actividad al view model.
     */
    fun request() {
        // Takes no arguments; callers set viewModel.page before calling.
        this.viewModel.getActivityRegistrations()
    }

    /****************************************
     * on add button click
     */
    private fun addButtonPress() {

        // Does nothing if the fragment has no context; checkDate decides whether the tickets
        // screen opens.
        context?.let { ctx ->

            if (checkDate(ctx)) {
                startActivity(Intent().setClass(ctx, ActivityTicketsActivity::class.java))
            }
        }
    }

}
