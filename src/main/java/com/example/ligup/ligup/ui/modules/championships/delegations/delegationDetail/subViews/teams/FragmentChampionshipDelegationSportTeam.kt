/*
 * Shows a searchable, paged list of the sports of the current delegation and opens a team screen
 * for the tapped sport. onCreateView hands the fragment to the view model's adapter as its
 * listener, wires the list, the reload button and the search field, starts observing the teams
 * LiveData and sends the first request. The observer switches between progress, list, no-data and
 * error views through the BaseFragment helpers. Paging works through the view model's page field:
 * loadMoreData raises it, and reload sets it back to 1 before each request.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams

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
import com.example.ligup.ligup.databinding.NFragmentChampionshipDelegationSportTeamBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification.ChampionshipDelegationTeamsActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.delegationSport
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams.ChampionshipDelegationSportTeamViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChampionshipDelegationSportTeam(var listenerScroll: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(), ChampionshipDelegationSportTeamAdapter.OnClickItemListener
{
    private val viewModel: ChampionshipDelegationSportTeamViewModel by viewModel()
    lateinit var binding: NFragmentChampionshipDelegationSportTeamBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment becomes the adapter's click and load-more listener before the binding is
        // created.
        viewModel.initAdapter(this)
        binding = NFragmentChampionshipDelegationSportTeamBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = this@FragmentChampionshipDelegationSportTeam
            viewModel = this@FragmentChampionshipDelegationSportTeam.viewModel
            listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The vertical scroll delta is forwarded only when a scroll listener was given
                    // to the constructor.
                    listenerScroll?.let{onCustomScrolled(dy, it)}
                }
            })
            listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            reloadButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    reload()
                }
            })
            // Only the keyboard's search action starts a new search from page 1; returning false
            // leaves the action unconsumed.
            findDelegationEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) reload()
                false
            }
        }
        // Loading, success and error states of every request, first page or later, arrive at
        // championshipAthleteObserver.
        observe(viewModel.championshipDelegationSportTeamsLiveData, ::championshipAthleteObserver)
        request()
        return binding.root
    }

    private fun championshipAthleteObserver(result: Result<GeneralHeaderMemory<List<SportMemory>>>)
    {
        when
        {
            result is Result.OnLoading ->
            {
                binding.progressBar.visibility = View.VISIBLE
            }

            result is Result.OnSuccess ->
            {
                // A null value, an error flag or empty data shows the no-data view. A later page
                // that comes back empty keeps the loaded list instead.
                if (result.value != null && !result.value!!.error && !result.value?.data.isNullOrEmpty())
                {
                    viewModel.updateChampionshipDelegationSportTeams(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
                else if (viewModel.page > 1 && result.value != null && !result.value!!.error)
                {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
                else
                {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            result is Result.OnError ->
            {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else ->
            {
                // Any result type other than the three handled above is shown as an error.
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    override fun loadMoreData()
    {
        // The page is raised before the request, so the call after the first page runs with page
        // 2.
        viewModel.page ++
        request()
    }

    override fun click(item: SportMemory)
    {
        // The intent carries no extras, so the chosen sport reaches the next screen only through
        // this shared variable.
        delegationSport = item
        // With no attached activity the tap does nothing.
        activity?.let {
            val intent = Intent().setClass(it, ChampionshipDelegationTeamsActivity::class.java)
            startActivity(intent)
        }
    }

    fun reload()
    {
        // Used by the reload button and the search action, so each new search starts again from
        // the first page.
        viewModel.page = 1
        request()
    }

    fun request()
    {
        // Missing championship, stage or collective ids become empty strings; only the first stage
        // is used, and the search field's current text is the filter.
        viewModel.getChampionshipDelegationSportTeams(championshipMemory?.id ?: "", championshipMemory?.stages?.getOrNull(0)?.id ?: "",  collectiveMemory?.id ?: "", binding.findDelegationEditText.text.toString())
    }
}
