/*
 * Shows a championship event schedule in a RecyclerView, either as team games grouped under header
 * rows or as a flat list of individual entries. setTeamData flattens the groups into one list
 * where a null entry holds the place of each group header, and setIndividualData takes the entries
 * as they are. getItemViewType and onBindViewHolder run the same test to pick a cell: a non-null
 * item while the shared stageMemory has children gives a team cell, any other non-null item gives
 * an individual cell, and null gives a header. A header finds its group by counting the nulls
 * before its position, and game or individual cells pass the bound item to the listener on click.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipEventIndividualScheduleBinding
import com.example.ligup.ligup.databinding.NCellChampionshipEventScheduleHeaderBinding
import com.example.ligup.ligup.databinding.NCellChampionshipEventTeamScheduleBinding
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleGroupMemory
import com.example.ligup.ligup.domain.entities.ChampionshipScheduleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.staticVariables.stageMemory

class ChampionshipEventCalendarAdapter(itemList: List<ChampionshipScheduleMemory>, headerList: List<ChampionshipScheduleGroupMemory>, listener: OnClickItemListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the schedule item behind a clicked team or individual cell; header cells never call
     * it.
     */
    interface OnClickItemListener {
        fun click(item: ChampionshipScheduleMemory)
    }

    /**
     * Entries are nullable because null marks a header slot; the nth null must match
     * headerList[n].
     */
    private var itemList: List<ChampionshipScheduleMemory?> = itemList
    /**
     * Kept in the same order as the null slots of itemList, since countHeader turns a slot into an
     * index here.
     */
    private var headerList: List<ChampionshipScheduleGroupMemory> = headerList
    private var listener: OnClickItemListener = listener

    /**
     * Replaces both lists before notifying, so header indexes and null slots always come from the
     * same data.
     */
    fun setTeamData(result: GeneralHeaderMemory<List<ChampionshipScheduleGroupMemory>>) {
        this.headerList = result.data.toMutableList()

        var miniList: MutableList<ChampionshipScheduleMemory?> = mutableListOf()

        // A null entry marks the position of a group header, followed by that group's games
        for (item in result.data) {
            // Groups A with games a1, a2 and B with null games give [null, a1, a2, null], so an
            // empty group still shows its header.
            miniList.add(null)
            item.games?.let { miniList.addAll(it) }
        }

        this.itemList = miniList

        this.notifyDataSetChanged()
    }
    /**
     * Leaves headerList untouched; the incoming list holds no nulls, so no header cells appear.
     */
    fun setIndividualData(result: GeneralHeaderMemory<List<ChampionshipScheduleMemory>>) {
        this.itemList = result.data.toMutableList()

        this.notifyDataSetChanged()
    }


    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // This test must give the same answer here and in onBindViewHolder, because the cast there
        // relies on the type chosen here; it reads the shared stageMemory each time.
        val option1 = itemList[position]  != null && (stageMemory?.children?.size ?: 0) > 0

        val option2 = itemList[position] != null

        // Type 0 is a team game, 1 an individual entry, 2 a header; onCreateViewHolder maps the
        // same numbers.
        return if (option1) {
            0
        } else if (option2){
            1
        }
        else {
            2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding: NCellChampionshipEventTeamScheduleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_championship_event_team_schedule, parent, false)
                ChampionshipTeamScheduleViewHolder(binding, listener)
            }
            1 -> {
                val binding: NCellChampionshipEventIndividualScheduleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_championship_event_individual_schedule, parent, false)
                ChampionshipIndividualScheduleViewHolder(binding, listener)
            }
            else -> {
                val binding: NCellChampionshipEventScheduleHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_championship_event_schedule_header, parent, false)
                ChampionshipTeamScheduleHeaderViewHolder(binding, listener)
            }
        }
    }

    /**
     * Recomputes the view-type test instead of checking the holder, so a change in stageMemory
     * between the two calls makes the cast fail.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option1 = itemList[position]  != null && (stageMemory?.children?.size ?: 0) > 0

        val option2 = itemList[position] != null

        if (option1) {
            (holder as ChampionshipTeamScheduleViewHolder).bind(itemList[position]!!)
        } else if (option2){
            (holder as ChampionshipIndividualScheduleViewHolder).bind(itemList[position]!!)
        }
        else {
            (holder as ChampionshipTeamScheduleHeaderViewHolder).bind(headerList[countHeader(position)])
        }
    }

    /**
     * The click listener is captured once at creation, so later calls to setOnClickItemListener do
     * not reach this holder.
     */
    class ChampionshipTeamScheduleViewHolder(val binding: NCellChampionshipEventTeamScheduleBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var itemHolder: ChampionshipScheduleMemory

        fun bind(item: ChampionshipScheduleMemory): Unit? {
            itemHolder = item

            itemView.setOnClickListener(this)

            // Every field is reset before filling because holders are recycled; a game with no
            // home or foreign collective then shows empty names and the default team logo.
            binding.timeTextView.text = item.formatTime
            binding.dateTextView.text = item.formatDate

            binding.homeNameTextView.text = ""
            binding.homeScoreTextView.text = ""
            binding.foreignNameTextView.text = ""
            binding.foreignScoreTextView.text = ""
            getImgPicasso("/imagecache/small-square/", null, binding.homePhotoImageView, R.drawable.logo_championship_team)
            getImgPicasso("/imagecache/small-square/", null, binding.foreignPhotoImageView, R.drawable.logo_championship_team)

            // Each collective with is_home fills the home side and any other fills the foreign
            // side, so two non-home collectives leave the later one shown.
            return item.collectives?.forEach {
                if(it.is_home) {
                    binding.homeNameTextView.text = it.entity?.fullname ?: ""
                    // Until the game is over the score shows "-"; afterwards a null or empty score
                    // shows "0", so "3" stays "3" and "" becomes "0".
                    binding.homeScoreTextView.text = (if (!item.isOver) "-" else item.score_home.let {
                        if (it.isNullOrEmpty()) "0" else it
                    })

                    getImgPicasso("/imagecache/small-square/",
                            it.entity?.logo, binding.homePhotoImageView, R.drawable.logo_championship_team
                    )
                } else{
                    binding.foreignNameTextView.text = it.entity?.fullname ?: ""

                    binding.foreignScoreTextView.text = (if (!item.isOver) "-" else item.score_foreign.let {
                        if (it.isNullOrEmpty()) "0" else it
                    })

                    getImgPicasso("/imagecache/small-square/",
                            it.entity?.logo, binding.foreignPhotoImageView, R.drawable.logo_championship_team
                    )
                }
            }
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    class ChampionshipIndividualScheduleViewHolder(val binding: NCellChampionshipEventIndividualScheduleBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var itemHolder: ChampionshipScheduleMemory

        fun bind(item: ChampionshipScheduleMemory) {
            itemHolder = item

            itemView.setOnClickListener(this)

            binding.nameTextView.text = item.fullname

            // The disabled message is hidden again explicitly so a recycled cell does not keep it
            // from a previous item.
            binding.disabledMessageView.visibility = if (item.isDisabled) View.VISIBLE else View.GONE
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    /**
     * Only sets the group title; it registers no click handler, so the listener it holds is never
     * called.
     */
    class ChampionshipTeamScheduleHeaderViewHolder(val binding: NCellChampionshipEventScheduleHeaderBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChampionshipScheduleGroupMemory) {
                binding.titleTextView.text = item.name
        }
    }

    /**
     * Only holders created after this call get the new listener.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    // Number of header entries (null items) before the given position
    private fun countHeader(position: Int): Int {
        var count = 0
        for (i in 0 until position) {
            if (itemList[i] == null) {
                count += 1
            }
        }

        return count
    }
}
