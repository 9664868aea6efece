/*
 * Shows grouped standings as one flat list in which each group's header row is followed by its
 * ranked entries. setData flattens the groups into itemList, putting a null before each group's
 * collectives, and keeps the groups themselves in headerList. The null marker decides the view
 * type, which holder is created and which binding branch runs. A header row finds its group by
 * counting the nulls before it, and an entry row gets its displayed rank by counting back to the
 * previous null, so itemList and headerList must stay in step.
 */
package com.example.ligup.ligup.ui.modules.championships.events.eventDetail.position

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellChampionshipEventPositionBinding
import com.example.ligup.ligup.databinding.NCellChampionshipEventPositionHeaderBinding
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedCollectiveMemory
import com.example.ligup.ligup.domain.entities.ChampionshipGroupedEventMemory
import com.example.ligup.ligup.ui.util.getImgPicasso

/**
 * When rows come through the constructor rather than setData, itemList must not hold more nulls
 * than headerList has entries, or binding a header reads past the end of headerList.
 */
class ChampionshipEventPositionAdapter(
    private var itemList: MutableList<ChampionshipGroupedCollectiveMemory?>,
    private var headerList: MutableList<ChampionshipGroupedEventMemory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(result: List<ChampionshipGroupedEventMemory>) {
        this.headerList = result.toMutableList()

        itemList = mutableListOf()

        // A null entry marks the header row of each group
        for (data in result) {
            itemList.add(null)

            data.collectives?.let {
                // A group with no collectives still gets its header row.
                itemList.addAll(it)
            }
        }

        notifyDataSetChanged()
    }


    override fun getItemCount() = itemList.size

    /**
     * 1 is the header type and 0 the entry type, and onCreateViewHolder picks the layout from this
     * value.
     */
    override fun getItemViewType(position: Int) =
        if (itemList[position] == null) 1 else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_championship_event_position,
                parent,
                false
            ) as NCellChampionshipEventPositionBinding

            ChampionshipEventPositionViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_championship_event_position_header,
                parent,
                false
            ) as NCellChampionshipEventPositionHeaderBinding

            ChampionshipEventPositionHeaderViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemList[position] != null) {
            val item = itemList[position]!!

            (holder as ChampionshipEventPositionViewHolder).bind(item, getPosition(position))
        } else {
            // The header index is the count of earlier headers: in [null, A, B, null, C] the
            // header at 3 has one null before it, so it binds headerList[1].
            val item = headerList[countHeader(position)]

            (holder as ChampionshipEventPositionHeaderViewHolder).bind(item)
        }
    }

    private fun countHeader(position: Int): Int {
        // Scans from the start on every call, so the cost grows with the position.
        var count = 0

        for (i in 0 until position) {
            if (itemList[i] == null) {
                count++
            }
        }

        return count
    }

    // Rank of the item within its group, counted from the preceding header
    private fun getPosition(position: Int): Int {
        var count = 0
        var resetCount = 0

        // For [null, A, B, null, C], B at index 2 counts 1 after the header and 2 after A, so its
        // rank is 2. C at index 4 counts up to 3, is reset at the null at index 3 and ends at 1.
        for (i in 0 until position) {

            if (position == i) {
                break
            }

            if (itemList[i] == null) {
                resetCount = 0
            }
            resetCount++

            count = resetCount
        }

        return count
    }


    class ChampionshipEventPositionViewHolder(val binding: NCellChampionshipEventPositionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChampionshipGroupedCollectiveMemory, position: Int) = with(itemView) {
            binding.nameTextView.text = item.entity?.fullname ?: ""

            binding.positionTextView.text = position.toString()

            binding.pointsTextView.text = item.points.toString()

            getImgPicasso(
                "/imagecache/small-square/",
                item.entity?.logo,
                binding.photoImageView,
                R.drawable.logo_general_user_small
            )

        }
    }

    class ChampionshipEventPositionHeaderViewHolder(val binding: NCellChampionshipEventPositionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ChampionshipGroupedEventMemory?) = with(itemView) {
            binding.titleTextView.text = item?.name ?: ""
        }
    }
}
