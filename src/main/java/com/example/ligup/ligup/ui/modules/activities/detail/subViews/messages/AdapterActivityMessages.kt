/*
 * RecyclerView adapter for a paged list of messages, where a trailing null entry stands for a
 * load-more cell. setData replaces the list and addData appends the next page. Both add the null
 * entry while the result's to differs from its total. getItemViewType turns null into type 1,
 * which makes onCreateViewHolder and onBindViewHolder use LoadMoreViewHolder. That holder calls
 * back through loadMoreData to the listener, and taps on a message reach listener.click.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityMessageBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getScreenDimensions

class AdapterActivityMessages(
    private var itemList:MutableList<MessageMemory?>,
    private var listener: OnClickItemListener,
    var context: Context?): RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {
    /**
     * Example: a page of 20 messages with to=20 and total=50 gives 21 items, the last one null.
     */
    fun setData(result: GeneralHeaderMemory<List<MessageMemory>>) {
        itemList = result.data.toMutableList()
        if (result.to != result.total)
            itemList.add(null)
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<MessageMemory>>) {
        //Remove last (null) item
        if (itemList.size > 0 && itemList.lastOrNull() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }
        itemList.addAll(result.data)

        if (result.to != result.total)
            itemList.add(null)
        // Example: 21 items (20 plus null) and a page of 20 with to=40, total=50 end as 41 items.
        // The insert then starts at 41-20=21 and covers 20-0=20 rows.
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - if (itemList.size > 0 && itemList.lastOrNull() == null) 0 else 1)
    }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int {
        // Null entries get type 1 (load more) and real messages get type 0.
        return if (itemList[position] == null) 1 else 0
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_activity_message, parent, false) as NCellActivityMessageBinding
            MessageViewHolder(binding, listener)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false) as NCellGeneralLoadMoreBinding
            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-null positions always have type 0, so the holder cast matches the one chosen in
        // onCreateViewHolder.
        if (itemList[position] != null)
            (holder as MessageViewHolder).bind(itemList[position]!!)
        else
            (holder as LoadMoreViewHolder).bind()
    }

    // Interface

    interface OnClickItemListener {
        fun click(item:MessageMemory)
        fun loadMoreData()
    }

    /**
     * Only loadMoreData reads this property; each MessageViewHolder keeps the listener it was
     * constructed with.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }


    // ViewHolder
    class MessageViewHolder(val binding: NCellActivityMessageBinding, val listener:OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set on every bind, so after recycling a click reports the message currently shown.
         */
        lateinit var itemHolder: MessageMemory

        fun bind(item: MessageMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)

            binding.descriptionTextView.text = item.content
            binding.dateTextView.text = item.formatCreationDate

            val screenDimensions = getScreenDimensions(itemView.context)
            // The cell height is a seventh of the screen height; for example, 2100 px gives 300
            // px.
            binding.cellView.layoutParams.height = screenDimensions.heightPixels / 7

        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }

    }

    // Load more
    override fun loadMoreData() {
        // LoadMoreViewHolder calls this through OnLoadMoreDataListener, and it is forwarded to the
        // screen's listener.
        listener.loadMoreData()
    }
}
