/*
 * Shows a session's attendance list in a RecyclerView and turns the user's edits into JSON request
 * bodies. Each row binds one ActivityAttendanceMemory, and the adapter holds that item in the view
 * holder. A tap on a row works only while activitySessionMemory reports the assistance period. It
 * flips the item's attendance and changed flags, then calls the listener. The body builders and
 * isAnyChanges read only items whose changed flag is set. setData replaces the list, while addData
 * appends a page.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivitySessionAttendanceBinding
import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.staticVariables.activitySessionMemory

class ActivitySessionAttendancesAdapter(
        var itemList: MutableList<ActivityAttendanceMemory?>,
        private val listener: OnAttendancesChangeListener,
        var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    fun setData(result: GeneralHeaderMemory<List<ActivityAttendanceMemory>>) {
        itemList = result.data.toMutableList()
        this.notifyDataSetChanged()
    }

    fun addData(result: GeneralHeaderMemory<List<ActivityAttendanceMemory>>) {
        itemList.addAll(result.data)
        // The inserted range starts at the old size: with 10 items and 5 added, size becomes 15,
        // so notification covers positions 10 to 14.
        this.notifyItemRangeInserted(itemList.size - result.data.size, result.data.size)
    }


    override fun getItemCount(): Int = itemList.size


    class ActivityAttendanceViewHolder(val binding: NCellActivitySessionAttendanceBinding, val listener: OnAttendancesChangeListener) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View) {
            if (activitySessionMemory?.isBetweenAssistancePeriodTime() == true) {
                itemHolder.attendance = !itemHolder.attendance
                // Changed is toggled rather than set, so a row tapped twice counts as unchanged
                // again and is left out of the request bodies.
                itemHolder.changed = !itemHolder.changed
                listener.reloadAttendance()
                if (itemHolder.attendance) {
                    binding.checkImageView.setImageResource(R.drawable.icon_activity_session_attendance_check)
                } else {
                    binding.checkImageView.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                }
            }
        }

        lateinit var itemHolder: ActivityAttendanceMemory

        fun bind(item: ActivityAttendanceMemory) {
            itemHolder = item
            // The holder is its own click listener, and bind reassigns itemHolder, so a recycled
            // row always toggles the item it currently shows.
            itemView.setOnClickListener(this)

            binding.nameTextView.text = item.registration?.user?.fullname
            getImgPicasso("/imagecache/profile/", item.registration?.user?.photo, binding.photoImageView, R.drawable.logo_general_user_small)
            if (item.attendance) {
                binding.checkImageView.setImageResource(R.drawable.icon_activity_session_attendance_check)
            } else {
                binding.checkImageView.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: NCellActivitySessionAttendanceBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_session_attendance, parent, false)
        return ActivityAttendanceViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val serviceHolder = holder as ActivityAttendanceViewHolder
        // Every position that is displayed must hold a non-null item, or this throws.
        val item = itemList[position]!!
        serviceHolder.bind(item)
    }

    fun getBodySetAttendances(): String? {

        val attendencesBodyLying: List<String> = itemList.mapNotNull {
            if (it != null && it.changed) {
                "\"${it.id}\":\"${it.attendance}\""
            } else {
                null
            }
        }
        Unit.toString()
        // List.toString gives "[a, b]", and dropping the brackets leaves the comma-separated
        // pairs. For changed items id 7 present and id 9 absent, this yields {"attendances":
        // {"7":"true", "9":"false"}}, with the booleans quoted as strings. With no changes it
        // yields {"attendances": {}}.
        return "{\"attendances\": {" + attendencesBodyLying.toString().drop(1).dropLast(1) + "}}"
    }

    fun getOfflineBodySetAttendances(): String? {

        val attendencesBodyLying: List<String> = itemList.mapNotNull {
            if (it != null && it.changed) {
                "{\"rut\":\"${it.rut}\"," + "\"status\":${it.attendance}, \"country_id\":\"${it.registration?.user?.country_id}\",\"identity_document_type_id\":\"${it.registration?.user?.identity_document_type_id}\"}"
            } else {
                null
            }
        }
        Unit.toString()
        // The brackets are kept here, so the result is a key with a JSON array, not a full object.
        // Status is an unquoted boolean. With no changes it yields "attendancesWithRut":[].
        return "\"attendancesWithRut\":" + attendencesBodyLying.toString()
    }

    fun getTotalAttendances(): Int = itemList.count { it != null && it.attendance }

    /**
     * Null entries are included in this count, unlike in getTotalAttendances.
     */
    fun getTotalActivityRegistrations(): Int = itemList.size

    fun isAnyChanges(): Boolean {
        itemList.forEach {
            if (it != null && it.changed) {
                return true
            }
        }
        return false
    }

    /**
     * The first item whose registered user's rut matches is marked present and changed, with no
     * assistance-period check. The adapter is not notified, so the row's icon updates only when it
     * is bound again.
     */
    fun checkActivityRegistrationAttendance(identifier: String): ActivityAttendanceMemory? {
        itemList.forEach {
            if (it?.registration?.user?.rut == identifier) {
                it.changed = true
                it.attendance = true
                return it
            }
        }
        return null
    }
}
