/*
 * Shows a paged list of albums in a RecyclerView, using big or small album cells depending on
 * cellType, plus a load-more cell at the end. setData replaces the list and addData appends a
 * page. Each marks pages still remaining with a trailing null entry. The null entry gets view type
 * 1 and a LoadMoreViewHolder whose callback comes back through loadMoreData to the outer listener.
 * Album clicks reach the same listener through each holder's onClick.
 */
package com.example.ligup.ligup.ui.modules.albums

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralAlbumBinding
import com.example.ligup.ligup.databinding.NCellGeneralAlbumSmallBinding
import com.example.ligup.ligup.databinding.NCellGeneralLoadMoreBinding
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.getScreenDimensions

class GeneralAlbumsAdapter(private var itemList: MutableList<AlbumMemory?>, private var listener: OnClickItemListener, private var cellType: String)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LoadMoreViewHolder.OnLoadMoreDataListener {

    // A trailing null entry stands for the load-more cell while more pages remain
    fun setData(result: GeneralHeaderMemory<List<AlbumMemory>>) {
        itemList = result.data.toMutableList()
        if (result.to != result.total) {
            itemList.add(null)
        }
        notifyDataSetChanged()
    }

    /**
     * Worked example: 10 albums plus null (size 11), then a page of 10 with more to come. The null
     * is removed and its slot 10 reported as changed. The list grows to 20 and a new null gives
     * 21. The insert covers start 21-10=11 and count 10-0=10. On a last page of 5, the list ends
     * at 15. The insert is start 10, count 5-1=4, so 11 old positions plus 4 gives 15.
     */
    fun addData(result: GeneralHeaderMemory<List<AlbumMemory>>) {
        if(itemList.size > 0 && itemList[itemList.lastIndex] == null){
            // Slot lastIndex is reported as changed because the first album of the new page takes
            // over the position the load-more cell held.
            notifyItemChanged(itemList.lastIndex)
            itemList.removeAt(itemList.lastIndex)
        }
        itemList.addAll(result.data)
        if (result.to != result.total) {
            itemList.add(null)
        }
        notifyItemRangeInserted(itemList.size - result.data.size, result.data.size - if(itemList.size > 0 && itemList[itemList.lastIndex] == null){0}else{1})
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Type 1 marks the load-more null entry and type 0 marks an album; onCreateViewHolder relies
     * on these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position] == null) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Any cellType other than "small" falls back to the big album cell.
            if (cellType == "small") {
                val binding = DataBindingUtil.inflate<NCellGeneralAlbumSmallBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_general_album_small, parent, false)
                AlbumSmallViewHolder(binding, listener)
            } else {
                val binding = DataBindingUtil.inflate<NCellGeneralAlbumBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_general_album, parent, false)
                AlbumViewHolder(binding, listener)
            }
        } else {
            val binding = DataBindingUtil.inflate<NCellGeneralLoadMoreBinding>(LayoutInflater.from(parent.context), R.layout.n_cell_general_load_more, parent, false)
            LoadMoreViewHolder(binding, this)
        }
    }


    /**
     * The casts depend on cellType being the same value that onCreateViewHolder used, since both
     * pick the holder class from it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemList[position] != null) {
            if (cellType == "small") {
                (holder as AlbumSmallViewHolder).bind(itemList[position]!!)
            } else {
                (holder as AlbumViewHolder).bind(itemList[position]!!)
            }
        } else {
            (holder as LoadMoreViewHolder).bind()
        }
    }

    class AlbumViewHolder(val binding: NCellGeneralAlbumBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var itemHolder: AlbumMemory
        /**
         * itemHolder is assigned before the click listener is attached, so onClick never reads the
         * lateinit field unset.
         */
        fun bind(item: AlbumMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)
            // The cell height is 45% of the screen height, for example 2000 px gives 900 px.
            binding.cellLinearLayout.layoutParams.height = (getScreenDimensions(itemView.context).heightPixels * .45).toInt()
            binding.dateTextView.text = item.createDate
            binding.photosCountTextView.text = item.photosCount
            binding.titleTextView.text = item.name
            // The first cover fills the big image and covers 1 to 3 fill the three small ones,
            // each falling back to the default banner.
            getImgPicasso("/imagecache/activity_preview/", item.firstCover, binding.bigImageView, R.drawable.banner_general_default)
            getImgPicasso("/imagecache/gallery_preview/", item.getCoverInPosition(1), binding.leftImageView, R.drawable.banner_general_default)
            getImgPicasso("/imagecache/gallery_preview/", item.getCoverInPosition(2), binding.centerImageView, R.drawable.banner_general_default)
            getImgPicasso("/imagecache/gallery_preview/", item.getCoverInPosition(3), binding.rightImageView, R.drawable.banner_general_default)
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    class AlbumSmallViewHolder(val binding: NCellGeneralAlbumSmallBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private lateinit var itemHolder: AlbumMemory
        fun bind(item: AlbumMemory) {
            itemHolder = item
            itemView.setOnClickListener(this)
            // Small cells take 25% of the screen height, for example 2000 px gives 500 px, and
            // show only covers 0 to 2.
            binding.cellLinearLayout.layoutParams.height = (getScreenDimensions(itemView.context).heightPixels * .25).toInt()
            binding.dateTextView.text = item.createDate
            binding.photosCountTextView.text = item.photosCount
            binding.titleTextView.text = item.name
            getImgPicasso("/imagecache/gallery_preview/", item.firstCover, binding.leftImageView, R.drawable.banner_general_default)
            getImgPicasso("/imagecache/gallery_preview/", item.getCoverInPosition(1), binding.centerImageView, R.drawable.banner_general_default)
            getImgPicasso("/imagecache/gallery_preview/", item.getCoverInPosition(2), binding.rightImageView, R.drawable.banner_general_default)
        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }
    }

    /**
     * Only the adapter's field is replaced; album holders that were already created keep the
     * listener they were built with.
     */
    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    interface OnClickItemListener {
        fun click(item: AlbumMemory)
        fun loadMoreData()
    }

    /**
     * LoadMoreViewHolder is handed this adapter as its callback, so its request is forwarded to
     * the current outer listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }
}
