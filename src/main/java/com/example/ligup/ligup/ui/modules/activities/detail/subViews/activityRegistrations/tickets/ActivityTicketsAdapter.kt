/*
 * Shows tickets as cells and turns a tap on a cell into a call to OnClickItemListener.click with
 * that cell's ticket. The adapter keeps the ticket list and the listener, and hands the listener
 * to each view holder when it is created. In bind, each holder keeps the ticket it shows, so a tap
 * reports the ticket bound now, not one from before recycling.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityInformationTicketBinding
import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory

class ActivityTicketsAdapter(

    private var itemList: List<ActivityTicketMemory>,
    private var listener: OnClickItemListener,
    var context: Context?

    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(result: GeneralHeaderMemory<List<ActivityTicketMemory>>) {
        // The adapter keeps a copy of result.data, so later changes to that list do not reach it;
        // every row is then redrawn.
        this.itemList = result.data.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored: every row uses the same ticket cell layout, cast to its generated
        // binding class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.n_cell_activity_information_ticket, parent, false
        ) as NCellActivityInformationTicketBinding

        return ActivityTicketViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivityTicketsAdapter.ActivityTicketViewHolder).bind(itemList[position])
    }
    /**
     * Holders keep the listener they were built with, so a new listener only reaches rows created
     * afterwards.
     */
    fun setOnClickItemListener(listener: OnClickItemListener){
        this.listener = listener
    }
    interface OnClickItemListener{
        fun click(item: ActivityTicketMemory)
    }

    class ActivityTicketViewHolder(
        val binding: NCellActivityInformationTicketBinding,
        val listener: OnClickItemListener
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * This is set on every bind, and the click listener is attached in bind too, so a tap
         * cannot read it before it is set.
         */
        lateinit var itemHolder: ActivityTicketMemory

        fun bind(item: ActivityTicketMemory){
            itemHolder = item
            this.itemView.setOnClickListener(this)

            // Every row gets a fixed height of 200 pixels, with the check view and ticket button
            // hidden.
            binding.cellView.layoutParams.height = 200
            binding.checkView.visibility = View.GONE
            binding.ticketButton.visibility = View.GONE

            binding.nameTextView.text = item.name
            binding.priceTextView.text = item.getFormatPrice()
            binding.feeTextView.text = item.getFormatAnnualFee()

            // Only the first three limitations are shown as tags
            binding.tag1View.visibility = View.GONE
            binding.tag2View.visibility = View.GONE
            binding.tag3View.visibility = View.GONE
            // All three tags are hidden first because recycled rows may still show tags from an
            // earlier ticket. With five limitations, indexes 3 and 4 match no branch; with one,
            // only tag1 becomes visible.
            for ((index, limitation) in item.getFormatLimitations().withIndex()) {
                when (index) {
                    0 -> {
                        binding.tag1TextView.text = limitation
                        binding.tag1View.visibility = View.VISIBLE
                    }
                    1 -> {
                        binding.tag2TextView.text = limitation
                        binding.tag2View.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.tag3TextView.text = limitation
                        binding.tag3View.visibility = View.VISIBLE
                    }
                }
            }

            binding.classesTextView.text = item.getTicketType()

        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }

    }
}
