/*
 * Shows a paged list of customers and opens the home screen for the one the user picks.
 * onCreateView wires the binding to GeneralCustomersViewModel, hands this fragment to initAdapter,
 * observes customerLiveData and makes the first request. Every later request goes through
 * request(), and each result comes back to customerObserver, which switches between the progress,
 * no-data, list and reload views. The view model's page counter is shared state: loadMoreData
 * raises it, reload sets it back to 1, and the observer reads it to tell a first page from a later
 * one. Picking a customer stores it, may change the endpoint, reloads Koin and starts
 * GeneralHomeActivity.
 */
package com.example.ligup.ligup.ui.modules.customers

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentGeneralCustomersBinding
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.reloadKoin
import com.example.ligup.ligup.ui.util.staticVariables.setCustomersMemory
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.modules.customers.GeneralCustomersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The scroll listener is optional; when it is null, scroll events are simply not forwarded.
 */
class FragmentGeneralCustomers(var listener: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(),
    GeneralCustomersAdapter.OnClickItemListener {

    lateinit var binding: NFragmentGeneralCustomersBinding

    private val viewModel: GeneralCustomersViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This fragment is passed in because it implements the adapter's click and load-more
        // callbacks.
        viewModel.initAdapter(this, context)
        binding = NFragmentGeneralCustomersBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the layout's bindings to viewModel would not follow LiveData
        // changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL ,false)

        binding.reloadButton.setOnClickListener {
            reload()
        }

        // Listener para controlar o scroll da tela.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical change dy is handed on, together with the listener.
                listener?.let { onCustomScrolled(dy, it) }
            }
        })
        // Observer que aguarda resposta com a lista de customers.
        observe(viewLifecycleOwner, viewModel.customerLiveData, ::customerObserver)

        // The first request runs with whatever page the view model currently holds, because only
        // reload sets it back to 1.
        request()

        return binding.root
    }

    // Observer dos customers.
    private fun customerObserver(result: Result<GeneralHeaderMemory<List<CustomerMemory>>>?) {
        when (result) {
            is Result.OnLoading -> {
                // Only the first page hides the list behind the progress state. A later page loads
                // while the rows already shown stay on screen.
                if (viewModel.page == 1) {
                    onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnSuccess -> {
                val customers = result.value
                // A null body, an error flag or an empty first page show the no-data state; an
                // empty later page keeps the loaded list. The adapter is then left unchanged.
                if (viewModel.page > 1 && customers != null && !customers.error && customers.data.isNullOrEmpty()) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (customers == null || customers.error || customers.data.isNullOrEmpty()) {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    // Only data that is non-null, error-free and non-empty reaches
                    // updateCustomers.
                    viewModel.updateCustomers(customers)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else -> {
                // Reached for a null result or any other Result subtype, and both are shown as an
                // error.
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    // Acionado quando o adapter dos customers necessita de mais customers.
    override fun loadMoreData() {
        // The page is raised before the request so that the observer treats the incoming result as
        // a later page, not the first.
        viewModel.page++
        request()
    }

    // Click no item da lista. Customer selecionado é armazenado e utilizado em toda aplicação.
    override fun click(item: CustomerMemory) {
        // The item is stored before the context check, so it stays stored even when the context is
        // null and no screen opens.
        setCustomersMemory(item)

        if (item.subdomain != null) {
            // The endpoint only changes for customers that have a subdomain; otherwise the
            // previous value is kept. It is set before the Koin reload below.
            Constants.endpoint = item.mainUrl
        }
        context?.let {
            // Refaz a injeção do koin.
            it.reloadKoin()

            val intent = Intent().setClass(it, GeneralHomeActivity::class.java)

            intent.putExtra("isUnauthorized", false)
            intent.putExtra("isInitial", false)

            // Configura as permissões do customer selecionado.
            intent.putExtra("mapsPermissions", true)
            intent.putExtra("newsPermissions", true)
            intent.putExtra("eventPermissions", false)
            intent.putExtra("sportPermissions", false)
            intent.putExtra("galleryPermissions", true)
            intent.putExtra("customerPermissions", false)
            intent.putExtra("userHomePermissions", false)
            intent.putExtra("activityPermissions", true)
            intent.putExtra("delegationPermissions", false)
            intent.putExtra("championshipPermissions", true)
            intent.putExtra("activityModulePermissions", false)
            intent.putExtra("complexPermissions", true)
            intent.putExtra("activitySubFilterPermissions", false)

            intent.putExtra("menuType", 2)

            startActivity(intent)
        }
    }

    private fun reload() {
        // With page at 1, the observer shows the full loading state again and treats an empty
        // answer as no data.
        viewModel.page = 1
        request()
    }

    fun request() {
        // No page is passed here; the view model's page field carries it.
        viewModel.getCustomers()
    }
}
