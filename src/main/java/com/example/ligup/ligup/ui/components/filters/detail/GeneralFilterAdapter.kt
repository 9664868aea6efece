/*
 * Renders one row per filter header in a RecyclerView and lets the user pick one option per
 * filter, either from a spinner (type key "options") or from a row of segmented buttons (type key
 * "single_option"). Each row's initial choice comes from the adapter's shared selection list when
 * it holds an entry with the same filter id, otherwise from the placement's default value. Every
 * user choice passes the row's item, the chosen option and a copy of the selection list to
 * updateFilter. Its result replaces the shared list, which is then handed to the
 * OnClickItemListener.
 */
package com.example.ligup.ligup.ui.components.filters.detail

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellGeneralFilterBinding
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.ui.util.staticVariables.updateFilter

/**
 * selectedFilter is the shared selection: each entry's filter appears to hold the chosen option as
 * options[0], and bind reads it there. It is replaced, not mutated, on every change.
 */
class GeneralFilterAdapter(private var itemList: List<FilterPlacementHeaderMemory>,
                           private var listener: OnClickItemListener,
                           private var selectedFilter: MutableList<FilterPlacementHeaderMemory>?,
                           var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setData(result: List<FilterPlacementHeaderMemory>) {
        // The incoming list is copied, so later changes to the caller's list don't reach the
        // adapter; notifyDataSetChanged then rebinds every visible row.
        itemList = result.toMutableList()
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Holders read and replace the adapter's selection list, so the rows of one dialog share
        // one selection.
        return FilterViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.n_cell_general_filter, parent, false
            ), listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast always succeeds here because onCreateViewHolder creates only FilterViewHolder
    // instances.
    val viewHolder: FilterViewHolder = holder as FilterViewHolder
        viewHolder.bind(itemList[position])
    }




    inner class FilterViewHolder(val binding: NCellGeneralFilterBinding,
                           val listener: OnClickItemListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every bind, so the spinner and button listeners read whichever item was most
         * recently bound to this recycled holder.
         */
        lateinit var itemHolder: FilterPlacementHeaderMemory

         /**
          * Returns the value of the type switch: Unit for the two handled types, and an empty
          * string for any other or null key, which leaves that row with only its title.
          */
         fun bind(item: FilterPlacementHeaderMemory): Any? {
             itemHolder = item

             item.filter?.name?.let { binding.titleTextView.text = it }

             //Alimento todas las opciones
             binding.optionsLineaLayout.removeAllViews()

             // -1 means no stored selection for this filter; if several stored entries share the
             // id, the last one's index wins.
             var selectedAnswer =-1
             selectedFilter?.forEachIndexed { index, it ->
                 if(it.filter?.id == itemHolder.filter?.id) {
                     selectedAnswer = index
                 }
             }

             //Para lidiar con los diferentes tipos
             return when(item.filter?.type?.key){

                 "options" ->{
                     // The spinner gets a very large layout weight, so it takes the row's
                     // remaining width next to the title.
                     val spinner = Spinner(binding.optionsLineaLayout.context)
                     val params = TableRow.LayoutParams(
                         0,
                         TableRow.LayoutParams.MATCH_PARENT,
                         100000F
                     )
                     params.setMargins(25,0,0,0)
                     spinner.layoutParams = params
                     // Option index to preselect; stays 0 when neither a stored value nor the
                     // default matches.
                     var position = 0
                     val list = mutableListOf<String>()
                     val optionIndices = mutableListOf<Int>()
                     item.filter?.options?.forEachIndexed { i, option ->
                         //Primero verifico si el objeto seleccionado tiene seleccion, saco ese id y lo comparo, si no
                         //entonces confirmo el default value del filtro

                         if(selectedAnswer != -1){

                             //Primero veo si la opcion seleccionada pertenece a una respuesta unica

                             if(option.option_value != null && selectedFilter?.getOrNull(selectedAnswer)?.filter?.options?.getOrNull(0)?.option_value != null && option.option_value == selectedFilter?.get(selectedAnswer)?.filter?.options?.get(0)?.option_value){
                                 // A stored answer is matched by option_value against the first
                                 // option stored for this filter.
                                 position = i
                             }
                             else {

                                 if(option.option_value === (selectedFilter?.get(selectedAnswer)?.filter?.options?.get(0)?.option_value)) {
                                     position = i
                                 }
                             }
                         }
                         else{
                             // The placement's default value applies only when the selection list
                             // has no entry for this filter.
                             if(item.placement?.default_value != null && (item.placement?.default_value == option.option_value)){
                                 position = i
                             }
                         }
                         // Options with a null name are left out of the spinner list, so spinner
                         // positions line up with option indices only when every option has a
                         // name; the selection handler maps spinner positions back to option indices.
                         option.option_name?.let {
                             // optionIndices[k] is the option index shown at spinner position k.
                             // For options A, (null name), C, the list is [A, C] and the indices
                             // are [0, 2].
                             list.add(it)
                             optionIndices.add(i)
                         }
                     }
                     val dataAdapter = ArrayAdapter(itemView.context,android.R.layout.simple_spinner_item,list )
                     dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                     spinner.adapter = dataAdapter
                     // Converts the option index to a spinner position: with indices [0, 2] and
                     // position 2, indexOf gives 1. An option without a name gives -1, which is
                     // coerced to the first entry.
                     spinner.setSelection(optionIndices.indexOf(position).coerceAtLeast(0))

                     //Change the drawable
                     spinner.background.setColorFilter(ContextCompat.getColor(itemView!!.context, R.color.mainColor), PorterDuff.Mode.SRC_ATOP) // Background

                     // Reports every selection by mapping the spinner position back through
                     // optionIndices, so the option passed is the one the user saw.
                     spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                         override fun onItemSelected(
                             parentView: AdapterView<*>?,
                             selectedItemView: View?,
                             selectedPosition: Int,
                             id: Long
                         ) {


                             // A copy of the list goes to updateFilter; the result replaces the
                             // adapter's list before the listener gets it.
                             selectedFilter = updateFilter(itemHolder, optionIndices.getOrNull(selectedPosition)?.let { itemHolder.filter?.options?.getOrNull(it) },
                                 selectedFilter?.toMutableList()
                             )

                             // The listener receives the new list that this adapter now holds, not
                             // a separate copy.
                             listener.updateFilter(selectedFilter)
                         }

                         override fun onNothingSelected(parentView: AdapterView<*>?) {
                         }

                     }
                     // The spinner is the only child added for this type, because bind cleared the
                     // container first.
                     binding.optionsLineaLayout.addView(spinner)
                 }

                 "single_option" ->{
                     //Tengo que acomodar bien el width de los elements. En cada caso.
                     item.filter?.options?.forEachIndexed { index, option ->

                         val button = Button(binding.optionsLineaLayout!!.context)

                         // Buttons share the row equally by weight. With 3 options each gets
                         // 100000/3 = 33333, and integer division drops the remainder.
                         button.layoutParams = TableRow.LayoutParams(
                             0,
                             TableRow.LayoutParams.MATCH_PARENT,
                             (100000/item.filter!!.options!!.size).toFloat()
                         )
                         button.text = option.option_name
                         button.setTextColor(
                             ContextCompat.getColor(
                                 this.itemView!!.context,
                                 R.color.mainColor
                             )
                         )
                         button.textSize = 12F
                         button.setPadding(15, 0,5,0)
                         button.setBackgroundColor(
                             ContextCompat.getColor(
                                 this.itemView!!.context,
                                 android.R.color.transparent
                             )
                         )
                         //Reviso o no hay respuesta, si si hay respuesta, entonces tengo que pintar el value que lo tiene

                         if(selectedAnswer != -1){

                             //Primero veo si la opcion seleccionada pertenece a una respuesta unica
                             val storedOption = selectedFilter?.getOrNull(selectedAnswer)?.filter?.options?.getOrNull(0)
                             // Only the button whose value equals the stored option is tinted; the
                             // others keep the transparent style set above.
                             if(storedOption != null && option.option_value == storedOption.option_value){
                                 tintButton(button,index,item.filter!!.options!!.size-1,itemView!!.context)
                             }
                         }
                         else{

                             //Reviso si tiene default value.

                             if(option.option_value == null){
                                 // With nothing stored, an option whose value is null counts as
                                 // the preselected one. It is tinted and written into the
                                 // selection, and the listener is notified during bind itself,
                                 // before any user action.
                                 tintButton(button,index,item.filter!!.options!!.size-1,itemView!!.context)
                                 selectedFilter = updateFilter(itemHolder, item.filter?.options?.getOrNull(index), selectedFilter?.toMutableList())

                                 listener.updateFilter(selectedFilter)
                             }
                         }
                         // The loop relies on the container holding only this row's buttons, added
                         // in option order, so child index i is also the option index.
                         button.setOnClickListener {
                             var i = 0
                             while (i < binding.optionsLineaLayout.childCount) {
                               //aqui se cambian los botones
                                 val opt = binding.optionsLineaLayout.getChildAt(i) as Button
                                 if(opt === button){
                                     // Passing i as the position lets tintButton choose the left,
                                     // middle or right selected style for the pressed button.
                                     tintButton(button,i,itemHolder.filter!!.options!!.size-1,itemView!!.context)
                                     // The option is looked up by child index on the currently
                                     // bound item, so a recycled holder reports an option of its
                                     // latest item.
                                     selectedFilter = updateFilter(itemHolder, itemHolder.filter?.options?.getOrNull(i), selectedFilter?.toMutableList())

                                     listener.updateFilter(selectedFilter)
                                 }else{
                                     // Every other button is reset to the unselected look, so at
                                     // most one button appears selected.
                                     opt.setBackgroundColor(
                                         ContextCompat.getColor(
                                             this.itemView!!.context,
                                             android.R.color.transparent
                                         )
                                     )
                                     opt.setTextColor(
                                         ContextCompat.getColor(
                                             this.itemView!!.context,
                                             R.color.mainColor
                                         )
                                     )
                                 }
                                 i++
                             }
                         }
                         binding.optionsLineaLayout.addView(button)
                     }

                 }

                 else -> ""
             }
        }

        /**
         * Picks the selected style by position: 0 gets the left segment drawable, max (the last
         * index) gets the right one, and anything between is filled with the main color. With a
         * single option, max is 0, so it gets the left drawable.
         */
        fun tintButton(opt:Button,position:Int,max:Int,context: Context) {
            if (position == 0) {
                opt.setBackgroundResource(R.drawable.drawable_general_segmented_left_option_selected)
            }
            else if (position == max) {
                opt.setBackgroundResource(R.drawable.drawable_general_segmented_right_option_selected)
            }
            else{
                opt.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.mainColor
                    )
                )
            }
            // Selected text is white on every branch, in contrast with the main-color text of
            // unselected buttons.
            opt.setTextColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.white
                )
            )
        }
    }




    //Click
    fun setOnClickItemListener(listener: OnClickItemListener) {
        // Only holders created after this call use the new listener; existing holders keep the
        // listener they received in onCreateViewHolder.
        this.listener = listener
    }

    interface OnClickItemListener {
        /**
         * Called after each change with the adapter's whole replaced selection list, covering all
         * filters and not just the row that changed.
         */
        fun updateFilter(filterFatherMemories: MutableList<FilterPlacementHeaderMemory>?)
    }
}
