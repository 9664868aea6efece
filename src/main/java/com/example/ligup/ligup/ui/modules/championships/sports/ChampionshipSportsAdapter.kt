/*
 * Feeds a RecyclerView with sport cells, followed by a single null entry that renders as a
 * load-more footer while more pages remain. setData replaces the list with a first page and
 * addData appends a later one. Each of them adds the footer when the page's to value differs from
 * total. The footer holder gets the adapter as its OnLoadMoreDataListener, and the adapter
 * forwards loadMoreData to the OnClickItemListener; taps on sport cells reach that same listener
 * through click.
 */
package com.example.ligup.ligup.ui.modules.championships.sports

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipSportBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SportMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.util.Constants
import com.squareup.picasso.Picasso

/**
 * View holders take the listener when they are created, so a listener passed to
 * setOnClickItemListener reaches only holders created after the call.
 */
class ChampionshipSportsAdapter(
    private var itemList: MutableList<SportMemory?>,
    private var listener: OnClickItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    LoadMoreViewHolder.OnLoadMoreDataListener {
    
    /**
     * Replaces the whole list with a fresh mutable copy of the page's data. Example: to = 20 and
     * total = 45 gives 20 sports plus a null footer, 21 rows in all; to = 45 and total = 45 gives
     * 45 rows with no footer.
     */
    fun setData(result: GeneralHeaderMemory<List<SportMemory>>) {
        this.itemList = result.data.toMutableList()
        
        if (result.to != result.total) {
            this.itemList.add(null)
        }
        
        notifyDataSetChanged()
    }
    
    fun addData(result: GeneralHeaderMemory<List<SportMemory>>) {
        // A trailing null is the footer from the previous page. It is removed before the new data
        // is appended, so the footer stays last instead of ending up as a null between two pages
        // of sports.
        if (this.itemList.size > 0 && this.itemList.lastOrNull() == null) {
            this.notifyItemChanged(this.itemList.lastIndex)
            this.itemList.removeAt(this.itemList.lastIndex)
        }
        
        this.itemList.addAll(result.data)
        
        // The footer comes back only while to differs from total, so the last page ends the list
        // with a sport and shows no footer.
        if (result.to != result.total) {
            this.itemList.add(null)
        }
        
        notifyItemRangeInserted(
            this.itemList.size - result.data.size,
            result.data.size - if (this.itemList.size > 0 && this.itemList.lastOrNull() == null) {
                0
            } else {
                1
            }
        )
    }
    
    override fun getItemCount(): Int {
        return this.itemList.size
    }
    
    // A null entry stands for the load-more footer
    override fun getItemViewType(position: Int): Int {
        return if (this.itemList[position] == null) {
            1
        } else {
            0
        }
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // View type 0 is a sport cell and any other type is the footer, matching the 0 and 1
        // returned by getItemViewType.
        return if (viewType == 0) {
            val itemBinding: NCellChampionshipSportBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_championship_sport, parent, false
                )
            ChampionshipSportViewHolder(itemBinding, this.listener)
        } else {
            val itemBinding: NCellGeneralLoadMoreBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.n_cell_general_load_more, parent, false
                )
            // The adapter itself is passed as the footer's load-more callback, and it routes that
            // call on to the listener.
            LoadMoreViewHolder(itemBinding, this)
        }
    }
    
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Each cast matches the holder created for that position's view type, because a null entry
        // always maps to type 1 and so to a LoadMoreViewHolder.
        if (this.itemList[position] != null) {
            (holder as ChampionshipSportViewHolder).bind(this.itemList[position]!!)
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }
    
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }
    
    override fun loadMoreData() {
        this.listener.loadMoreData()
    }
    
    interface OnClickItemListener {
        
        fun loadMoreData()
        
        fun click(item: SportMemory)
    }
    
    class ChampionshipSportViewHolder(
        val binding: NCellChampionshipSportBinding,
        val listener: OnClickItemListener
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        
        /**
         * The click listener is attached only inside bind, so onClick can run only after this has
         * been set. Rebinding a recycled holder replaces it with the item now shown.
         */
        private lateinit var itemHolder: SportMemory
        
        fun bind(item: SportMemory) {
            val itemView = this.itemView
            this.itemHolder = item
            
            this.itemView.setOnClickListener(this)
            
            this.binding.titleTextView.text = item.name
            // The icon URL is built from the sport's key; if the load fails, the championship logo
            // is shown instead.
            Picasso.get()
                .load("${Constants.endpoint}/imagecache/small-square/general/sports/${item.key}_icon.png")
                .error(R.drawable.logo_championship)
                .into(binding.sportImageView)
    
            Picasso.get()
                .load("https://assets.example/sports-app/general/sport_banner/${item.key}.jpg")
                .error(R.drawable.banner_championship_sport_photo)
                .centerCrop()
                .fit()
                .into(binding.sportBannerImageView)
            
            // A null or empty color falls back to mainColor. Any other value must be a string
            // Color.parseColor accepts, such as #RRGGBB, or parseColor throws
            // IllegalArgumentException.
            if (!item.color.isNullOrEmpty()) {
                this.binding.sportFirstBackgroundColor.setBackgroundColor(
                    Color.parseColor(
                        item.color
                    )
                )
                // SRC_ATOP tints only the opaque pixels of the rectangle image, keeping its shape
                // while giving it the sport's color.
                this.binding.rectangleImageView.setColorFilter(
                    Color.parseColor(
                        item.color
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                this.binding.sportFirstBackgroundColor.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.mainColor)
                )
                this.binding.rectangleImageView.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.mainColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        
        override fun onClick(view: View) {
            this.listener.click(this.itemHolder)
        }
    }
}
