/*
 * Feeds a RecyclerView with teams page by page, using a trailing null entry as a load-more cell.
 * setData replaces the list with a first page, and addData appends later pages. Each adds the null
 * marker while the result's to differs from its total. Both view-holder methods branch on that
 * marker and on parentType: "team" gets name cells, and any other value gets delegation cells with
 * an image. Taps go to OnClickItemListener.click, and the load-more cell calls back through
 * loadMoreData to the same listener.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipDelegationBinding
import com.example.ligup.ligup.databinding.NCellChampionshipTeamBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.TeamMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.util.Constants
import com.squareup.picasso.Picasso

class ChampionshipDelegationTeamsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, LoadMoreViewHolder.OnLoadMoreDataListener {
    /**
     * A null entry stands for the load-more cell. setData and addData only ever put it at the end.
     */
    private var itemList: MutableList<TeamMemory?>
    private var listener : OnClickItemListener
    private var parentType: String
    constructor(itemList: MutableList<TeamMemory?>,
                listener: OnClickItemListener,
                parentType: String){
        this.itemList = itemList
        this.listener = listener
        this.parentType = parentType
    }
    interface OnClickItemListener{
        fun click(item: TeamMemory)
        fun loadMoreData()
    }
    fun setData(result: GeneralHeaderMemory<List<TeamMemory>>){
        this.itemList = result.data.toMutableList()
        // For example, to=20 and total=45 gives 20 teams plus a load-more cell, so getItemCount
        // returns 21. When to equals total, no marker is added.
        if(result.to != result.total){
            this.itemList.add(null)
        }
        notifyDataSetChanged()
    }
    fun addData(result: GeneralHeaderMemory<List<TeamMemory>>){
        // Drops the old load-more marker so the new page follows the last real team. The size
        // check keeps last() from throwing on an empty list.
        if(itemList.size > 0){
            if(itemList.last() == null){
                notifyItemChanged(itemList.size - 1)
                itemList.removeAt(itemList.size - 1)
            }
        }
        itemList.addAll(result.data)
        if(result.to != result.total){
            itemList.add(null)
        }
        // The count is one less when the list no longer ends with the marker, that is, once the
        // last page has arrived.
        notifyItemRangeInserted(itemList.size - result.data.size,
            result.data.size - if(itemList.size > 0){if(itemList.last() == null) 0 else 1} else 1)
    }
    override fun getItemCount(): Int = this.itemList.size

    // A null entry marks the load-more cell (type 1); real items are type 0
    override fun getItemViewType(position: Int): Int {
        return if(itemList[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 0){
            // This must pick the same holder class that onBindViewHolder casts to, since both test
            // parentType against "team".
            if(this.parentType == "team"){
                    val binding: NCellChampionshipTeamBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_championship_team, parent, false)
                    ChampionshipDelegationTeamViewHolder(binding, listener)

            } else {
                val binding: NCellChampionshipDelegationBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_championship_delegation, parent, false)
                ChampionshipDelegationViewHolder(binding, listener)
            }

        } else {
            val binding: NCellGeneralLoadMoreBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // parentType is set only in the constructor, so these casts match the holder chosen in
        // onCreateViewHolder.
        return if(itemList[position] != null){
            if(this.parentType == "team"){
                (holder as ChampionshipDelegationTeamViewHolder).bind(itemList[position]!!)

            } else {
                (holder as ChampionshipDelegationViewHolder).bind(itemList[position]!!)

            }
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }
    fun setOnClickItemListener(listener: OnClickItemListener){
        // Holders already created keep the listener they were built with. Only holders made
        // afterwards, and loadMoreData, use the new one.
        this.listener = listener
    }
    override fun loadMoreData() {
        listener.loadMoreData()
    }

    class ChampionshipDelegationTeamViewHolder(val binding: NCellChampionshipTeamBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        private lateinit var itemHolder: TeamMemory
        fun bind(item: TeamMemory){
            itemHolder = item
            // Each bind stores the item and reattaches the click listener, so a recycled cell
            // reports the team it currently shows.
            itemView.setOnClickListener(this)
            binding.nameTextView.text = item.name
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
    class ChampionshipDelegationViewHolder(val binding: NCellChampionshipDelegationBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        private lateinit var itemHolder: TeamMemory
        fun bind(item: TeamMemory){
            itemHolder = item
            itemView.setOnClickListener(this)
            binding.titleTextView.text = item.fullName
            // The URL joins the endpoint, the profile image-cache path and the team's image. If
            // loading fails, the championship team logo is shown instead.
            Picasso.get().load(Constants.endpoint.toString()+"/imagecache/profile/"+item.image).error(R.drawable.logo_championship_team).into(binding.photoImageView)
        }
        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
}
