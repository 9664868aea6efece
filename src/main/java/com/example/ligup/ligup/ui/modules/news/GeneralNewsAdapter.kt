/*
 * Fills a RecyclerView with news cells and an optional trailing load-more footer, which is kept in
 * the list as a null entry. setData replaces the list and addData appends a page; each adds the
 * footer again only while the page's to differs from total. getItemViewType maps null to the
 * footer type, so onCreateViewHolder and onBindViewHolder pick the matching holder. Taps on a news
 * cell and load-more requests from the footer both go to the same OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.databinding.NCellGeneralNewsBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.getScreenDimensions

class GeneralNewsAdapter(private var itemList: MutableList<NewsMemory?>, private var listener: OnClickItemListener, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    //region RecyclerView
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Type 1 is the footer and type 0 a news cell; onBindViewHolder casts the holder on the same
     * null test, so both must stay in step.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemList.get(position)

        return when (item) {
            null -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<NCellGeneralNewsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_news, parent, false
                )

                NewsViewHolder(binding, this.listener)
            }

            else -> {
                val binding = DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_load_more, parent, false
                )

                LoadMoreViewHolder(binding, this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item: NewsMemory? = itemList[position]) {
            null -> {
                (holder as LoadMoreViewHolder).bind()
            }

            else -> {
                (holder as NewsViewHolder).bind(item)
            }
        }
    }
    //endregion

    //region ViewHolder
    class NewsViewHolder(val binding: NCellGeneralNewsBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        //region Propierties
        lateinit var itemHolder: NewsMemory
        //endregion

        //region Functions
        fun bind(item: NewsMemory) {
            this.itemHolder = item
            itemView.setOnClickListener(this)

            binding.titleTextView.text = item.header

            binding.dateTextView.text = itemView.context?.getString(R.string.news_publish_date_string, item.publishDate)

            binding.descriptionTextView.text = item.bodyHtml

            // The cell's main layout is set to 18% of the screen height on every bind, e.g. a 2000
            // px screen gives 360 px.
            val params = binding.principalLinearLayout.layoutParams
            var heightParam = getScreenDimensions(itemView.context).heightPixels

            heightParam = (heightParam * 0.18).toInt()
            params.height = heightParam

            getImgPicasso("/imagecache/profile/", item.photo, binding.photoImageView, R.drawable.logo_general_default)
        }
        //endregion

        //region Callbacks
        override fun onClick(view: View) {
            listener.click(this.itemHolder)
        }
        //endregion
    }

    fun setData(result: GeneralHeaderMemory<List<NewsMemory>>) {
        this.itemList = result.data.toMutableList()

        // The footer is appended while the loaded count to has not reached total, so more pages
        // can still be requested.
        if (result.to != result.total) {
            this.itemList.add(null)
        }
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<NewsMemory>>) {

        // The old footer is taken out first so the new page lands right after the real items and
        // at most one footer stays at the end.
        if ((this.itemList.size > 0) && (this.itemList.last() == null)) {
            this.notifyItemChanged(this.itemList.lastIndex)
            this.itemList.removeAt(this.itemList.lastIndex)
        }

        this.itemList.addAll(result.data)

        if (result.to != result.total) {
            this.itemList.add(null)
        }

        // Start is the new size minus the page length, and the count drops by one when no footer
        // was added again. With 10 items plus footer and a 10-item page with more to come the list
        // goes to 21, start 11, count 10; a last page of 5 gives 15 items, start 10, count 4,
        // matching the change in size.
        notifyItemRangeInserted((this.itemList.size - result.data.size), (result.data.size - if ((this.itemList.size > 0) && (itemList.last() == null)) 0 else 1))
    }
    //endregion

    //region Callbacks
    interface OnClickItemListener {
        fun click(item: NewsMemory)
        fun loadMoreData()
    }

    /**
     * NewsViewHolders already created keep the listener they were built with; only new holders and
     * loadMoreData use this one.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /**
     * The footer holder was given this adapter as its OnLoadMoreDataListener, so its request is
     * passed on to the OnClickItemListener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }
    //endregion

}
