package com.example.ligup.ligup.ui.util

import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding

class LoadMoreViewHolder(val binding: NCellGeneralLoadMoreBinding, val listener: OnLoadMoreDataListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * loadMoreData fires on every bind, so the same page can be requested again when the cell is
     * rebound.
     */
    fun bind() {
        listener.loadMoreData()
    }

    /**OnLoadMoreDataListener interface that is the one in charge of listen when to load more data*/
    interface OnLoadMoreDataListener {
        /**When calling this method, the consumer should load more data for the current section*/
        fun loadMoreData()
    }
}
