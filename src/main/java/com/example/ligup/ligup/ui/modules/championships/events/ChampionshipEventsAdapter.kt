/*
 * Shows championship stages in pages, with a null entry at the end of the list acting as the
 * load-more row while more pages remain. setData replaces the list and addData appends to it. Each
 * one compares the page's to and total to decide whether to add that placeholder. Taps on stage
 * rows and load-more requests both go out through the one OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.championships.events

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipEventBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ChampionshipStageMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder

class ChampionshipEventsAdapter(private var itemList: MutableList<ChampionshipStageMemory?>, private var listener: OnClickItemListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    fun setData(result: GeneralHeaderMemory<List<ChampionshipStageMemory>>) {

        // If to differs from total, more pages remain, so a null load-more entry is appended. For
        // example, to 10 of total 25 adds it, and to 25 of total 25 does not.
        itemList = result.data.toMutableList()
        if(result.to != result.total) itemList.add(null)
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ChampionshipStageMemory>>) {

        // The old load-more placeholder is dropped so that the new page lands directly after the
        // last real stage.
        if (itemList.size > 0 && itemList.lastOrNull() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }

        itemList.addAll(result.data)

        if(result.to != result.total) itemList.add(null)

        // The range start is the list size minus the page size. The count is the page size if a
        // placeholder was appended, and one less if not. For example, 10 stages plus the
        // placeholder, then a 10-item page with more remaining, gives 21 entries, a start of 11
        // and a count of 10.
        notifyItemRangeInserted((itemList.size - result.data.size), (result.data.size - (if (itemList.size > 0 && itemList.lastOrNull() == null) 0 else 1)))
    }

    override fun getItemCount(): Int = itemList.size

    // A null entry marks the "load more" row
    override fun getItemViewType(position: Int): Int = if (itemList[position] == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a stage row. Every other type is the load-more row, which gets this
        // adapter as its callback so that its request reaches loadMoreData below.
        return if (viewType == 0) {
            val binding: NCellChampionshipEventBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_championship_event, parent, false)
            ChampionshipStageViewHolder(binding, listener)
        } else {
            val binding: NCellGeneralLoadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The null check matches getItemViewType, so each cast meets the holder type that was
        // created for that position.
        if(itemList[position] != null){
            val holder = holder as ChampionshipStageViewHolder
            holder.bind(itemList[position]!!)
        }else{
            (holder as LoadMoreViewHolder).bind()
        }
    }

    class ChampionshipStageViewHolder(val binding: NCellChampionshipEventBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * This is set in bind before the click listener is attached, so a recycled holder reports
         * the item it last displayed.
         */
        private lateinit var itemHolder: ChampionshipStageMemory

        fun bind(item: ChampionshipStageMemory) {

            itemHolder = item

            itemView.setOnClickListener(this)

            binding.titleTextView.text = item.fullname
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    /**
     * Only view holders created after this call get the new listener. Existing stage holders keep
     * the one they were constructed with.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    interface OnClickItemListener {

        fun click(item: ChampionshipStageMemory)

        fun loadMoreData()
    }

    override fun loadMoreData() {
        listener.loadMoreData()
    }

}
