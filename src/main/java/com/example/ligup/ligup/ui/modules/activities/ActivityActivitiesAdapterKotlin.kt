/*
 * Shows a paged list of activities in a RecyclerView, where a null entry at the end of the list
 * stands for a "load more" row. setData replaces the list and addData appends a page, and each
 * re-adds the null row while the page's to differs from its total. View type 0 builds an
 * ActivityViewHolder that shows one activity, sends taps to OnClickItemListener and sends favorite
 * toggles to OnFollowerListener. View type 1 builds a LoadMoreViewHolder with the adapter as its
 * listener, and the adapter forwards that callback to the same click listener.
 */
package com.example.ligup.ligup.ui.modules.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityActivitiesBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.getScreenDimensions

/**
 * The constructor values are copied into fields in the init block, and isAdmin is passed to every
 * ActivityViewHolder.bind call.
 */
class ActivityActivitiesAdapterKotlin(itemList: MutableList<ActivityMemory?>, listener: OnClickItemListener, listenerFollower: OnFollowerListener, isAdmin: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {
    private var listenerFollower: OnFollowerListener
    private var listener: OnClickItemListener
    // A null entry marks the trailing "load more" row
    private var itemList: MutableList<ActivityMemory?>
    /**
     * The default of false is always overwritten by the constructor value in init.
     */
    private var isAdmin = false
    interface OnClickItemListener {
        fun click(item: ActivityMemory)
        fun loadMoreData()
    }

    /**
     * Replaces the list with a mutable copy of the page and adds the null row only when more
     * remain. For example, to 20 of total 45 adds it, but to 45 of total 45 does not. It then
     * refreshes the whole list.
     */
    fun setData(result: GeneralHeaderMemory<List<ActivityMemory>>) {
        this.itemList = result.data.toMutableList<ActivityMemory?>()

        if(result.to != result.total) {
            this.itemList.add(null)
        }

        this.notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ActivityMemory>>) {

        // The size check keeps last() from throwing on an empty list. The old row is marked
        // changed before removal so its slot is rebound as the first new item.
        if(itemList.size > 0 && itemList.last() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }

        itemList.addAll(result.data)
        if(result.to != result.total) {
            itemList.add(null)
        }
        // The count matches the net growth, because the removed load-more row's slot is rebound as
        // the first new item. Example:
        // 3 items plus a load-more row, then 2 new items with more remaining, gives size 4 to 6,
        // start 4, count 2. If no row is re-added, the count drops by one.
        this.notifyItemRangeInserted(this.itemList.size-result.data.size, result.data.size - if(itemList.size>0 && itemList.last() == null) 0 else 1)
    }

    override fun getItemCount() = itemList.size

    /**
     * These values decide which holder onCreateViewHolder builds: 1 means the null load-more entry
     * and 0 means an activity.
     */
    override fun getItemViewType(position: Int): Int {

        return if (itemList[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val binding: NCellActivityActivitiesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_activities, parent, false)
            ActivityViewHolder(binding, listener, listenerFollower)
        } else {
            val binding: NCellGeneralLoadMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            LoadMoreViewHolder(binding, this)
        }
    }

    /**
     * The casts hold because the view type and the null check both read the same position of the
     * list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        if(item != null) {
            (holder as ActivityViewHolder).bind(item, isAdmin)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    /**
     * The new listener reaches loadMoreData at once. Existing ActivityViewHolders keep the
     * listener they were built with until new holders are created.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    init {
        this.itemList = itemList
        this.listener = listener
        this.listenerFollower = listenerFollower
        this.isAdmin = isAdmin
    }

    class ActivityViewHolder(val binding: NCellActivityActivitiesBinding, val listener: OnClickItemListener, private val listenerFollower: OnFollowerListener):
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener,
        OnFollowerResponseListener {

        /**
         * Set on every bind. Row taps and the favorite toggle act on whichever item this holder
         * last showed.
         */
        lateinit var itemHolder: ActivityMemory
        fun bind(item: ActivityMemory, isAdmin: Boolean) = with(itemView) {

            itemHolder = item
            itemView.setOnClickListener(this@ActivityViewHolder)

            with(binding) {
                // Each cell is half the screen height, so a 1920-pixel screen gives 960.
                principalLinearLayout.layoutParams.height = (getScreenDimensions(itemView.context).heightPixels * 0.5).toInt()
                idTextView.text = itemView.context.getString(R.string.activity_list_activity_id_string, item.id)
                activityTitle.text = item.name
                getImgPicasso("/imagecache/activity_preview/", item.bannerOrNull, photoImageView, R.drawable.banner_general_default)

                // The price area is shown first and then hidden if either the label or the price
                // is null. This resets recycled cells that were hidden before.
                priceBackground.visibility = View.VISIBLE
                if(item.formatLabelPrice != null) {
                    priceTitleTextView.text = item.formatLabelPrice
                } else {
                    priceBackground.visibility = View.GONE
                }

                if(item.formatPrice != null) {
                    priceTextView.text = item.formatPrice
                } else {
                    priceBackground.visibility = View.GONE
                }

                // The main color is used unless backgroundPrice is exactly 0. A null value also
                // gives the main color.
                priceBackground.setBackgroundColor(ContextCompat.getColor(itemView.context, if (item.backgroundPrice == null || item.backgroundPrice!=0) R.color.mainColor else R.color.color_activity_free_payment))
                inscriptionsTextView.text = item.getActivityStatusList(isAdmin)
                // The color comes from comparing the shown status text with two string resources.
                // Either match gives mainColor, and any other text gives dark gray.
                inscriptionsTextView.setTextColor(
                        if (inscriptionsTextView.text == itemView.context.getString(R.string.activity_list_available_tickets_string)
                            || inscriptionsTextView.text == itemView.context.getString(R.string.activity_list_last_available_tickets_string))
                            ContextCompat.getColor(itemView.context, R.color.mainColor)
                        else
                            ContextCompat.getColor(itemView.context, R.color.darker_gray)
                )

                val responsible: UserMemory? = item.responsible
                // Both views are set on each bind, so a recycled cell never keeps the previous
                // responsible's visibility.
                if(responsible != null) {
                    teacherNameTextView.visibility = View.VISIBLE
                    teacherIconImageView.visibility = View.VISIBLE
                    teacherNameTextView.text = responsible.fullname
                } else {
                    teacherNameTextView.visibility = View.GONE
                    teacherIconImageView.visibility = View.GONE
                }

                addressTextView.text = item.fullAddress
                scheduleTimeTextView.text = item.scheduleTime
                // A non-empty favorite_id shows the checked icon, and a null or empty one shows
                // the unchecked icon.
                binding.favImageView.setImageResource(if(!item.favorite_id.isNullOrEmpty()) R.drawable.icon_activity_favorite_check else R.drawable.icon_activity_favorite_uncheck)
                binding.favImageView.setOnClickListener { favButtonPress() }
            }
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }

        /**
         * Swaps the icon for the progress bar until followingSuccess or followingFailure arrives.
         * A non-empty favorite_id leads to unfollow with that id, and otherwise to follow. The
         * holder itself is passed as the response listener.
         */
        private fun favButtonPress() {
            followingLoading(true)
            with(itemHolder) {
                if(favorite_id.isNullOrEmpty()) {
                    listenerFollower.followButtonPress(id.toString(), this@ActivityViewHolder)
                } else {
                    listenerFollower.unFollowButtonPress(id.toString(), favorite_id, this@ActivityViewHolder)
                }
            }
        }

        private fun followingLoading(isLoading: Boolean ) {
            binding.favImageView.visibility = if(isLoading) View.GONE else View.VISIBLE
            binding.progressBar.visibility = if(isLoading) View.VISIBLE else View.GONE
        }

        /**
         * Stores the returned id on the item, so the next press picks follow or unfollow to match
         * it. A null or empty id shows the unchecked icon.
         */
        override fun followingSuccess(favorite_id: String?) {
            followingLoading(false)
            itemHolder.favorite_id = favorite_id
            binding.favImageView.setImageResource(if(!itemHolder.favorite_id.isNullOrEmpty()) R.drawable.icon_activity_favorite_check else R.drawable.icon_activity_favorite_uncheck)
        }

        /**
         * Restores only the icon visibility, and leaves the item's favorite_id and the icon image
         * unchanged.
         */
        override fun followingFailure() {
            followingLoading(false)
        }
    }

    /**
     * Called by LoadMoreViewHolder, and forwards to the current listener field.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }
}
