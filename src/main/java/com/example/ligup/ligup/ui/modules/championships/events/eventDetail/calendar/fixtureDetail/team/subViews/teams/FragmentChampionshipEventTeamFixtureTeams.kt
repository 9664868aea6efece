/*
 * Shows the players of a fixture's one or two teams. request() takes the current championship,
 * stage phase and schedule ids from shared static state and asks the view model to fetch. The
 * observed LiveData result then switches the progress bar, message, list and reload button between
 * the base fragment's loading, success, no-data and error states. On success, loadView hands the
 * first team's players to the view model and wires two segmented buttons whose handlers swap the
 * listed players, backgrounds and text colours. The fetch runs in onCreateView and again in every
 * onResume, so the first display requests twice.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventTeamFixtureTeamBinding
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedCollectiveMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.championshipScheduleMemory
import com.example.ligup.ligup.ui.util.staticVariables.stagePhaseMemory
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams.ChampionshipEventTeamFixtureTeamsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * listenerScroll is optional; when it is null the list's scroll events are simply not forwarded.
 */
class FragmentChampionshipEventTeamFixtureTeams(var listenerScroll: BaseActivity.OnScrollCustomListener? = null): BaseFragment()
{
    lateinit var binding: NFragmentChampionshipEventTeamFixtureTeamBinding
    private val viewModel: ChampionshipEventTeamFixtureTeamsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The view model's adapter is initialised before the binding is inflated and handed the
        // view model.
        viewModel.initAdapter()

        binding = NFragmentChampionshipEventTeamFixtureTeamBinding.inflate(inflater,container,false)
        // Giving the binding a lifecycle owner lets LiveData used in the layout's expressions
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta is passed to onCustomScrolled, together with the
                // non-null listener.
                listenerScroll?.let { onCustomScrolled(dy, it) }
            }
        })
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = mLayoutManager

        binding.reloadButton.setOnClickListener{ reload() }

        // Observing on viewLifecycleOwner ties the observer to this view's lifetime rather than
        // the fragment's.
        observe(viewLifecycleOwner, viewModel.championshipEventTeamFixtureTeamsLiveData)
        {
            championshipEventTeamFixtureTeamsObserver(it)
        }

        request()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        request()
    }

    private fun loadView(collectives: List<ChampionshipGroupedCollectiveMemory>)
    {
        // The first team's players are listed immediately, before any button is pressed.
        viewModel.updateChampionshipEventTeamFixtureTeams(collectives.getOrNull(0)?.players)
        if(collectives.getOrNull(0) != null)
        {
            binding.team1Button.setOnClickListener { team1ButtonPress(collectives[0]) }
        }
        // With two collectives, team 1 is also styled as selected straight away. With only one,
        // just the team 1 listener is attached and neither the button texts nor the selection
        // styling are touched here.
        if(collectives.getOrNull(1) != null)
        {
            binding.team2Button.setOnClickListener { team2ButtonPress(collectives[1]) }
            team1ButtonPress(collectives[0])
        }

        // Names and layout are only adjusted in the two-team case.
        if(collectives.getOrNull(1) != null)
        {
            if(collectives.getOrNull(0)?.fullname != null)
            {
                binding.team1Button.text = collectives.getOrNull(0)?.fullname
            }
            else
            {
                // If the first team has no fullname, the whole row holding both buttons is hidden.
                binding.lateralScrollLinearLayout.visibility = View.GONE
            }
            if(collectives.getOrNull(1)?.fullname != null)
            {
                binding.team2Button.text = collectives.getOrNull(1)?.fullname
            }
            else
            {
                // No second team name: the first button takes the whole row
                val params: LinearLayout.LayoutParams = binding.team1Button.layoutParams as LinearLayout.LayoutParams
                params.weight = 100.0f
                binding.team1Button.layoutParams = params
                binding.team1Button.setBackgroundResource(R.drawable.drawable_general_main_color_rounded_container)
                binding.team2Button.visibility = View.GONE
            }
        }
    }

    private fun team1ButtonPress(result: ChampionshipGroupedCollectiveMemory)
    {
        viewModel.updateChampionshipEventTeamFixtureTeams(result.players)
        // Team 1 gets the selected left segment and team 2 the unselected right one;
        // team2ButtonPress applies the mirror image.
        binding.team1Button.setBackgroundResource(R.drawable.drawable_general_segmented_left_option_selected)
        binding.team2Button.setBackgroundResource(R.drawable.drawable_general_segmented_right_option)
        // Text colours change only while the fragment has a context; backgrounds change
        // regardless.
        context?.let{
            binding.team1Button.setTextColor(ContextCompat.getColor(it,R.color.white))
            binding.team2Button.setTextColor(ContextCompat.getColor(it,R.color.darker_gray))
        }
    }

    private fun team2ButtonPress(result: ChampionshipGroupedCollectiveMemory)
    {
        // Replaces the listed players with the second team's, the same way team1ButtonPress does
        // for the first.
        viewModel.updateChampionshipEventTeamFixtureTeams(result.players)
        binding.team1Button.setBackgroundResource(R.drawable.drawable_general_segmented_left_option)
        binding.team2Button.setBackgroundResource(R.drawable.drawable_general_segmented_right_option_selected)
        context?.let{
            binding.team1Button.setTextColor(ContextCompat.getColor(it,R.color.darker_gray))
            binding.team2Button.setTextColor(ContextCompat.getColor(it,R.color.white))
        }
    }

    private fun championshipEventTeamFixtureTeamsObserver(result: Result<GeneralHeaderMemory<ChampionshipScheduleMemory>>)
    {
        when (result)
        {
            is Result.OnLoading ->
            {
                onLoading(binding.progressBar,binding.noDataTextView,binding.listView,binding.reloadButton)
            }
            is Result.OnSuccess ->
            {
                result.value.let {
                    if (it != null && !it.error)
                    {
                        // Success needs a non-null, non-empty collectives list; an empty list
                        // falls through to the no-data state.
                        if(it.data?.collectives != null && it.data?.collectives?.isNullOrEmpty() == false)
                        {
                            loadView(it.data?.collectives!!)
                            onSuccess(binding.progressBar,binding.noDataTextView,binding.listView,binding.reloadButton)
                        }
                        else
                        {
                            onNoData(binding.progressBar,binding.noDataTextView,binding.listView,binding.reloadButton)
                        }
                    }
                    else
                    {
                        // A null value or a response flagged with error shows no-data rather than
                        // the error state.
                        onNoData(binding.progressBar,binding.noDataTextView,binding.listView,binding.reloadButton)
                    }
                }
            }
            is Result.OnError ->
            {
                onError(binding.progressBar,binding.noDataTextView,binding.listView,binding.reloadButton)
            }
            else ->
            {
                // Any other Result subtype is handled like an error, so the reload button path
                // applies.
                onError(binding.progressBar,binding.noDataTextView,binding.listView,binding.reloadButton)
            }
        }
    }

    fun reload()
    {
        // The reload button re-runs the same fetch as onResume.
        request()
    }

    fun request()
    {
        // The fetch is skipped entirely when isSafe() returns false.
        if(isSafe())
        {
            // A missing championship, stage phase or schedule in the static state is sent as an
            // empty string in place of its id.
            viewModel.getChampionshipEventTeamFixtureTeams(
                championshipMemory?.id ?: "",
                stagePhaseMemory?.id ?: "",
                championshipScheduleMemory?.id ?: "")
        }
    }
}
