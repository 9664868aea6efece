/*
 * Shows a paged list of activity registrations in which a trailing null entry stands for a "load
 * more" row. setData replaces the whole list, while addData removes any existing null row, appends
 * a page and adds a new null row when more results remain. Null entries get a LoadMoreViewHolder
 * and all other entries get an ActivityRegistrationViewHolder. Taps on a registration row and
 * load-more requests are both forwarded to the same OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityRegistrationBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

class ActivityRegistrationsAdapter(
    private var itemList: MutableList<ActivityRegistrationMemory?>,
    private var listener: OnClickItemListener,
    var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    LoadMoreViewHolder.OnLoadMoreDataListener {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_LOAD_MORE = 1
    }

    fun setData(result: GeneralHeaderMemory<List<ActivityRegistrationMemory>>) {
        this.itemList = result.data.toMutableList()
        // A null entry is appended whenever the response's to differs from its total, meaning more
        // pages remain; e.g. to 20, total 45 appends it, and to 45, total 45 does not.
        if (result.to != result.total) {
            this.itemList.add(null)
        }
        // The list was replaced rather than edited, so the whole dataset is refreshed.
        this.notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ActivityRegistrationMemory>>) {
        // Takes off the old load-more row before appending, so at most one null row remains and it
        // stays at the end.
        if (itemList.size > 0 && itemList.last() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }
        this.itemList.addAll(result.data)
        if (result.to != result.total) {
            itemList.add(null)
        }
        // Start is the new list size minus the page size; count is the page size, minus one when
        // no trailing null row was appended.
        notifyItemRangeInserted(
            itemList.size - result.data.size,
            result.data.size - if (itemList.size > 0 && itemList.last() == null) 0 else 1
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Nullness alone picks the row type, and onBindViewHolder relies on the same test for its
        // casts.
        return when (itemList[position]) {
            null -> TYPE_LOAD_MORE
            else -> TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                var binding: NCellActivityRegistrationBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_activity_registration, parent, false
                )
                ActivityRegistrationViewHolder(binding, listener)
            }
            else -> {

                var binding: NCellGeneralLoadMoreBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_load_more, parent, false
                )
                // The adapter itself is the holder's load-more callback, and it forwards to
                // listener.loadMoreData.
                LoadMoreViewHolder(binding, this)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemList[position] != null) {
            (holder as ActivityRegistrationViewHolder).bind(itemList[position]!!)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    override fun loadMoreData() {
        this.listener.loadMoreData()
    }

    //**************************************
    //members
    class ActivityRegistrationViewHolder(
        val binding: NCellActivityRegistrationBinding,
        val listener: OnClickItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set in bind before the click listener is attached, so onClick never reads it
         * uninitialised.
         */
        lateinit var itemHolder: ActivityRegistrationMemory

        fun bind(
            item: ActivityRegistrationMemory
        ) {

            this.itemHolder = item

            this.itemView.setOnClickListener(this)

            binding.participantNameTextView.text = item.user?.fullname

            // Passes a path prefix, the user's photo, the target view and a fallback drawable to
            // getImgPicasso; a null user gives a null photo argument.
            getImgPicasso("/imagecache/profile/", item.user?.photo, binding.participantImageView, R.drawable.logo_general_user_small)
        }

        override fun onClick(view: View) {
            this.listener.click(this.itemHolder)
        }


    }

    //**************************************
    //listeners
    interface OnClickItemListener {
        /**
         * Called with the item last bound to the tapped row.
         */
        fun click(item: ActivityRegistrationMemory)
        /**
         * Reached through the adapter when the load-more row asks for more data.
         */
        fun loadMoreData()
    }

}
