/*
 * Shows one athlete's detail screen inside a championship delegation. onCreate fills the banner
 * and personal rows straight from the shared playerMemory, then calls request(), which passes ids
 * from championshipMemory, collectiveMemory and playerMemory to the view model.
 * championshipAthleteObserver turns each Result into a loading, no-data, success or error state
 * through the BaseActivity helpers. On usable data, loadGraphicElements adds one inflated row per
 * result and per history entry to their containers.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes.athleteDetail

import android.os.Bundle
import android.view.View

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityChampionshipAthleteDetailBinding
import com.example.ligup.ligup.databinding.NCellChampionshipAthleteDataBinding
import com.example.ligup.ligup.databinding.NCellChampionshipAthleteHistoryBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerHeaderMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.championshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.playerMemory
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.modules.championships.delegations.delegationDetail.subViews.athletes.athletesDetail.ChampionshipAthleteDetailViewModel
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChampionshipAthleteDetailActivity  : BaseActivity() {

    lateinit var binding: NActivityChampionshipAthleteDetailBinding

    /**
     * Koin supplies this lazily, so it is first created when it is read in onCreate.
     */
    private val viewModel: ChampionshipAthleteDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityChampionshipAthleteDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
                finish()
            }

        // Reload runs the same request as the first load, with the same ids taken from the shared
        // memory objects.
        binding.reloadButton.setOnClickListener {
            request()
        }

        // This is registered before request() runs, so the loading state and the reply of the
        // first call reach championshipAthleteObserver.
        observe(viewModel.championshipAthleteLiveData, ::championshipAthleteObserver)

        playerMemory?.team?.sport?.key?.let {
            Picasso.get().load("https://s3-sa-east-1.amazonaws.com/ligup-v2/general/sport_banner/$it.jpg").into(binding.backgroundSport)
        }

        playerMemory?.user?.let { userModel ->
            userModel.fullname?.let {binding.nameTextView.text = it }
            // Only the exact value "M" maps to the male label. Any other non-null value, including
            // "m", shows the female label.
            userModel.gender?.let {
                val genderStr = getString(R.string.general_gender_string)
                val genderValue = if (it == "M") getString(R.string.general_male_gender_string) else getString(R.string.general_female_gender_string)
                addPersonalDataView(genderStr,genderValue)
            }
            // formatDate is shown as stored. No date parsing happens here.
            userModel.formatDate?.let {
                val dateStr = getString(R.string.general_birth_date_string)
                addPersonalDataView(dateStr,it)
            }
        }

        playerMemory?.team?.let { team ->
            team.fullname?.let {
                val teamStr = getString(R.string.championship_team_title_string)
                addPersonalDataView(teamStr,it)
            }
            // The value shown under the sport title comes from the team's collective name, not
            // from team.sport.
            team.collective?.let { sport ->
                sport.name?.let {
                    val sportStr = getString(R.string.championship_sport_title_string)
                    addPersonalDataView(sportStr,it)
                }
            }
        }

        // Personal rows are added before the network call, so they do not depend on the call
        // succeeding.
        request()

    }

    private fun championshipAthleteObserver(result: Result<GeneralHeaderMemory<PlayerHeaderMemory>>) {
        when (result) {
            is Result.OnLoading -> onLoading(
                binding.progressBar,
                binding.noDataTextView,
                binding.mainView,
                binding.reloadButton
            )
            is Result.OnSuccess -> {
                result.value.let {
                    // A success whose value is null, whose error flag is set, or whose data is
                    // null is shown as no data rather than as an error.
                    if (it == null || it.error || it.data == null) {
                        onNoData(
                            binding.progressBar,
                            binding.mainView,
                            null,
                            binding.reloadButton
                        )
                    } else {
                        // Rows are built before onSuccess changes the view state, so the content
                        // is in place when the state switches.
                        loadGraphicElements(it.data)
                        onSuccess(
                            binding.progressBar,
                            binding.noDataTextView,
                            binding.mainView,
                            binding.reloadButton
                        )
                    }
                }
            }
            else -> onError(
                binding.progressBar,
                binding.mainView,
                null,
                binding.reloadButton
            )
        }
    }

    private fun loadGraphicElements(player: PlayerHeaderMemory?) {

        // Picasso's into returns Unit, so the let block is never null. The fallback runs only when
        // the sport key chain is null. In that case the banner comes from region_id, if one is
        // present.
        playerMemory?.team?.sport?.key?.let {
            Picasso.get().load("https://s3-sa-east-1.amazonaws.com/ligup-v2/general/sport_banner/$it.jpg").into(binding.backgroundSport)
        } ?: player?.let {
            // Only the first user is read. An empty or null list yields null and loads no fallback
            // image.
            it.user?.getOrNull(0)?.team?.collective?.region_id?.let {
                Picasso.get().load("${Constants.endpoint}/imagecache/activity_preview/jdnp/photos/member_banners/$it.jpg")
                    .centerCrop()
                    .fit()
                    .into(binding.backgroundSport)
            }
        }

        // A null results list hides the container. An empty list adds no rows and leaves its
        // visibility unchanged. A missing name or mark becomes an empty string.
        player?.results?.let { results ->
            results.forEach { model ->
                val name = model.result_name ?: ""
                val mark = model.full_mark_name ?: ""
                addResultDataView(name,mark)
            }
        } ?: run {
            binding.resultDataView.visibility = View.GONE
        }

        player?.history?.let { history ->
            history.forEach { model ->
                val name = model.history_name ?: ""
                // dateFormat is passed as is, with no empty-string default like the name has.
                val date = model.dateFormat
                addHistoryDataView(name,date)
            }
        } ?: run {
            binding.historyDataView.visibility = View.GONE
        }
    }

    /**
     * The local binding shadows the field, so this.binding is needed to reach the activity's
     * container. Each call appends a row and makes the container visible.
     */
    private fun addPersonalDataView(key: String, value: String) {
        val binding = NCellChampionshipAthleteDataBinding.inflate(layoutInflater)
        binding .let {
            it.keyTextView.text = key
            it.valueTextView.text = value
        }
        this.binding.athletePersonalDataView.addView(binding.root)
        this.binding.athletePersonalDataView.visibility = View.VISIBLE
    }

    /**
     * Result rows reuse the history cell layout, so a result name and mark appear as key and
     * value.
     */
    private fun addResultDataView(name: String, value: String) {
        val binding = NCellChampionshipAthleteHistoryBinding.inflate(layoutInflater)
        binding .let {
            it.keyTextView.text = name
            it.valueTextView.text = value
        }
        this.binding.resultDataView.addView(binding.root)
        this.binding.resultDataView.visibility = View.VISIBLE
    }

    private fun addHistoryDataView(name: String, date: String) {
        val binding = NCellChampionshipAthleteHistoryBinding.inflate(layoutInflater)
        binding .let {
            it.keyTextView.text = name
            it.valueTextView.text = date
        }
        this.binding.historyDataView.addView(binding.root)
        this.binding.historyDataView.visibility = View.VISIBLE
    }

    private fun request() {
        // A missing id is sent as an empty string, and the request is still made.
        viewModel.getChampionshipAthlete(championshipMemory?.id ?: "", collectiveMemory?.id ?: "", playerMemory?.id ?: "")
    }
}
