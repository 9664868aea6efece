/*
 * Binds a list of UserMemory values to RecyclerView rows, each showing the user's full name and
 * profile photo, and passes the user of a tapped row to an OnClickItemListener. Each row holder
 * keeps the user it was last bound to, so a click reports the row's current item even after the
 * view is recycled. setData replaces the whole list from a GeneralHeaderMemory result and redraws
 * every row.
 */
package com.example.ligup.ligup.ui.components.findUser.find.multipleUsersFound

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityRegistrationBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.util.getImgPicasso

class GeneralMultipleUsersFoundAdapter(private var itemList: List<UserMemory>, private var listener: OnClickItemListener, var context: Context?) : RecyclerView.Adapter<ViewHolder>() {

    fun setData(result: GeneralHeaderMemory<List<UserMemory>>) {
        // Copies result.data into a new mutable list. notifyDataSetChanged then rebinds every row,
        // because no per-item difference is computed.
        itemList = result.data.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = DataBindingUtil.inflate<NCellActivityRegistrationBinding>(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_activity_registration, parent, false)
        // Each holder keeps the listener that is current when the holder is created. Calling
        // setOnClickItemListener afterwards only affects holders created after that call.
        return ActivityRegistrationViewHolder(binding, listener)
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to ActivityRegistrationViewHolder
     * always matches.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ActivityRegistrationViewHolder).bind(itemList[position])
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        this.listener = listener
    }

    interface OnClickItemListener {
        fun click(item: UserMemory)
    }

    class ActivityRegistrationViewHolder(val binding: NCellActivityRegistrationBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var itemHolder: UserMemory

        fun bind(item: UserMemory){
            // itemHolder is set in the same call that attaches the click listener, so onClick
            // never reads it before it has been initialised.
            itemHolder = item
            itemView.setOnClickListener(this)

            binding.participantNameTextView.text = item.fullname
            // Loads the user's photo from the profile image cache path into the row, passing the
            // small general user logo drawable along with the request.
            getImgPicasso("/imagecache/profile/", item.photo, binding.participantImageView, R.drawable.logo_general_user_small)

        }

        override fun onClick(view: View) {
            listener.click(itemHolder)
        }

    }
}
