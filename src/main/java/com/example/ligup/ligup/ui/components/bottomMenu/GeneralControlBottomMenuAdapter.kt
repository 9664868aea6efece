/*
 * Shows bottom-menu items as RecyclerView cells with a name and an icon, styled by each item's
 * is_selected flag, and reports taps by position. A click goes from the cell to an anonymous
 * wrapper and then to the adapter's listener field. Because the wrapper reads that field at click
 * time, replacing it with setOnClickItemListener also affects cells that already exist. setData
 * swaps the whole list and redraws every cell.
 */
package com.example.ligup.ligup.ui.components.bottomMenu

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralBottomMenuBinding
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.ui.util.getImgPicasso

/**
 * itemList and listener are vars so that setData and setOnClickItemListener can replace them after
 * construction.
 */
class GeneralControlBottomMenuAdapter(private var itemList: List<BottomMenuItemMemory>, private var listener: OnClickItemListener, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    fun setData(result: List<BottomMenuItemMemory>){
        itemList = result
        // With no diffing, every visible cell is rebound from the new list.
        notifyDataSetChanged()
    }

    interface OnClickItemListener {
        fun click(position: Int)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder forwards clicks to the adapter's current listener, including one set later
        // through setOnClickItemListener.
        return GeneralBottomMenuViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_bottom_menu, parent, false), object : OnClickItemListener {
            override fun click(position: Int) {
                listener.click(position)
            }
        })
    }

    /**
     * The cast holds because onCreateViewHolder only creates GeneralBottomMenuViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GeneralBottomMenuViewHolder).bind(itemList[position], position)
    }

    class GeneralBottomMenuViewHolder(val binding: NCellGeneralBottomMenuBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{

        private var pos: Int = 0

        /**
         * The position is stored so that onClick reports the position from the last bind.
         */
        fun bind(item: BottomMenuItemMemory, position: Int) {
            itemView
            pos = position
            itemView.setOnClickListener(this)

            binding.nameTextView.text = item.name

            // Icon preference is a remote URL first, then a resource id, then the default
            // drawable. The unselected branch uses the same order with the unselected fields.
            if(item.is_selected) {
                if (!item.icon_selected_url.isNullOrEmpty()) {
                    getImgPicasso("/imagecache/original/", item.icon_selected_url, binding.photoImageView, R.drawable.icon_general_bottom_menu_news_selected)
                } else if(item.icon_selected != null) {
                    binding.photoImageView.setImageResource(item.icon_selected!!)
                } else {
                    binding.photoImageView.setImageResource(R.drawable.icon_general_bottom_menu_news_selected)
                }

                // The selected and unselected text colors here match the ones the fragment applies
                // when it restyles cells directly.
                binding.nameTextView.setTextColor(Color.rgb(35,150,193))
            } else {
                if (!item.icon_url.isNullOrEmpty()) {
                    getImgPicasso("/imagecache/original/", item.icon_url, binding.photoImageView, R.drawable.icon_general_bottom_menu_news)
                } else if(item.icon != null) {
                    binding.photoImageView.setImageResource(item.icon!!)
                } else {
                    binding.photoImageView.setImageResource(R.drawable.icon_general_bottom_menu_news)
                }

                binding.nameTextView.setTextColor(Color.rgb(170,170,170))
            }

        }

        /**
         * Reports the stored position rather than looking it up at click time.
         */
        override fun onClick(view: View) {
            listener.click(pos)
        }

    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }
}
