/*
 * Shows a championship event's individual results as a list with one header row followed by one
 * row per player. setData stores the header labels, copies the players and puts a null at position
 * 0. Null entries get view type 1 and a header holder, and all other entries get type 0 and a
 * player holder. When the header is bound, it reads the title and date from the shared
 * championshipScheduleMemory at that moment, so it shows whatever that variable holds then.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar.fixtureDetail.individual

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualFixtureBinding
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualFixtureHeaderBinding
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.staticVariables.championshipScheduleMemory

class ChampionshipEventIndividualScheduleAdapter(private var itemList: List<PlayerMemory?>,
                                                 private var headerList: List<String>?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A null entry at position 0 marks the header row
    fun setData(result: List<PlayerMemory>, headers: List<String>?) {
        this.headerList = headers
        // For two players A and B the list becomes [null, A, B], so getItemCount returns 3 and the
        // players sit at positions 1 and 2; the caller's list is copied and left unchanged.
        this.itemList = result.toMutableList<PlayerMemory?>().also { it.add(0, null) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every null entry gets type 1, not only the first one; a list passed to the constructor
        // shows a header only where it already holds nulls.
        return if (itemList[position] == null) 1 else 0
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // onBindViewHolder casts each holder by the same null check used for view types, so these
        // two branches must stay matched to the types from getItemViewType.
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<NCellChampionshipEventIndividualFixtureBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_championship_event_individual_fixture,
                parent, false
            )
            ChampionshipEventIndividualFixtureViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<NCellChampionshipEventIndividualFixtureHeaderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_championship_event_individual_fixture_header,
                parent, false
            )
            ChampionshipEventIndividualFixtureHeaderViewHolder(binding)
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        if (itemList[position] != null) {
            val item: PlayerMemory = itemList[position]!!
            (holder as ChampionshipEventIndividualFixtureViewHolder).bind(item)
        } else {
            (holder as ChampionshipEventIndividualFixtureHeaderViewHolder).bind(
                championshipScheduleMemory,
                headerList
            )
        }

    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class ChampionshipEventIndividualFixtureViewHolder(val binding: NCellChampionshipEventIndividualFixtureBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlayerMemory) = with(itemView) {
            binding.nameTextView.text = item.user?.fullname ?: ""
            // Stats are read by position: 0 is the position, 1 the faults and 2 the points. A
            // two-entry stats list leaves points blank, and null stats blank all three.
            binding.positionTextView.text = item.stats?.getOrNull(0) ?: ""
            binding.faultsTextView.text = item.stats?.getOrNull(1) ?: ""
            binding.pointsTextView.text = item.stats?.getOrNull(2) ?: ""

            // The user's photo is passed to getImgPicasso with the small-square image path and the
            // default user drawable.
            getImgPicasso("/imagecache/small-square/", item.user?.photo, binding.photoImageView, R.drawable.logo_general_user_small)
        }
    }

    class ChampionshipEventIndividualFixtureHeaderViewHolder(val binding: NCellChampionshipEventIndividualFixtureHeaderBinding)
        : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: ChampionshipScheduleMemory?, headerList: List<String>?) = with(itemView) {
                // A null schedule leaves both the title and the date empty rather than failing.
                binding.titleTextView.text = item?.fullname ?: ""
                binding.dateTextView.text = item?.formatDateAndTime ?: ""

                // Up to four column labels are shown; labels past index 3 are ignored, and missing
                // ones or a null headerList show as empty text.
                binding.element1TextView.text = headerList?.getOrNull(0) ?: ""
                binding.element2TextView.text = headerList?.getOrNull(1) ?: ""
                binding.element3TextView.text = headerList?.getOrNull(2) ?: ""
                binding.element4TextView.text = headerList?.getOrNull(3) ?: ""

            }
    }
}
