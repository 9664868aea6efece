/*
 * Shows a paged list of championship athletes in a RecyclerView, with a trailing null entry
 * marking a "load more" cell while more pages remain. setData replaces the list with a first page,
 * and addData appends later pages; each compares the page's to and total to decide whether to keep
 * that null entry. The item's nullness picks the view type, and binding casts the holder to match
 * it. Row taps and load-more requests from the null cell both go to the same OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.championships.delegations.delegationDetail.subViews.athletes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipAthleteBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.PlayerMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.util.Constants
import com.squareup.picasso.Picasso

class ChampionshipAthletesAdapter(private var itemList: MutableList<PlayerMemory?>, private var listener: OnClickItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    override fun getItemCount() = itemList.size

    /**
     * Type 0 is an athlete row and type 1 is the load-more cell; onCreateViewHolder and
     * onBindViewHolder both depend on this mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position] == null)
            1
        else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val cellView = DataBindingUtil.inflate<NCellChampionshipAthleteBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_championship_athlete, parent, false)
            return ChampionshipAthleteViewHolder(cellView, listener)
        } else {
            val cellView = DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            return LoadMoreViewHolder(cellView, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because the holder was created from getItemViewType for the same
        // position.
        if (itemList[position] != null) {
            (holder as ChampionshipAthleteViewHolder).bind(itemList[position]!!)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    fun setData(result: GeneralHeaderMemory<List<PlayerMemory>>) {
        itemList = result.data.toMutableList()
        // A null entry marks the "load more" cell while more pages remain
        if (result.to != result.total) {
            itemList.add(null)
        }
        notifyDataSetChanged()
    }

    /**
     * Any trailing null is dropped before the new page is appended, so at most one load-more cell
     * ever sits at the end.
     */
    fun addData(result: GeneralHeaderMemory<List<PlayerMemory>>) {
        if (itemList.size > 0 && itemList.last() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }

        itemList.addAll(result.data)

        if (result.to != result.total) {
            itemList.add(null)
        }
        // The range starts at the list size minus the page size. For example, with 10 athletes
        // plus the null cell and a page of 5 with more remaining, the list grows to 16, the range
        // starts at 11 and counts 5. Without more pages, the count is one less.
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - (if (itemList.size > 0 && itemList.last() == null) 0 else 1))
    }

    /**
     * Holders created earlier keep the listener they were built with, so only new holders see the
     * change.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /**
     * Called by LoadMoreViewHolder and forwarded to the outer listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }

    interface OnClickItemListener {
        fun click(item: PlayerMemory)
        fun loadMoreData()
    }

    class ChampionshipAthleteViewHolder(val binding: NCellChampionshipAthleteBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private lateinit var itemHolder: PlayerMemory

        /**
         * The item is stored for onClick; onClick reads this lateinit field, which only bind sets.
         */
        fun bind(item: PlayerMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)

            binding.nameTextView.text = item.user?.fullname
            binding.sportNameTextView.text = item.team?.fullname

            // A null sport key or photo is inserted into the URL as text; when the load fails,
            // Picasso shows the error drawable.
            Picasso.get()
                .load("${Constants.endpoint}/imagecache/small-square/general/sports/${item.team?.sport?.key}_icon.png")
                .error(R.drawable.logo_general_default)
                .into(binding.sportImageView as ImageView)

            Picasso.get()
                .load("${Constants.endpoint}/imagecache/profile/${item.user?.photo}")
                .error(R.drawable.logo_general_user_small)
                .into(binding.photoImageView as ImageView)
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

}
