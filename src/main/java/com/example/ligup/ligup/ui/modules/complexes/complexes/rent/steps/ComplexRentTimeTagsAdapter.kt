/*
 * Shows time tags, the values of a map, as a grid where one can be picked at a time. A tap reports
 * the tag to the outer listener and then calls the adapter, as OnItemTimeSelectionListener, with
 * the tapped row's binding. The adapter restyles views directly instead of redrawing. It
 * highlights the tapped binding and restores `prevBinding`, the last one styled as selected.
 * `onBindViewHolder` styles each row again from `selectedPosition`, so views that scroll back in
 * show the right state. The text colour is only set while `context` is non-null.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellComplexRentTimeTagBinding
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory

class ComplexRentTimeTagsAdapter(private var itemList: Map<String, ComplexRentTimeTagMemory>, private val listener: OnComplexRentTimeTagsListener, var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemTimeSelectionListener {

    fun setData(result: GeneralHeaderMemory<Map<String, ComplexRentTimeTagMemory>>){
        itemList = result.data
        // Only the position is cleared here. `prevBinding` still points at the view last
        // highlighted.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NCellComplexRentTimeTagBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.n_cell_complex_rent_time_tag, parent, false)

        return ComplexRentTimeTagViewHolder(binding, listener, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ComplexRentTimeTagViewHolder).bind(itemList.values.toList()[position], position)
        if (position == selectedPosition) {
            holder.binding.background.setBackgroundResource(R.drawable.drawable_general_radio_option_selected)
            context?.let { holder.binding.optionTextView.setTextColor(ContextCompat.getColor(it, R.color.white)) }
            // The bound view is recorded so that the next tap can restore this row's normal style.
            prevBinding = holder.binding
        } else {
            holder.binding.background.setBackgroundResource(R.drawable.drawable_complex_grid_option_container)
            context?.let { holder.binding.optionTextView.setTextColor(ContextCompat.getColor(it, R.color.mainColor)) }
        }
    }

    /**
     * This holds a view binding, not a row. Because views are recycled, it may be showing a
     * different tag by the time it is restored.
     */
    private var prevBinding: NCellComplexRentTimeTagBinding? = null

    // Position of the highlighted tag, or -1 before the first tap
    private var selectedPosition = -1

    // Highlights the tapped tag and restores the previously highlighted one
    override fun itemSelected(position: Int, binding: NCellComplexRentTimeTagBinding): Boolean {
        // The style is applied at once, with no notify call, so only the tapped view and
        // `prevBinding` change.
        binding.background.setBackgroundResource(R.drawable.drawable_general_radio_option_selected)
        context?.let { binding.optionTextView.setTextColor(ContextCompat.getColor(it, R.color.white)) }

        prevBinding?.let {
            // Tapping the tag that is already highlighted keeps it highlighted instead of
            // resetting it.
            if(binding != it){
                it.background.setBackgroundResource(R.drawable.drawable_complex_grid_option_container)
                context?.let { context ->  it.optionTextView.setTextColor(ContextCompat.getColor(context, R.color.mainColor)) }
            }
        }

        prevBinding = binding
        // `selectedPosition` is stored so that later binds can re-apply the highlight.
        selectedPosition = position

        return true
    }

    class ComplexRentTimeTagViewHolder(val binding: NCellComplexRentTimeTagBinding, val listener: OnComplexRentTimeTagsListener, private val listenerItem: OnItemTimeSelectionListener) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        lateinit var itemHolder: ComplexRentTimeTagMemory
        private var positionHolder = 0

        /**
         * Only the label is set here. The background and text colour are set by the adapter
         * after binding, from the selected position.
         */
        fun bind(item: ComplexRentTimeTagMemory, position: Int) {
            itemHolder = item
            positionHolder = position
            // The holder is its own listener and is re-attached on each bind, so a recycled view
            // reports its current tag and position.
            itemView.setOnClickListener(this)

            binding.optionTextView.text = item.formatLabel
        }

        override fun onClick(view: View) {
            listener.itemSelected(itemHolder)
            // The holder passes its own binding, so the adapter restyles exactly the view that was
            // tapped.
            listenerItem.itemSelected(positionHolder, binding)
        }
    }
}
