/*
 * Lets the user request a password recovery by username and reports the outcome in alert dialogs.
 * A tap on the recover button checks that the field is not empty, then request passes the text to
 * the view model's getRecoverPassword. Results come back through recoverPasswordLiveData to
 * recoverPasswordObserver, which switches the progress bar and scroll view with the base
 * activity's helpers. The observer is registered in onCreate only after binding is inflated,
 * because the observer reads binding's views.
 */
package com.example.ligup.ligup.ui.components.login

import android.os.Bundle
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralRecoverPasswordBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.viewModels.components.login.GeneralRecoverPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralRecoverPasswordActivity : BaseActivity() {

    /**
     * Koin supplies the view model lazily on first access.
     */
    private val viewModel by viewModel<GeneralRecoverPasswordViewModel>()
    lateinit var binding: NActivityGeneralRecoverPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityGeneralRecoverPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureButtons()

        // Registered after setContentView, since every branch of recoverPasswordObserver touches
        // binding.
        observe(viewModel.recoverPasswordLiveData, ::recoverPasswordObserver)
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener { finish() }

        binding.recoverButton.setOnClickListener { recoverButtonPress() }
    }

    private fun recoverButtonPress() {
        // Only the exact empty string is rejected, so a username made of spaces is sent as typed.
        if (binding.usernameEditText.text.toString() == "") {
            showAlertView(
                this,
                getString(R.string.general_error_string),
                getString(R.string.login_empty_username_error_string),
                "error",
                getString(R.string.general_ok_string)
            ) { dialog, which ->}
        } else {
            request(binding.usernameEditText.text.toString())
        }
    }

    fun request(
        username: String
    ) {
        viewModel.getRecoverPassword(
            username
        )
    }

    /**
     * Results fall into three cases: loading, success, and anything else, which the else branch
     * treats as a network failure.
     */
    private fun recoverPasswordObserver(result: com.example.core.coroutines.Result<GeneralHeaderMemory<SimpleResponseMemory<String>>>) {
        when (result) {
            is com.example.core.coroutines.Result.OnLoading -> {
                onLoading(
                    binding.progressBar,
                    null,
                    binding.scrollView,
                    null
                )
            }
            is com.example.core.coroutines.Result.OnSuccess<GeneralHeaderMemory<SimpleResponseMemory<String>>> -> {
                val value = result.value
                // A completed request counts as success only if a value arrived and its error flag
                // is false; a null value or a true flag shows the server-error alert instead.
                if (value != null && !value.error) {
                    // Pressing OK on this alert closes the activity, which returns the user to the
                    // previous screen.
                    showAlertView(
                        this,
                        getString(R.string.general_success_string),
                        getString(R.string.login_email_sent_string),
                        "alert",
                        getString(R.string.general_ok_string)
                    ) { dialog, which ->
                        finish()
                    }

                    onSuccess(
                        binding.progressBar,
                        binding.scrollView,
                        null,
                        null
                    )

                } else {
                    showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        getString(R.string.error_messages_server_error_string),
                        "error",
                        getString(R.string.general_ok_string)
                    ) { dialog, which -> }

                    // After a server-side failure the screen stays open, so the user can correct
                    // the username and retry.
                    onNoData(
                        binding.progressBar,
                        binding.scrollView,
                        null,
                        null
                    )
                }
            }
            else -> {
                // Any non-loading, non-success result shows the no-network message.
                showAlertView(
                    this,
                    getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string),
                    "error",
                    getString(R.string.general_ok_string)
                ) { dialog, which -> }

                onError(
                    binding.progressBar,
                    null,
                    null,
                    binding.scrollView
                )
            }
        }
    }
}
