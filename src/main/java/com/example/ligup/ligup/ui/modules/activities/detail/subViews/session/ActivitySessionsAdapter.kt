/*
 * Shows a paged list of activity sessions in a RecyclerView, where a null entry stands for a
 * trailing load-more row. setData replaces the whole list, and addData appends a further page.
 * Both append the null row only while result.to differs from result.total. Row types come from the
 * null test, which picks the holder that onCreateViewHolder builds and onBindViewHolder casts to.
 * Session taps and load-more requests both go to one OnClickItemListener, which the constructor or
 * setOnClickItemListener supplies.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivitySessionBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ActivitySessionMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder

/**
 * Rows are either sessions or null. A null row always sits last and marks that more pages can be
 * requested.
 */
class ActivitySessionsAdapter(private var itemList: MutableList<ActivitySessionMemory?>, private var listener: OnClickItemListener, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    /**
     * Replaces the list with a new first page. For example, with to = 20 and total = 45 the list
     * holds 20 sessions plus one null row, giving 21 rows.
     */
    fun setData(result: GeneralHeaderMemory<List<ActivitySessionMemory>>) {
        itemList = result.data.toMutableList()

        if (result.to != result.total) {
            itemList.add(null)
        }

        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ActivitySessionMemory>>) {
        // A trailing null row is dropped first, so the new page lands after the last session and
        // any new null row ends up last again.
        if (itemList.size > 0 && itemList.last() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }

        itemList.addAll(result.data)

        if (result.to != result.total) {
            itemList.add(null)
        }

        // The inserted range starts at the first row of the new page. Its count is the page size
        // when a null row was appended and one less when none was.
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - if (itemList.size > 0 && itemList.last() == null) 0 else 1)
    }

    override fun getItemCount() = itemList.size

    // 1 marks the load-more row, 0 a session row
    override fun getItemViewType(position: Int) = if (itemList[position] == null) 1 else 0

    /**
     * View type 0 gets a session holder wired to the listener. Any other type gets a load-more
     * holder that calls back into this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == 0) SessionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_session, parent, false) as NCellActivitySessionBinding, listener) else LoadMoreViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false) as NCellGeneralLoadMoreBinding, this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches onCreateViewHolder because both rely on the same null test that
        // getItemViewType uses.
        if (itemList[position] != null) {
            (holder as SessionViewHolder).bind(itemList[position]!!)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /**
     * Forwards the load-more row's request to the listener, which fetches the next page.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }

    interface OnClickItemListener {
        fun click(item: ActivitySessionMemory)

        fun loadMoreData()
    }

    /**
     * ViewHolder
     */

    class SessionViewHolder(val binding: NCellActivitySessionBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Assigned in bind before the click listener is attached, so onClick always has an item to
         * report.
         */
        lateinit var itemHolder: ActivitySessionMemory

        fun bind(item: ActivitySessionMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)
            binding.dayTextView.text = item.getDay()
            binding.timeTextView.text = item.getTime()

            // Inside the assistance period the day text and the left bar get the highlight
            // colours; otherwise both are grey.
            if (item.isBetweenAssistancePeriodTime()) {
                binding.dayTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.internet))
                binding.leftView.setBackgroundResource(R.color.mainColor)
            } else {
                binding.dayTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.darker_gray))
                binding.leftView.setBackgroundResource(R.color.darker_gray)
            }

            // Offline sessions show the not-synced text and a generic assistance label in place of
            // the attendance summary. Both branches set the same sync icon.
            if (item.offline) {
                binding.syncImageView.setImageResource(R.drawable.icon_general_sync)
                binding.syncTextView.text = itemView.context?.getString(R.string.activity_session_no_sync_string)
                binding.attendancesTextView.text = itemView.context?.getString(R.string.activity_session_assistance_string)
            } else {
                binding.syncImageView.setImageResource(R.drawable.icon_general_sync)
                binding.syncTextView.text = itemView.context?.getString(R.string.activity_session_save_and_sync_string)
                binding.attendancesTextView.text =  item.getAttendancesString()
            }
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
}
