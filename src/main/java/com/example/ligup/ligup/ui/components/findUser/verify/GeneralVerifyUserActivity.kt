/*
 * Screen that finds an existing activity registration from an identity number, document type,
 * country and birth date, and opens GeneralCreateUserActivity with the result. onCreate wires the
 * listeners, subscribes to two view model streams and requests the registration configuration.
 * That configuration fills the two spinners and sets the home type and country ids.
 * createButtonPress takes its ids from the home values on the national tab or from the spinner
 * picks on the foreign tab, checks them, and asks for the registration. The ids stay in fields so
 * that loadDataActivityRegistration can forward the same values once the response arrives.
 */
package com.example.ligup.ligup.ui.components.findUser.verify

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralVerifyUserBinding
import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.convertInRoundedView
import com.example.ligup.ligup.ui.util.formatRut
import com.example.ligup.ligup.ui.util.hideKeyboard
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.toStringFromDateOrNull
import com.example.ligup.ligup.ui.util.validateRutOffline
import com.example.ligup.ligup.ui.util.staticVariables.setUserVerification
import com.example.ligup.ligup.viewModels.components.findUser.verify.GeneralVerifyUserViewModel
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralVerifyUserActivity: BaseActivity() {

    /**
     * Assigned in onCreate before any listener or observer is attached, so every later use finds
     * it initialised.
     */
    lateinit var binding: NActivityGeneralVerifyUserBinding
    private val viewModel: GeneralVerifyUserViewModel by viewModel()
    /**
     * Ids resolved by the most recent find press; loadDataActivityRegistration reads them when the
     * response comes back, so they must keep the values createButtonPress set.
     */
    private var typeId = ""
    private var countryId = ""
    /**
     * Keys taken from the configuration's home maps; they stay empty until
     * registrationConfigurationLoadData runs, so a national search made before then fails the type
     * check.
     */
    private var homeTypeId = ""
    private var homeCountryId = ""
    /**
     * Keys chosen on the foreign tab's spinners, written by the spinner listeners; they stay empty
     * until a selection event fires.
     */
    private var spinnerTypeId = ""
    private var spinnerCountryId = ""
    /**
     * One calendar is shared by both birth date fields, so the picker reopens on the last chosen
     * date whichever tab opened it; it starts at the current date.
     */
    private val myCalendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralVerifyUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureButtons()
        observe(this, viewModel.activityRegistrationLiveData, ::activityRegistrationObserver)
        observe(this, viewModel.registrationConfigurationLiveData, ::registrationConfigurationObserver)
        request()
    }

    // Returning to this screen closes it
    override fun onRestart() {
        // This also closes the screen when the user comes back from GeneralCreateUserActivity,
        // which loadDataActivityRegistration starts.
        super.onRestart()
        finish()
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener { finish() }
        binding.findButton.setOnClickListener { createButtonPress() }
        // Both find buttons share one handler; createButtonPress chooses which input to read from
        // the visibility of nationalView, not from which button was tapped.
        binding.findForeignButton.setOnClickListener { createButtonPress() }
        binding.foreignButton.setOnClickListener { foreignButtonPress() }
        binding.nationalButton.setOnClickListener { nationalButtonPress() }
        binding.birthDateTextView.setOnClickListener { birthDateTextViewPress() }
        binding.birthdateForeignTextView.setOnClickListener { birthDateTextViewPress() }
        binding.findButton.convertInRoundedView(ContextCompat.getColor(this, R.color.light_blue))
        binding.findForeignButton.convertInRoundedView(ContextCompat.getColor(this, R.color.light_blue))
        // With focus turned off, a tap on a date field runs its click listener to open the picker
        // and the field cannot be typed into.
        binding.birthDateTextView.isFocusable = false
        binding.birthdateForeignTextView.isFocusable = false
        binding.rutTextView.setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the keyboard is hidden.
            false
        }
        binding.foreignIdentityTextView.setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(this)
            }
            false
        }
    }

    private fun foreignButtonPress() {
        // The tab buttons only toggle nationalView between VISIBLE and GONE, and those are the two
        // cases createButtonPress and loadDataActivityRegistration branch on.
        binding.underlineForeign.visibility = VISIBLE
        binding.underlineNational.visibility = GONE
        binding.foreignButton.setTextColor(ContextCompat.getColor(this, R.color.mainColor))
        binding.nationalButton.setTextColor(ContextCompat.getColor(this, R.color.darker_gray))
        binding.nationalView.visibility = GONE
        binding.foreignView.visibility = VISIBLE
    }

    private fun nationalButtonPress() {
        binding.underlineForeign.visibility = GONE
        binding.underlineNational.visibility = VISIBLE
        binding.foreignButton.setTextColor(ContextCompat.getColor(this, R.color.darker_gray))
        binding.nationalButton.setTextColor(ContextCompat.getColor(this, R.color.mainColor))
        binding.nationalView.visibility = VISIBLE
        binding.foreignView.visibility = GONE
    }

    private fun birthDateTextViewPress() {
        val dateSetListener =
            DatePickerDialog.OnDateSetListener { _: DatePicker, i: Int, i1: Int, i2: Int ->
                myCalendar.set(Calendar.YEAR, i)
                // The picker's month is zero based like Calendar.MONTH, so it is stored unchanged;
                // for example, March arrives as 2.
                myCalendar.set(Calendar.MONTH, i1)
                myCalendar.set(Calendar.DAY_OF_MONTH, i2)
                updateLabel()
        }
        val pickerDialog =  DatePickerDialog(this, dateSetListener,
            myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
            myCalendar.get(Calendar.DAY_OF_MONTH))
        // Click the picker's first touchable view before showing the dialog
        pickerDialog.datePicker.touchables[0].performClick()
        pickerDialog.show()
    }

    private fun updateLabel() {
        // The same text goes to both fields so the date survives a tab switch; the search itself
        // reads only birthDateTextView. If formatting gives null, both fields keep their old text.
        myCalendar.time.toStringFromDateOrNull("dd/MM/yyyy")?.let {
            binding.birthDateTextView.setText(it)
            binding.birthdateForeignTextView.setText(it)
        }
    }

    /**
     * Returns true only when a request was sent; the click listeners ignore the result.
     */
    private fun createButtonPress(): Boolean {
        hideKeyboard(this)
        // The RUT is formatted and written back before validation, on either tab, so validation
        // and the later intent extra both use the formatted text.
        binding.rutTextView.setText(formatRut(binding.rutTextView.text.toString()))
        var identityNumber = ""
        when (binding.nationalView.visibility) {
            VISIBLE -> {
                // The national tab always searches with the home document type and country; if the
                // configuration has not loaded, these are empty and the type alert is shown.
                typeId = homeTypeId
                countryId = homeCountryId
                if (binding.rutTextView.text.toString().validateRutOffline()) {
                    identityNumber = binding.rutTextView.text.toString()
                } else {
                    showAlertView(this,this.getString(R.string.general_error_string),
                        this.getString(R.string.find_user_invalid_identity_id_error_string),
                        "error", this.getString(R.string.general_ok_string)
                    ) { _, _ -> }
                    return false
                }
            }
            GONE -> {
                typeId = spinnerTypeId
                countryId = spinnerCountryId
                // On the foreign tab, a pick equal to the home value is cleared so that the empty
                // check below rejects it. For example, choosing the home country sets countryId to
                // "" and the country alert is shown.
                if (typeId == homeTypeId) {
                    typeId = ""
                }
                if (countryId == homeCountryId) {
                    countryId = ""
                }
                identityNumber = binding.foreignIdentityTextView.text.toString()
            }
        }
        // Type is checked before country, so when both are missing only the type alert appears.
        if (typeId.isEmpty()) {
            showAlertView(this, this.getString(R.string.general_error_string),
                this.getString(R.string.find_user_select_document_type_string),
                "error", this.getString(R.string.general_ok_string)
            ) { _, _ -> }
            return false
        }
        if (countryId.isEmpty()) {
            showAlertView(this, this.getString(R.string.general_error_string),
                this.getString(R.string.find_user_select_country_string),
                "error", this.getString(R.string.general_ok_string)
            ) { _, _ -> }
            return false
        }
        // The birth date is not checked here; if no date was picked, the field's current text,
        // possibly empty, is sent as it is.
        val birthDate = binding.birthDateTextView.text.toString()
        requestFindActivityRegistration(identityNumber, birthDate, typeId, countryId)
        return true
    }

    fun request() {
        viewModel.getRegistrationConfiguration()
    }

    private fun requestFindActivityRegistration(identityId: String, birthDate: String,
                                                identityDocumentId: String, countryId: String) {
        viewModel.getActivityRegistration(identityId, birthDate, identityDocumentId, countryId)
    }

    private fun activityRegistrationObserver(result: Result<GeneralHeaderMemory<EditActivityRegistrationMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            is Result.OnSuccess -> {
                // Only an explicit error flag of false counts as found; a null value falls to the
                // warning branch.
                if (result.value?.error == false) {
                    loadDataActivityRegistration(result.value?.data)
                    onSuccess(binding.progressBar, null, binding.scrollView, null)
                } else {
                    onNoData(binding.progressBar, binding.scrollView, null, null)
                    showAlertView(this, this.getString(R.string.general_warning_string),
                        result.value?.data?.message.toString().drop(1).dropLast(1),
                        "error", this.getString(R.string.general_ok_string)
                    ) { _, _ -> }
                }
            }
            else -> {
                showAlertView(this, this.getString(R.string.general_error_string),
                    this.getString(R.string.error_messages_no_net_error_string),
                    "error", this.getString(R.string.general_ok_string)
                ) { _, _ -> }
                onError(binding.progressBar, null, null, binding.scrollView)
            }
        }
    }

    private fun loadDataActivityRegistration(user: EditActivityRegistrationMemory?) {
        // Extras are built from the fields and views at response time, so the values forwarded are
        // the ones the search used, provided the inputs were not changed while the request was
        // running.
        val intent = Intent().setClass(this, GeneralCreateUserActivity::class.java)
        intent.putExtra("typeId", this.typeId)
        intent.putExtra("countryId", this.countryId)
        intent.putExtra("birthdate", binding.birthDateTextView.text.toString())
        // The same visibility test as createButtonPress picks which input supplies the identifier.
        val identifierView = if (binding.nationalView.visibility == VISIBLE) {
            binding.rutTextView
        } else {
            binding.foreignIdentityTextView
        }
        intent.putExtra("identifier", identifierView.text.toString())
        intent.putExtra("requestType", "ticketParticipantCreate")
        // The found registration is stored through setUserVerification before the next screen
        // starts, rather than put into the intent.
        setUserVerification(user)
        startActivity(intent)
    }

    private fun registrationConfigurationObserver(result: Result<GeneralHeaderMemory<CreateActivityRegistrationMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            is Result.OnSuccess -> {
                if (result.value?.error == false) {
                    // The error flag comparing equal to false already proves value is non-null,
                    // which is what the !! relies on.
                    registrationConfigurationLoadData(result.value!!.data)
                    onSuccess(binding.progressBar, null, binding.scrollView, null)
                } else {
                    onNoData(binding.progressBar, binding.scrollView, null, null)
                }
            }
            is Result.OnError -> {
                onError(binding.progressBar, null, null, binding.scrollView)
            }
            else -> {
                onError(binding.progressBar, null, null, binding.scrollView)
            }
        }
    }

    private fun registrationConfigurationLoadData(result: CreateActivityRegistrationMemory) {
        result.countries?.let {
            // The spinner shows the map's values; the ids are the keys, recovered later by
            // matching on the displayed text.
            binding.countrySpinner.adapter = ArrayAdapter(this, R.layout.n_cell_general_spinner_item,
                it.values.toList())
            binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Find the key whose display value is the selected item
                    val map = mutableMapOf<String, String>()
                    it.entries.forEach { country ->
                        if (country.value == binding.countrySpinner.selectedItem.toString()) {
                            map[country.key] = country.value
                        }
                    }
                    // If several keys share the displayed text, all of them are collected and the
                    // first in the configuration's entry order is chosen. For example, entries a
                    // to X and b to X with X selected give "a".
                    spinnerCountryId = (map.keys.first())
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    // When nothing is selected, the spinner background is tinted with mainColor
                    // and spinnerCountryId keeps its earlier value.
                    binding.countrySpinner.background.setColorFilter(ContextCompat.getColor(this@GeneralVerifyUserActivity, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        result.identity_document_types?.let {
            binding.typeSpinner.adapter = ArrayAdapter(this, R.layout.n_cell_general_spinner_item,
                it.values.toList())
            binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    // Find the key whose display value is the selected item
                    val map = mutableMapOf<String, String>()
                    it.entries.forEach { documentType ->
                        if (documentType.value == binding.typeSpinner.selectedItem.toString()) {
                            map[documentType.key] = documentType.value
                        }
                    }
                    // The document type uses the same lookup by displayed text as the country
                    // spinner.
                    spinnerTypeId = (map.keys.first())
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    binding.typeSpinner.background.setColorFilter(ContextCompat.getColor(this@GeneralVerifyUserActivity, R.color.mainColor), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
        // Only the first key of each home map is used; it is the value that the foreign tab's
        // picks are compared against.
        result.home_identity_document_type?.let { homeTypeId = it.keys.first() }
        result.home_country?.let { homeCountryId = it.keys.first() }
    }
}
