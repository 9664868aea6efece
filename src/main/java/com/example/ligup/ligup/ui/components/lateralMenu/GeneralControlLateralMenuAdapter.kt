/*
 * Turns a list of lateral menu items into recycler rows and passes row taps to a listener. Each
 * row is inflated through data binding into a view holder that remembers the item it last bound. A
 * tap on the row sends that item to the listener. setData replaces the whole list and redraws
 * every row without comparing old and new items.
 */
package com.example.ligup.ligup.ui.components.lateralMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralLateralMenuBinding
import com.example.ligup.ligup.domain.entities.LateralMenuItemMemory

class GeneralControlLateralMenuAdapter(
    private var itemList: List<LateralMenuItemMemory>
    , private var listener: OnClickItemListener
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //region FUNCTIONS RECYCLER
    fun setData(result: List<LateralMenuItemMemory>){
        itemList = result
        // With no diff, every visible row is bound again, even when only one item changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NCellGeneralLateralMenuBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.n_cell_general_lateral_menu,
            parent,
            false
        )
        return GeneralLateralMenuViewHolder(
            binding,
            listener
        )
    }
    /**
     * The cast holds because onCreateViewHolder only ever builds GeneralLateralMenuViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GeneralLateralMenuViewHolder).bind(itemList[position])
    }
    //endregion

    //region DELEGATE
    interface OnClickItemListener {
        fun click(item: LateralMenuItemMemory)
    }
    /**
     * Holders that already exist keep the listener they were given when created. Only rows
     * inflated after this call use the new one.
     */
    fun setOnClickItemListener(listener: OnClickItemListener){
        this.listener = listener
    }
    //endregion

    //region VIEW HOLDER
    class GeneralLateralMenuViewHolder(
        val binding: NCellGeneralLateralMenuBinding,
        val listener: OnClickItemListener
    ):RecyclerView.ViewHolder(binding.root) , View.OnClickListener{

        /**
         * Set in bind before the click listener is attached, so onClick always finds a value.
         */
        private lateinit var selectedItem: LateralMenuItemMemory

        fun bind(item:LateralMenuItemMemory): Unit? {
            selectedItem = item
            itemView.setOnClickListener(this)
            binding.titleTextView.text = item.title
            // Returns Unit when img is set and null when img is null. With a null img the image
            // view is left as it was.
            return item.img?.let { binding.imageView.setImageResource(it) }
        }

        override fun onClick(view: View) {
            listener.click(selectedItem)
        }

    }
    //endregion

}
