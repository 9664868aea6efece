/*
 * Feeds a RecyclerView with one name/value row per UserAdditionalDataMemory. setData swaps in the
 * list held by a GeneralHeaderMemory and redraws everything. Each row's holder writes the item's
 * name to the left text view and its value to the right.
 */
package com.example.ligup.ligup.ui.components.userDetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralUserAdditionalDataBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserAdditionalDataMemory

class GeneralUserAdditionalDataAdapter(
    private var itemList: MutableList<UserAdditionalDataMemory>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(result: GeneralHeaderMemory<MutableList<UserAdditionalDataMemory>>){
        // The wrapper's list is kept by reference, not copied, and notifyDataSetChanged rebinds
        // every visible row because no per-item diff is made.
        itemList = result.data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: NCellGeneralUserAdditionalDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.n_cell_general_user_additional_data, parent, false)
        return UserAdditionalDataViewHolder(binding)
    }

    /**
     * This cast holds only because onCreateViewHolder builds this holder type for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserAdditionalDataViewHolder).bind(itemList[position])
    }

    class UserAdditionalDataViewHolder(val binding : NCellGeneralUserAdditionalDataBinding)
        : RecyclerView.ViewHolder(binding.root){
        /**
         * Unset until bind first runs, so reading it earlier throws.
         */
        lateinit var itemHolder: UserAdditionalDataMemory
        fun bind(item: UserAdditionalDataMemory){
            itemHolder = item
            binding.leftTextView.text = item.name
            binding.rightTextView.text = item.value
        }
    }

}
