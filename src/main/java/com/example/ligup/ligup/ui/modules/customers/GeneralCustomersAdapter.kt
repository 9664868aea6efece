/*
 * Renders customers in a RecyclerView with a trailing load-more row for paging. A null entry in
 * itemList marks that row: getItemViewType maps it to type 1, onCreateViewHolder builds a
 * LoadMoreViewHolder for it, and its load-more callback is forwarded to the OnClickItemListener.
 * setData replaces the list with a first page and addData appends a later one. Both add the null
 * row only while the page's end differs from the total. Customer rows report taps through the same
 * listener.
 */
package com.example.ligup.ligup.ui.modules.customers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralCustomerBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso

class GeneralCustomersAdapter(
    private var itemList: MutableList<CustomerMemory?>,
    private var listener: OnClickItemListener,
    var context: Context?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    fun setData(result: GeneralHeaderMemory<List<CustomerMemory>>) {
        itemList = result.data.toMutableList() as MutableList<CustomerMemory?>
        // For example, to = 20 and total = 45 gives 20 customers plus the null row, 21 items in
        // all. When to equals total, no row is added.
        if (result.to != result.total) itemList.add(null)
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<CustomerMemory>>) {
        // The old load-more row is dropped first so that new customers follow the previous ones
        // and a fresh null can go at the end. The size check skips an empty list.
        if (itemList.size > 0 && itemList.last() == null) {
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }
        itemList.addAll(result.data)
        if (result.to != result.total) itemList.add(null)
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - (if (itemList.size > 0 && itemList.last() == null) 0 else 1))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    // 1 = célula de carregar mais, 0 = célula de customer.
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position] == null) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            CustomerViewHolder(
                DataBindingUtil.inflate<NCellGeneralCustomerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_customer,
                    parent,
                    false
                ), listener
            )
        } else {
            LoadMoreViewHolder(
                DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_load_more,
                    parent,
                    false
                ), this
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on a null entry always mapping to view type 1, so a customer row never
        // gets a LoadMoreViewHolder.
        if (itemList[position] != null) {
            (holder as CustomerViewHolder).bind(itemList[position]!!)
        } else (holder as LoadMoreViewHolder).bind()
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        // Existing CustomerViewHolders keep the listener they were created with, whereas load-more
        // callbacks read this field on every call.
        this.listener = listener
    }

    override fun loadMoreData() {
        // Paging requests go to the current listener's loadMoreData, which
        // FragmentGeneralCustomers implements.
        listener.loadMoreData()
    }

    interface OnClickItemListener {
        fun click(item: CustomerMemory)
        fun loadMoreData()
    }

    class CustomerViewHolder(val binding: NCellGeneralCustomerBinding, val listener: OnClickItemListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var itemHolder: CustomerMemory

        /**
         * The click listener is set in bind, so itemHolder is always assigned before a click can
         * reach onClick. A recycled holder reports the item it was bound to last.
         */
        fun bind(item: CustomerMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)
            binding.nameTextView.text = itemHolder.nameUpperCase
            getImgPicasso("/imagecache/profile/", item.logo, binding.iconImageView, R.drawable.logo_general_default)
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
}
