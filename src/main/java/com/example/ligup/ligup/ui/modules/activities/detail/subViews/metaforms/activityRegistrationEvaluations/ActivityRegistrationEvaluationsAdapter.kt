/*
 * Shows a paginated list of activity registrations in a RecyclerView, where a null entry marks a
 * trailing load-more cell. setData replaces the list and addData appends a page; both append the
 * null marker while result.to differs from result.total. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all branch on the same null test, so a null always gets a LoadMoreViewHolder
 * and a row always gets an ActivityRegistrationEvaluationViewHolder. Row taps go to
 * listener.click, and the load-more cell calls back into loadMoreData, which forwards to
 * listener.loadMoreData.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityRegistrationEvaluationBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

class ActivityRegistrationEvaluationsAdapter(
    private var itemList: MutableList<ActivityRegistrationMemory?>,
    private var listener: OnClickItemListener,
    var context: Context?
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener{

    fun setData(result: GeneralHeaderMemory<List<ActivityRegistrationMemory>>){
        // Replaces the whole list, so earlier pages and any old marker are dropped; for example 20
        // rows with to = 20 and total = 45 give 21 entries, the last one null.
        this.itemList = result.data.toMutableList<ActivityRegistrationMemory?>()
        // a trailing null entry stands for the load-more cell
        if(result.to != result.total){
            this.itemList.add(null)
        }
        this.notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ActivityRegistrationMemory>>){
        // Drops the marker left by the previous page so the new rows follow the existing ones
        // directly.
        if(this.itemList.size > 0 && this.itemList.last() == null){
            this.notifyItemChanged(this.itemList.lastIndex)
            this.itemList.removeAt(this.itemList.lastIndex)
        }
        this.itemList.addAll(result.data)
        if(result.to != result.total){
            this.itemList.add(null)
        }
        // The start is the final size minus the page size, and the count is the page size lowered
        // by one when no new marker was appended.
        this.notifyItemRangeInserted(
            (this.itemList.size - result.data.size),
            (result.data.size - (if(this.itemList.size > 0 && this.itemList.last() == null) 0 else 1))
        )
    }

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    /**
     * Type 0 is a registration row and 1 is the load-more marker; the two methods below must keep
     * matching these values.
     */
    override fun getItemViewType(position: Int): Int {
        return if(this.itemList[position] != null){
            0
        }else{
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == 0){
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_activity_registration_evaluation,
                parent,
                false
            ) as NCellActivityRegistrationEvaluationBinding
            ActivityRegistrationEvaluationViewHolder(binding, this.listener)
        }else{
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_general_load_more,
                parent,
                false
            ) as NCellGeneralLoadMoreBinding
            // Passing the adapter as the listener routes the cell's request through loadMoreData
            // below.
            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(itemList[position] != null){
            (holder as ActivityRegistrationEvaluationViewHolder).bind(itemList[position]!!)
        }else{
            (holder as LoadMoreViewHolder).bind()
        }
    }


    /**
     * Holders keep the listener they were built with, so this only reaches holders created
     * afterwards.
     */
    fun setOnClickItemListener(listener: OnClickItemListener){
        this.listener = listener
    }

    interface OnClickItemListener{
        fun click(item: ActivityRegistrationMemory)
        fun loadMoreData()
    }


    class ActivityRegistrationEvaluationViewHolder(
        val binding: NCellActivityRegistrationEvaluationBinding,
        val listener: OnClickItemListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener{

        /**
         * Set in bind just before the click listener is attached, so onClick reports the row last
         * bound to this recycled holder.
         */
        lateinit var itemHolder: ActivityRegistrationMemory

        fun bind(item: ActivityRegistrationMemory){
            this.itemHolder = item
            this.itemView.setOnClickListener(this)

            // A null user leaves the name empty and passes a null photo, with the fallback
            // drawable given to getImgPicasso.
            binding.participantNameTextView.text = item.user?.fullname
            getImgPicasso("/imagecache/profile/", item.user?.photo, binding.participantImageView, R.drawable.logo_general_user_small)
        }


        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }


    /**
     * Called by the load-more cell and passed straight on to the outer listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }
}
