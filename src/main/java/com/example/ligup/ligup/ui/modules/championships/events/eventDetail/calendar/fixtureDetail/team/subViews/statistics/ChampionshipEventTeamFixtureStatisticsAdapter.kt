/*
 * Flattens grouped team statistics into one RecyclerView list in which each group adds a header
 * row followed by its stat rows. setData rebuilds headerList and itemList together, and the
 * adapter then refreshes. getItemViewType, onCreateViewHolder and onBindViewHolder all use the
 * same null test to tell header rows from stat rows. A header row finds its group by counting the
 * nulls before it, so the number of nulls in itemList must equal the size of headerList.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.statistics

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipEventTeamFixtureStatisticBinding
import com.example.ligup.ligup.databinding.NCellChampionshipEventTeamFixtureStatisticHeaderBinding
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedStatisticsTeamMemory
import com.example.ligup.ligup.domain.entities.ChampionshipStatisticsTeamMemory

class ChampionshipEventTeamFixtureStatisticsAdapter constructor(
        private var itemList: MutableList<ChampionshipStatisticsTeamMemory?>,
        private var headerList: MutableList<ChampionshipGroupedStatisticsTeamMemory>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    // A null entry in itemList marks the position of a group header
    fun setData(result: List<ChampionshipGroupedStatisticsTeamMemory>) {
        // The lists passed to the constructor are dropped here, so setData is the only source of
        // the rows that are shown.
        headerList = result.toMutableList()
        itemList = arrayListOf()
        result.forEach {
            // Every group gets a header row even when its stats are null or empty. For example,
            // groups A with 2 stats, B with none and C with 1 give [null, a1, a2, null, null, c1],
            // which is 6 rows.
            itemList.add(null)
            val stats = it.stats
            if (stats != null){
                itemList.addAll(stats)
            }
        }
        // Both lists have changed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 means a header and type 0 means a stat row; onCreateViewHolder treats any type
        // other than 0 as a header.
        return if (itemList[position] == null)
            1
        else
            0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding = DataBindingUtil.inflate<NCellChampionshipEventTeamFixtureStatisticBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_championship_event_team_fixture_statistic, parent, false)
            holder = ChampionshipEventTeamFixtureStatisticViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<NCellChampionshipEventTeamFixtureStatisticHeaderBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_championship_event_team_fixture_statistic_header, parent, false)
            holder = ChampionshipEventTeamFixtureStatisticHeaderViewHolder(binding)
        }
        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This null test must agree with getItemViewType, otherwise the cast below would fail with
        // a ClassCastException.
        if (itemList[position] != null){
            (holder as ChampionshipEventTeamFixtureStatisticsAdapter.ChampionshipEventTeamFixtureStatisticViewHolder).bind(itemList[position]!!)
        }else{
            (holder as ChampionshipEventTeamFixtureStatisticsAdapter.ChampionshipEventTeamFixtureStatisticHeaderViewHolder).bind(headerList[countHeader(position)])
        }
    }

    // Number of headers before the given position, i.e. the index into headerList
    private fun countHeader(position : Int) : Int{
        // In [null, a1, a2, null, null, c1], position 3 sees one null before it and maps to
        // headerList[1], which is B. Position 4 sees two nulls and maps to headerList[2], which is
        // C. The scan is linear in position on each header bind.
        var count = 0
        (0 until position).forEach {
            if (itemList[it] == null){
                count++
            }
        }
        return count
    }
    class ChampionshipEventTeamFixtureStatisticViewHolder constructor(val binding: NCellChampionshipEventTeamFixtureStatisticBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: ChampionshipStatisticsTeamMemory) = with(itemView) {
            // The home and foreign values fill the two team columns on either side of the
            // statistic name.
            binding.team1StatTextView.text = item.home_stat
            binding.team2StatTextView.text = item.foreign_stat
            binding.nameTextView.text = item.name
        }

    }

    class ChampionshipEventTeamFixtureStatisticHeaderViewHolder constructor(val binding: NCellChampionshipEventTeamFixtureStatisticHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item:  ChampionshipGroupedStatisticsTeamMemory?) = with(itemView) {
            // A null group leaves the title empty.
            binding.titleTextView.text = item?.name ?: ""
        }
    }
}
