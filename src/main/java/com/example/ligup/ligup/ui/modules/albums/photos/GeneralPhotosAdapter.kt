/*
 * Shows album photos as a grid of thumbnails that arrive one page at a time. setData replaces the
 * list and addData appends a page. Both add a trailing null entry while more results remain, which
 * happens when to differs from total. Binding that null entry hides the image and asks the
 * listener for the next page, so scrolling to the end requests more data. Taps report the bound
 * position through the same listener.
 */
package com.example.ligup.ligup.ui.modules.albums.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralAlbumPhotoBinding
import com.example.ligup.ligup.domain.entities.AlbumPhotosMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.LoadMoreViewHolder
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.getScreenDimensions

class GeneralPhotosAdapter(
    private var itemList: MutableList<AlbumPhotosMemory?>,
    private var listener: GeneralPhotosAdapter.OnClickItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    LoadMoreViewHolder.OnLoadMoreDataListener {

    class PhotoViewHolder(
        val binding: NCellGeneralAlbumPhotoBinding,
        val listener: GeneralPhotosAdapter.OnClickItemListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener{
        /**
         * Set on every bind, so a recycled holder reports the position it was last bound to.
         */
        private var pos: Int = 0

        fun bind(item: AlbumPhotosMemory?, position: Int){
            pos = position

            binding.root.setOnClickListener(this)

            // The cell height is a third of the screen width, so a screen 1080 px wide gives cells
            // 360 px high.
            binding.cellView.layoutParams.height =
                getScreenDimensions(binding.root.context).widthPixels / 3

            // A null item is the load-more placeholder cell
            if(item == null){
                binding.photoImageView.visibility = View.GONE
                // This runs each time the placeholder is bound, including rebinds after
                // notifyDataSetChanged.
                listener.loadMoreData()
            } else {
                binding.photoImageView.visibility = View.VISIBLE
                getImgPicasso("/imagecache/gallery_thumb/", item.file, binding.photoImageView,
                    R.drawable.logo_general_default)
            }
        }

        override fun onClick(view: View) {
            listener.click(pos)
        }
    }

    fun setData(result: GeneralHeaderMemory<List<AlbumPhotosMemory>>){
        itemList = result.data.toMutableList()
        // For example, to=20 and total=45 adds a placeholder, while to=45 and total=45 adds none.
        if(result.to != result.total){
            itemList.add(null)
        }
        notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<AlbumPhotosMemory>>){
        // Drops the old placeholder so that at most one null remains, and only at the end after
        // the new page.
        if(itemList.size > 0 && itemList.last() == null){
            itemList.removeAt(itemList.lastIndex)
        }

        itemList.addAll(result.data)

        if(result.to != result.total){
            itemList.add(null)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<NCellGeneralAlbumPhotoBinding>(LayoutInflater.from(parent.context),
            R.layout.n_cell_general_album_photo,
            parent,
            false)
        return PhotoViewHolder(itemBinding, listener)
    }

    /**
     * The cast holds because onCreateViewHolder only creates PhotoViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PhotoViewHolder).bind(itemList[position], position)
    }

    interface OnClickItemListener{
        fun click(position: Int)
        fun loadMoreData()
    }

    fun setOnClickItemListener(listener: GeneralPhotosAdapter.OnClickItemListener){
        this.listener = listener
    }

    /**
     * Forwards the LoadMoreViewHolder callback to the current click listener.
     */
    override fun loadMoreData() {
        listener.loadMoreData()
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
