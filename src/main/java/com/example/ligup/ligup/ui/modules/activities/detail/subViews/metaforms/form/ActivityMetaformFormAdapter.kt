/*
 * Shows a questionnaire one page at a time in a RecyclerView, picking a kind of cell for each
 * question from its type name and ending each page with a row of navigation buttons. setData loads
 * the form and opens page 0. changeMetaformPage copies that page's questions into itemList, and
 * fillQuestionnaire wraps them with a title row and a null placeholder, so getItemViewType and
 * onBindViewHolder must resolve every position the same way. The view holders write answers
 * straight into the question objects, which are the same objects the form's pages hold, so
 * saveRequest hands the listener the whole answered form. The page row and the option cells call
 * back into the adapter through its two listener interfaces, and the static entityEvaluationMemory
 * published flag turns the answer cells read-only and changes which buttons appear.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.form

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.developer.filepicker.model.DialogConfigs
import com.developer.filepicker.model.DialogProperties
import com.developer.filepicker.view.FilePickerDialog
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityMetaformPageBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionDocumentBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionLateralScrollBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionSpinnerBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionPhotoBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionSectionBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionSubSectionBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionTextBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormMemory
import com.example.ligup.ligup.domain.entities.MetaformAnswerMemory
import com.example.ligup.ligup.domain.entities.MetaformOptionMemory
import com.example.ligup.ligup.domain.entities.MetaformQuestionMemory
import com.example.ligup.ligup.domain.entities.MetaformQuestionTypeMemory
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity.AmazonUploader
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity.FileSelectionListener
import com.example.ligup.ligup.ui.util.checkDate
import com.example.ligup.ligup.ui.util.convertInRoundedView
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.isNetworkConnected
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.entityEvaluationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * The constructor's itemList is shown only until setData replaces it. The context is used for
 * strings and dialogs, and is cast to Activity or BaseMultimediaActivity when a screen is closed
 * or a photo is picked. The adapter is the OnItemChangedListener handed to the option, text, date
 * and document holders, and the OnPageItemsClickedListener of the page row, so their callbacks
 * land in the methods at the end of the class.
 */
class ActivityMetaformFormAdapter(
    private var itemList: MutableList<MetaformQuestionMemory?>,
    private val listener: OnMetaformActionListener,
    var context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnPageItemsClickedListener, OnItemChangedListener {

    /**
     * Set only by setData. Creating a page row or handling any page callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metaform: EntityEvaluationFormMemory
    /**
     * Number of the visible page minus one. It goes up by one on each forward move and down by one
     * on each backward move, so after a jump it counts pages visited, not the page index.
     */
    private var pageForTop : Int = 0
    /**
     * Index into metaform.metaform.pages of the page on screen.
     */
    private var selectedPage : Int = 0
    /**
     * Index of the page that a chosen option asks to jump to. 0 also means that no jump is
     * pending.
     */
    private var nextPage: Int = 0

    /**
     * Nothing is shown until the form carries pages. When metaform or its pages are null, itemList
     * keeps the constructor's rows and gets no header or button row.
     */
    fun setData(result: EntityEvaluationFormMemory) {
        metaform = result
        if (metaform.metaform != null){
            // first() throws NoSuchElementException on an empty list, so the form's pages must
            // hold at least one page whenever they are non-null.
            if (metaform.metaform?.pages != null && metaform.metaform?.pages?.first() != null){
                changeMetaformPage(0)
            }
        }
    }

    /**
     * For an index with no page, getOrNull gives null and the current itemList is kept.
     * fillQuestionnaire then runs on that list again.
     */
    private fun changeMetaformPage(page: Int){
        selectedPage = page
        // toMutableList copies only the list. The question objects stay shared with the form's
        // page, so answers the holders set are kept in the form when the page changes and are sent
        // by saveRequest.
        itemList = metaform.metaform?.pages?.getOrNull(page)?.questions?.toMutableList() ?: itemList

        fillQuestionnaire()
        notifyDataSetChanged()
    }

    /**
     * Title row. fillQuestionnaire's page header uses it when the form is not published.
     */
    class ActivityMetaformQuestionSectionViewHolder(val binding: NCellActivityMetaformQuestionSectionBinding)
        : RecyclerView.ViewHolder(binding.root) {

        lateinit var itemHolder: MetaformQuestionMemory

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.sectionTextView.text = itemHolder.title
        }
    }

    /**
     * Takes a nullable item because the extra null row added for published forms, and any unknown
     * type, are bound here. A null item leaves the row as it was inflated.
     */
    class ActivityMetaformQuestionSubSectionViewHolder(val binding: NCellActivityMetaformQuestionSubSectionBinding)
        : RecyclerView.ViewHolder(binding.root) {

        lateinit var itemHolder: MetaformQuestionMemory

        fun bind(item: MetaformQuestionMemory?) = with(itemView){
            if (item != null){
                itemHolder = item
                binding.subSectionTextView.text = itemHolder.title
            }
        }
    }

    /**
     * Drop-down cell used for "entity" questions and for "options" questions with more than five
     * choices.
     */
    class ActivityMetaformQuestionOptionSpinnerViewHolder(
        val binding: NCellActivityMetaformQuestionOptionSpinnerBinding,
        val listener: OnItemChangedListener
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var itemHolder: MetaformQuestionMemory

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.questionTextView.text = itemHolder.questionTitle

            // The spinner lists option names in the same order as item.options, so a spinner
            // position is also an index into item.options. With null options the spinner is empty.
            val adapter = ArrayAdapter(
                itemView.context,
                android.R.layout.simple_spinner_item,
                item.options?.map{ it.name }?.toMutableList() ?: mutableListOf()
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.adapter = adapter

            // Only a published form disables the spinner. A null published flag leaves it enabled.
            if (entityEvaluationMemory?.published == true){
                binding.spinner.isEnabled = false
            }

            // An "entity" answer keeps the chosen option id in value. An "options" answer keeps a
            // list of option objects, and when several of them match, the last matching index is
            // the one left selected.
            if (itemHolder.type?.name == "entity"){
                item.answer?.value?.let { optionId ->
                    item.options?.forEachIndexed { index, option ->
                        if (option.id == optionId){
                            binding.spinner.setSelection(index)
                        }
                    }
                }
            }else if (itemHolder.type?.name == "options"){
                item.answer?.options?.forEach { metaformOptionMemory ->
                    item.options?.forEachIndexed { index, option ->
                        if (option.id == metaformOptionMemory.id){
                            binding.spinner.setSelection(index)
                        }
                    }
                }
            }

            // The listener is attached after the saved answer is preselected, and a new one
            // replaces the previous row's listener each time the holder is rebound.
            binding.spinner.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    itemSelected(position)
                }

                override fun onNothingSelected(parentView: AdapterView<*>?) {
                }
            }
        }

        /**
         * Replaces the whole answer, so earlier choices are dropped. A position past the end of
         * options stores a null id.
         */
        private fun itemSelected(position: Int) {
            if (itemHolder.type?.name == "options"){
                val optionId = itemHolder.options?.getOrNull(position)?.id
                itemHolder.answer = MetaformAnswerMemory("0", mutableListOf(MetaformOptionMemory(optionId)))
            }else if (itemHolder.type?.name == "entity"){
                itemHolder.answer = MetaformAnswerMemory("0",
                    itemHolder.options?.getOrNull(position)?.id
                )
            }
        }
    }

    /**
     * Row of tappable option cells used for "radio", "scale", "boolean" and "multiple" questions,
     * and for "options" questions with five or fewer choices. It serves both single choice and
     * multiple choice.
     */
    class ActivityMetaformQuestionOptionLateralScrollViewHolder(
        val binding: NCellActivityMetaformQuestionOptionLateralScrollBinding,
        val listener: OnItemChangedListener
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var itemHolder: MetaformQuestionMemory
        /**
         * Check images of the row's current cells. It is cleared on each bind, and it lets a
         * single-choice tap uncheck every other cell.
         */
        private val viewList : ArrayList<ImageView> = arrayListOf()

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.questionTextView.text = itemHolder.questionTitle
            // A recycled row drops the options of the question it showed before.
            binding.optionsLineaLayout.removeAllViews()
            viewList.clear()

            // Options run from min_score to max_score, both included, so min 1 and max 5 give "1"
            // to "5". They are generated only while answer_options is empty.
            if (itemHolder.type?.name == "scale"){
                if (itemHolder.answer_options.isNullOrEmpty()){
                    val answerList : ArrayList<MetaformOptionMemory> = arrayListOf()
                    for (i in itemHolder.min_score..itemHolder.max_score){
                        answerList.add(MetaformOptionMemory(i.toString(), i.toString()))
                    }
                    itemHolder.answer_options = answerList
                }
            }
            // Boolean questions always get exactly two options, with id "1" for yes and "0" for
            // no, rebuilt on every bind.
            if (itemHolder.type?.name == "boolean"){
                itemHolder.answer_options = listOf(
                    MetaformOptionMemory("1", context?.getString(R.string.metaform_yes_string)),
                    MetaformOptionMemory("0", context?.getString(R.string.metaform_no_string))
                )
            }

            (itemHolder.answer_options ?: itemHolder.options)?.forEach {
                // Cells come from answer_options when it is set, which is always the case for
                // scale and boolean questions, and otherwise from the question's own options.
                val cellItem = DataBindingUtil.inflate<NCellActivityMetaformQuestionOptionBinding>(
                    LayoutInflater.from(itemView.context), R.layout.n_cell_activity_metaform_question_option, binding.lateralScroll, false)

                if (entityEvaluationMemory?.published == true){
                    cellItem.optionTextView.setTextColor(Color.parseColor("#848484"))
                }

                // Added before the selection check, so viewList has one entry per shown cell in
                // display order.
                viewList.add(cellItem.radioButton)
                // "options", "radio" and "multiple" answers keep a list of chosen options, so any
                // option in that list is drawn as checked. "scale" and "boolean" answers keep one
                // id in value.
                if (itemHolder.type?.name == "options" || itemHolder.type?.name == "radio" || itemHolder.type?.name == "multiple"){
                    itemHolder.answer?.options?.forEach { metaform ->

                        if (metaform.id == it.id){
                            cellItem.radioButton.tag = "1"
                            // Rebinding a checked option reports its jump again, so the pending
                            // jump is restored when the page is redrawn.
                            if (!it.jump_to_page_id.isNullOrEmpty()){
                                listener.changeNextPage(it.jump_to_page_id!!)
                            }
                            if (entityEvaluationMemory?.published == true){
                                cellItem.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check_disabled)
                            }else{
                                cellItem.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                            }
                        }
                    }
                }else{
                    if (it.id == itemHolder.answer?.value){
                        cellItem.radioButton.tag = "1"
                        if (entityEvaluationMemory?.published == true){
                            cellItem.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check_disabled)
                        }else{
                            cellItem.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                        }
                    }
                }

                // Taps are wired only when published is exactly false. A null flag leaves the
                // cells inert.
                if (entityEvaluationMemory?.published == false){
                    cellItem.optionButton.setOnClickListener { _ ->
                        item.answer = optionSelected(it, cellItem.radioButton)
                    }
                }
                cellItem.optionTextView.text = it.name
                binding.optionsLineaLayout.addView(cellItem.root)
            }
        }

        /**
         * Toggles one option and returns the answer to store in the question. The radio image's
         * tag holds the state: "0" is read as unchecked, and any other tag, "1" included, takes
         * the unchecking branch.
         */
        internal fun optionSelected(metaformOptionMemory: MetaformOptionMemory, radioButton: ImageView): MetaformAnswerMemory {

            // With no answer yet, a new one starts with an empty list. An existing answer is
            // updated in place, so its id is reset to "0".
            val answer = itemHolder.answer ?: MetaformAnswerMemory("0",  arrayListOf())
            answer.id = "0"

            if (itemHolder.type?.name == "options" || itemHolder.type?.name == "radio" || itemHolder.type?.name == "multiple"){
                if (radioButton.tag == "0"){

                    if (!metaformOptionMemory.jump_to_page_id.isNullOrEmpty()){
                        listener.changeNextPage(metaformOptionMemory.jump_to_page_id!!)
                    }

                    // The first choice made on an answer that has no list yet only creates the
                    // list. Nothing is unchecked or reported beyond the jump above.
                    if (answer.options == null){
                        answer.options = mutableListOf(MetaformOptionMemory(metaformOptionMemory.id))
                    }else{
                        // A question whose multiple field is null acts as single choice. Picking
                        // an option clears the list and unchecks every cell before the new option
                        // is added, so the list never holds more than one entry.
                        if (itemHolder.multiple == null){
                            // The option given up takes its jump with it.
                            listener.changeNextPage(metaformOptionMemory.jump_to_page_id ?: "")
                            answer.options = arrayListOf()
                            viewList.forEach {
                                it.tag = "0"
                                it.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                            }
                        }
                        // In multiple choice the option is appended. Tapping it twice without
                        // unchecking cannot happen, because the second tap finds tag "1" and
                        // removes it.
                        answer.options?.add(MetaformOptionMemory(metaformOptionMemory.id))
                    }
                    radioButton.tag = "1"
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                }else{
                    // Unchecking removes every list entry with this option's id.
                    radioButton.tag = "0"
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                    // Only an option that carries a jump clears the pending jump, so unchecking a
                    // plain option leaves another option's jump in place.
                    if (!metaformOptionMemory.jump_to_page_id.isNullOrEmpty()){
                        listener.changeNextPage("")
                    }
                    if (answer.options != null){
                        answer.options?.removeAll { it.id == metaformOptionMemory.id }
                    }
                }
            }else{
                // "scale" and "boolean" are always single choice. Their id goes into value, and
                // the other cells are unchecked first.
                if (radioButton.tag == "0"){
                    answer.value = metaformOptionMemory.id
                    viewList.forEach {
                        it.tag = "0"
                        it.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                    }
                    radioButton.tag = "1"
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                }else{
                    radioButton.tag = "0"
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                    // An empty value counts as unanswered in checkOptionals.
                    answer.value = ""
                }
            }
            return answer
        }
    }

    /**
     * Free-text cell for the text, textarea, numeric, integer and decimal types. The keyboard type
     * follows the question type.
     */
    class ActivityMetaformQuestionTextViewHolder(
        val binding: NCellActivityMetaformQuestionTextBinding,
        val listener: OnItemChangedListener, val context: Context?
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var itemHolder: MetaformQuestionMemory
        /**
         * The watcher attached by the last bind. It is kept so that the next bind can detach it.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.questionTextView.text = itemHolder.questionTitle

            // Without this, every bind would add one more watcher to the recycled EditText, and
            // each of them would write an answer.
            textWatcher?.let { binding.descriptionEditText.removeTextChangedListener(it) }
            // The saved text is set while no watcher is attached, so showing a question does not
            // create an answer for it.
            binding.descriptionEditText.setText(itemHolder.answer?.value?:"")

            if (entityEvaluationMemory?.published == true){
                binding.descriptionEditText.isEnabled = false
            }else{
                // numeric and integer give a number keyboard, decimal adds the decimal flag, and
                // every other type gets plain text.
                var inputType = InputType.TYPE_CLASS_TEXT
                var onClickAction : View.OnClickListener? = null
                when (itemHolder.type?.name){
                    "numeric", "integer" -> {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        onClickAction = View.OnClickListener { }
                    }
                    "decimal" -> {
                        inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
                        onClickAction = View.OnClickListener { }
                    }
                    else ->  {
                        inputType = InputType.TYPE_CLASS_TEXT
                        onClickAction = View.OnClickListener { }
                    }
                }
                binding.descriptionEditText.isFocusable = true
                binding.descriptionEditText.setRawInputType(inputType)
                // Places the cursor after the restored text.
                binding.descriptionEditText.setSelection(binding.descriptionEditText.text.toString().length)
                binding.descriptionEditText.setOnClickListener(onClickAction)
            }

            // Every edit replaces the answer with the whole current text. Clearing the field
            // stores "", which checkOptionals reads as missing.
            textWatcher = object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    val comment = binding.descriptionEditText.text.toString()
                    itemHolder.answer = MetaformAnswerMemory("0", comment)
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int) {
                }
            }
            binding.descriptionEditText.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Date cell that reuses the text layout. The field cannot be typed in, and a tap opens a date
     * picker instead.
     */
    class ActivityMetaformQuestionDateViewHolder(
        val binding: NCellActivityMetaformQuestionTextBinding,
        val listener: OnItemChangedListener, val context: Context?
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var itemHolder: MetaformQuestionMemory
        private var textWatcher: TextWatcher? = null
        /**
         * Created with the holder, so the picker starts at today's date, then at the last date
         * picked through this holder, whichever question the holder is bound to.
         */
        private val myCalendar: Calendar = Calendar.getInstance()

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.questionTextView.text = itemHolder.questionTitle

            textWatcher?.let { binding.descriptionEditText.removeTextChangedListener(it) }
            binding.descriptionEditText.setText(itemHolder.answer?.value?:"")

            if (entityEvaluationMemory?.published == true){
                binding.descriptionEditText.isEnabled = false
            }

            // Focus is turned off so the keyboard does not open, which leaves the date dialog as
            // the only way to fill in the field.
            binding.descriptionEditText.isFocusable = false
            binding.descriptionEditText.setOnClickListener {
                dateTextViewPress()
            }

            textWatcher = object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    val comment = binding.descriptionEditText.text.toString()
                    itemHolder.answer = MetaformAnswerMemory("0", comment)
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int) {
                }
            }
            binding.descriptionEditText.addTextChangedListener(textWatcher)
        }

        /**
         * Calendar months start at 0, so monthOfYear goes into MONTH unchanged.
         */
        private fun dateTextViewPress() {

            val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, monthOfYear)
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // The text is day, month and year as two, two and four digits, separated by
                // slashes. Setting it fires the watcher, which stores that text as the answer.
                binding.descriptionEditText.setText(SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(myCalendar.time))
            }

            // With no context, no dialog opens and the answer stays as it is.
            context?.let {
                DatePickerDialog(  it, dateSetListener,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        }
    }

    /**
     * Photo cell. A tap picks an image from the camera or the gallery, uploads it, and stores the
     * returned URL as the answer.
     */
    class ActivityMetaformQuestionPhotoViewHolder(val binding: NCellActivityMetaformQuestionPhotoBinding, val context: Context?)
        : RecyclerView.ViewHolder(binding.root), FileSelectionListener, AmazonUploaderListener {

        lateinit var itemHolder: MetaformQuestionMemory
        /**
         * The question that was bound when the photo was chosen, so the URL goes to that question
         * even if the holder is rebound during the upload.
         */
        private var uploadTarget: MetaformQuestionMemory? = null

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.questionTextView.text = itemHolder.questionTitle

            // A stored answer value is the image URL and is loaded into the cell. Without one, the
            // default banner is shown.
            if (itemHolder.answer?.value != null){
                getImgPicasso("/imagecache/profile/", itemHolder.answer?.value!!, binding.photoImageView, R.drawable.banner_general_default)
            }else{
                binding.photoImageView.setImageResource(R.drawable.banner_general_default)
            }

            // Taps are wired only when published is exactly false.
            if (entityEvaluationMemory?.published == false){
                binding.photoImageView.setOnClickListener {
                    imageViewPress()
                }
            }
        }

        /**
         * Offline, the picker does not open and an error alert is shown. The context must be a
         * BaseMultimediaActivity, or the cast throws when an item is chosen.
         */
        private fun imageViewPress() {

            context?.let {
                if (isNetworkConnected(it)){

                    val photoOptions = arrayOf(
                        it.getString(R.string.general_add_photo_from_camera_string),
                        it.getString(R.string.general_add_photo_from_gallery_string),
                        it.getString(R.string.general_cancel_string)
                    )

                    AlertDialog.Builder(it).setTitle(it.getString(R.string.general_add_photo_title_string))
                        .setItems(photoOptions) { _, which ->
                            when (which) {
                                // The holder passes itself as the FileSelectionListener, so the
                                // chosen file comes back through fileSelected. Item 2, cancel,
                                // does nothing.
                                0 -> (it as BaseMultimediaActivity).openCamera(this)
                                1 -> (it as BaseMultimediaActivity).openGallery(this)
                            }
                        }.show()
                }else{
                    // The empty handler only dismisses the alert.
                    showAlertView(
                        it,
                        it.getString(R.string.general_error_string),
                        it.getString(R.string.metaform_no_net_connection_photo_continue_string),
                        "error",
                        it.getString(R.string.general_ok_string),
                        { _, _ -> }
                    )
                }
            }
        }

        /**
         * The spinner shows before the login check, so with no logged-in user or no context it
         * keeps spinning and nothing is uploaded.
         */
        override fun fileSelected(filePath: String) {
            binding.progressBar.visibility = View.VISIBLE
            binding.addTextView.visibility = View.GONE

            // Captures the current question before the upload starts.
            uploadTarget = itemHolder
            if (userLogin != null && context != null){
                // The key is the customer subdomain, then photos, then a number from 1 to 999
                // joined by an underscore to the file name. nextInt(999) gives 0 to 998, and
                // adding one gives 1 to 999.
                AmazonUploader(
                    context,
                    filePath,
                    "${userLogin!!.customer_subdomain}/photos/${(Random().nextInt(
                        999
                    ) + 1)}_${File(filePath).name}",
                    this
                ).execute(null)
            }
        }

        /**
         * Leaves the answer as it was and shows the error text in red.
         */
        override fun uploadError() {
            binding.progressBar.visibility = View.GONE
            binding.addTextView.text = context?.getString(R.string.general_error_string)
            binding.addTextView.setTextColor(Color.RED)
        }

        /**
         * The answer goes to the question captured in fileSelected, or to the bound one if none
         * was captured. The image is then loaded into this holder's view.
         */
        override fun uploadSuccess(urlLocation: String) {
            binding.progressBar.visibility = View.GONE

            (uploadTarget ?: itemHolder).answer = MetaformAnswerMemory("0", urlLocation)
            getImgPicasso("/imagecache/profile/", urlLocation, binding.photoImageView, R.drawable.banner_general_default)
        }
    }

    /**
     * Document cell. A tap opens a file picker, the chosen file is uploaded, and the returned URL
     * is stored as the answer.
     */
    class ActivityMetaformQuestionDocumentViewHolder(
        val binding: NCellActivityMetaformQuestionDocumentBinding,
        val listener: OnItemChangedListener, val context: Context?
    ) : RecyclerView.ViewHolder(binding.root), AmazonUploaderListener {

        lateinit var itemHolder: MetaformQuestionMemory
        private var uploadTarget: MetaformQuestionMemory? = null

        fun bind(item: MetaformQuestionMemory) = with(itemView){
            itemHolder = item
            binding.questionTextView.text = itemHolder.questionTitle

            // Shows the last path segment of a stored answer, so a saved URL shows as its file
            // name. With no answer, the select prompt is shown.
            binding.linkButton.text = itemHolder.answer?.value?.let {
                File(it).path.split("/").last()
            } ?: context?.getString(R.string.general_select_file_string)

            if (entityEvaluationMemory?.published == false){
                binding.linkButton.setOnClickListener {
                    documentClick()
                }
            }
        }

        /**
         * Any Throwable while building or showing the picker ends in an error alert, and the
         * answer stays as it was.
         */
        private fun documentClick() {
            try {
                val properties = DialogProperties()
                properties.selection_mode = DialogConfigs.SINGLE_MODE
                properties.selection_type = DialogConfigs.FILE_SELECT
                properties.root = File(DialogConfigs.DEFAULT_DIR)
                properties.error_dir = File(DialogConfigs.DEFAULT_DIR)
                properties.offset = File(DialogConfigs.DEFAULT_DIR)
                properties.extensions = null
                properties.show_hidden_files = false
                // Single-file selection starting from the picker's default directory, with no
                // extension filter and with hidden files left out.
                val dialog = FilePickerDialog(context, properties)
                dialog.setTitle(context?.getString(R.string.general_select_file_string))
                dialog.show()
                // Only the first returned path is used. An empty or null selection changes
                // nothing.
                dialog.setDialogSelectionListener{ files ->
                    files?.firstOrNull()?.let {
                        binding.linkButton.text = (File(it).path.split("/").last())
                        callAmazonS3(binding.linkButton.text.toString(), files[0])
                    }
                }
            } catch (th: Throwable) {
                // With no context the failure is dropped silently.
                context?.let {
                    showAlertView(
                        it,
                        it.getString(R.string.general_error_string),
                        it.getString(R.string.metaform_no_archives_manager_error_string),
                        "error",
                        it.getString(R.string.general_ok_string),
                        { _, _ -> }
                    )
                }
            }
        }

        /**
         * As in the photo cell, the target question is captured before uploading. With no user or
         * no context, the button shows the file name but nothing is uploaded.
         */
        private fun callAmazonS3(fileName: String, filePath: String?) {
            binding.linkButton.text = fileName
            uploadTarget = itemHolder
            if (userLogin != null && context != null){
                // The key uses a files folder and the same 1 to 999 prefix as the photo upload.
                AmazonUploader(
                    context,
                    filePath ?: "",
                    "${userLogin!!.customer_subdomain}/files/${(Random().nextInt(
                        999
                    ) + 1)}_${File(filePath).name}",
                    this).execute(null)
            }
        }

        /**
         * The answer stays as it was, and the button goes back to the select prompt.
         */
        override fun uploadError() {
            binding.linkButton.text = context?.getString(R.string.general_select_file_string)
        }

        /**
         * Stores the URL on the captured question. The button keeps the file name chosen before
         * the upload.
         */
        override fun uploadSuccess(urlLocation: String) {
            (uploadTarget ?: itemHolder).answer = MetaformAnswerMemory("0", urlLocation)
        }
    }

    /**
     * Button row at the end of every page. It keeps the form it was created with and sends taps to
     * the adapter through OnPageItemsClickedListener.
     */
    class ActivityMetaformPageViewHolder(val binding: NCellActivityMetaformPageBinding,
                                         private val metaform: EntityEvaluationFormMemory,
                                         private var listener: OnPageItemsClickedListener)
        : RecyclerView.ViewHolder(binding.root){

        private var selectedPage : Int = 0

        /**
         * Inside with(itemView), context refers to the row view's context.
         */
        fun bind(page: Int) = with(itemView){

            selectedPage = page

            convertInRoundedView(binding.cancelButton, ContextCompat.getColor(
                itemView.context,
                R.color.white
            ))
            convertInRoundedView(binding.backgroundLinearLayout, ContextCompat.getColor(
                itemView.context,
                R.color.light_gray
            ))
            convertInRoundedView(binding.continueButton, ContextCompat.getColor(
                itemView.context,
                R.color.light_blue
            ))

            // Next is offered only when the page's finish is exactly false and the page is not the
            // last one. With three pages, page 1 with finish false shows Next, while page 2, or
            // any page with finish true, shows Save when the form is unpublished and Exit
            // otherwise. The null check on pages short-circuits before size!! is read.
            val enableNextButton = metaform.metaform?.pages != null && metaform.metaform?.pages?.getOrNull(selectedPage)?.finish == false && selectedPage != metaform.metaform?.pages?.size!! -1

            binding.continueButton.text = when {
                enableNextButton ->  itemView.context?.getString(R.string.general_next_string)
                entityEvaluationMemory?.published == false -> itemView.context?.getString(R.string.general_save_string)
                else ->  itemView.context?.getString(R.string.general_exit_string)
            }

            // Page 0 offers cancel, and every later page offers previous.
            binding.cancelButton.text = if (selectedPage == 0){
                context?.getString(R.string.general_cancel_string)
            }else{
                context?.getString(R.string.general_previous_string)
            }

            binding.continueButton.setOnClickListener {
                saveButtonPress()
            }
            binding.cancelButton.setOnClickListener {
                cancelButtonPress()
            }
        }

        /**
         * Repeats the test made in bind, so the action always matches the label shown.
         */
        private fun saveButtonPress() {
            if (metaform.metaform?.pages != null && metaform.metaform?.pages?.getOrNull(selectedPage)?.finish == false && selectedPage != metaform.metaform?.pages?.size!! -1){
                listener.nextPageButtonPress()
            }else if (entityEvaluationMemory?.published == false){
                listener.saveButtonPress()
            }else{
                listener.closeButtonPress()
            }
        }

        /**
         * On page 0 this asks before leaving. On other pages it goes back.
         */
        private fun cancelButtonPress() {
            if (selectedPage == 0){
                listener.cancelButtonPress()
            }else{
                listener.prevPageButtonPress()
            }
        }
    }

    /**
     * Counts the header and the trailing placeholder rows along with the questions.
     */
    override fun getItemCount() = itemList.size

    /**
     * View types: 0 buttons, 1 section, 2 sub-section or fallback, 3 spinner, 4 option row, 5
     * text, 6 photo, 7 document, 8 date. An "options" question with 6 choices gets 3 and one with
     * 5 gets 4, and a null options list counts as 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // When published, the page header at position 0 is drawn as a sub-section. This test
            // comes before the last-row test.
            entityEvaluationMemory?.published == true && position == 0 -> 2
            // The last row is the null placeholder, so it must be caught before its type is read.
            itemList.size == position + 1-> 0
            else -> when (itemList[position]?.type?.name) {
                "section" -> 1
                "subSection" ->  2
                "options" -> if (itemList[position]?.options?.size?:0 > 5) 3 else 4
                "entity" -> 3
                "radio", "scale", "boolean", "multiple" -> 4
                "text", "textarea", "numeric", "integer", "decimal" -> 5
                "photo" -> 6
                "document" -> 7
                "date" -> 8
                else -> 2
            }
        }
    }

    /**
     * Types 5 and 8 inflate the same text layout, and every type not listed, 2 included, becomes a
     * sub-section row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ActivityMetaformPageViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_page, parent, false), metaform, this)
            1 -> ActivityMetaformQuestionSectionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_section, parent, false))
            3 -> ActivityMetaformQuestionOptionSpinnerViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_option_spinner, parent, false), this)
            4 -> ActivityMetaformQuestionOptionLateralScrollViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_option_lateral_scroll, parent, false), this)
            5 -> ActivityMetaformQuestionTextViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_text, parent, false), this, context)
            6 -> ActivityMetaformQuestionPhotoViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_photo, parent, false), context)
            7 -> ActivityMetaformQuestionDocumentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_document, parent, false), this, context)
            8 -> ActivityMetaformQuestionDateViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_text, parent, false), this, context)
            else -> ActivityMetaformQuestionSubSectionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(
                parent.context), R.layout.n_cell_activity_metaform_question_sub_section, parent, false))
        }
    }

    /**
     * Must branch in the same order and on the same tests as getItemViewType, or the casts below
     * throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (entityEvaluationMemory?.published == true && position == 0){
            // Position 0 is the generated header, which is never null.
            holder as ActivityMetaformQuestionSubSectionViewHolder
            holder.bind(itemList[position]!!)
        }else{
            // The button row receives the page index, not a question.
            if (itemList.size == position + 1){
                holder as ActivityMetaformPageViewHolder
                holder.bind(selectedPage)
            }else{
                when (itemList[position]?.type?.name) {
                    "section" -> {
                        holder as ActivityMetaformQuestionSectionViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "subSection" -> {
                        holder as ActivityMetaformQuestionSubSectionViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "options" -> {
                        // The same more-than-five rule as getItemViewType picks the holder.
                        if (itemList[position]?.options?.size?:0 > 5){
                            holder as ActivityMetaformQuestionOptionSpinnerViewHolder
                            holder.bind(itemList[position]!!)
                        }else {
                            holder as ActivityMetaformQuestionOptionLateralScrollViewHolder
                            holder.bind(itemList[position]!!)
                        }
                    }
                    "entity" -> {
                        holder as ActivityMetaformQuestionOptionSpinnerViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "radio", "scale", "boolean", "multiple" -> {
                        holder as ActivityMetaformQuestionOptionLateralScrollViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "text", "textarea", "numeric", "integer", "decimal" -> {
                        holder as ActivityMetaformQuestionTextViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "date" -> {
                        holder as ActivityMetaformQuestionDateViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "photo" -> {
                        holder as ActivityMetaformQuestionPhotoViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    "document" -> {
                        holder as ActivityMetaformQuestionDocumentViewHolder
                        holder.bind(itemList[position]!!)
                    }
                    else -> {
                        // Binds without !!, because the extra null row of a published form lands
                        // here.
                        holder as ActivityMetaformQuestionSubSectionViewHolder
                        holder.bind(itemList[position])
                    }
                }
            }
        }
    }

    /**
     * The last jump reported is kept, until nextPageButtonPress resets it. Index 0 doubles as "no
     * pending jump", so a jump to the first page, or an id that matches no page (such as ""),
     * leaves nothing pending.
     */
    override fun changeNextPage(page: String) {

        nextPage = 0
        // If several pages share the id, the one with the highest index wins.
        metaform.metaform?.pages?.forEachIndexed { index, page_ ->
            if (page_.id == page){
                nextPage = index
            }
        }
    }

    /**
     * Reached from the page row's Save button. The first handler passed saves with "1" and the
     * second with "0".
     */
    override fun saveButtonPress() {
        context?.let {
            // The choice is offered only when checkDate returns true. Otherwise the tap does
            // nothing.
            if (checkDate(it)){
                showAlertView(it, it.getString(R.string.metaform_save_type_title_string),
                    it.getString(R.string.metaform_save_type_body_string), "alert",
                    it.getString(R.string.metaform_save_type_definitive_option_string),
                    it.getString(R.string.metaform_save_type_sketch_option_string),
                    ({ _, _ -> saveRequest("1") }),
                    ({ _, _ -> saveRequest("0")}))
            }
        }
    }

    /**
     * A null context does nothing. A context that is not an Activity makes the cast throw.
     */
    override fun closeButtonPress() {
        (context as Activity?)?.finish()
    }

    /**
     * Example with pages 0, 1 and 2: on page 0 an option jumping to page 2 sets nextPage to 2.
     * Next then marks page 0 as is_prev, raises pageForTop to 1, opens index 2 and clears
     * nextPage, and the header reads page 2.
     */
    override fun nextPageButtonPress() {
        val error = checkOptionals()
        // A published form is read-only, so required answers are not checked there.
        if (entityEvaluationMemory?.published == true || error.isEmpty()){

            pageForTop += 1
            // Marks the page being left, so that prevPageButtonPress can find its way back.
            metaform.metaform?.pages?.getOrNull(selectedPage)?.is_prev = true

            // A jump chosen through an option takes priority over the page's own jump.
            if (nextPage != 0){
                selectedPage = nextPage
                nextPage = 0
            }else{
                // The page's own jump is matched by page id. An id matching no page leaves
                // selectedPage unchanged, and the same page is shown again.
                if (metaform.metaform?.pages?.getOrNull(selectedPage)?.jump_to_page_id?.isNotEmpty() == true){
                    metaform.metaform?.pages?.forEachIndexed { index, page ->
                        if (page.id == metaform.metaform?.pages?.getOrNull(selectedPage)?.jump_to_page_id){
                            selectedPage = index
                        }
                    }
                }else{
                    // Past the last page, changeMetaformPage keeps the current list.
                    selectedPage += 1
                }
            }

            changeMetaformPage(selectedPage)
        }else{
            context?.let {
                showAlertView(it, it.getString(R.string.metaform_missing_answer_title_string),
                    error, "error", it.getString(R.string.general_ok_string), { _, _ -> })
            }
        }
    }

    /**
     * Yes finishes the host activity, which must be an Activity. No only closes the alert.
     */
    override fun cancelButtonPress() {
        context?.let {
            showAlertView(it, it.getString(R.string.general_warning_string),
                it.getString(R.string.metaform_cancel_question_string), "alert",
                it.getString(R.string.metaform_yes_string), it.getString(R.string.metaform_no_string),
                { _, _ -> (it as Activity).finish() }, { _, _ -> })
        }
    }

    /**
     * Goes to the highest-index page still marked is_prev. After the path 0, 1, 2, previous opens
     * 1 and clears its flag, and the next previous opens 0. With no page marked, the current page
     * is shown again.
     */
    override fun prevPageButtonPress() {
        pageForTop -= 1
        metaform.metaform?.pages?.forEachIndexed { index, page ->
            if (page.is_prev){
                selectedPage = index
            }
        }
        // Clears the flag so that the next previous step looks further back.
        metaform.metaform?.pages?.getOrNull(selectedPage)?.is_prev = false

        changeMetaformPage(selectedPage)
    }

    /**
     * Returns the message for the first required question left unanswered on the current page, or
     * "" when every required question is answered.
     */
    private fun checkOptionals() : String{

        var message = ""

        // Null placeholder rows are skipped.
        itemList.forEach {

            var relaxed = false
            if (it != null && (it.type?.name == "document" ||
                        it.type?.name == "section" ||
                        it.type?.name == "subSection" ||
                        it.type?.name == "photo")){
                // Section and sub-section rows hold no answer, and photos and files cannot be
                // added offline, so these are relaxed. The question itself keeps its flag.
                if (!isNetworkConnected(context) || it.type?.name == "section" || it.type?.name == "subSection"){
                    relaxed = true
                }
            }

            // Questions that are not required, and relaxed ones, are never checked.
            if (it != null && it.required && !relaxed){
                when (it.type?.name) {
                    "options" -> {
                        // "options" and "radio" need at least one chosen option. An answer with a
                        // null or empty list counts as missing.
                        if (it.answer == null){
                            message = context?.getString(R.string.metaform_missing_answer_string, it.title)?: ""
                            return message
                        }else if (it.answer?.options.isNullOrEmpty()){
                            message = context?.getString(R.string.metaform_missing_answer_string, it.title)?: ""
                            return message
                        }
                    }
                    "radio" -> {
                        if (it.answer == null){
                            message = context?.getString(R.string.metaform_missing_answer_string, it.title)?: ""
                            return message
                        }else if (it.answer?.options.isNullOrEmpty()){
                            message = context?.getString(R.string.metaform_missing_answer_string, it.title)?: ""
                            return message
                        }
                    }
                    else -> {
                        // Every other type needs an answer whose value is not "". A null value
                        // passes this test.
                        if (it.answer == null || it.answer?.value == ""){
                            message = context?.getString(R.string.metaform_missing_answer_string, it.title)?: ""
                            return message
                        }
                    }
                }
            }
        }

        return message
    }

    /**
     * Must run after itemList holds the new page's questions, and before notifyDataSetChanged, so
     * the header and button rows exist when the rows are counted.
     */
    private fun fillQuestionnaire() {

        // Drops leftover placeholders, so rows do not pile up when changeMetaformPage keeps the
        // current list.
        itemList.removeAll(listOf(null))

        // The header uses the page title, or the form name when the title is null, plus the page
        // number pageForTop plus one. Without a context the header text is null.
        val page = if (context != null) context?.getString(R.string.metaform_page_string,
            metaform.metaform?.pages?.getOrNull(selectedPage)?.title?:metaform.metaform?.name, (pageForTop+1).toString()) else null

        // A section header goes first and a null placeholder at the end holds the page buttons row
        itemList.add(0, MetaformQuestionMemory(
            page,
            MetaformQuestionTypeMemory("section")
        ))
        itemList.add(null)

        // A published form gets a second null, which is drawn as an empty sub-section row just
        // above the buttons.
        if (entityEvaluationMemory?.published == true){
            itemList.add(null)
        }
    }

    /**
     * "1" saves as definitive and first requires every required answer. "0" saves unchecked, so
     * answers can be stored incomplete.
     */
    private fun saveRequest(published: String) {

        val error = checkOptionals()

        // Only the current page's questions are checked, while the listener receives the whole
        // form.
        if ((published == "1" && error.isEmpty()) || published == "0"){
            listener.saveRequest(metaform, published)
        }else{
            context?.let {
                showAlertView(it, it.getString(R.string.metaform_missing_answer_title_string),
                    error, "error", it.getString(R.string.general_ok_string), { _, _ -> })
            }
        }
    }
}
