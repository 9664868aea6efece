/*
 * Collects the identity of the person renting: a national RUT or a foreign document number, a
 * birthdate, a document type and a country. Then it asks the view model to check that user. On
 * creation it binds the layout, subscribes to the user-check and registration-configuration
 * streams, wires the buttons and requests the configuration. That configuration fills the type and
 * country spinners and the home type and country keys. The continue button validates the input and
 * sends the check. A successful check writes shared static state and opens
 * GeneralCreateUserActivity; a failed check shows an alert.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.app.DatePickerDialog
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
import com.example.ligup.ligup.databinding.NFragmentComplexRentUserCheckBinding
import com.example.ligup.ligup.domain.entities.ComplexUserCheckMemory
import com.example.ligup.ligup.domain.entities.CreateActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserActivity
import com.example.ligup.ligup.ui.modules.complexes.complexes.rent.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.formatRut
import com.example.ligup.ligup.ui.util.hideKeyboard
import com.example.ligup.ligup.ui.util.setSearchButton
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.toStringFromDateOrNull
import com.example.ligup.ligup.ui.util.validateRutOffline
import com.example.ligup.ligup.ui.util.staticVariables.complexFacilityMemory
import com.example.ligup.ligup.ui.util.staticVariables.date
import com.example.ligup.ligup.ui.util.staticVariables.rentPrice
import com.example.ligup.ligup.ui.util.staticVariables.time
import com.example.ligup.ligup.ui.util.staticVariables.userMemory
import com.example.ligup.ligup.ui.util.staticVariables.userVerification
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentUserCheckViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Calendar

class FragmentComplexRentUserCheck(private var listener: OnFragmentInteractionListener? = null) : BaseFragment() {
    lateinit var binding: NFragmentComplexRentUserCheckBinding
    private val viewModel: ComplexRentUserCheckViewModel by viewModel()

    /**
     * Key of the chosen identity document type. It stays empty until the type spinner or the
     * national path sets it. It is sent with the check request and forwarded as an intent extra.
     */
    private var typeId = ""
    /**
     * Key of the chosen country. It is filled the same way as typeId: by the country spinner, or
     * overwritten by the national path in continueButtonPress.
     */
    private var countryId = ""
    //home data

    private var homeTypeId = ""
    /**
     * Together with homeTypeId, this holds the first key of the configuration's home maps. If
     * those maps never arrive, both stay empty, and a national continue stops at the empty-type
     * check.
     */
    private var homeCountryId = ""


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is attached by the fragment system, not
        // here.
        binding = NFragmentComplexRentUserCheckBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets binding expressions that read LiveData refresh while
        // this fragment is active.
        binding.lifecycleOwner = this

        // Both streams drive the same progressBar and scrollView, so whichever result arrives last
        // decides what is shown.
        with(viewModel) {
            observe(complexUserCheckLiveData, ::complexUserCheckObserver)
            observe(registrationConfigurationLiveData, ::registrationConfigurationObserver)
        }

        configureGraphicElements()
        configureButton()

        return binding.root
    }

    fun loadGraphicElements(){
        binding.timeTextView.text = time
        binding.dateTextView.text = date
        // A price of exactly "0" is shown as the free-price string; any other value is shown as
        // is. A null facility gives an empty label.
        binding.priceTextView.text = if (rentPrice == "0") context?.getString(R.string.payment_price_free_string) else rentPrice
        binding.facilityTextView.text = complexFacilityMemory?.name ?: ""
    }

    private  fun configureGraphicElements() {
        // The fields are not focusable, so a tap runs the click listener and opens the date picker
        // instead of the keyboard.
        binding.birthDateTextView.isFocusable = false
        binding.birthdateForeignTextView.isFocusable = false

        // Both birthdate fields share one picker and one calendar, so the national and foreign
        // birthdates always hold the same text.
        binding.birthDateTextView.setOnClickListener { dateSelectorClick() }
        binding.birthdateForeignTextView.setOnClickListener { dateSelectorClick() }

        request()
    }

    private fun configureButton(){
        binding.continueButton.setOnClickListener { continueButtonPress() }
        binding.foreignButton.setOnClickListener { foreignButtonPress() }
        binding.nationalButton.setOnClickListener { nationalButtonPress() }
        // The search button is only set up while the fragment has an activity.
        activity?.let { binding.rutTextView.setSearchButton(it) }
        activity?.let { binding.foreignIdentityTextView.setSearchButton(it) }
    }

    /**
     * Only the visibility of nationalView matters later: continueButtonPress and loadUserCheck
     * read it to choose the foreign or the national path. The colour changes are visual only.
     */
    private fun foreignButtonPress(){
        binding.nationalButton.setBackgroundResource(R.drawable.drawable_general_gray_border)
        binding.foreignButton.setBackgroundResource(R.color.white)
        context?.let { binding.foreignButton.setTextColor(ContextCompat.getColor(it, R.color.black_gray)) }
        context?.let { binding.nationalButton.setTextColor(ContextCompat.getColor(it, R.color.darker_gray)) }

        binding.nationalView.visibility = View.GONE
        binding.foreignView.visibility = View.VISIBLE
    }

    private fun nationalButtonPress(){
        binding.nationalButton.setBackgroundResource(R.color.white)
        binding.foreignButton.setBackgroundResource(R.drawable.drawable_general_gray_border)
        context?.let { binding.foreignButton.setTextColor(ContextCompat.getColor(it, R.color.darker_gray)) }
        context?.let { binding.nationalButton.setTextColor(ContextCompat.getColor(it, R.color.black_gray)) }

        binding.nationalView.visibility = View.VISIBLE
        binding.foreignView.visibility = View.GONE
    }

    /**
     * Holds the last picked birthdate. It starts at the current date, and each new picker opens on
     * the previous choice.
     */
    private val myCalendar =  Calendar.getInstance()

    private fun dateSelectorClick(){
        context?.let {
            // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged;
            // for example, picking 5 March stores month 2.
            val dateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                myCalendar.set(Calendar.YEAR, year)
                myCalendar.set(Calendar.MONTH, month)
                myCalendar.set(Calendar.DAY_OF_MONTH, day)
                updateLabel()
            }

            val dialog = DatePickerDialog(it, dateListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH))
            // open the picker's first touchable (the year selector)
            dialog.datePicker.touchables[0].performClick()
            dialog.show()
        }
    }

    private fun updateLabel() {
        // Formats the date as day/month/year, for example 05/03/1990. A null result leaves both
        // fields unchanged.
        val birthDate = toStringFromDateOrNull(myCalendar.time, "dd/MM/yyyy")
        if (birthDate != null) {
            binding.birthDateTextView.setText(birthDate)
            binding.birthdateForeignTextView.setText(birthDate)
        }
    }

    fun request(){
        viewModel.getRegistrationConfiguration()
    }

    private fun requestUserCheck(identifier: String, birthdate: String, typeId: String, countryId: String){
        // The values reach the view model in the order identifier, birthdate, countryId, typeId.
        viewModel.getComplexUserCheck(identifier, birthdate, countryId, typeId)
    }

    private fun complexUserCheckObserver(value: Result<GeneralHeaderMemory<ComplexUserCheckMemory>>) {
        when (value) {
            is Result.OnLoading -> binding.progressBar.onLoading(null, binding.scrollView, null)
            is Result.OnSuccess -> {
                // A non-null message map counts as a rejection. Its values are joined with
                // Map.values.toString() and the surrounding brackets are dropped, so values A and
                // B are shown as "A, B".
                if(value.value?.data?.message != null){
                    binding.progressBar.onNoData(binding.scrollView, null, null)
                    context?.let { showAlertView(it, getString(R.string.general_error_string),value.value?.data?.message!!.values.toString().drop(1).dropLast(1),"error", getString(R.string.general_ok_string)) { _, _ ->
                    } }
                } else {
                    // The user screen opens only when error is false. An error of true, or a null
                    // value, gives the generic incorrect-information alert.
                    if (value.value != null && !value.value?.error!!) {
                        loadUserCheck(value.value!!)
                        binding.progressBar.onSuccess(null, binding.scrollView, null)
                    } else {
                        binding.progressBar.onNoData(binding.scrollView, null, null)
                        context?.let { showAlertView(it, getString(R.string.general_error_string),getString(R.string.error_messages_user_not_correct_information_error_string),"error", getString(R.string.general_ok_string)) { _, _ ->
                        } }
                    }
                }
            }
            else -> {
                // Every other result, apart from loading and success, is reported as a missing
                // network connection.
                binding.progressBar.onError(null, null, binding.scrollView)
                context?.let { showAlertView(it, getString(R.string.general_error_string),getString(R.string.error_messages_no_net_error_string),"error", getString(R.string.general_ok_string)) { _, _ ->
                } }
            }
        }
    }

    private fun loadUserCheck(result: GeneralHeaderMemory<ComplexUserCheckMemory>){
        context?.let{
            val intent = Intent().setClass(it, GeneralCreateUserActivity::class.java)
            intent.putExtra("typeId", typeId)
            // The identifier comes from whichever view is visible. The birthdate is always read
            // from the national field, which matches the foreign field because updateLabel writes
            // both.
            intent.putExtra("identifier", if(binding.nationalView.visibility == View.VISIBLE) binding.rutTextView.text.toString() else binding.foreignIdentityTextView.text.toString())
            intent.putExtra("birthdate", binding.birthDateTextView.text.toString())
            intent.putExtra("countryId", countryId)

            // If the check returned an existing user, the next screen is opened in edit mode;
            // otherwise it is opened in create mode.
            if(result.data.user !=null){
                intent.putExtra("requestType", "complexUserEdit")
                intent.putExtra("idUser", "complexUserEdit")

            } else {
                intent.putExtra("requestType", "complexUserCreate")
            }
            // The shared userMemory is cleared and userVerification is replaced before the
            // activity starts, so both are already set when it launches.
            userMemory = null

            userVerification = result.data.toEditActivityRegistrationMemory()

            startActivity(intent)
        }
    }

    private fun registrationConfigurationObserver(value: Result<GeneralHeaderMemory<CreateActivityRegistrationMemory>> ) {
        when (value) {
            is Result.OnLoading -> binding.progressBar.onLoading(null, binding.scrollView, null)
            is Result.OnSuccess -> {
                // Only an error flag that is exactly false counts as success. A null flag takes
                // the no-data branch.
                if (value.value != null && value.value?.error == false) {
                    registrationConfigurationLoadData(value.value!!.data)
                    binding.progressBar.onSuccess(null, binding.scrollView, null)
                } else {
                    binding.progressBar.onNoData(binding.scrollView, null, null)
                }
            }
            is Result.OnError -> binding.progressBar.onError(null, null, binding.scrollView)
            else -> binding.progressBar.onError(null, null, binding.scrollView)
        }
    }

    private fun registrationConfigurationLoadData(result: CreateActivityRegistrationMemory) {

            // The spinner shows the map's values. Each selection is mapped back to a key by
            // finding the entries whose value equals the selected text and taking the first key.
            // If two values are equal, the first matching key in map order wins.
            result.countries?.let { countries ->
                binding.countrySpinner.adapter = context?.let { it1 ->
                        ArrayAdapter(it1, android.R.layout.simple_spinner_item, countries.values.toList())
                        }

                binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                        countryId = countries.filter { it.value == binding.countrySpinner.selectedItem.toString() }.keys.first()
                    }
                    // When nothing is selected, the spinner background is tinted with mainColor.
                    override fun onNothingSelected(parentView: AdapterView<*>?) {

                        context?.let {
                            binding.countrySpinner.background.setColorFilter(ContextCompat.getColor(it, R.color.mainColor),
                                PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }
            }

        // This works like the country spinner: typeId is overwritten on every selection with the
        // first key whose value matches the shown text.
        result.identity_document_types?.let { types ->
            binding.typeSpinner.adapter = context?.let {
                    ArrayAdapter(it, android.R.layout.simple_spinner_item, types.values.toList())
            }
            binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    typeId = types.filter { it.value == binding.typeSpinner.selectedItem.toString() }.keys.first()
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) {
                    context?.let {
                        binding.typeSpinner.background.setColorFilter(ContextCompat.getColor(it, R.color.mainColor),
                            PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }
        }

            // Only the first key of each home map is used.
            result.home_identity_document_type?.let {
                homeTypeId = it.keys.first()
            }
            result.home_country?.let {
                homeCountryId = it.keys.first()
            }

    }

    /**
     * Returns false after showing an alert at the first failed check, or true once the request has
     * been sent.
     */
    private fun continueButtonPress():Boolean{
        activity?.hideKeyboard()
        // The RUT is reformatted in place before it is validated, so the validator sees the
        // formatted text, and the field stays formatted even if validation fails.
        binding.rutTextView.setText(formatRut(binding.rutTextView.text.toString()))
        val identifier : String? = when (binding.nationalView.visibility) {
            View.VISIBLE -> {
                // The national path ignores the spinners and always uses the home document type
                // and home country.
                typeId = homeTypeId
                countryId = homeCountryId
                if(validateRutOffline(binding.rutTextView.text.toString())){
                    binding.rutTextView.text.toString()
                } else {
                    context?.let {
                        showAlertView(it, getString(R.string.general_error_string), getString(R.string.find_user_invalid_identity_id_error_string), "error", getString(R.string.general_ok_string)) { dialog, which ->
                        }
                    }
                    return false
                }
            }
            View.GONE -> {
                // On the foreign path, values equal to the home keys are cleared, so the home type
                // or country cannot be sent as foreign. For example, a country spinner left on the
                // home country makes countryId empty and triggers the country alert.
                if(typeId == homeTypeId) typeId = ""
                if(countryId == homeCountryId) countryId = ""
                binding.foreignIdentityTextView.text.toString()
            }
            else -> ""
        }

        // The type is checked before the country, so only the first missing choice is reported.
        if(typeId.isEmpty()) {
            context?.let {
                showAlertView(it, getString(R.string.general_error_string), getString(R.string.find_user_select_document_type_string), "error", getString(R.string.general_ok_string)) { dialog, which ->
                }
            }
            return false
        }

        if(countryId.isEmpty()) {
            context?.let {
                showAlertView(it, getString(R.string.general_error_string), getString(R.string.find_user_select_country_string), "error", getString(R.string.general_ok_string)) { dialog, which ->
                }
            }
            return false
        }


        // Only the visible-path branches reach this point, so identifier holds the field text. The
        // birthdate is again read from the national field.
        requestUserCheck(identifier.toString(),binding.birthDateTextView.text.toString(), typeId!!, countryId!!)
        return true
    }

}
