/*
 * Shows a championship stage's fixture calendar in one of three modes, chosen from the global
 * stage state: individual (a spinner of days), team group phase (a spinner of journeys) or team
 * bracket (one schedule with no day). onCreateView wires the binding and four LiveData observers,
 * then loadView picks the mode and sends the first request. Day or journey results fill the
 * spinner, and each selection there requests the schedule for that entry. Schedule results go back
 * to the view model to update the list, and a tapped fixture is written to the global selection
 * state before a detail screen opens.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentChampionshipEventCalendarBinding
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleGroupMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.DayMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.individual.ChampionshipIndividualFixtureActivity
import com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.ChampionshipEventTeamFixtureDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.championshipScheduleMemory
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory
import com.example.ligup.ligup.ui.util.staticVariables.stagePhaseMemory
import com.example.ligup.ligup.viewModels.modules.championships.events.eventDetail.calendar.ChampionshipEventCalendarViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class FragmentChampionshipEventCalendar(
    var listenerScroll: BaseActivity.OnScrollCustomListener? = null
) : BaseFragment(), ChampionshipEventCalendarAdapter.OnClickItemListener {

    private val viewModel: ChampionshipEventCalendarViewModel by viewModel()
    lateinit var binding: NFragmentChampionshipEventCalendarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before the layout is bound to the view model, and hands over this fragment, which
        // implements the adapter's click listener.
        viewModel.initAdapter(this)

        binding = NFragmentChampionshipEventCalendarBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout follow this fragment's lifecycle and
        // refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Reload repeats the whole mode selection in loadView, so it re-requests days, journeys or
        // the bracket schedule as the current state dictates.
        binding.reloadButton.setOnClickListener { reload() }

        // Live data
        observe(viewModel.championshipEventIndividualScheduleLiveData, ::championshipEventIndividualScheduleObserver)
        // Day and journey results share the date widgets (dateProgressBar, noDataDateTextView,
        // reloadDateButton), while both schedule observers share progressBar, noDataTextView and
        // reloadButton.
        observe(viewModel.championshipEventScheduleDaysLiveData, ::championshipEventScheduleDaysObserver)
        observe(viewModel.championshipEventScheduleJourneysLiveData, ::championshipEventScheduleJourneysObserver)
        observe(viewModel.championshipEventScheduleLiveData, ::championshipEventScheduleObserver)

        // Observers are registered first, so the loading state and results of the request sent
        // here reach the UI.
        loadView()

        return binding.root
    }

    /**
     * Mode rule: a stage with no children is individual, and null children count as 0. For
     * example, null children gives 0 < 1, so the day spinner is shown and days are requested. One
     * or more children means team mode, decided by the phase type key.
     */
    fun loadView() {

        val context = context

        if (context != null) {
            // Tints the spinner background with the main color. This is skipped while the fragment
            // has no context.
            binding.journeysSpinner.background.setColorFilter(ContextCompat.getColor(context, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
        }

        // Modo individual
        if ((stageMemory?.children?.size ?: 0) < 1) {
            binding.lateralScrollLinearLayout.visibility = View.VISIBLE
            requestDays()

        } else {
            when (stagePhaseMemory?.type?.key) {
                // Modo team - jornadas
                "phase_groups" -> {
                    binding.lateralScrollLinearLayout.visibility = View.VISIBLE
                    requestJourneys()
                }
                // Modo team - con jornada bracket
                "phase_brackets" -> {
                    binding.lateralScrollLinearLayout.visibility = View.GONE
                    requestSchedule(null)
                }
                else -> {
                    // An unknown or null phase key only hides the spinner row and sends no
                    // request, so the list keeps whatever it last showed.
                    binding.lateralScrollLinearLayout.visibility = View.GONE

                }
            }
        }
    }

    /**
     * A success with a non-error, non-empty list builds the spinner, which in turn triggers
     * per-day requests. A null response, an error flag or an empty list shows no-data, and any
     * state other than loading or success shows the error view.
     */
    private fun championshipEventScheduleDaysObserver(state: Result<GeneralHeaderMemory<List<DayMemory>>>) = when (state) {
        is Result.OnLoading -> {
            onLoading(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
        }
        is Result.OnSuccess -> {
            val response = state.value
            if (response != null && !response.error && !response.data.isNullOrEmpty()) {
                loadSpinner(response.data!!)
                onSuccess(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
            } else {
                onNoData(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
            }
        }
        else -> {
            onError(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
        }
    }

    /**
     * Handled exactly like days. The difference shows up later in loadSpinner, where a group-phase
     * selection requests the team schedule by order.
     */
    private fun championshipEventScheduleJourneysObserver(state: Result<GeneralHeaderMemory<List<DayMemory>>>) = when (state) {
        is Result.OnLoading -> {
            onLoading(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
        }
        is Result.OnSuccess -> {
            val response = state.value
            if (response != null && !response.error && !response.data.isNullOrEmpty()) {
                loadSpinner(response.data!!)
                onSuccess(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
            } else {
                onNoData(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
            }
        }
        else -> {
            onError(binding.dateProgressBar, binding.noDataDateTextView, binding.listView, binding.reloadDateButton)
        }
    }

    /**
     * Both OnError and any unmatched state end in the error view. Data is not drawn here; it is
     * passed to the view model to update the list.
     */
    private fun championshipEventIndividualScheduleObserver(state: Result<GeneralHeaderMemory<List<ChampionshipScheduleMemory>>>) = when (state) {
        is Result.OnLoading -> {
            onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        is Result.OnSuccess -> {
            val response = state.value
            if (response != null && !response.error && !response.data.isNullOrEmpty()) {
                viewModel.updateChampionshipEventCalendarIndividualSchedule(response)
                onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            } else {
                onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
        is Result.OnError -> {
            onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        else -> {
            onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    /**
     * Same pattern as the individual observer, but for grouped team fixtures, which go to the team
     * update in the view model.
     */
    private fun championshipEventScheduleObserver(state: Result<GeneralHeaderMemory<List<ChampionshipScheduleGroupMemory>>>) = when (state) {
        is Result.OnLoading -> {
            onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        is Result.OnSuccess -> {
            val response = state.value
            if (response != null && !response.error && !response.data.isNullOrEmpty()) {
                viewModel.updateChampionshipEventCalendarTeamSchedule(response)
                onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            } else {
                onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
        is Result.OnError -> {
            onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
        else -> {
            onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    /**
     * Applies the same children rule as loadView to choose the detail screen. If the fragment is
     * detached, nothing is stored and nothing opens.
     */
    override fun click(item: ChampionshipScheduleMemory) {

        val context = context

        if (context != null) {

            championshipScheduleMemory = item
            // Cleared so no collective from an earlier selection remains set when the detail
            // screen opens.
            collectiveMemory = null

            val clazz = if ((stageMemory?.children?.size ?: 0) > 0) ChampionshipEventTeamFixtureDetailActivity::class.java else ChampionshipIndividualFixtureActivity::class.java

            startActivity(Intent().setClass(context, clazz))
        }
    }

    fun reload() {
        loadView()
    }

    /**************************** Requests **************************************/
    fun requestSchedule(day: String?) {
        // Requests are sent only when isSafe() allows. Missing championship or phase ids fall back
        // to an empty string. The day is passed only for group phases, so a bracket call always
        // sends null.
        if (isSafe()) {
            viewModel.getChampionshipEventSchedule(
                championshipId = championshipMemory?.id ?: "",
                stageId = stagePhaseMemory?.id ?: "",
                day = if (stagePhaseMemory?.type?.key == "phase_groups") day else null
            )
        }
    }

    /**
     * Unlike the other requests, this one is not gated by isSafe(), and it uses the stage id
     * rather than the phase id.
     */
    private fun requestDays() {
        viewModel.getChampionshipEventScheduleDays(
            championshipId = championshipMemory?.id ?: "",
            stageId = stageMemory?.id ?: ""
        )
    }

    private fun requestJourneys() {
        if (isSafe()) {
            viewModel.getChampionshipEventScheduleJourneys(
                championshipId = championshipMemory?.id ?: "",
                stageId = stagePhaseMemory?.id ?: ""
            )
        }
    }

    /**
     * Receives a single day id from the spinner and sends it as the days parameter, together with
     * the stage id.
     */
    fun requestIndividual(day: String) {
        if (isSafe()) {
            viewModel.getChampionshipEventIndividualSchedule(
                championshipId = championshipMemory?.id ?: "",
                stageId = stageMemory?.id ?: "",
                days = day
            )
        }
    }


    /**************************** Others **************************************/
    private fun loadSpinner(days: List<DayMemory>) {
        val context = context
        if (context != null) {

            val stage = stagePhaseMemory?.type?.key

            // Each label is the name when it is non-empty. Otherwise it is the order for group
            // phases, or else formatDate (empty if null). For example, a null name with order "3"
            // in phase_groups shows "3".
            val items = days.map { if (!it.name.isNullOrEmpty()) it.name ?: "" else if (stage == "phase_groups") it.order else it.formatDate ?: "" }
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.journeysSpinner.adapter = adapter
            binding.journeysSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Selecting an entry re-tints the spinner, then requests either the group schedule
                // for that entry's order or the individual schedule for its day id, which becomes
                // empty if null. Note that phase_groups is read again at selection time, not
                // captured when the spinner was built.
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    binding.journeysSpinner.background.setColorFilter(ContextCompat.getColor(context, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)

                    if (stagePhaseMemory?.type?.key == "phase_groups") {
                        requestSchedule(days[position].order)
                    } else {
                        requestIndividual(days[position].id ?: "")
                    }
                }
                // Only re-tints; no request is sent when the selection is cleared.
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    binding.journeysSpinner.background.setColorFilter(ContextCompat.getColor(context, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
                }
            }

            //Set spinner default item: the last one when no day has range 0 or 1
            if (days.map { it.getRangeDate(Date()) }.none { it == 1 || it == 0 }) {
                // getRangeDate is evaluated for each day against the current time. If no day
                // returns 0 or 1, the last entry is selected; for example, three days that all
                // return 2 give index 2. Otherwise the spinner keeps its initial first position,
                // and the selection listener requests whichever entry ends up selected.
                binding.journeysSpinner.setSelection(days.size - 1)
            }
        }
    }
}
