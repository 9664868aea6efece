/*
 * Takes a username, asks GeneralMultiClientLoginUsernameViewModel for the customers linked to it,
 * and routes the user on from the answer. onCreate inflates the binding, wires the buttons and
 * subscribes customerObserver to customerLiveData. The continue button only starts the request,
 * and every screen change happens in the observer. A success with exactly one customer goes
 * straight to GeneralMultiClientLoginPasswordActivity, while any other successful list goes to
 * GeneralMultiClientCustomersActivity. Flagged or missing data and failures show an alert and pass
 * the views to the BaseActivity helpers.
 */
package com.example.ligup.ligup.ui.components.login.multiClients

import android.content.Intent
import android.os.Bundle
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralMultiClientLoginUsernameBinding
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.setCustomersMemories
import com.example.ligup.ligup.ui.util.staticVariables.setCustomersMemory
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientLoginUsernameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralMultiClientLoginUsernameActivity : BaseActivity() {

    private val viewModel: GeneralMultiClientLoginUsernameViewModel by viewModel()
    /**
     * Assigned in onCreate before any listener or observer can read it.
     */
    lateinit var binding: NActivityGeneralMultiClientLoginUsernameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralMultiClientLoginUsernameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureButtons()

        // Results reach the screen only through this observer, not as return values of request.
        observe(this, viewModel.customerLiveData, this::customerObserver)

    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.continueButton.setOnClickListener {
            loginButtonPress()
        }
    }

    private fun loginButtonPress() {
        // Only an exact empty string is rejected, so a username made of spaces still reaches the
        // request.
        if (binding.usernameTextEdit.text.toString() == "") {
            showAlertView(this, getString(R.string.general_error_string), getString(R.string.login_empty_username_error_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
        } else {
            request(binding.usernameTextEdit.text.toString())
        }
    }

    fun request(username: String) {
        viewModel.getCustomers(username)
    }

    private fun customerObserver(result: Result<GeneralHeaderMemory<List<CustomerMemory>>>?) {
        if (result is Result.OnLoading) {
            onLoading(binding.progressBar, null, binding.scrollView, null)
        } else if (result is Result.OnSuccess) {
            val data = result.value

            // A null payload and an error flag of true both fall to the server-error alert.
            if (data != null && !data.error) {
                setCustomersMemories(data.data)
                // A null list also makes this false, so null and empty lists, like lists of two or
                // more, open the customer chooser.
                if (data.data?.size == 1) {
                    setCustomersMemory(data.data!![0])
                    // The username is read from the field again here, so it is whatever the field
                    // holds when the result arrives.
                    startActivity(
                        Intent().setClass(this, GeneralMultiClientLoginPasswordActivity::class.java)
                            .putExtra("username", binding.usernameTextEdit.text.toString())
                            .putExtra("mainURL", data.data!![0].mainUrl)
                    )
                } else {
                    startActivity(
                        Intent().setClass(this, GeneralMultiClientCustomersActivity::class.java)
                            .putExtra("username", binding.usernameTextEdit.text.toString())
                    )
                }
            } else {
                showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_server_error_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
                onNoData(binding.progressBar, binding.scrollView, null, null)
            }

        } else { // on error
            // Any result that is neither loading nor success, null included, lands here and is
            // reported as a network error.
            showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_no_net_error_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
            onError(binding.progressBar, null, null, binding.scrollView)
        }
    }
}
