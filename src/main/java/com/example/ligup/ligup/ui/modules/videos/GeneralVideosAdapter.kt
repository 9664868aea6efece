/*
 * Feeds a RecyclerView with video cells, followed by one load-more cell when more pages remain;
 * that cell's callback is passed on to the listener. setData replaces the list and addData appends
 * a page. Both recompute hasMore from the header's to and total, then redraw every cell. A
 * recycled video cell has its WebView pointed at about:blank before it is reused.
 */
package com.example.ligup.ligup.ui.modules.videos

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.databinding.NCellGeneralVideoBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.VideoMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder

/**
 * Videos play in each cell's WebView; a last extra cell loads the next page while `to` differs
 * from `total`.
 */
class GeneralVideosAdapter(private var itemList: MutableList<VideoMemory>, private var listener: OnClickItemListener, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    private var hasMore = false

    /**
     * The extra count is the load-more cell, so 10 videos with more pages remaining give 11 cells.
     */
    override fun getItemCount(): Int = itemList.size + if (hasMore) 1 else 0

    /**
     * Type 0 is a video and type 1 the load-more cell, which can only sit at position
     * itemList.size.
     */
    override fun getItemViewType(position: Int): Int = if (position < itemList.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> VideoViewHolder(NCellGeneralVideoBinding.inflate(inflater, parent, false))
            else -> LoadMoreViewHolder(NCellGeneralLoadMoreBinding.inflate(inflater, parent, false), this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> holder.bind(itemList[position])
            is LoadMoreViewHolder -> holder.bind()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Clears the page before the holder shows another video.
        if (holder is VideoViewHolder) holder.binding.webView.loadUrl("about:blank")
    }

    class VideoViewHolder(val binding: NCellGeneralVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: VideoMemory) {
            binding.titleTextView.text = item.title
            binding.dateTextView.text = item.publishDate
            // JavaScript and a WebChromeClient are set on every bind, before the URL loads; a null
            // url loads an empty string.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webChromeClient = WebChromeClient()
            binding.webView.loadUrl(item.url.orEmpty())
        }
    }

    fun setData(result: GeneralHeaderMemory<List<VideoMemory>>) {
        // The list is replaced by a new copy, so a later addData does not write into result.data.
        itemList = result.data.toMutableList()
        // Any mismatch counts as more pages: to 20 of total 45 keeps the load-more cell, while to
        // 45 of 45 removes it.
        hasMore = result.to != result.total
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<VideoMemory>>) {
        // Appends without removing duplicates; before any setData, this writes into the list
        // passed to the constructor.
        itemList.addAll(result.data)
        hasMore = result.to != result.total
        notifyDataSetChanged()
    }

    /** Drops every cell, so the WebViews stop playing. */
    fun emptyData() {
        itemList = mutableListOf()
        hasMore = false
        notifyDataSetChanged()
    }

    interface OnClickItemListener {
        fun loadMoreData()
    }

    /**
     * Called by the load-more holder; it only passes the call on to the listener given at
     * construction.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }
}
