/*
 * Shows a list of players as cells, each filled from the player's stats strings, name and photo.
 * The list is given at construction and replaced as a whole by setData, which makes the
 * RecyclerView rebind every row. Each bind reads the current entry by position and hands it to the
 * holder, which writes the text fields and starts the image load.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.team.subViews.teams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualFixtureBinding
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.ui.util.getImgPicasso

class ChampionshipEventTeamFixtureTeamsAdapter(private var itemList: List<PlayerMemory?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null argument is ignored, which keeps the current rows and skips the refresh.
     */
    fun setData(result: List<PlayerMemory>?) {
        result?.let {
            itemList = it.toMutableList()
            notifyDataSetChanged()
        }
    }


    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.n_cell_championship_event_individual_fixture,
            parent,
            false
        ) as NCellChampionshipEventIndividualFixtureBinding

        return ChampionshipEventTeamFixtureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Entries must be non-null when they are bound, because a null entry throws here even
        // though the list type allows it.
        val item = itemList[position]!!

        (holder as ChampionshipEventTeamFixtureViewHolder).bind(item)
    }

    class ChampionshipEventTeamFixtureViewHolder(val binding: NCellChampionshipEventIndividualFixtureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlayerMemory) = with(itemView) {
            // Stats are read by index: 0 is position, 1 is faults and 2 is points. A missing or
            // short list leaves a field empty, so ["3","2"] shows 3 and 2 with blank points.
            binding.positionTextView.text = item.stats?.getOrNull(0) ?: ""

            binding.faultsTextView.text = item.stats?.getOrNull(1) ?: ""

            binding.pointsTextView.text = item.stats?.getOrNull(2) ?: ""

            binding.nameTextView.text = item.user?.fullname ?: ""

            getImgPicasso(
                "/imagecache/profile/",
                item.user?.photo,
                binding.photoImageView,
                R.drawable.logo_general_user_small
            )

        }
    }
}
