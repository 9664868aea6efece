/*
 * Shows a payment summary for the ticket held in shared static memory, offers one payment option
 * and submits a participant registration through the view model. onCreate inflates the layout,
 * subscribes to createParticipantLiveData, fills the screen from activityMemory and
 * activityTicketMemory, and builds the payment rows. The continue button sends the "bodyToSend"
 * intent extra to setParticipant. The observer then either opens GeneralPaymentActivity with the
 * returned payment order code or confirms a free reservation and sets the shared refresh flag. The
 * "isAnnualFeePaid" extra drives the fee row, the final price and the choice of option.
 */
package com.example.ligup.ligup.ui.modules.activities.actions

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivityPaymentResumeBinding
import com.example.ligup.ligup.databinding.NCellGeneralResumePaymentMethodBinding
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.ComplexTimeSlotPaymentTypeMethodMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.components.payment.GeneralPaymentActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityDetailRefreshData
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityTicketMemory
import com.example.ligup.ligup.viewModels.modules.activities.actions.ActivityPaymentResumeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityPaymentResumeActivity : BaseActivity() {

    /**
     * Injected lazily through Koin. Its createParticipantLiveData carries every state of the
     * request that setParticipant starts.
     */
    private val viewModel: ActivityPaymentResumeViewModel by viewModel()

    /**
     * Holds one radio indicator per inflated payment row, so a new selection can hide all of them
     * before showing the chosen one.
     */
    private val radioButtonImageViews = mutableListOf<ImageView>()
    /**
     * Holds the key of the chosen payment option. An empty value means nothing is chosen, and
     * continueButtonPress then shows an alert instead of sending.
     */
    private var paymentMethodSelected: String = ""

    /**
     * Assigned first thing in onCreate, before the observer or loadGraphicElements touch any view.
     */
    lateinit var binding: NActivityActivityPaymentResumeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = NActivityActivityPaymentResumeBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        //Observers
        this.observe(viewModel.createParticipantLiveData, ::createParticipantLiveDataObserver)

        //Action listener
        this.binding.backButton.setOnClickListener {
            finish()
        }

        // Also wires the continue button and builds the payment rows, so it must run once per
        // creation. A second call would append duplicate rows to paymentMethodView.
        this.loadGraphicElements()
    }

    /**
     * If either static object is null, its section keeps the layout defaults. With no ticket, no
     * payment row is built and continue shows the select-payment alert.
     */
    private fun loadGraphicElements(){
        //Details Data
        activityMemory?.let { activity ->
            this.binding.activityTextView.text = activity.name
            this.binding.addressTextView.text = activity.fullAddress
        }

        activityTicketMemory?.let { ticket ->
            this.binding.ticketTextView.text = ticket.name
            this.binding.priceTextView.text = ticket.getFormatPrice()

            //others variables
            val feeAmount = ticket.getFormatAnnualFee()
            // The fee row appears only when the ticket has a formatted fee and the extra does not
            // mark it as paid. A missing extra counts as unpaid.
            if(feeAmount != "" && !this.intent.getBooleanExtra("isAnnualFeePaid", false)){
                binding.feeLinearLayout.visibility = View.VISIBLE
                this.binding.feeTextView.text = feeAmount
            }

            //Date
            val startDate = ticket.registrationStartTime?.date
            val endDate = ticket.registrationExpirationTime?.date

            // The title follows the registration dates. With no start date it is "valid to". With
            // no end date, or an end equal to the start, it is "valid from". Distinct start and
            // end dates give "valid between".
            this.binding.validateTitleTextView.text = if(startDate == null) {
                getString(R.string.payment_valid_to_string)
            } else if(endDate == null || endDate.compareTo(startDate) == 0){
                getString(R.string.payment_valid_from_string)
            } else {
                getString(R.string.payment_valid_between_string)
            }

            // The date text depends on the title set just above, so these two steps must keep
            // their order. When there is no start date, the title is "valid to" and the date shows
            // the end date, or no expiration when there is none.
            this.binding.dateTextView.text = if(this.binding.validateTitleTextView.text == getString(R.string.payment_valid_from_string)){
                //Activity date
                ticket.getFormatStartDate()
            } else if(this.binding.validateTitleTextView.text == getString(R.string.payment_valid_between_string)){
                //Activity date range
                getString(R.string.payment_dates_separator_string, ticket.getFormatStartDate(), ticket.getFormatEndDate())
            } else if(this.binding.validateTitleTextView.text == getString(R.string.payment_valid_to_string) && endDate != null){
                //Activity end date
                ticket.getFormatEndDate()
            }
            else {
                //No Expiration Date
                getString(R.string.payment_no_expiration_date_string)
            }

            //Final Price
            this.binding.finalPriceTextView.text = ticket.getFormatTotalPrice(this.intent.getBooleanExtra("isAnnualFeePaid", false))
        }

        // The listener is set even when no ticket is loaded, so the empty-selection alert still
        // guards the request.
        this.binding.continueButton.setOnClickListener {
            this.continueButtonPress()
        }

        this.loadPaymentOptions()
    }

    /**
     * Reads the same shared ticket and the same extra as the final price, so the option offered
     * matches the total shown.
     */
    private fun loadPaymentOptions(){
        activityTicketMemory?.let { ticket ->
            val total = ticket.getTotalPrice(this.intent.getBooleanExtra("isAnnualFeePaid", false))

            //Payment data
            val paymentTypeMethods = if(total == 0.0){
                listOf(ComplexTimeSlotPaymentTypeMethodMemory(
                    "",
                    "",
                    "reservation",
                    getString(R.string.payment_free_reserve_string),
                    getString(R.string.payment_confirm_reserve_string))
                )
            } else {
                listOf(ComplexTimeSlotPaymentTypeMethodMemory(
                    "",
                    "",
                    "full_payment",
                    getString(R.string.payment_full_payment_string),
                    getString(R.string.payment_confirm_full_payment_reserve_string)
                ))
            }

            for(paymentTypeMethod in paymentTypeMethods){
                val view = NCellGeneralResumePaymentMethodBinding.inflate(this.layoutInflater)

                //Graphic elements
                if(paymentTypeMethod.key == "reservation"){
                    view.paymentMethodImageView.setImageResource(R.drawable.icon_general_payment_method_onsite)
                } else {
                    view.paymentMethodImageView.setImageResource(R.drawable.icon_general_payment_method_webpay)
                }
                view.descriptionTextView.text = paymentTypeMethod.content
                view.titleTextView.text = paymentTypeMethod.title

                // Added before the default check, so the first row's indicator is among those
                // hidden when another row is tapped later.
                this.radioButtonImageViews.add(view.radioButtonImageView)
                //Default payment method
                if(paymentTypeMethods[0] === paymentTypeMethod){
                    view.radioButtonImageView.visibility = View.VISIBLE
                    this.paymentMethodSelected = paymentTypeMethod.key.toString()
                }

                //on selected
                view.paymentMethodButton.setOnClickListener  {
                    // Passes this row's own indicator, so the tap shows only the tapped row.
                    paymentMethodSelected(view.radioButtonImageView, paymentTypeMethod)
                }

                this.binding.paymentMethodView.addView(view.root)
            }
        }
    }

    /**
     * Hides every registered indicator, then shows the tapped one and stores its key. At most one
     * indicator stays visible.
     */
    fun paymentMethodSelected(radioButtonView: View, paymentTypeMethod: ComplexTimeSlotPaymentTypeMethodMemory) {
        for(radioButtonImageView in this.radioButtonImageViews) {
            radioButtonImageView.visibility = View.GONE
        }

        radioButtonView.visibility = View.VISIBLE
        paymentMethodSelected = paymentTypeMethod.key.toString()
    }

    private fun continueButtonPress(){
        // Only an empty key blocks the request. Any stored key, including the preselected default,
        // goes straight to the view model.
        if(this.paymentMethodSelected != ""){
            this.request()
        } else {
            showAlertView(this, getString(R.string.general_error_string), getString(R.string.activity_select_payment_method_error_string), "error", getString(R.string.general_ok_string), { _, _ -> })
        }
    }

    private fun request(){
        // An empty body is sent when the intent has no "bodyToSend" extra.
        val bodyToSend = if(this.intent.hasExtra("bodyToSend")) this.intent.getStringExtra("bodyToSend") else ""
        viewModel.setParticipant(bodyToSend!!)
    }

    /**
     * Maps each Result state onto the BaseActivity helpers that toggle progressBar and mainView.
     */
    private fun createParticipantLiveDataObserver(res: Result<GeneralHeaderMemory<ComplexReservationMemory>>){
        when(res){
            is Result.OnLoading -> {
                this.onLoading(binding.progressBar, null, binding.mainView, null)
            }

            is Result.OnSuccess -> {
                // A null body and a body with its error flag set give the same server-error alert.
                // The no-network message appears only on OnError.
                when(res.value) {
                    null ->{
                        showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_server_error_string), "error", getString(R.string.general_ok_string), { _, _ -> })
                        this.onNoData(binding.progressBar, binding.mainView, null, null)
                    }
                    else -> {
                        if(!res.value.error){
                            // When the body has no data, the progress bar is still hidden, but no
                            // navigation or confirmation follows.
                            res.value.data?.let {
                                nextView(it)
                            }

                            this.onSuccess(binding.progressBar, null, binding.mainView, null)
                        } else {
                            showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_server_error_string),"error", getString(R.string.general_ok_string), { _, _ -> })
                            this.onNoData(binding.progressBar, binding.mainView, null, null)
                        }
                    }
                }
            }

            is Result.OnError -> {
                showAlertView(this, getString(R.string.general_error_string),getString(R.string.error_messages_no_net_error_string),"error", getString(R.string.general_ok_string), { _, _ -> })
                this.onError(binding.progressBar, null, null, binding.mainView)
            }

            else -> {}
        }
    }

    /**
     * Picks the paid or the free path from the reservation the server returns, not from the option
     * selected on screen.
     */
    private fun nextView(complexReservation: ComplexReservationMemory){
        //Go webpay
        val paymentOrder = complexReservation.paymentOrderCode
        // The code counts as absent when it is null, empty or the literal text "null". In each of
        // those cases the free reservation path runs.
        if(paymentOrder != null && paymentOrder != "" && paymentOrder != "null"){
            val i = Intent()
            // Sends the order code as the "url" extra. This activity stays on the back stack
            // underneath the payment screen.
            startActivity(i.setClass(this, GeneralPaymentActivity::class.java).putExtra("url", paymentOrder))

            //Firebase analytics
            firebaseAnalyticsEvent(this, "activity_ticket_online_paid")
        } else {
            firebaseAnalyticsEvent(this, "activity_ticket_reserved")

            //reload reservations
            activityDetailRefreshData = "registrations"
            showAlertView(this, getString(R.string.general_success_string), getString(R.string.activity_reserve_success_string), "alert", getString(R.string.general_ok_string), { _, _ ->
                finish()
            })
        }
    }

}
