/*
 * Displays a list of CollectiveMemory entries in a RecyclerView with an optional load-more footer
 * row, which is a null entry at the end of the list. setData replaces the list with a first page,
 * and addData appends later pages; each adds the null footer only while result.to differs from
 * result.total. View type, holder creation and binding all branch on whether the entry is null.
 * Item taps and load-more requests from the footer holder both go to the OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipDelegationBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.CollectiveMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

/**
 * A null entry marks the load-more footer, and setData and addData only ever append it as the last
 * element.
 */
class ChampionshipDelegationsAdapter(
    private var itemList: MutableList<CollectiveMemory?>,
    private var listener: OnClickItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    interface OnClickItemListener {
        fun click(item: CollectiveMemory)
        fun loadMoreData()
    }

    /**
     * Replaces the whole list, so to = 20 with total = 45 gives 20 rows plus a footer, while to =
     * 45 with total = 45 gives no footer; notifyDataSetChanged then redraws every row.
     */
    fun setData(result: GeneralHeaderMemory<List<CollectiveMemory>>) {
        itemList = result.data.toMutableList()
        if (result.to != result.total)
            itemList.add(null)
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<CollectiveMemory>>) {

        // Drops the current footer before appending, so the new items follow the last real item
        // and a footer is re-added at the very end only if more pages remain.
        if (itemList.size > 0 && itemList.lastOrNull() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }

        itemList.addAll(result.data)

        if (result.to != result.total)
            itemList.add(null)

        notifyItemRangeInserted(itemList.size - result.data.size,
            result.data.size - if (itemList.size > 0 && itemList.lastOrNull() == null) 0 else 1)
    }

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    /**
     * Type 0 is a regular item and type 1 is the footer; onCreateViewHolder and onBindViewHolder
     * use the same null test, so each cast in onBindViewHolder matches the holder created for that
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position] != null)
            0
        else
            1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding: NCellChampionshipDelegationBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.n_cell_championship_delegation,
                    parent, false
                )
            ChampionshipDelegationViewHolder(binding, listener)
        } else {
            val binding: NCellGeneralLoadMoreBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more,
                    parent, false
                )
            // The adapter itself is the footer's listener and passes the request on through
            // loadMoreData.
            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemList[position] != null) {
            val itemHolder = itemList[position] ?: throw NullPointerException()
            (holder as ChampionshipDelegationViewHolder).bind(itemHolder)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    /**
     * Later item holders and loadMoreData use the new listener, but holders already created keep
     * the listener they were built with.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    override fun loadMoreData() {
        listener.loadMoreData()
    }

    class ChampionshipDelegationViewHolder(
        val binding: NCellChampionshipDelegationBinding,
        val listener: OnClickItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * bind sets this before it attaches the click listener, so a tapped bound row always has
         * an item to report.
         */
        private lateinit var itemHolder: CollectiveMemory

        fun bind(item: CollectiveMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)
            binding.titleTextView.text = item.name

            getImgPicasso(
                "/imagecache/small-square/",
                item.logo,
                binding.photoImageView,
                R.drawable.logo_championship_team
            )
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
}
