/*
 * Adapter that lists FilterOptionMemory entries as rows showing a counter and an option name, and
 * forwards row taps to an OnClickItemListener. Each holder captures the listener when it is
 * created. A listener set later through setOnClickItemListener therefore reaches only holders
 * created after that call. setData replaces the whole list and redraws every row.
 */
package com.example.ligup.ligup.ui.modules.subFilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivitySubFilterBinding
import com.example.ligup.ligup.domain.entities.FilterOptionMemory

class ActivityPreFilterAdapter (
        private var itemList: List<FilterOptionMemory>,
        private var listener: OnClickItemListener,
        var context: Context?

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    class ActivitySubFilterViewHolder(val binding : NCellActivitySubFilterBinding, val listener : OnClickItemListener) :
            RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set in bind and read in onClick, so a tap always reports the item most recently bound to
         * this holder.
         */
        lateinit var itemHolder: FilterOptionMemory

        fun bind(item: FilterOptionMemory) {
            itemHolder = item
            // The click target is the whole row, not a single child view.
            itemView.setOnClickListener(this)

            binding.counterTextView.text = item.counter
            binding.nameTextView.text = item.option_name


        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    interface OnClickItemListener {
        fun click(item: FilterOptionMemory)
    }

    fun setData(result: List<FilterOptionMemory>) {
        itemList = result
        // There is no diffing: every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The cast only holds while this layout generates NCellActivitySubFilterBinding. Any other
        // layout would throw ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_activity_sub_filter, parent, false) as NCellActivitySubFilterBinding
        return ActivitySubFilterViewHolder(binding, listener)
    }

    /**
     * The cast is valid because onCreateViewHolder only ever returns ActivitySubFilterViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivitySubFilterViewHolder).bind(itemList[position])
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }
}
