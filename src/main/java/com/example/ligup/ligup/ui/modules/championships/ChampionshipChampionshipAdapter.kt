/*
 * Shows championships in a RecyclerView, with a trailing null entry that stands for a load-more
 * row while the reported "to" value differs from the total. setData replaces the whole list for a
 * first page. addData removes the old trailing null, appends the next page and adds a new null if
 * more pages remain. The view type comes from whether an entry is null, so the holder built for a
 * position matches the cast in onBindViewHolder. Item taps and load-more requests both end at the
 * OnClickItemListener passed in.
 */
package com.example.ligup.ligup.ui.modules.championships

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipChampionshipBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

class ChampionshipChampionshipAdapter(private var itemList: MutableList<ChampionshipMemory?>, private var listener: OnClickItemListener): RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    interface OnClickItemListener{
        fun click(item: ChampionshipMemory)
        fun loadMoreData()
    }

    /**
     * Keeps the item it last bound, so a tap reports that item even after the holder has been
     * recycled for another position.
     */
    class ChampionshipViewHolder(val binding: NCellChampionshipChampionshipBinding,
                                 val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var itemHolder: ChampionshipMemory

        fun bind(item: ChampionshipMemory) = binding.run{
            itemHolder= item
            itemView.setOnClickListener(this@ChampionshipViewHolder)
            titleTextView.text = item.name
            dateTextView.text = item.dateRange ?:  itemView.context.getString(R.string.general_no_date_string)

            // Only "active" and "finish" have their own icons; any other status, null included,
            // shows the before-start icon.
            statusImageView.setImageResource(
                when(item.currentStageStatus){
                    "active" -> R.drawable.icon_championship_between_dates
                    "finish" -> R.drawable.icon_championship_after_end_date
                    else -> R.drawable.icon_championship_before_start_date
                }
            )

            getImgPicasso(
                "/imagecache/small-square/",
                item.logo,
                photoImageView,
                R.drawable.logo_championship
            )
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }

    }

    fun setData(result: GeneralHeaderMemory<List<ChampionshipMemory>>) {
        this.itemList = result.data.toMutableList()
        // A null is appended as the load-more sentinel while the loaded range end differs from the
        // total. For example, to 20 of total 45 adds it, and to 45 of 45 does not.
        if (result.to != result.total) itemList.add(null)
        notifyDataSetChanged()
    }


    fun  addData(result: GeneralHeaderMemory<List<ChampionshipMemory>>) {
        // Elimina el elemento null
        if (itemList.size > 0 && itemList.last() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }

        this.itemList.addAll(result.data)
        if (result.to != result.total) itemList.add(null)
        // The inserted range starts where the new page begins in the final list, and its count
        // depends on whether a null was appended after the page.
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - (if (itemList.size > 0 && itemList.last() == null) 0 else 1))
    }


    override fun getItemCount(): Int = itemList.size

    /**
     * Type 1 marks the load-more sentinel and type 0 a championship row, and onCreateViewHolder
     * picks the layout from this value.
     */
    override fun getItemViewType(position: Int): Int = if (itemList[position] == null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0){
            val binding: NCellChampionshipChampionshipBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.n_cell_championship_championship, parent, false)
            ChampionshipViewHolder(binding, listener)
        }else{
            val binding: NCellGeneralLoadMoreBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            LoadMoreViewHolder(binding, this)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This null check must match getItemViewType, because the holder cast depends on the two
        // agreeing.
        if (itemList[position] != null) (holder as ChampionshipViewHolder).bind(itemList[position]!!)
        else (holder as LoadMoreViewHolder).bind()
    }

    /**
     * Holders already created keep the listener they were built with. Only holders created later
     * and the load-more forwarding use the replacement.
     */
    fun setOnClickItemListener(listener: OnClickItemListener){
        this.listener = listener
    }

    /**
     * Called by the load-more row, which was given this adapter, and passed on to the current
     * listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }


}
