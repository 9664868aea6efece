/*
 * Shows a paged list of evaluations in a RecyclerView, with a null entry at the end standing for a
 * load-more row while more pages remain. setData replaces the whole list and addData appends a
 * page; both add that null when the page's to value differs from total. getItemViewType maps null
 * to the LoadMoreViewHolder and any other entry to EvaluationViewHolder. The load-more holder
 * calls back into this adapter's loadMoreData, which passes the request to the listener, and a tap
 * on an evaluation row reports its item through listener.click.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.evaluations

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

class ActivityEvaluationsAdapter(
        private var itemList: MutableList<EntityEvaluationMemory?>,
        private var listener: OnClickItemListener,
        var context: Context?): RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    interface OnClickItemListener {
        fun click(item: EntityEvaluationMemory)
        fun loadMoreData()
    }

    /**
     * Replaces the list with a copy of the page and redraws every row.
     */
    fun setData(result: GeneralHeaderMemory<List<EntityEvaluationMemory>>) {
        this.itemList = result.data.toMutableList()
        // A trailing null tells getItemViewType to show the load-more row.
        if (result.to != result.total) {
            this.itemList.add(null)
        }

        this.notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<EntityEvaluationMemory>>) {
        // Takes off the previous page's load-more placeholder so the new entries follow the real
        // ones.
        if (this.itemList.size > 0 && this.itemList.lastOrNull() == null) {
            this.notifyItemChanged(this.itemList.lastIndex)
            this.itemList.removeAt(this.itemList.lastIndex)
        }

        this.itemList.addAll(result.data)
        if (result.to != result.total) {
            this.itemList.add(null)
        }
        // Worked numbers: with 10 items plus the null, the null is removed (10), 5 items are added
        // (15) and a new null follows (16), giving start 11 and count 5; on the last page there is
        // no null, so the size is 15, start 10 and count 4.
        this.notifyItemRangeInserted(this.itemList.size - result.data.size, result.data.size - if (this.itemList.size > 0 && this.itemList.lastOrNull() == null) 0 else 1)
    }

    override fun getItemCount() = this.itemList.size

    override fun getItemViewType(position: Int): Int {
        // Type 1 is the load-more row and type 0 an evaluation row; onCreateViewHolder and
        // onBindViewHolder rely on these same values.
        return if (this.itemList[position] == null) 1 else 0
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView: RecyclerView.ViewHolder
        if (viewType == 0) {
            val evaluationBinding: NCellActivitySupervisionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_supervision, parent, false)
            rowView = EvaluationViewHolder(evaluationBinding, this.listener)
        } else {
            val loadMoreBinding: NCellGeneralLoadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            rowView = LoadMoreViewHolder(loadMoreBinding, this)
        }
        return rowView
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because getItemViewType gave a null position the load-more type.
        if (this.itemList[position] != null) {
            val evaluationViewHolder = holder as EvaluationViewHolder
            evaluationViewHolder.bind(this.itemList[position]!!)
        } else {
            val loadMoreViewHolder = holder as LoadMoreViewHolder
            loadMoreViewHolder.bind()
        }
    }

    override fun loadMoreData() {
        this.listener.loadMoreData()
    }

    /**
     * Fills one evaluation row and sends the bound item to the listener when the row is tapped.
     */
    class EvaluationViewHolder(val binding: NCellActivitySupervisionBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set in bind, which also installs the click listener, so onClick always finds it set.
         */
        lateinit var itemHolder: EntityEvaluationMemory

        fun bind(item: EntityEvaluationMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)

            binding.userTextView.text = item.user?.fullname
            binding.dateTextView.text = item.formatCreationDate
            binding.statusTextView.text = item.publishToString()
            // Published entries are shown in green and the rest in mainColor.
            if (item.published) {
                binding.statusTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
            } else {
                binding.statusTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.mainColor))
            }

            // Entries marked offline get the no-sync icon, the others the sync icon.
            if (item.offline) {
                binding.serverStatusImageView.setImageResource(R.drawable.icon_general_no_sync)
            } else {
                binding.serverStatusImageView.setImageResource(R.drawable.icon_general_sync)
            }
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }

    }

}
