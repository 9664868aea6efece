/*
 * Feeds a RecyclerView with activity modules plus an optional load-more row at the end, which is
 * stored in the list as a null entry. setData replaces the list and addData appends a page, and
 * each adds the null entry while the page's to value differs from its total. View type and binding
 * are both chosen by whether an entry is null, so the two must stay in step. Item clicks and
 * load-more requests both end up on the single OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.activityModules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityModuleBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ActivityModuleMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

class ActivityModulesAdapter(private var itemList: MutableList<ActivityModuleMemory?>, private var listener: OnClickItemListener, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    fun setData(result: GeneralHeaderMemory<List<ActivityModuleMemory>>) {
        itemList = result.data.toMutableList()
        // A trailing null item stands for the load-more row
        if (result.to != result.total) {
            itemList.add(null)
        }
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ActivityModuleMemory>>)
    {
        // Drop the old load-more row before appending; without this the null would sit in the
        // middle of the list and show as a load-more cell.
        if(itemList.size > 0 && itemList.last() == null)
        {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }
        itemList.addAll(result.data)
        if (result.to != result.total) {
            itemList.add(null)
        }
        // Start and count are taken from the final size. Example: 10 items plus the null row, then
        // 10 new items with more left, gives a list of 21, so the range starts at 11 with count
        // 10; a last page of 5 after 10 items gives start 10 and count 4.
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - if(itemList.size > 0 && itemList.last() == null) 0 else 1)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * Type 1 is the load-more row and type 0 a module cell; onCreateViewHolder picks the holder by
     * these values.
     */
    override fun getItemViewType(position: Int): Int = if(itemList[position] == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return if(viewType == 0)
        {
            val binding = DataBindingUtil.inflate<NCellActivityModuleBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_activity_module, parent, false)
            ActivityModuleViewHolder(binding, listener)
        }
        else
        {
            val binding = DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // The cast follows the entry's nullness, the same test getItemViewType uses, so the holder
        // always has the matching class.
        if(itemList[position] != null)
        {
            val itemHolder = holder as ActivityModuleViewHolder
            itemHolder.bind(itemList[position]!!)
        }
        else
        {
            val itemHolder = holder as LoadMoreViewHolder
            itemHolder.bind()
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener)
    {
        this.listener = listener
    }

    /**
     * Forwards the load-more row's request to the listener.
     */
    override fun loadMoreData()
    {
        listener.loadMoreData()
    }

    interface OnClickItemListener {
        fun click(item: ActivityModuleMemory)
        fun loadMoreData()
    }

    class ActivityModuleViewHolder(val binding: NCellActivityModuleBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set in bind before the click listener is attached, so onClick always has an item.
         */
        lateinit var itemHolder: ActivityModuleMemory

        fun bind(item: ActivityModuleMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)

            binding.nameTextView.text = itemHolder.nameUpperCase

            getImgPicasso("/imagecache/profile/", item.logo, binding.iconImageView, R.drawable.logo_general_default)
        }

        override fun onClick(view: View)
        {
            listener.click(itemHolder)
        }
    }
}
