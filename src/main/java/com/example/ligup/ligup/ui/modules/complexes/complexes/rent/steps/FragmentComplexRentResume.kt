/*
 * Shows the last step of a facility rental: a summary of the chosen slot and one selectable row
 * for each of the facility's payment methods. Summary values come from shared static variables,
 * not from arguments. Tapping a row stores that method's key. The continue button sends the
 * reservation through the view model only after a key is stored. The observed result then either
 * opens the payment activity or shows a success alert that leads back to home. loadGraphicElements
 * reads binding, so it may only run after onCreateView has inflated the layout.
 */
package com.example.ligup.ligup.ui.modules.complexes.complexes.rent.steps

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentComplexRentResumeBinding
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.ComplexTimeSlotPaymentTypeMethodMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.payment.GeneralPaymentActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.complexFacilityMemory
import com.example.ligup.ligup.ui.util.staticVariables.complexMemory
import com.example.ligup.ligup.ui.util.staticVariables.complexRentTimeTagMemory
import com.example.ligup.ligup.ui.util.staticVariables.date
import com.example.ligup.ligup.ui.util.staticVariables.extraReserveData
import com.example.ligup.ligup.ui.util.staticVariables.rentPrice
import com.example.ligup.ligup.ui.util.staticVariables.time
import com.example.ligup.ligup.ui.util.staticVariables.userMemory
import com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps.ComplexRentResumeViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentComplexRentResume : BaseFragment() {

    lateinit var binding: NFragmentComplexRentResumeBinding
    private val viewModel: ComplexRentResumeViewModel by viewModel()

    /**
     * An empty string means no method is chosen yet; continueButtonPress blocks the request on
     * exactly this value.
     */
    private var paymentMethodSelected: String = ""

    /**
     * Holds the radio image of every row built by the latest addPaymentMethodViews call, so a
     * press can hide all of them before showing its own.
     */
    private var radioButtonImageViews: MutableList<ImageView> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NFragmentComplexRentResumeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        configureButtons()
        // The observer is attached at view creation, but results only arrive once
        // continueButtonPress triggers request.
        observe(viewModel.complexTimeAssignationsLiveData, ::complexTimeAssignationsObserver)

        return binding.root
    }

    private fun configureButtons() {
        binding.continueButton.setOnClickListener {
            this.continueButtonPress()
        }
    }

    /**
     * Needs binding set by onCreateView first. Price is compared as text, so only exactly "0"
     * shows the free label; "0.00" is displayed as an amount. The second price field adds the
     * currency symbol through a format string.
     */
    fun loadGraphicElements() {
        binding.timeTextView.text = time
        binding.dateTextView.text = date
        binding.priceTextView.text = if(rentPrice == "0") { context?.getString(R.string.payment_price_free_string) } else { rentPrice }
        binding.time2TextView.text = time
        binding.date2TextView.text = date
        binding.price2TextView.text = if(rentPrice == "0") { context?.getString(R.string.payment_price_free_string)} else {getString(R.string.complex_price_symbol_string, rentPrice)}
        complexFacilityMemory?.let {
            binding.facility2TextView.text = it.name
            binding.facilityTextView.text = it.name
        }
        complexMemory?.let {
            binding.complexTextView.text = it.name
        }
        this.addPaymentMethodViews()
    }

    private fun addPaymentMethodViews() {
        // A new list is created so rows dropped below do not keep receiving visibility changes.
        radioButtonImageViews = mutableListOf()

        // Clears earlier rows and dividers so that repeated calls do not add duplicates.
        if(binding.paymentMethodView.childCount > 0){
            binding.paymentMethodView.removeAllViews()
        }

        // If the facility, its payment_type or its methods are null, no rows are added, and
        // continue can then only show the select-method alert.
        if (complexFacilityMemory != null) {
            complexFacilityMemory?.payment_type?.methods?.forEach {
                this.addPaymentMethod(it)
            }
        }
    }

    private fun addPaymentMethod(method: ComplexTimeSlotPaymentTypeMethodMemory) {
        // Inflating with a null parent means the row's root layout params in XML are not applied;
        // addView later gives it default params.
        val inflator = context!!.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflator.inflate(R.layout.n_cell_general_resume_payment_method, null)
        val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        val paymentMethodButton = view.findViewById<Button>(R.id.paymentMethodButton)
        val paymentMethodImageView = view.findViewById<ImageView>(R.id.paymentMethodImageView)
        val radioButtonImageView = view.findViewById<ImageView>(R.id.radioButtonImageView)
        // Paid rents take title and text from the method, and the icon comes from the key:
        // "reservation" gets the on-site icon and any other key gets the webpay icon. Free rents
        // use fixed texts and one icon. Both branches register the radio image and the same press
        // handler, so the method key is still sent.
        if(rentPrice != "0"){
            paymentMethodImageView.setImageResource(if (method.key == "reservation") {
                R.drawable.icon_general_payment_method_onsite
            } else {
                R.drawable.icon_general_payment_method_webpay
            })
            this.radioButtonImageViews.add(radioButtonImageView)

            paymentMethodButton.setOnClickListener {
                this.paymentMethodItemPress(method, radioButtonImageView)
            }

            descriptionTextView.text = method.content
            titleTextView.text = method.title
        }else{
            paymentMethodImageView.setImageResource(R.drawable.icon_complex_rent_top_banner_price_white)
            this.radioButtonImageViews.add(radioButtonImageView)

            paymentMethodButton.setOnClickListener {
                this.paymentMethodItemPress(method, radioButtonImageView)
            }

            descriptionTextView.text = this.getString(R.string.complex_payment_method_free_body_string)
            titleTextView.text = this.getString(R.string.complex_payment_method_free_title_string)
        }
        binding.paymentMethodView.addView(view)
        // thin divider line below each payment method row
        val line = LinearLayout(context)
        // Full-width divider with a height of one pixel.
        line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        line.orientation = LinearLayout.VERTICAL
        line.setBackgroundColor(Color.parseColor("#DDDDDD"))
        binding.paymentMethodView.addView(line)
    }

    private fun complexTimeAssignationsObserver(result: Result<GeneralHeaderMemory<ComplexReservationMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                this.onLoading(binding.progressBar, null,binding.scrollView, null)
            }

            is Result.OnSuccess -> {
                // Success needs error == false and a data code of "200". That check also ensures
                // value and data are non-null for the assertions on the next line. Any other
                // payload shows an alert built from errorMessages, with an empty list when data is
                // null.
                if (result.value?.error == false && result.value?.data?.code == "200") {
                    loadData(result.value!!.data!!)
                    this.onSuccess(binding.progressBar, null,binding.scrollView, null)
                } else{
                    context?.let {
                        showAlertView(it, "Error",this.getString(R.string.error_messages_not_correct_information_error_string, result.value?.data?.let { data -> this.errorMessages(data) } ?: ""), "error", this.getString(R.string.general_ok_string)) { _, _ -> }
                    }
                    this.onNoData(binding.progressBar,binding.scrollView, null, null)
                }
            }

            else -> {
                // Any Result other than loading or success is reported as a network error.
                context?.let {
                    showAlertView(it, "Error", this.getString(R.string.error_messages_no_net_error_string), "error", this.getString(R.string.general_ok_string)) { _, _ -> }
                }
                this.onError(binding.progressBar, null, null,binding.scrollView)
            }
        }
    }

    private fun loadData(complexReservationMemory: ComplexReservationMemory) {
        context?.let {
            // A non-empty payment order code means online payment, and the code itself is passed
            // as the "url" extra. Otherwise the reservation is already made, and closing the alert
            // returns home.
            if (!complexReservationMemory.paymentOrderCode.isNullOrEmpty()) {
                firebaseAnalyticsEvent(it, "complex_rent_online_paid")
                val intent = Intent().setClass(it, GeneralPaymentActivity::class.java)
                intent.putExtra("url", complexReservationMemory.paymentOrderCode)
                startActivity(intent)
            } else {
                firebaseAnalyticsEvent(it, "complex_rent_reserved")
                showAlertView(it, this.getString(R.string.general_success_string), this.getString(R.string.complex_reserve_creation_success_string), "icon_general_login_information", this.getString(R.string.general_ok_string)) { _, _ ->
                    backToRootViewButtonPress()
                }
            }
        }
    }

    /**
     * Joins all message lists into one line. For example, error {"a": ["x", "y"], "b": ["z"]}
     * turns into "[x, y]" and "[z]", has its brackets stripped, and gets ", " before each entry
     * after the first, giving "x, y, z". A null error map gives "".
     */
    private fun errorMessages(complexReservationMemory: ComplexReservationMemory) : String{
        return complexReservationMemory.error?.values?.mapIndexed { index, messages ->
            "${if(index != 0){ ", " } else{ "" }}${messages.toString().replace("[", "").replace("]","")}"
        }?.joinToString("") ?: ""
    }

    /**
     * Dots are removed from the price, so "12.500" is sent as "12500". A missing facility id, user
     * id or price is sent as an empty string.
     */
    private fun request(paymentMethod: String) {
        viewModel.setComplexTimeAssignations(
            complexFacilityMemory?.id ?: "",
            userMemory?.id ?: "",
            rentPrice?.replace(".","") ?: "",
            paymentMethod,
            complexRentTimeTagMemory,
            extraReserveData
        )
    }

    private fun backToRootViewButtonPress() {
        context?.let {
            // Opens home with isUnauthorized false and menuType 2.
            val intent = Intent().setClass(it, GeneralHomeActivity::class.java).putExtra("isUnauthorized", false)
            intent.putExtra("menuType", 2)
            this.startActivity(intent)
        }
    }

    private fun continueButtonPress() {
        if (paymentMethodSelected != "") {
            this.request(paymentMethodSelected)
        } else {
            context?.let {
                showAlertView(it, this.getString(R.string.general_error_string), this.getString(R.string.complex_select_payment_method_error_string), "error", this.getString(R.string.general_ok_string)) { _, _ -> }
            }
        }
    }

    /**
     * Acts as single selection: every radio image is hidden, then the pressed one is shown. The
     * key goes through toString, so a null key is stored as "null" and still passes the empty
     * check in continueButtonPress.
     */
    private fun paymentMethodItemPress(method: ComplexTimeSlotPaymentTypeMethodMemory, radioButtonImageView: ImageView) {
        this.radioButtonImageViews.forEach {
            it.visibility = View.GONE
        }
        radioButtonImageView.visibility = View.VISIBLE
        paymentMethodSelected = method.key.toString()
    }
}
