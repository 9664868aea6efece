/*
 * Lists MapItemMemory entries in a RecyclerView with a single cell type, each row forced to the
 * height given at construction, titled with the item name and showing a marker image loaded by
 * Picasso. Rows come from the data-bound cell layout, and a tapped row hands its item to the
 * listener. setData swaps in a new list and redraws every row.
 */
package com.example.ligup.ligup.ui.modules.maps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralMapItemBinding
import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.squareup.picasso.Picasso

class GeneralMapItemsAdapter(itemsList: List<MapItemMemory>, listener: OnClickItemListener, context: Context?, private var heightCell: Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemList = itemsList
    private var listener = listener
    var context = context

    fun setData(result: List<MapItemMemory>) {
        notifyDataSetChanged()
        itemList = result.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only builds MapItemViewHolder and
        // getItemViewType returns the single type 0.
        val listItemBinding = holder as MapItemViewHolder
        val item = itemList[position]
        listItemBinding.bind(item, heightCell)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NCellGeneralMapItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_general_map_item,
                parent,
                false
        )
        return MapItemViewHolder(binding, listener)
    }

    /**
     * Only view holders created after this call get the new listener, since each holder keeps the
     * one passed to its constructor.
     */
    fun setOnClickItemListener(itemListener: OnClickItemListener) {
        listener = itemListener
    }

    interface OnClickItemListener {
        fun click(item: MapItemMemory)
    }

    class MapItemViewHolder(val binding: NCellGeneralMapItemBinding, val listener: OnClickItemListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var itemHolder: MapItemMemory

        fun bind(item: MapItemMemory, heightCell: Int) {
            itemHolder = item
            itemView.setOnClickListener(this)
            // Sets the height in pixels on the existing layout params at each bind, so recycled
            // rows keep the same height.
            binding.principalLinearLayout.layoutParams.height = heightCell
            binding.titleTextView.text = itemHolder.name

            // A null or empty map_icon loads the fixed default marker image instead of appending
            // the name to the marker path.
            if(itemHolder.map_icon != null && itemHolder.map_icon != "") {
                Picasso.get().load("https://cdn.example/general/map_icons/markers/" + itemHolder.map_icon).centerCrop().fit().into(binding.logoImageView)
            } else {
                Picasso.get().load("https://cdn.example/general/map_icons/markers/default.png").centerCrop().fit().into(binding.logoImageView)
            }
        }

        /**
         * itemHolder is set by the time this runs, because bind assigns it before attaching the
         * click listener.
         */
        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }
}
