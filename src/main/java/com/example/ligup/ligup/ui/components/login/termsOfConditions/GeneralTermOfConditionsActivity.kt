/*
 * Shows the terms-of-service screen. It loads the terms through the view model when the screen
 * opens. When the user ticks the checkbox and taps accept, it sends the acceptance with the
 * logged-in user's token and opens the home screen. Each observer maps the Result state (loading,
 * success, error) onto the progress bar, no-data text, main view and reload button through the
 * BaseActivity helpers.
 */
package com.example.ligup.ligup.ui.components.login.termsOfConditions

import android.content.Intent
import android.os.Bundle
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralTermsCondtionsBinding
import com.example.ligup.ligup.domain.entities.CustomerMetadataTermOfServicesMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.getUserLogin
import com.example.ligup.ligup.viewModels.components.login.termsOfConditions.GeneralTermOfConditionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralTermOfConditionsActivity : BaseActivity() {

    private val viewModel: GeneralTermOfConditionsViewModel by viewModel()
    /**
     * Set in onCreate before initialize runs. Every listener and observer reads it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NActivityGeneralTermsCondtionsBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before initialize() because initialize wires click listeners on
        // views held by the binding.
        binding = NActivityGeneralTermsCondtionsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initialize()
    }

    private fun initialize(){
        binding.backButton.setOnClickListener {finish()}

        binding.acceptButton.setOnClickListener { acceptButtonPress() }

        // Both observers are tied to this activity's lifecycle. request() runs after they are
        // registered, so the fetch's states are handled by getTermOfServicesObserver.
        observe(this,viewModel.getTermOfServicesLiveData,::getTermOfServicesObserver)
        observe(this,viewModel.setTermOfServicesLiveData,::setTermOfServicesObserver)
        request()
    }

    private fun acceptButtonPress() {
        // The accept request is sent only when the checkbox is ticked. Otherwise an alert asks the
        // user to accept first, and nothing is sent.
        if (binding.acceptCheckBox.isChecked)
            requestAccept()
        else
            showAlertView(this,getString(R.string.general_error_string),getString(R.string.general_terms_of_conditions_accept_string),"alert", getString(R.string.general_ok_string)) { _, _ -> }
    }

    private fun request() {
        viewModel.getTermOfServices()
    }

    private fun requestAccept() {
        // If there is no logged-in user or its api_token is null, the let block is skipped. The
        // tap then sends nothing and shows nothing.
        getUserLogin()?.api_token?.let{ viewModel.setTermOfServices(it) }
    }

    private fun getTermOfServicesObserver(result: Result<GeneralHeaderMemory<CustomerMetadataTermOfServicesMemory>>) {
        when(result){
            is Result.OnLoading -> {
                onLoading(binding.progressBar,binding.noDataTextView,binding.mainView,binding.reloadButton)
            }
            is Result.OnSuccess -> {

                // A success is used only when the response is non-null and its error flag is
                // false. A null response or an error flag goes to onNoData instead.
                if(result.value != null && !result.value!!.error) {
                    loadView(result.value!!.data)

                    onSuccess(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar,binding.noDataTextView,binding.mainView,binding.reloadButton)
                }
               
            }
            is Result.OnError -> {
                onError(binding.progressBar,binding.noDataTextView,binding.mainView,binding.reloadButton)

            }

            else ->{
                onError(binding.progressBar,binding.noDataTextView,binding.mainView,binding.reloadButton)
            }
        }
    }

    /**
     * Copies the title, body, button label and checkbox label from the response into the views.
     */
    private fun loadView(data: CustomerMetadataTermOfServicesMemory) {
        binding.titleTextView.text = data.title
        binding.bodyTextView.text = data.text
        binding.acceptButton.text = data.button_text
        binding.acceptCheckBox.text = data.accept_terms_text
    }

    private fun setTermOfServicesObserver(result: Result<GeneralHeaderMemory<String>>) {
        when(result){
            is Result.OnLoading -> {
                onLoading(binding.progressBar,binding.noDataTextView,binding.mainView,binding.reloadButton)
            }
            is Result.OnSuccess -> {
                // Same acceptance test as the fetch: non-null response with the error flag
                // cleared.
                if(result.value != null && !result.value!!.error) {
                    val intent = Intent(this, GeneralHomeActivity::class.java)
                        .putExtra("isUnauthorized",false)
                    // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                    // GeneralHomeActivity in its task. FLAG_ACTIVITY_NEW_TASK starts it as a
                    // new-task launch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("menuType",2)
                    startActivity(intent)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.mainView, binding.reloadButton)
                }
                else {
                    // A refused acceptance keeps the user on this screen and shows a server-error
                    // alert.
                    onNoData(binding.progressBar,binding.mainView,null,null)

                    showAlertView(this,getString(R.string.general_error_string),getString(R.string.error_messages_server_error_string),"error", getString(R.string.general_ok_string)) { _, _ -> }
                }
                
            }

            else -> {
                // Every state other than loading and success, including OnError, shows the
                // no-network message.
                showAlertView(this,getString(R.string.general_error_string),getString(R.string.error_messages_no_net_error_string),"error", getString(R.string.general_ok_string)) { _, _ -> }
                onError(binding.progressBar,null,null,binding.mainView)
            }
        }
    }
}
