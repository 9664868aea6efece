/*
 * Shows a paged, searchable list of teams for the championship and collective held in the shared
 * static memory. request() builds a query from the championship id, its first stage id, the
 * collective id and the search text, and passes it to the view model. The observer then switches
 * the shared views between loading, success, no-data and error states. reload() restarts at page
 * 1, and loadMoreData() moves to the next page. Tapping a team stores it in shared memory and
 * opens the athletes screen.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification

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
import com.example.ligup.ligup.databinding.NFragmentChampionshipDelegationTeamsBinding
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.TeamMemory
import com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.athletes.ChampionshipCollectiveAthletesActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.teamMemory
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.teams.classification.ChampionshipDelegationTeamsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentChampionshipDelegationTeams(var listenerScroll: BaseActivity.OnScrollCustomListener? = null,
                                          private var parentType: String = ""): BaseFragment(),
        ChampionshipDelegationTeamsAdapter.OnClickItemListener {

    private val viewModel: ChampionshipDelegationTeamsViewModel by viewModel()
    lateinit var binding: NFragmentChampionshipDelegationTeamsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model receives this fragment and parentType before the binding is created and
        // given the view model.
        viewModel.initAdapter(this, parentType)

        binding = NFragmentChampionshipDelegationTeamsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Vertical deltas are forwarded only when a scroll listener was passed in; without
                // one, scrolling is not reported.
                listenerScroll?.let { onCustomScrolled(dy, it) }
            }
        })

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.listView.layoutManager = layoutManager

        binding.reloadButton.setOnClickListener{ reload() }
        // Only the keyboard's search action triggers a reload from page 1; returning false leaves
        // the action unconsumed, so the editor's default handling still runs.
        binding.findDelegationEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) reload()
            false
        }

        // Subscribed before the first request() so the loading and result states of that request
        // reach the observer.
        observe(viewModel.championshipDelegationTeamsLiveData, ::championshipDelegationTeamsObserver)

        request()

        return binding.root
    }

    private fun championshipDelegationTeamsObserver(result: Result<GeneralHeaderMemory<List<TeamMemory>>>?) {
        when (result){
            is Result.OnLoading -> { binding.progressBar.visibility = View.VISIBLE }
            is Result.OnSuccess -> {
                // Rows are added only for a non-null, error-free, non-empty result. An empty
                // error-free page after the first (say page 3) still counts as success, keeping
                // earlier rows visible; the same empty result on page 1 shows the no-data state.
                if (result.value!=null && !result.value!!.error && !result.value!!.data.isNullOrEmpty()){
                    viewModel.updateChampionshipDelegationTeams(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else if (viewModel.page > 1 && result.value!=null && !result.value!!.error){
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else{
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    override fun loadMoreData() {
        // The page is advanced before requesting, so the next fetch asks for the following page
        // with the same ids and search text.
        viewModel.page = viewModel.page + 1
        request()
    }

    override fun click(item: TeamMemory) {
        // Stored in shared memory before the athletes screen starts, so that screen can read the
        // chosen team.
        teamMemory = item

        // Team lists carry their own collective, so it replaces the selected one
        if (parentType=="team"){ collectiveMemory = CollectiveMemory(item.collective_id, item.collective_logo, item.collective_name) }

        // When the fragment has no activity, the tap only updates the shared memory and opens
        // nothing.
        activity?.let{
            val intent = Intent().setClass(it, ChampionshipCollectiveAthletesActivity::class.java)
            startActivity(intent)
        }
    }

    fun reload(){
        viewModel.page = 1
        request()
    }

    fun request(){
        // Missing data becomes empty strings. For example, a championship whose stages list is
        // empty sends "" as the stage id, and only the first stage is ever used.
        val championshipId = championshipMemory?.id ?: ""
        val stageId = championshipMemory?.stages?.getOrNull(0)?.id ?: ""
        val collectiveId = collectiveMemory?.id ?: ""
        viewModel.getChampionshipDelegationTeams(championshipId, stageId, collectiveId, binding.findDelegationEditText.text.toString())
    }
}
