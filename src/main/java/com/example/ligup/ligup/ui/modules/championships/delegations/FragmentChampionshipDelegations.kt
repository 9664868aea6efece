/*
 * Shows a championship's delegations as a paged, searchable list and opens a detail screen when
 * one is tapped. onCreateView registers this fragment as the adapter's listener through the view
 * model, wires scrolling, the reload button and the search key, observes the delegation LiveData
 * and sends the first request. Every request reads the shared championshipMemory for the
 * championship and first-stage ids, and the search text for the filter. loadMoreData moves
 * viewModel.page forward and reload sets it back to 1. The observer switches the progress bar,
 * no-data text, list and reload button through the base fragment's helpers.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipDelegationsBinding
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.ChampionshipDelegationDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.viewModels.modules.championships.delegations.ChampionshipDelegationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChampionshipDelegations(
    var listenerScroll: BaseActivity.OnScrollCustomListener? = null
) : BaseFragment(), ChampionshipDelegationsAdapter.OnClickItemListener {

    private val viewModel: ChampionshipDelegationViewModel by viewModel()
    lateinit var binding: NFragmentChampionshipDelegationsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Taps and load-more requests from the adapter come back to click and loadMoreData; this
        // runs before the layout is handed the view model.
        viewModel.initAdapter(this)

        binding = NFragmentChampionshipDelegationsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@FragmentChampionshipDelegations
            viewModel = this@FragmentChampionshipDelegations.viewModel

            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Scroll offsets are passed to onCustomScrolled only when a listenerScroll was
                    // supplied.
                    listenerScroll?.run {
                        this@FragmentChampionshipDelegations.onCustomScrolled(dy, this)
                    }
                }
            })

            listView.layoutManager = LinearLayoutManager(activity)

            reloadButton.setOnClickListener {
                reload()
            }
            findDelegationEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) reload()
                // Returning false leaves the editor action unconsumed; only the search action
                // triggers a reload.
                false
            }
        }
        observe(viewLifecycleOwner, viewModel.championshipDelegationLiveData, ::championshipDelegationObserver)
        // The request reads findDelegationEditText, so it has to wait until binding is assigned
        // above.
        request()

        return binding.root
    }

    private fun championshipDelegationObserver(result: Result<GeneralHeaderMemory<List<CollectiveMemory>>>) {
        when (result) {
            is Result.OnLoading -> binding.progressBar.visibility = View.VISIBLE
            is Result.OnSuccess -> {
                // A null result, an error flag or an empty data list all show the no-data state,
                // except an empty later page, which keeps the items already loaded.
                if (result.value != null && !result.value!!.error && !result.value?.data.isNullOrEmpty()) {
                    // The page goes to the view model before the views switch to the list state.
                    viewModel.updateChampionshipDelegation(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (viewModel.page > 1 && result.value?.error == false && result.value?.data?.isEmpty() == true)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                else
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else -> {
                // Any other Result type is shown the same way as an error.
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    override fun loadMoreData() {
        // The page advances before the request, so a list showing page 1 asks for page 2.
        viewModel.page += 1
        request()
    }

    override fun click(item: CollectiveMemory) {
        context?.let {
            val intent = Intent().setClass(it, ChampionshipDelegationDetailActivity::class.java)
            // The selected item reaches the detail screen through the shared collectiveMemory
            // variable; only the three permission flags travel as intent extras.
            collectiveMemory = item
            intent.putExtra("teamsPermissions", false)
            intent.putExtra("categoryPermissions", true)
            intent.putExtra("individualPermissions", true)
            startActivity(intent)
        }
    }

    fun reload() {
        // A new search or a retry starts again from page 1, so an empty first page shows the
        // no-data state rather than the later-page case.
        viewModel.page = 1
        request()
    }

    fun request() {
        // A missing championship or an empty stage list sends an empty string for that id.
        viewModel.getChampionshipDelegation(
            championshipMemory?.id ?: "",
            championshipMemory?.stages?.getOrNull(0)?.id ?: "",
            binding.findDelegationEditText.text.toString()
        )
    }
}
