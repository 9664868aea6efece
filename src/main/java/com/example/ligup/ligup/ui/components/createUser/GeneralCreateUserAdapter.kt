/*
 * Drives a RecyclerView form for creating a user: a photo row first, then, for a verified user, a
 * personal-data row and a message row, then one row per optional-data question, and finally a
 * save/cancel row. getItemViewType and onBindViewHolder run the same position and type checks in
 * the same order, so each bind branch casts to the holder that its view type created. Answers are
 * written straight into the UserOptionalDataMemory items held in itemList. Option taps call back
 * into optionParentClicked, which adds or removes sub-question rows taken from the children pool.
 * Saving runs checkOptionals over itemList and passes the whole list to the listener only when no
 * required answer is missing. Photo and document picks go through the hosting
 * BaseMultimediaActivity and are uploaded with its AmazonUploader.
 */
package com.example.ligup.ligup.ui.components.createUser

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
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

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionDocumentBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionLateralScrollBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionOptionSpinnerBinding
import com.example.ligup.ligup.databinding.NCellActivityMetaformQuestionTextBinding
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserHeaderBinding
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserLinkBinding
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserMessageBinding
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserPersonalDataBinding
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserPhotoBinding
import com.example.ligup.ligup.databinding.NCellGeneralCreateUserSaveBinding
import com.example.ligup.ligup.domain.entities.MetaformAnswerMemory
import com.example.ligup.ligup.domain.entities.MetaformOptionMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataMemory
import com.example.ligup.ligup.domain.entities.UserOptionalDataOptionMemory
import com.example.ligup.ligup.ui.util.BaseMultimediaActivity
import com.example.ligup.ligup.ui.util.convertInRoundedView
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.isNetworkConnected
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.entityEvaluationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userVerification
import com.example.ligup.ligup.util.Constants

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * itemList is the list on screen and is changed in place, with rows inserted and removed by
 * optionParentClicked. children is only read, as the pool of sub-questions. The adapter is its own
 * OnClickItemListener for option rows, its own OnCreateUserItemClickedListener for the save row,
 * and its own upload listener for the photo row, which it forwards to listenerAmazon. context may
 * be null; alerts, dialogs and uploads that go through context?.let are then skipped.
 */
class GeneralCreateUserAdapter(private var children: MutableList<UserOptionalDataMemory>, var itemList: MutableList<UserOptionalDataMemory>, private var listener: OnCreateUserActionListener, private var listenerAmazon: BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener, var context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnCreateUserItemClickedListener, BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener, OnClickItemListener {


    /**
     * Reports a full data change, so every row is rebound against the new lists, including the
     * position-based photo, personal-data and save rows.
     */
    fun setData(childrenResult: MutableList<UserOptionalDataMemory>, fullQuestionnaire: MutableList<UserOptionalDataMemory>) {
        this.children = childrenResult
        this.itemList = fullQuestionnaire
        this.notifyDataSetChanged()
    }

    /**
     * The last position is always drawn as the save row, so the last item of itemList is never
     * shown as a question; position 0 is likewise always the photo row.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Checks run in a fixed order and the first match wins. Position 0 is the photo row even when
     * itemList has a single item. When userVerification has both rut and name, positions 1 and 2
     * become the personal-data and message rows. Example, six items and a verified user: 0 photo,
     * 1 personal data, 2 message, 3 and 4 questions by type, 5 save.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return 1
        if (position == 1 && userVerification?.user?.rut != null && userVerification?.user?.name != null)
            return 2
        // The message row gives way to the save row when position 2 is the last one. For example,
        // a three-item list with a verified user shows photo, personal data and save.
        if (position == 2 && userVerification?.user?.rut != null && userVerification?.user?.name != null && itemList.size != position + 1)
            return 3
        return when {
            // Tested before any question type, so the type of the final item is ignored.
            itemList.size == position + 1 -> 10
            // Entity questions, and options questions with more than five choices, use the spinner
            // row. For example, an options question with 6 choices gets type 4, and one with 5
            // choices falls through to type 5.
            itemList[position].type == "options" && (itemList[position].options?.size ?: 0) > 5 ||
            itemList[position].type == "entity" ->
                4
            // Reached only when the spinner rule did not match, so options questions here have at
            // most five choices.
            itemList[position].type == "options" ||
             itemList[position].type == "radio" ||
             itemList[position].type == "scale" ||
             itemList[position].type == "boolean" ||
             itemList[position].type == "entity" ||
             itemList[position].type == "multiple"
         ->
                return 5
            // All five text-like types share one holder; it picks the keyboard type during bind.
            itemList[position].type == "text" ||
             itemList[position].type == "textarea" ||
             itemList[position].type == "numeric" ||
             itemList[position].type == "integer" ||
             itemList[position].type == "decimal"
            ->
                return 6
            itemList[position].type == "document" ->
                return 7
            itemList[position].type == "link" ->
                return 8
            // Date questions reuse the text layout but get their own holder, which opens a picker.
            itemList[position].type == "date" ->
                return 9
            else -> -1
        }
    }

    // Inflate the View layouts
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Must stay in step with onBindViewHolder. Each bind branch casts with a hard as, so a
        // mismatched holder throws ClassCastException.
        return when (viewType) {
            1 -> {
                val binding: NCellGeneralCreateUserPhotoBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_create_user_photo, parent, false)
                // The adapter is passed as the upload listener, so a finished photo upload reaches
                // uploadSuccess below and then listenerAmazon.
                GeneralUserCreatePhotoViewHolder(binding, this, context)
            }
            2 -> {
                val binding: NCellGeneralCreateUserPersonalDataBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_create_user_personal_data, parent, false)
                GeneralUserCreatePersonalDataViewHolder(binding)
            }
            3 -> {
                val binding: NCellGeneralCreateUserMessageBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_create_user_message, parent, false)
                GeneralUserCreateMessageViewHolder(binding)
            }
            4 -> {
                val binding: NCellActivityMetaformQuestionOptionSpinnerBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_metaform_question_option_spinner, parent, false)
                // The adapter is passed as OnClickItemListener, so every choice reaches
                // optionParentClicked before the answer is stored.
                ActivityMetaformQuestionOptionSpinnerViewHolder(binding, this)
            }
            5 -> {
                val binding: NCellActivityMetaformQuestionOptionLateralScrollBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_metaform_question_option_lateral_scroll, parent, false)
                // Uses the same option callback as the spinner row; one option view is inflated
                // per choice during bind.
                ActivityMetaformQuestionOptionLateralScrollViewHolder(binding, this)
            }
            6 -> {
                val binding: NCellActivityMetaformQuestionTextBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_metaform_question_text, parent, false)
                ActivityMetaformQuestionTextViewHolder(binding, context)
            }
            7 -> {
                val binding: NCellActivityMetaformQuestionDocumentBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_metaform_question_document, parent, false)
                ActivityMetaformQuestionDocumentViewHolder(binding, context)
            }
            8 -> {
                val binding: NCellGeneralCreateUserLinkBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_create_user_link, parent, false)
                GeneralCreateUserLinkViewHolder(binding, context)
            }
            9 -> {
                // Inflates the same layout as type 6; only the holder class differs.
                val binding: NCellActivityMetaformQuestionTextBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_activity_metaform_question_text, parent, false)
                ActivityMetaformQuestionDateViewHolder(binding, context)
            }
            10 -> {
                val binding: NCellGeneralCreateUserSaveBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_create_user_save, parent, false)
                // The adapter is the click listener here, so Next and Cancel run saveButtonPress
                // and cancelButtonPress in this class.
                GeneralUserCreateSaveViewHolder(binding, this)
            }
            else -> {
                val binding: NCellGeneralCreateUserHeaderBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.n_cell_general_create_user_header, parent, false)
                // An anonymous holder that the else branch of onBindViewHolder cannot cast to the
                // save holder, so these rows stay as inflated, with no bind.
                object : RecyclerView.ViewHolder(binding.root) {}
            }
        }
    }

    // Binds each item to the View
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Repeats the conditions of getItemViewType in the same order, so each branch casts to the
        // holder created for that position.
        when {
            (position == 0) -> {
                (holder as GeneralUserCreatePhotoViewHolder).bind()
            }
            // The verification fields are read again at bind time. If they change between the
            // view-type lookup and bind, the cast here does not match the holder.
            position == 1 && userVerification?.user?.rut != null && userVerification?.user?.name != null -> {
                (holder as GeneralUserCreatePersonalDataViewHolder).bind()
            }
            position == 2 && userVerification?.user?.rut != null && userVerification?.user?.name != null && itemList.size != position + 1 -> {
                (holder as GeneralUserCreateMessageViewHolder).bind()
            }
            itemList.size == position + 1 -> {
                (holder as GeneralUserCreateSaveViewHolder).bind()
            }
            itemList[position].type == "options" && (itemList[position].options?.size ?: 0) > 5 ||
            itemList[position].type == "entity" ->
                    (holder as ActivityMetaformQuestionOptionSpinnerViewHolder).bind(itemList[position])
            itemList[position].type == "options" ||
            itemList[position].type == "radio" ||
            itemList[position].type == "scale" ||
            itemList[position].type == "boolean" ||
            itemList[position].type == "entity" ||
            itemList[position].type == "multiple" ->
                (holder as ActivityMetaformQuestionOptionLateralScrollViewHolder).bind(itemList[position])
            itemList[position].type == "text" ||
            itemList[position].type == "textarea" ||
            itemList[position].type == "numeric" ||
            itemList[position].type == "integer" ||
            itemList[position].type == "decimal" -> {
                (holder as ActivityMetaformQuestionTextViewHolder).bind(itemList[position])
            }
            itemList[position].type == "document" ->
                (holder as ActivityMetaformQuestionDocumentViewHolder).bind(itemList[position])
            itemList[position].type == "link" ->
                (holder as GeneralCreateUserLinkViewHolder).bind(itemList[position])
            itemList[position].type == "date" ->
                (holder as ActivityMetaformQuestionDateViewHolder).bind(itemList[position])
            else -> {
                (holder as? GeneralUserCreateSaveViewHolder)?.bind()
            }
        }
    }

    // Photo Upload Delegate
    override fun uploadSuccess(urlLocation: String) {
        // Image uploaded to Amazon S3 successfully
        listenerAmazon.uploadSuccess(urlLocation)
    }

    override fun uploadError() {
    }

    /**
     * Shows only the sub-questions of the chosen option. Sub-questions of the parent's other
     * options are removed from itemList, and the matching ones not shown yet are inserted from
     * the children pool.
     */
    override fun optionParentClicked(optionMemory: UserOptionalDataOptionMemory, question: UserOptionalDataMemory) {
        // Remove Children
        val removeArray = ArrayList<UserOptionalDataMemory>()
        var parentIndex = 0

        itemList.forEachIndexed { index, item ->
            if (item.id == question.id)
                parentIndex = index
        }

        val optionsQuestions = itemList[parentIndex].options
        optionsQuestions?.forEach { option ->
            if (option.questions.count() > 0)
                itemList.forEach {
                    if (option.questions.contains(it.id) && optionMemory.id !== option.id) {
                        removeArray.add(it)
                    }
                }
        }

        removeArray.forEach { remove ->
            itemList.forEachIndexed { index, item ->
                if (remove.id != null && item.id != null && item.id == remove.id) {
                    itemList.remove(item)
                    this.notifyItemRemoved(index)
                    return@forEach
                }
            }
        }

        // Add Children
        var addChildren = 0
        children.forEach {
            if (optionMemory.questions.contains(it.id) && !itemList.contains(it)) {
                itemList.add(parentIndex + 1 + addChildren, it)
                addChildren += 1
            }
        }

        (1..addChildren).forEach {
            this.notifyItemInserted(parentIndex + it)
        }
    }

    // Button tapp delegates
    override fun saveButtonPress() {
        // An empty result means every required question is answered; any other result is the
        // message that names a missing question.
        val missingAnswerString = this.checkOptionals()
        if (missingAnswerString == "") {
            // Passes the whole itemList, including the items at the photo and save positions.
            listener.saveRequest(itemList)
        } else {
            context?.let {
                // Show error view and cancel action
                val titleString = it.getString(R.string.metaform_missing_answer_title_string)
                val subtitleString = missingAnswerString
                val btnTxtOk = it.getString(R.string.general_ok_string)

                showAlertView(it, titleString, subtitleString, "error", btnTxtOk, { _, _ -> })
            }
        }
    }

    override fun cancelButtonPress() {
        context?.let {
            // Show warning view before cancelling
            val titleString = it.getString(R.string.general_warning_string)
            val subtitleString = it.getString(R.string.general_cancel_string)
            val btnTxtOk = it.getString(R.string.general_yes_continue_string)
            val btnTxtCancel = it.getString(R.string.general_cancel_string)

            // The positive button finishes the screen only when the context is an Activity; the
            // other handler does nothing.
            showAlertView(it, titleString, subtitleString, "alert", btnTxtOk, btnTxtCancel, { _, _ -> (it as? Activity)?.finish() }, { _, _ -> })
        }
    }

    /**
     * Walks the list backwards and overwrites the message at each missing question, so the text
     * returned names the topmost missing one. Only questions with a name and the required flag are
     * checked. Example: A and C are required and empty and B is answered; the reverse walk sets
     * the message for C and then for A, and A is reported.
     */
    private fun checkOptionals(): String {
        var missingAnswerString = ""
        itemList.reversed().forEach { question ->
            if (question.name != null && question.required) {
                // For plain answers the answer value wins over the preset value. So a field with a
                // preset value whose answer value has been cleared to empty still counts as
                // missing.
                if (question.type != "options" && question.type != "link") {
                    // What the row shows counts: the answer, else the preset (stored) value.
                    if ((question.answer?.value ?: question.value).isNullOrEmpty())
                        missingAnswerString = context?.getString(R.string.metaform_missing_answer_string, question.name).toString()
                } else {
                    // For options and link questions, an existing answer options list decides.
                    // Only an options question with an empty list is missing, so a link with an
                    // empty list passes.
                    val optionCount = question.answer?.options?.size ?: 0
                    if (question.answer?.options != null) {
                        if (optionCount < 1 && question.type == "options") {
                            missingAnswerString = context?.getString(R.string.metaform_missing_answer_string, question.name).toString()
                        }
                    } else {
                        // With no answer options list, only a non-empty preset value can satisfy
                        // the question.
                        if (question.answer == null || question.answer?.options == null || question.answer?.options?.isEmpty() == true)
                            if (question.value == null || question.value?.isEmpty() == true) {
                                missingAnswerString = context?.getString(R.string.metaform_missing_answer_string, question.name).toString()
                            }
                    }
                }
            }
        }

        return missingAnswerString
    }

    /*------------------------------------------------------------------------------------------------------------*/
    // VIEW HOLDERS
    /*------------------------------------------------------------------------------------------------------------*/

    // MARK: GeneralUserCreate Photo View Holder
    class GeneralUserCreatePhotoViewHolder(val binding: NCellGeneralCreateUserPhotoBinding, val listener: BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener, val context: Context?) : RecyclerView.ViewHolder(binding.root), BaseMultimediaActivity.FileSelectionListener, BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener {
        /**
         * Shows the stored profile photo when the verified user has one, and then sets no tap
         * action. Otherwise it shows the add-photo icon and makes it open the source dialog.
         */
        fun bind() {
            itemView.let {
                // Images
                if (userVerification?.user?.photo != null) {
                    val imagePathString = userVerification?.user?.photo
                    imagePathString?.let { it1 -> getImgPicasso("/imagecache/profile/", it1, binding.photoImageView, R.drawable.logo_general_user) }
                } else {
                    binding.photoImageView.setImageResource(R.drawable.icon_general_user_create_add_photo)
                    binding.photoImageView.setOnClickListener { imageViewPress() }
                }
            }
        }

        /**
         * Needs a network connection, because the picked file is uploaded at once. A source is
         * chosen only when the context is a BaseMultimediaActivity; the third entry, cancel, has
         * no branch.
         */
        private fun imageViewPress() {
            // Show Options for Photo Action
            context?.let {
                if (isNetworkConnected(it)) {
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(it.getString(R.string.create_user_bar_title_create_user_string))
                            .setItems(arrayOf(it.getString(R.string.general_add_photo_from_camera_string),
                                    it.getString(R.string.general_add_photo_from_gallery_string),
                                    it.getString(R.string.general_cancel_string)),
                                    DialogInterface.OnClickListener { _, which ->
                                        // Camera or gallery, the selected file comes back through fileSelected
                                        when (which) {
                                            0 -> (it as? BaseMultimediaActivity)?.takePhotoFromCamera(this)
                                            1 -> (it as? BaseMultimediaActivity)?.takePhotoFromGallery(this)
                                        }
                                    }).show()
                } else {
                    // Not Connected
                    val titleString = it.getString(R.string.general_error_string)
                    val subtitleString = it.getString(R.string.metaform_no_net_connection_photo_continue_string)
                    val btnTxtOk = it.getString(R.string.general_ok_string)

                    showAlertView(it, titleString, subtitleString, "error", btnTxtOk, { _, _ -> })
                }
            }
        }

        /**
         * Called with the picked file. The upload key is Constants.client + "/participant/" + a
         * random number from 1 to 999 + "_" + the file name. For example, a draw of 42 for pic.jpg
         * gives <client>/participant/42_pic.jpg. The progress bar shown here is hidden by either
         * upload callback.
         */
        override fun fileSelected(filePath: String) {
            binding.progressBar.visibility = View.VISIBLE
            context?.let { it1 ->
                BaseMultimediaActivity.AmazonUploader(it1, filePath, Constants.client + "/participant/" + (Random().nextInt(999) + 1).toString() + "_" + File(filePath).name, this).execute(null)
            }
        }

        override fun uploadError() {
            binding.progressBar.visibility = View.GONE
        }

        /**
         * Hides the progress bar, passes the URL up through the adapter to listenerAmazon, then
         * loads the uploaded image from that URL.
         */
        override fun uploadSuccess(urlLocation: String) {
            // Image uploaded to Amazon S3 successfully
            binding.progressBar.visibility = View.GONE
            listener.uploadSuccess(urlLocation)
            getImgPicasso("/imagecache/profile/", urlLocation, binding.photoImageView, R.drawable.icon_general_user_create_add_photo)

        }
    }

    // MARK: GeneralUserCreate Personal Data View Holder
    class GeneralUserCreatePersonalDataViewHolder(val binding: NCellGeneralCreateUserPersonalDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            itemView.let {
                // The !! calls hold because this holder is bound only when rut and name were both
                // non-null at position 1.
                binding.rutTextView.text = userVerification!!.user!!.rut
                binding.nameTextView.text = userVerification!!.user!!.name
            }
        }
    }

    // MARK: GeneralUserCreate Message View Holder
    class GeneralUserCreateMessageViewHolder(val binding: NCellGeneralCreateUserMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            itemView.let {
            }
        }
    }

    // MARK: Question M.Choice Spinner View Holder
    class ActivityMetaformQuestionOptionSpinnerViewHolder(val binding: NCellActivityMetaformQuestionOptionSpinnerBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root) {
        // Item Holder
        lateinit var itemHolder: UserOptionalDataMemory

        /**
         * Rebuilds the spinner adapter from the option texts, with a null text becoming an empty
         * entry, so spinner positions equal option indexes.
         */
        fun bind(item: UserOptionalDataMemory) {
            itemView.let {
                itemHolder = item

                // Question Text
                binding.questionTextView.text = item.questionTitle

                // Options
                val spinnerArray = item.options?.map { option ->
                    option.text ?: ""
                }?.toMutableList() ?: mutableListOf()

                val adapter = ArrayAdapter(it.context, android.R.layout.simple_spinner_item, spinnerArray)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spinner.adapter = adapter

                // Entity answers keep the chosen option id in answer.value, so preselection
                // compares ids.
                if (itemHolder.type == "entity") {
                    // Get index
                    item.answer?.value?.let { answerID ->
                        item.options?.forEachIndexed { index, optionItem ->
                            if (optionItem.id == answerID)
                                binding.spinner.setSelection(index)
                        }
                    }
                } else {
                    // Selects the option whose value equals the answer value or whose id is among
                    // the answer options; the preset value is used only when there is no answer.
                    // When several options match, the last one stays selected.
                    if (itemHolder.type == "options") {
                        item.options?.forEachIndexed { index, optionItem ->
                            if ((itemHolder.answer?.value == optionItem.value) || itemHolder.answer?.options?.any { it.id == optionItem.id } == true)
                                binding.spinner.setSelection(index)
                            else {
                                if (itemHolder.answer == null) {
                                    if (itemHolder.value == optionItem.value)
                                        binding.spinner.setSelection(index)
                                }
                            }
                        }
                    }
                }

                binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                        itemSelected(position)
                    }
                    override fun onNothingSelected(parentView: AdapterView<*>?) {
                        // do nothing
                    }
                }
            }
        }

        /**
         * Runs the adapter's sub-question update first and then stores the answer. A position
         * outside the options gives a null option id.
         */
        private fun itemSelected(position: Int) {
            // Parent Option Clicked
            itemHolder.options?.getOrNull(position)?.let { it1 -> listener.optionParentClicked(it1, itemHolder) }

            // Update Question Answer
            if (itemHolder.type == "options") {
                // Answer for Options
                val answerOptions = mutableListOf(MetaformOptionMemory(itemHolder.options?.getOrNull(position)?.id))
                // The answer becomes a list holding only the chosen option's id; any earlier
                // choice is dropped.
                itemHolder.answer = MetaformAnswerMemory("0", answerOptions)

            } else if (itemHolder.type == "entity") {
                // Answer for Entity
                itemHolder.answer = MetaformAnswerMemory("0", itemHolder.options?.getOrNull(position)?.id)
            }
        }
    }

    // MARK: Question M.Choice Lateral Scroll View Holder
    class ActivityMetaformQuestionOptionLateralScrollViewHolder(val binding: NCellActivityMetaformQuestionOptionLateralScrollBinding, val listener: OnClickItemListener) : RecyclerView.ViewHolder(binding.root) {
        // Item Holder
        lateinit var itemHolder: UserOptionalDataMemory
        /**
         * Collects the option images this holder inflates, so that a new choice can untick the
         * others.
         */
        private var viewList = ArrayList<ImageView>()

        /**
         * Returns the result of the let block; onBindViewHolder ignores it.
         */
        fun bind(item: UserOptionalDataMemory): Unit? {
            return itemView.let {
                itemHolder = item

                // Question Text
                binding.questionTextView.text = item.questionTitle

                // Clears option views from an earlier bind; otherwise a recycled holder would
                // stack old options under the new ones.
                binding.optionsLineaLayout.removeAllViews()

                // Boolean questions get these two fixed options on every bind, replacing whatever
                // options the item held.
                if (itemHolder.type == "boolean") {
                    itemHolder.options = listOf(
                            UserOptionalDataOptionMemory("1", "1", "Si"),
                            UserOptionalDataOptionMemory("0", "0", "No")
                    )
                }

                // Options
                itemHolder.options?.forEach { option ->
                    val optionBinding = DataBindingUtil.inflate<NCellActivityMetaformQuestionOptionBinding>(LayoutInflater.from(it.context), R.layout.n_cell_activity_metaform_question_option, binding.lateralScroll, false)
                    val radioButton = optionBinding.radioButton

                    viewList.add(radioButton)

                    // Types outside options/radio/multiple/boolean are checked by comparing option
                    // id with answer value. The others compare option value (or find the option id
                    // among the answer's options), and fall back to the preset question value only
                    // while there is no answer.
                    if (this.itemHolder.type != "options" && itemHolder.type != "radio" && itemHolder.type != "multiple" && itemHolder.type != "boolean") {
                        if (option.id == itemHolder.answer?.value) {
                            optionBinding.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                        }
                    } else {
                        if ((itemHolder.answer?.value == option.value) || itemHolder.answer?.options?.any { it.id == option.id } == true)
                            optionBinding.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                        else {
                            if (itemHolder.answer == null) {
                                if (itemHolder.value == option.id)
                                    optionBinding.radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                            }
                        }

                    }

                    // The result is written back to the bound item's answer, which creates the
                    // answer on the first tap.
                    optionBinding.optionButton.setOnClickListener {
                        item.answer = optionSelected(option, optionBinding.radioButton)
                    }

                    // Option Text
                    optionBinding.optionTextView.text = option.text

                    binding.optionsLineaLayout.addView(optionBinding.root)
                }

            }
        }

        /**
         * First lets the adapter add or remove sub-question rows, then toggles the tapped option
         * by its image tag, where "0" is unticked and "1" is ticked, and returns the changed
         * answer.
         */
        fun optionSelected(userOptionalDataOptionMemory: UserOptionalDataOptionMemory, radioButton: ImageView): MetaformAnswerMemory {
            // Parent Option Clicked
            listener.optionParentClicked(userOptionalDataOptionMemory, itemHolder)

            // Get Answer Memory
            var answer = itemHolder.answer
            // A new answer starts with an empty options list and is stored only through the
            // caller's assignment.
            if (answer == null)
                answer = MetaformAnswerMemory("0", mutableListOf())

            // Update Question Answer
            answer.id = "0"

            // Single-value path for the other types, such as scale and boolean. Ticking stores the
            // option id as value and unticks every other image first; tapping a ticked option
            // unticks it and empties the value.
            if (itemHolder.type != "options" && itemHolder.type != "radio" && itemHolder.type != "multiple") {
                // Clear viewlist
                if (radioButton.getTag() == "0") {
                    answer.value = userOptionalDataOptionMemory.id
                    viewList.forEach {
                        it.setTag("0")
                        it.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                    }
                    radioButton.setTag("1")
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                } else {
                    radioButton.setTag("0")
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                    answer.value = ""
                }

            } else {
                // Answer for Options
                if (radioButton.getTag() == "0") {
                    // List path for options, radio and multiple. A null list gets only this
                    // option, without unticking other images. Otherwise the list is emptied and
                    // every image unticked first, so only the tapped option stays chosen.
                    if (answer.options == null)
                        answer.options = mutableListOf(MetaformOptionMemory(userOptionalDataOptionMemory.id))
                    else {
                        answer.options = mutableListOf()
                        // Clear viewlist
                        viewList.forEach {
                            it.setTag("0")
                            it.setImageResource(R.drawable.icon_activity_session_attendance_no_check)
                        }
                        answer.options?.add(MetaformOptionMemory(userOptionalDataOptionMemory.id))
                    }
                    radioButton.setTag("1")
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_check)
                } else {
                    radioButton.setTag("0")
                    radioButton.setImageResource(R.drawable.icon_activity_session_attendance_no_check)

                    // Unticking removes only this option id. The answer stays even when its list
                    // ends up empty, which checkOptionals counts as missing for an options
                    // question.
                    if (answer.options != null)
                        answer.options?.removeIf { it.id == userOptionalDataOptionMemory.id  }
                }
            }
            return answer
        }
    }

    // MARK: Question Text View Holder
    class ActivityMetaformQuestionTextViewHolder(val binding: NCellActivityMetaformQuestionTextBinding, val context: Context?) : RecyclerView.ViewHolder(binding.root) {
        // Item Holder
        lateinit var itemHolder: UserOptionalDataMemory
        /**
         * Kept so that the next bind can detach it; each bind adds a new watcher.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: UserOptionalDataMemory) {
            itemView.let {
                itemHolder = item

                // Question Text
                binding.questionTextView.text = item.questionTitle

                // Detached before setText. itemHolder already points at the new item, so the old
                // watcher would otherwise turn the shown preset value into an answer. Detaching
                // also stops watchers from piling up across binds.
                textWatcher?.let { w -> binding.descriptionEditText.removeTextChangedListener(w) }
                // Shows the answer if there is one, else the preset value; checkOptionals reads
                // them in the same order.
                binding.descriptionEditText.setText(itemHolder.answer?.value ?: itemHolder.value ?: "")

                // Only the keyboard type differs by question type; the cursor is moved to the end
                // of the shown text.
                when (itemHolder.type) {
                    "numeric", "integer" -> {
                        binding.descriptionEditText.isFocusable = true
                        binding.descriptionEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                        binding.descriptionEditText.setSelection(binding.descriptionEditText.text.toString().length)
                        binding.descriptionEditText.setOnClickListener { }
                    }
                    "decimal" -> {
                        binding.descriptionEditText.isFocusable = true
                        binding.descriptionEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                        binding.descriptionEditText.setSelection(binding.descriptionEditText.text.toString().length)
                        binding.descriptionEditText.setOnClickListener { }
                    }
                    else -> {
                        binding.descriptionEditText.isFocusable = true
                        binding.descriptionEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
                        binding.descriptionEditText.setSelection(binding.descriptionEditText.text.toString().length)
                        binding.descriptionEditText.setOnClickListener { }
                    }
                }

                textWatcher = object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        // Each edit replaces the answer with id "0" and the full current text.
                        // Clearing the field leaves an answer with an empty value, which
                        // checkOptionals treats as missing even when a preset value exists.
                        itemHolder.answer = MetaformAnswerMemory("0", binding.descriptionEditText.text.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Nothing
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }
                binding.descriptionEditText.addTextChangedListener(textWatcher)
            }
        }
    }

    // MARK: ActivityMetaformQuestion DatePicker View Holder
    class ActivityMetaformQuestionDateViewHolder(val binding: NCellActivityMetaformQuestionTextBinding, val context: Context?) : RecyclerView.ViewHolder(binding.root) {
        // Item Holder
        lateinit var itemHolder: UserOptionalDataMemory
        /**
         * One calendar per holder. It starts at the current time and keeps the last picked date,
         * and the next picker opens on that date.
         */
        private val myCalendar = Calendar.getInstance()
        private var textWatcher: TextWatcher? = null

        fun bind(item: UserOptionalDataMemory) {
            itemView.let {
                itemHolder = item

                // Question Text
                binding.questionTextView.text = item.questionTitle

                // Answer Text
                textWatcher?.let { w -> binding.descriptionEditText.removeTextChangedListener(w) }
                // Only a stored answer is shown; unlike the text row, there is no fallback to the
                // preset value.
                binding.descriptionEditText.setText(itemHolder.answer?.value ?: "")

                // When entityEvaluationMemory is published the field is disabled, so taps cannot
                // open the picker.
                if (entityEvaluationMemory != null && entityEvaluationMemory!!.published)
                    binding.descriptionEditText.isEnabled = false

                // Not focusable, so a tap runs the click listener and opens the picker instead of
                // a keyboard.
                binding.descriptionEditText.isFocusable = false
                binding.descriptionEditText.setOnClickListener { dateTextViewPress() }
                // The watcher turns a picked date into an answer, since dateTextViewPress only
                // sets the field's text.
                textWatcher = object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        itemHolder.answer = MetaformAnswerMemory("0", binding.descriptionEditText.text.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // Nothing
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }
                binding.descriptionEditText.addTextChangedListener(textWatcher)
            }
        }

        private fun dateTextViewPress() {
            context?.let {
                // The picker's month is zero-based, as Calendar.MONTH expects. The text has a
                // two-digit day and month and a four-digit year, formatted with Locale.UK.
                val viewItem = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "dd/MM/yyyy"
                    val sdf = SimpleDateFormat(myFormat, Locale.UK)
                    binding.descriptionEditText.setText(sdf.format(myCalendar.time))
                }
                // Opens on the date the calendar currently holds.
                DatePickerDialog(it, viewItem, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show()
            }
        }

    }

    // MARK: Question Document View Holder
    class ActivityMetaformQuestionDocumentViewHolder(val binding: NCellActivityMetaformQuestionDocumentBinding, val context: Context?) : RecyclerView.ViewHolder(binding.root), BaseMultimediaActivity.AmazonUploader.AmazonUploaderListener, BaseMultimediaActivity.FileSelectionListener {
        // Item Holder
        lateinit var itemHolder: UserOptionalDataMemory
        /**
         * The item that the running upload belongs to. It is captured when the upload starts, so
         * the URL lands on that item even if the holder is rebound in the meantime.
         */
        private var uploadTarget: UserOptionalDataMemory? = null

        fun bind(item: UserOptionalDataMemory) {
            itemView.let {
                itemHolder = item

                // Question Text
                binding.questionTextView.text = item.questionTitle

                // Document Text
                if (itemHolder.answer?.value != null) {
                    // Shows only the part after the last slash; for example, a stored value
                    // files/12_report.pdf shows 12_report.pdf.
                    binding.linkButton.text =  File(itemHolder.answer?.value!!).path.split("/").last()
                } else {
                    binding.linkButton.text = context?.getString(R.string.general_select_file_string)
                }
                binding.linkButton.setOnClickListener { documentClick() }
            }
        }

        /**
         * Same network check as the photo row, with a third source for any file from storage; the
         * fourth entry, cancel, has no branch.
         */
        private fun documentClick() {
            context?.let {
                if (isNetworkConnected(it)) {
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle(it.getString(R.string.create_user_bar_title_create_user_string))
                            .setItems(arrayOf(it.getString(R.string.general_add_photo_from_camera_string),
                                    it.getString(R.string.general_add_photo_from_gallery_string),
                                    it.getString(R.string.general_add_file_from_dir_string),
                                    it.getString(R.string.general_cancel_string)),
                                    DialogInterface.OnClickListener { _, which ->
                                        // Camera, gallery or file, the selected file comes back through fileSelected
                                        when (which) {
                                            0 -> (it as? BaseMultimediaActivity)?.takePhotoFromCamera(this)
                                            1 -> (it as? BaseMultimediaActivity)?.takePhotoFromGallery(this)
                                            2 -> (it as? BaseMultimediaActivity)?.selectFileFromDirectory(this)
                                        }
                                    }).show()
                } else {
                    // Not Connected
                    val titleString = it.getString(R.string.general_error_string)
                    val subtitleString = it.getString(R.string.metaform_no_net_connection_photo_continue_string)
                    val btnTxtOk = it.getString(R.string.general_ok_string)

                    showAlertView(it, titleString, subtitleString, "error", btnTxtOk, { _, _ -> })
                }
            }
        }

        /**
         * The name read back from the button is the last path segment of the picked file, and it
         * is passed on to the upload.
         */
        override fun fileSelected(filePath: String) {
            binding.linkButton.text = File(filePath).path.split("/").last()
            callAmazonS3(binding.linkButton.text.toString(), filePath)
        }

        /**
         * The upload key is Constants.client + "/files/" + a random number from 1 to 999 + "_" +
         * the file name. The answer is not touched until the upload reports success.
         */
        private fun callAmazonS3(fileName: String, filePath: String) {
            binding.linkButton.text = fileName
            uploadTarget = itemHolder
            context?.let { it1 ->
                BaseMultimediaActivity.AmazonUploader(it1, filePath,  Constants.client + "/files/" + (Random().nextInt(999) + 1).toString() + "_" + File(filePath).name, this).execute(null)
            }
        }

        /**
         * Only the label is reset; any earlier answer stays on the item.
         */
        override fun uploadError() {
            binding.linkButton.text = context?.getString(R.string.general_select_file_string)
        }

        /**
         * Stores the uploaded URL as the answer value with id "0". uploadTarget is null only if no
         * upload was started from this holder.
         */
        override fun uploadSuccess(urlLocation: String) {
            // File uploaded to Amazon S3 successfully
            (uploadTarget ?: itemHolder).answer = MetaformAnswerMemory("0", urlLocation)
        }
    }

    //  MARK:  GeneralUserCreate Terms & Conditions View Holder
    class GeneralCreateUserLinkViewHolder(val binding: NCellGeneralCreateUserLinkBinding, val context: Context?) : RecyclerView.ViewHolder(binding.root) {
        // Item Holder
        lateinit var itemHolder: UserOptionalDataMemory

        /**
         * The button always shows the terms title. This holder stores no answer, so in this
         * adapter a required link passes checkOptionals only through a preset value.
         */
        fun bind(item: UserOptionalDataMemory) {
            itemView.let {
                itemHolder = item

                binding.linkButton.text = it.context?.getString(R.string.terms_of_conditions_title_string)
                binding.linkButton.setOnClickListener { linkClick() }
            }
        }

        /**
         * Opens link_route with a view intent; context must be non-null here because of the !!
         * call.
         */
        private fun linkClick() {
            val uri = Uri.parse(itemHolder.link_route)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context!!.startActivity(intent)
        }

    }

    //  MARK:  GeneralUserCreate Save View Holder
    // Save + Cancel Buttons
    class GeneralUserCreateSaveViewHolder(val binding: NCellGeneralCreateUserSaveBinding, private var listener: OnCreateUserItemClickedListener) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rounds and colours the buttons and background, then routes Next to saveButtonPress and
         * Cancel to cancelButtonPress on the listener, which onCreateViewHolder sets to the
         * adapter.
         */
        fun bind() {
            itemView.let {
                // View Stylization
                binding.cancelButton.convertInRoundedView(ContextCompat.getColor(it.context, R.color.white))
                binding.backgroundLinearLayout.convertInRoundedView(ContextCompat.getColor(it.context, R.color.light_gray))
                binding.continueButton.convertInRoundedView(ContextCompat.getColor(it.context, R.color.light_blue))

                binding.continueButton.text = it.context?.getString(R.string.general_next_string)
                binding.cancelButton.text = it.context?.getString(R.string.general_cancel_string)

                binding.continueButton.setOnClickListener { saveButtonPress() }
                binding.cancelButton.setOnClickListener { cancelButtonPress() }
            }
        }

        private fun saveButtonPress() { listener.saveButtonPress() }
        private fun cancelButtonPress() { listener.cancelButtonPress() }
    }
}
