/*
 * Shows a list of sports, each as a cell with a name and an icon, and ends it with a load-more
 * cell while the server reports more results. A null entry in itemList stands for that cell:
 * getItemViewType, onCreateViewHolder and onBindViewHolder all choose the load-more path by the
 * same null test. setData replaces the list for a fresh query, and addData appends a later page
 * after dropping the old marker. Taps on sports and load-more requests both go to the one
 * OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.teams

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipDelegationBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.util.Constants
import com.squareup.picasso.Picasso

class ChampionshipDelegationSportTeamAdapter(
    private var itemList: MutableList<SportMemory?>,
    private var listener: OnClickItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    /**
     * The marker is added when to differs from total: to = 20 with total = 45 adds it, while to =
     * 45 does not.
     */
    fun setData(result: GeneralHeaderMemory<List<SportMemory>>) {
        itemList = result.data.toMutableList()
        // A trailing null marks the "load more" cell
        if (result.to != result.total)
            itemList.add(null)
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<SportMemory>>) {
        // Removes the previous page's trailing null so new sports follow the last real one; the
        // size check keeps lastIndex off an empty list.
        if (itemList.size > 0 && itemList.lastOrNull() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }
        itemList.addAll(result.data)
        if (result.to != result.total)
            itemList.add(null)
        // Start counts back from the new size by the number of sports received; the count is one
        // less when no new marker was added.
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - if (itemList.size > 0 && itemList.lastOrNull() == null) 0 else 1)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Type 1 is the load-more cell and 0 a sport; onCreateViewHolder treats any type other than 0
     * as load-more.
     */
    override fun getItemViewType(position: Int) = if (itemList[position] == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding: NCellChampionshipDelegationBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.n_cell_championship_delegation, parent, false
                    )
                return ChampionshipDelegationSportTeamViewHolder(
                    binding,
                    listener
                )
            }
            else -> {
                val binding: NCellGeneralLoadMoreBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.n_cell_general_load_more, parent, false
                    )
                return LoadMoreViewHolder(binding, this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemList[position] != null)
            (holder as ChampionshipDelegationSportTeamViewHolder).bind(itemList[position]!!)
        else
            (holder as LoadMoreViewHolder).bind()
    }

    /**
     * Each holder keeps the listener it was created with, so setOnClickItemListener reaches only
     * holders made after the call.
     */
    class ChampionshipDelegationSportTeamViewHolder(
        val binding: NCellChampionshipDelegationBinding,
        val listener: OnClickItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private lateinit var itemHolder: SportMemory

        fun bind(item: SportMemory) {
            itemHolder = item
            // The click listener is attached only after itemHolder is set, so onClick never reads
            // it uninitialised.
            itemView.setOnClickListener(this)
            binding.titleTextView.text = item.name
            // The icon URL is built from the endpoint and the sport key; the team logo drawable is
            // shown if loading fails.
            val requestcreator =
                Picasso.get().load("${Constants.endpoint}/imagecache/small-square/general/sports/${item.key}_icon.png")
                    .error(R.drawable.logo_championship_team)
            requestcreator.into(binding.photoImageView)
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    interface OnClickItemListener {
        fun click(item: SportMemory)

        fun loadMoreData()
    }

    /**
     * LoadMoreViewHolder receives this adapter in onCreateViewHolder and calls here; the call goes
     * on to the current listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }
}
