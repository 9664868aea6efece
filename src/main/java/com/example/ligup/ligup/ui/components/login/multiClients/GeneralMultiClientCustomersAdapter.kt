/*
 * Renders a nullable list of CustomerMemory rows, each inflated from n_cell_general_customer, and
 * reports taps to an OnClickItemListener. setData swaps in the data of a GeneralHeaderMemory and
 * redraws every row. Each CustomerViewHolder keeps the listener it was built with and the item
 * from its latest bind.
 */
package com.example.ligup.ligup.ui.components.login.multiClients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralCustomerBinding
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.getImgPicasso

class GeneralMultiClientCustomersAdapter(
    private var itemList: List<CustomerMemory>?
    ,private var listener: OnClickItemListener
    ,var context: Context?
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    interface OnClickItemListener{
        fun click(item: CustomerMemory)
    }

    fun setData(result: GeneralHeaderMemory<List<CustomerMemory>>){
        itemList = result.data
        notifyDataSetChanged()
    }

    class CustomerViewHolder(
        val binding: NCellGeneralCustomerBinding
        , val listener: OnClickItemListener
    ): RecyclerView.ViewHolder(binding.root),View.OnClickListener{

        /**
         * Reassigned on every bind, so a recycled holder's click reports the item it currently
         * shows.
         */
        lateinit var itemHolder: CustomerMemory


        fun bind(item: CustomerMemory){
            itemHolder = item
            itemView.setOnClickListener(this)

            with(binding){
                nameTextView.text = itemHolder.nameUpperCase
            }
            getImgPicasso(
                path ="/imagecache/profile/"
                ,picture = item.logo
                ,view = binding.iconImageView
                ,error = R.drawable.logo_general_default
            )
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return itemList?.count() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomerViewHolder(
            DataBindingUtil.inflate(
            LayoutInflater.from(parent.context)
            , R.layout.n_cell_general_customer
            , parent
            , false
            )
            ,listener
        )
    }
    /**
     * The cast holds because onCreateViewHolder only creates CustomerViewHolder; the !! throws if
     * the list is null or has no element at position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CustomerViewHolder).bind(itemList?.getOrNull(position)!!)
    }

    fun setOnClickItemListener(listener: GeneralMultiClientCustomersAdapter.OnClickItemListener){
        // Only holders created after this call get the new listener, since existing ones captured
        // the old one in their constructor.
        this.listener = listener
    }
}
