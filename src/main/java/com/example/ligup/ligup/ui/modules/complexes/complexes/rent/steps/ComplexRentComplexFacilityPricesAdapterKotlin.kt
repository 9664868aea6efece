/*
 * Shows a map of option name to price as rows where one can be picked at a time. The first row is
 * picked by default and again after each `setData`. The map is turned into a list of pairs on each
 * call, so row order follows the map's iteration order. A tap is handled by a click listener that
 * `onBindViewHolder` attaches. It moves `selectedPosition`, redraws all rows, and then calls the
 * holder's `onClick`, which passes the pair to `OnClickItemListener`.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellComplexRestFacilityPriceBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.toCurrencyLabel

class ComplexRentComplexFacilityPricesAdapterKotlin(private var itemList: Map<String, String>, private var listener: OnClickItemListener, var context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(result: GeneralHeaderMemory<Map<String, String>>){
        itemList = result.data
        // New data resets the pick to the first row, not to no selection.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    private var selectedPosition = 0

    override fun getItemCount(): Int {
        return itemList.toList().size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NCellComplexRestFacilityPriceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.n_cell_complex_rest_facility_price, parent, false)

        return PriceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the selected price row shows the radio marker; the first row until another is tapped
        (holder as PriceViewHolder).bind(itemList.toList()[position], position == selectedPosition)
        // This listener is set after `bind`, so it replaces the holder-as-listener that `bind`
        // attached. Without it, a tap would reach the outer listener but the radio marker would
        // never move.
        holder.itemView.setOnClickListener {
            // The position is read at tap time rather than captured from `position`. This keeps it
            // right when rows shift without a rebind.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            // The marker moves before the outer listener hears of the tap.
            holder.onClick(it)
        }
    }

    fun setOnClickItemListener(listener: OnClickItemListener){
        // Holders keep the listener they were created with. The new one only reaches holders
        // created after this call.
        this.listener = listener
    }

    interface OnClickItemListener{
        fun click(item: Pair<String, String>)
    }

    class PriceViewHolder(val binding: NCellComplexRestFacilityPriceBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        lateinit var itemHolder: Pair<String, String>

        /**
         * visible controls only the radio marker.
         */
        fun bind(item: Pair<String, String>, visible: Boolean) {
            itemHolder = item
            itemView.setOnClickListener(this)

            // A price of "0" is shown as free
            binding.optionTextView.text = itemView.context.getString(R.string.complex_price_separator_string, item.first, if(item.second == "0") itemView.context.getString(R.string.payment_price_free_string) else toCurrencyLabel(item.second))
            binding.radioButtonImageView.visibility = if(!visible) View.GONE else View.VISIBLE
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
}
