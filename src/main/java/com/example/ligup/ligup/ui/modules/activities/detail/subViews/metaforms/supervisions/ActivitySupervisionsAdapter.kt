/*
 * Shows a paged list of supervision records in a RecyclerView, with a null entry at the end
 * standing for a "load more" row while more pages remain. setData replaces the list with a first
 * page and addData appends later pages, each adding the null row when the header's to differs from
 * total. getItemViewType, onCreateViewHolder and onBindViewHolder all decide by whether an entry
 * is null, so the null row always gets a LoadMoreViewHolder. Row taps and load-more requests both
 * go to the single OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.supervisions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivitySupervisionBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder

class ActivitySupervisionsAdapter(
    private var itemList: MutableList<EntityEvaluationMemory?>,
    private var listener: OnClickItemListener,
    var context: Context?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    /**
     * Replaces the whole list, so any earlier rows and load-more entry are dropped before the new
     * page is shown.
     */
    fun setData(result: GeneralHeaderMemory<List<EntityEvaluationMemory>>) {
        this.itemList = result.data.toMutableList()

        if (result.to != result.total)
            this.itemList.add(null)

        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<EntityEvaluationMemory>>) {

        // Removes the old load-more entry first so that new rows are appended after real data
        // rather than after the null row.
        if (this.itemList.size > 0 && this.itemList.last() == null) {
            this.notifyItemChanged(this.itemList.lastIndex)
            this.itemList.removeAt(this.itemList.lastIndex)
        }

        //data
        this.itemList.addAll(result.data)

        //load more
        if (result.to != result.total)
            this.itemList.add(null)

        // Zero when a new load-more entry was appended, otherwise one.
        val loadMoreCount = if (this.itemList.size > 0 && this.itemList.last() == null) 0 else 1

        // For example, 10 rows plus the null entry and a new page of 10 with more to come gives 21
        // entries, so this reports 10 rows inserted from position 11.
        notifyItemRangeInserted(this.itemList.size - result.data.size, result.data.size - loadMoreCount)
    }

    override fun getItemCount(): Int {
        return itemList.count()
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry is the load-more row (type 1); every other entry is a record row (type 0).
        return if (itemList[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val itemBinding = DataBindingUtil.inflate<NCellActivitySupervisionBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_activity_supervision,
                parent,
                false
            )

            SupervisionViewHolder(
                itemBinding,
                listener
            )
        } else {
            val itemBinding = DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_general_load_more,
                parent,
                false
            )

            // Passes the adapter itself as the row's listener, so its load-more request arrives at
            // loadMoreData below.
            LoadMoreViewHolder(
                itemBinding,
                this
            )
        }
    }

    class SupervisionViewHolder(val binding: NCellActivitySupervisionBinding, val listener: OnClickItemListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set in bind; onClick reads it, so a click before the first bind would throw.
         */
        lateinit var itemHolder: EntityEvaluationMemory

        fun bind(item: EntityEvaluationMemory) {
            itemView.run {
                //Seteo el item holder
                this@SupervisionViewHolder.itemHolder = item
                //Produzco el evento del click
                itemView.setOnClickListener(this@SupervisionViewHolder)
                //Bind data
                binding.userTextView.text = item.user?.fullname
                binding.dateTextView.text = item.formatCreationDate

                // Published records get green status text and unpublished ones mainColor; the icon
                // shows whether the record is still offline.
                binding.statusTextView.text = item.publishToString()

                if (item.published) {
                    binding.statusTextView.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.green)
                    )
                } else {
                    binding.statusTextView.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.mainColor)
                    )
                }

                if (item.offline) {
                    binding.serverStatusImageView.setImageResource(R.drawable.icon_general_no_sync)
                } else {
                    binding.serverStatusImageView.setImageResource(R.drawable.icon_general_sync)
                }
            }
        }

        override fun onClick(view: View) {
            listener.click(this.itemHolder)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast matches the view type chosen in getItemViewType, since both test the same entry
        // for null.
        if (itemList[position] != null) {
            (holder as SupervisionViewHolder).bind(itemList[position]!!)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    override fun loadMoreData() {
        listener.loadMoreData()
    }

    /**
     * Implemented by the screen that owns the list, which both pages the data and opens a tapped
     * record.
     */
    interface OnClickItemListener {
        fun loadMoreData()
        fun click(item: EntityEvaluationMemory)
    }
}
