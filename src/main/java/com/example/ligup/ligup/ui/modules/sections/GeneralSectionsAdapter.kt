/*
 * Lists SectionMemory titles in cells whose height is 40% of the screen height, using a single
 * view type. Each SectionViewHolder keeps the item it last bound and sends taps on its row to the
 * OnClickItemListener it was built with. setData replaces the whole list and redraws every row.
 */
package com.example.ligup.ligup.ui.modules.sections

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralSectionBinding
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.ui.util.getScreenDimensions

class GeneralSectionsAdapter (private var itemList: List<SectionMemory>,private var listener: OnClickItemListener ,var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(result: List<SectionMemory>) {
        // A new list is built from the argument, and notifyDataSetChanged redraws every row
        // because no per-item changes are worked out.
        itemList = result.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is only one view type, which is why onBindViewHolder can cast every holder to
        // SectionViewHolder.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_section, parent, false)
        // This cast holds because n_cell_general_section inflates to NCellGeneralSectionBinding.
        return SectionViewHolder(binding as NCellGeneralSectionBinding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SectionViewHolder).bind(itemList[position])
    }

    class SectionViewHolder(val binding: NCellGeneralSectionBinding,val listener: OnClickItemListener) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        lateinit var itemHolder: SectionMemory

        fun bind(item: SectionMemory) {
            // The item is set before the click listener is attached, so onClick never reads an
            // uninitialised itemHolder.
            itemHolder = item
            itemView.setOnClickListener(this)
            // Each cell takes 40% of the screen height
            binding.cell.layoutParams.height = (getScreenDimensions(itemView.context).heightPixels * 0.4).toInt()
            // For example, a screen 2000 px tall gives cells 800 px tall.
            binding.nameTextView.text = item.title
        }

        override fun onClick(view: View) {
            itemHolder.let { listener.click(it) }
        }

    }

    interface OnClickItemListener {
        fun click(item: SectionMemory)
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        // Holders keep the listener they were created with, so this only changes the listener for
        // holders created after the call.
        this.listener = listener
    }
}
