/*
 * Lets the user pick a sport tag, a date and a time, keeps each choice in the shared tagId, date
 * and time values, and opens ComplexComplexesActivity once all three are set. onCreateView
 * inflates the binding, subscribes complexTagsObserver to the view model's tag results, wires the
 * click handlers, seeds date and time with the current moment and then asks the view model for
 * tags. Each Result switches the progress bar, no-data text, main view and reload button through
 * the BaseFragment helpers, and a non-empty tag map fills the spinner. The pickers and the spinner
 * write the shared values directly, and the find button reads them back in the order tag, date,
 * time.
 */
package com.example.ligup.ligup.ui.modules.complexes

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentComplexFinderBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.complexes.complexes.ComplexComplexesActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.addHoursToDate
import com.example.ligup.ligup.ui.util.changeDateFormatOrEmpty
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.date
import com.example.ligup.ligup.ui.util.staticVariables.tagId
import com.example.ligup.ligup.ui.util.staticVariables.time
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.modules.complexes.ComplexFinderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FragmentComplexFinder:BaseFragment() {

    private val viewModel : ComplexFinderViewModel by viewModel()
    /**
     * Starts at the current moment and keeps the last picked date, so reopening the date picker
     * shows that date first.
     */
    private val myCalendar = Calendar.getInstance()
    /**
     * Twelve-hour pattern with an AM/PM marker, used both to show the time and to parse it back
     * into 24-hour text.
     */
    private val timeFormat = "hh:mm a"
    private val shf = SimpleDateFormat(timeFormat, Locale.getDefault())
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    lateinit var binding: NFragmentComplexFinderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = NFragmentComplexFinderBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Subscribed before request() runs, so the result of the first tag request reaches
        // complexTagsObserver.
        observe(viewLifecycleOwner, viewModel.complexLiveData, ::complexTagsObserver)

        configureButtons()
        configureTextViews()
        request()

        return binding.root
    }

    private fun configureButtons(){
        binding.reloadButton.setOnClickListener {
            reload()
        }
        binding.dateTextView.setOnClickListener {
            dateTextViewPress()
        }
        binding.timeTextView.setOnClickListener {
            timeTextViewPress()
        }
        binding.findButton.setOnClickListener {
            findButtonPress()
        }
    }

    private fun configureTextViews(){
        binding.dateTextView.isFocusable = false
        binding.dateTextView.setText(sdf.format(Date()))
        // The shared date holds the same dd/MM/yyyy text that is shown, so a search works without
        // opening the date picker.
        date = sdf.format(Date())
        binding.timeTextView.isFocusable = false
        binding.timeTextView.setText(shf.format(Date()))
        // Converts the shown 12-hour text to 24-hour form, for example "03:45 PM" to "15:45"; an
        // empty result makes findButtonPress show the no-time alert.
        time = changeDateFormatOrEmpty(binding.timeTextView.text.toString(), timeFormat, "HH:mm")
    }

    private fun complexTagsObserver(result: Result<GeneralHeaderMemory<Map<String,String>>>){
        when(result){
            is Result.OnLoading -> onLoading(
                binding.progressBar,
                binding.noDataTextView,
                binding.mainView,
                binding.reloadButton
            )
            is Result.OnSuccess -> {
                val data = result.value
                // A null value, a set error flag, or a null or empty map all count as no data.
                if (data==null||data.error||data.data.isNullOrEmpty()){
                    onNoData(binding.progressBar,
                        binding.noDataTextView,
                        binding.mainView,
                        binding.reloadButton
                    )
                }else{
                    loadComplexTags(data.data)
                    onSuccess(
                        binding.progressBar,
                        binding.noDataTextView,
                        binding.mainView,
                        binding.reloadButton
                    )
                }
            }
            is Result.OnError -> onError(
                binding.progressBar,
                binding.noDataTextView,
                binding.mainView,
                binding.reloadButton
            )
            else -> onError(
                binding.progressBar,
                binding.noDataTextView,
                binding.mainView,
                binding.reloadButton
            )
        }
    }

    /**
     * The spinner shows the map's values in iteration order, and the listener walks the keys in
     * that same order, so a spinner position maps to the matching key; with
     * {"5":"Soccer","7":"Tennis"}, picking position 1 sets tagId to "7".
     */
    private fun loadComplexTags(result:Map<String, String>){
        context?.let{
            val adapter: ArrayAdapter<String> =
                ArrayAdapter<String>(it, android.R.layout.simple_spinner_item, result.values.toMutableList())
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.tagsSpinner.adapter = adapter
            binding.tagsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Every key is visited; only the one whose index equals the selected position
                    // is written to tagId.
                    result.keys.toMutableList().forEachIndexed{ index, string ->
                        if (index == position) tagId = string
                    }
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    // Tints the spinner background with mainColor when the selection is cleared.
                    binding.tagsSpinner.background.setColorFilter(ContextCompat.getColor(it, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    /**
     * Reload does nothing beyond repeating the tag request; the observer then updates the views
     * again.
     */
    private fun reload(){
        request()
    }

    private fun request(){
        viewModel.getComplexTags()
    }

    private fun dateTextViewPress(){
        context?.let{
            val datePickerDialog = DatePickerDialog(it, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    updateLabelDate()
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(
                Calendar.DAY_OF_MONTH)) //input date in which first show
            // One second before now keeps today selectable while blocking earlier days; the upper
            // bound is now plus Constants.complexRentMaxDate hours.
            datePickerDialog.datePicker.minDate = System.currentTimeMillis() - 1000
            datePickerDialog.datePicker.maxDate = addHoursToDate(Date(), Constants.complexRentMaxDate).time
            datePickerDialog.show()
        }
    }

    private fun timeTextViewPress(){
        // Opens in 12-hour mode (last argument false), starting at the current hour and minute
        // rather than the last picked time.
        val timePickerDialog = TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT,
            { _, hour, min ->
                var timeText = ""
                // Turns the picker's 24-hour value into 12-hour text with the locale's AM/PM marker: 13
                // becomes "1:<min> PM", 12 stays "12 PM", 0 becomes "12 AM". Minutes are not zero-padded.
                if (hour > 12 ){
                    val newHour = hour - 12
                    timeText = "$newHour" + ":$min" + " " + DateFormatSymbols.getInstance().amPmStrings[1]
                }else if (hour==12){
                    timeText = "12:$min" + " " + DateFormatSymbols.getInstance().amPmStrings[1]
                }else if (hour==0){
                    timeText = "12:$min" + " " + DateFormatSymbols.getInstance().amPmStrings[0]
                }else{
                    timeText = "$hour" + ":$min" + " " + DateFormatSymbols.getInstance().amPmStrings[0]
                }
                binding.timeTextView.setText(timeText)
                // The AM/PM marker comes from the default locale's symbols, the same locale shf
                // uses, so the built text parses with timeFormat; hour 13, minute 5 gives "1:5
                // PM", stored as "13:05".
                time = changeDateFormatOrEmpty(binding.timeTextView.text.toString(), timeFormat, "HH:mm")
            }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false
        )
        timePickerDialog.show()
    }

    /**
     * Checks tag, then date, then time; the first empty value shows its own error alert and stops,
     * and only when all three are set does the complexes activity start.
     */
    private fun findButtonPress(){
        if (tagId.isNotEmpty()){
            if (date.isNotEmpty()){
                if (time.isNotEmpty()){
                    context?.let{
                        startActivity(Intent().setClass(it, ComplexComplexesActivity::class.java))
                    }
                }else{
                    context?.let{
                        showAlertView(it, getString(R.string.general_error_string),
                            getString(R.string.complex_no_time_selected_error_string), "error", getString(R.string.general_ok_string)
                        ) { _, _ -> }
                    }
                }
            }else{
                context?.let{
                    showAlertView(it, getString(R.string.general_error_string),
                        getString(R.string.complex_no_date_selected_error_string), "error", getString(R.string.general_ok_string)
                    ) { _, _ -> }
                }
            }
        }else{
            context?.let{
                showAlertView(it, getString(R.string.general_error_string),
                    getString(R.string.complex_no_sport_selected_error_string), "error", getString(R.string.general_ok_string)
                ) { _, _ -> }
            }
        }
    }

    /**
     * Formats the picked calendar date as dd/MM/yyyy, then copies the shown text into the shared
     * date so display and stored value match.
     */
    private fun updateLabelDate() {
        binding.dateTextView.setText(sdf.format(myCalendar.time))
        date = binding.dateTextView.text.toString()
    }
}
