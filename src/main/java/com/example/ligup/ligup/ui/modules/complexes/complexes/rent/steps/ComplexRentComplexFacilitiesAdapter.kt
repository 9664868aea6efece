/*
 * Shows a list of facilities where one can be picked at a time. A tap on a row goes to the view
 * holder, which first reports the item to the outer listener and then calls the adapter, as
 * OnItemSelectionListener, with the row's position. The adapter clears the `is_selected` flag on
 * the old item, sets it on the new one, and redraws every row. Each row's marker is then drawn
 * from its item's flag.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellComplexRentComplexFacilityBinding
import com.example.ligup.ligup.domain.entities.ComplexFacilityMemory

class ComplexRentComplexFacilitiesAdapter(private var itemList: List<ComplexFacilityMemory>, private val listener: OnComplexFacilityListener, var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemSelectionListener {

    fun setData(result: List<ComplexFacilityMemory>){
        itemList = result
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NCellComplexRentComplexFacilityBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.n_cell_complex_rent_complex_facility, parent, false)

        return ComplexFacilityViewHolder(binding, listener, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ComplexFacilityViewHolder).bind(itemList[position], position)
    }

    // Index of the currently selected item, -1 when nothing is selected
    private var itemSelected = -1

    override fun itemSelected(position: Int): Boolean {
        // The range check skips clearing when nothing is selected (-1). It also skips when
        // `setData` supplied a shorter list. For example, a stored 5 with a new list of 3 items
        // clears nothing.
        if(itemSelected >= 0 && itemSelected < itemList.size){
            itemList[itemSelected].is_selected = false
        }
        // The position has no bounds check here. It comes from the holder that was last bound, so
        // it is assumed to be a valid index.
        itemList[position].is_selected = true
        itemSelected = position
        // A full redraw is needed so that both the old and the new row run `bind` again and update
        // their markers.
        notifyDataSetChanged()
        return true
    }

    class ComplexFacilityViewHolder(val binding: NCellComplexRentComplexFacilityBinding, val listener: OnComplexFacilityListener, private val listenerItem: OnItemSelectionListener) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        lateinit var itemHolder: ComplexFacilityMemory
        private var positionHolder = 0

        fun bind(item: ComplexFacilityMemory, position: Int) {
            itemHolder = item
            positionHolder = position
            // The holder is its own click listener. It is re-attached on every bind, so a recycled
            // view reports the item it shows now.
            itemView.setOnClickListener(this)

            binding.nameTextView.setText(item.name)
            binding.radioButtonImageView.visibility = if(item.is_selected) View.VISIBLE else View.GONE
        }

        override fun onClick(view: View) {
            // The outer listener gets the item before the selection flags change.
            listener.itemSelected(itemHolder)
            listenerItem.itemSelected(positionHolder)
        }
    }
}
