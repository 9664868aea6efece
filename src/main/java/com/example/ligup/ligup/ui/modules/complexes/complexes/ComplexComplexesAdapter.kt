/*
 * Feeds a RecyclerView with complex rows plus an optional trailing null entry that renders as the
 * load-more cell. setData replaces the whole list, while addData drops the old load-more entry,
 * appends the next page and adds the entry back. In both, that entry is kept only while result.to
 * differs from result.total. Null entries get view type 1 and LoadMoreViewHolder, and others get
 * type 0 and ComplexViewHolder. Load-more requests and row clicks are both passed on to the
 * OnClickItemListener.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellComplexComplexesBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.ComplexMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

class ComplexComplexesAdapter(
        private var itemList: MutableList<ComplexMemory?>,
        private var listener: OnClickItemListener,
        var context: Context?
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    fun setData(result: GeneralHeaderMemory<List<ComplexMemory>>) {
        // Earlier pages are discarded, and notifyDataSetChanged redraws every row. With to 20 and
        // total 45 a null entry follows the 20 items, but with to 45 and total 45 it does not.
        this.itemList = result.data.toMutableList()
        // A trailing null entry is shown as the load-more row
        if (result.to != result.total) {
            this.itemList.add(null)
        }

        this.notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ComplexMemory>>) {
        // Removing the old null first keeps the load-more entry only at the end of the list.
        if (itemList.isNotEmpty() && itemList[itemList.lastIndex] == null) {
            this.notifyItemChanged(itemList.lastIndex)
            this.itemList.removeAt(itemList.lastIndex)
        }

        this.itemList.addAll(result.data)
        if (result.to != result.total) {
            this.itemList.add(null)
        }

        // Start is the new size minus the page size, and the count is the page size, or one less
        // when no null was appended. With 31 entries after a 10-item page plus null, this gives
        // start 21 and count 10.
        this.notifyItemRangeInserted(this.itemList.size - result.data.size, result.data.size - if (itemList.isNotEmpty() && itemList[itemList.lastIndex] == null) 0 else 1)
    }

    override fun getItemCount(): Int {
        return this.itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry marks the load-more cell.
        return if (itemList[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<NCellComplexComplexesBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_complex_complexes,
                    parent,
                    false
            )

            ComplexViewHolder(binding, listener)
        } else {
            val binding = DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_load_more,
                    parent,
                    false
            )

            LoadMoreViewHolder(binding, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType: a non-null entry always got a ComplexViewHolder.
        if (itemList[position] != null) {
            return (holder as ComplexViewHolder).bind(itemList[position]!!)
        } else {
            return (holder as LoadMoreViewHolder).bind()
        }
    }

    /**
     * Holders created earlier keep the listener they were built with.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    /**
     * Reached from LoadMoreViewHolder, which was given this adapter as its listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }

    interface OnClickItemListener {
        fun loadMoreData()

        fun click(item: ComplexMemory)
    }

    /**
     * Keeps the bound item so a click reports the current row, even when the holder is recycled.
     */
    class ComplexViewHolder(val binding: NCellComplexComplexesBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var itemHolder: ComplexMemory

        fun bind(item: ComplexMemory) {
            this.itemHolder = item

            itemView.setOnClickListener(this)

            // Null name or address fall back to string resources.
            binding.titleTextView.text = item.name ?: itemView.context.getString(R.string.complex_no_name_string)

            binding.placeTextView.text = item.address ?: itemView.context.getString(R.string.complex_no_address_string)

            getImgPicasso("/imagecache/activity_preview/", item.photo, binding.photoImageView, R.drawable.banner_general_default)

            // Clear texts left over from a recycled holder
            binding.firstTimeButton.text = ""
            binding.secondTimeButton.text = ""
            binding.thirdTimeButton.text = ""

            // The first three offer keys, in the map's iteration order, fill the three buttons and
            // any further keys are ignored. A null map leaves all three texts empty.
            item.offers?.keys?.toMutableList()?.forEachIndexed { index, s ->
                when (index) {
                    0 -> binding.firstTimeButton.text = s
                    1 -> binding.secondTimeButton.text = s
                    2 -> binding.thirdTimeButton.text = s
                }
            }

            // A button whose text stayed empty is hidden, so a row with one offer shows only the
            // first button.
            binding.firstTimeButton.visibility = if (binding.firstTimeButton.text.toString().isEmpty()) View.GONE else View.VISIBLE
            binding.secondTimeButton.visibility = if (binding.secondTimeButton.text.toString().isEmpty()) View.GONE else View.VISIBLE
            binding.thirdTimeButton.visibility = if (binding.thirdTimeButton.text.toString().isEmpty()) View.GONE else View.VISIBLE
        }

        override fun onClick(view: View) {
            // bind sets itemHolder before it attaches this listener, so the lateinit field is set
            // by the time a click arrives.
            listener.click(this.itemHolder)
        }
    }
}
