/*
 * Runs the password step of a multi-client login for a username that arrives in the launching
 * intent, then loads two sets of form templates before moving on to the terms screen. Pressing
 * login sets the endpoint from the intent, reloads Koin, checks the password and asks the view
 * model to log in. Each LiveData observer starts the next request: a good login stores the user,
 * which starts the supervision template request; any finished supervision result starts the
 * evaluation request; and any finished evaluation result opens the next screen. The stored user
 * must be set before the template requests, because they read its api_token.
 */
package com.example.ligup.ligup.ui.components.login.multiClients

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralMultiClientLoginPasswordBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.login.termsOfConditions.GeneralTermOfConditionsActivity
import com.example.ligup.ligup.ui.components.login.GeneralRecoverPasswordActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.reloadKoin
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.getUserLogin
import com.example.ligup.ligup.ui.util.staticVariables.setUserLogin
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientLoginPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralMultiClientLoginPasswordActivity : BaseActivity() {

    private val viewModel : GeneralMultiClientLoginPasswordViewModel by viewModel()
    lateinit var binding: NActivityGeneralMultiClientLoginPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralMultiClientLoginPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureButtons()
        binding.apply {
            viewModel.apply {
                // Registered once in onCreate, so every result emitted by the view model moves the
                // chain forward.
                observe(userLoginLiveData, ::userLoginObserver)
                observe(metaformsSupervisionLiveData, ::metaformsSupervisionObserver)
                observe(metaformsEvaluationLiveData, ::metaformsEvaluationObserver)
            }

        }
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.forgetPasswordButton.setOnClickListener {
            forgetPasswordButtonPress()
        }
        binding.loginButton.setOnClickListener {
            loginButtonPress()
        }
    }

    private fun loginButtonPress() {
        // Assigned and followed by reloadKoin on every press, before the empty-password check, so
        // it happens even when no request is sent.
        Constants.endpoint = intent.getStringExtra("mainURL")
        reloadKoin(this)
        binding.apply {
            // Only an exactly empty string is rejected; a whitespace-only password, such as "  ",
            // passes and is sent as typed.
            if(passwordEditText.text.toString() == ""){
                showAlertView(this@GeneralMultiClientLoginPasswordActivity, getString(R.string.general_error_string),
                    getString(R.string.login_empty_password_error_string), "error",
                    getString(R.string.general_ok_string)) { _, _ -> }
            } else {
                request(passwordEditText.text.toString())
            }
        }
    }


    private fun forgetPasswordButtonPress(){
        // The username is not put into this intent, so the recovery screen starts without it.
        val intent = Intent().setClass(this, GeneralRecoverPasswordActivity::class.java)
        this.startActivity(intent)
    }

    fun request(password: String) {
        // Reads the username from the "username" extra; the !! throws a NullPointerException when
        // the launching intent lacks it.
        viewModel.getUserLogin(intent.getStringExtra("username")!!, password)
    }

    private fun userLoginObserver(result: Result<GeneralHeaderMemory<UserMemory>>) {
        when(result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            is Result.OnSuccess -> {
                // A success with a null body, or with its error flag set, counts as a server error
                // rather than a login.
                if (result.value != null && !result.value!!.error){
                    // Must run before requestSupervision, which reads the token back through
                    // getUserLogin.
                    setUserLogin(result.value?.data)
                    requestSupervision()
                } else {
                    showAlertView(this@GeneralMultiClientLoginPasswordActivity, getString(R.string.general_error_string),
                        getString(R.string.error_messages_server_error_string), "error",
                        getString(R.string.general_ok_string)) { _, _ -> }
                    onNoData(binding.progressBar, binding.scrollView, null, null)
                }
            }
            else -> {
                // Every result that is neither loading nor success lands here and shows the
                // no-network message.
                showAlertView(this@GeneralMultiClientLoginPasswordActivity, getString(R.string.general_error_string),
                    getString(R.string.error_messages_no_net_error_string), "error",
                    getString(R.string.general_ok_string)) { _, _ -> }
                onError(binding.progressBar, null, null, binding.scrollView)
            }
        }
    }

    private fun requestSupervision() {
        // The token comes from the user just stored by userLoginObserver; the three strings select
        // the supervision form set.
        viewModel.getMetaformSupervisionTemplates(getUserLogin()?.api_token ?: "",
            "activitySupervisions", "Activity","activity_supervision")}

    private fun requestEvaluation() {
        // Same call shape as requestSupervision, with strings for the activity registration form
        // set.
        viewModel.getMetaformEvaluationTemplates(getUserLogin()?.api_token ?: "",
            "activityEvaluations", "ActivityRegistration","activity_registration")}

    private fun metaformsSupervisionObserver(result: Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            else -> {
                // Every non-loading result, success or failure, starts the evaluation request; the
                // supervision payload is not read here.
                requestEvaluation()
            }
        }
    }

    /**
     * Every finished evaluation result opens the terms screen, then home; only OnLoading stays on this screen.
     */
    private fun metaformsEvaluationObserver(result: Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            is Result.OnSuccess -> {
                loadNextView()
            }
            is Result.OnError -> {
                loadNextView()
            }
            else -> {
                loadNextView()
            }
        }
    }

    private fun loadNextView() {
        // Opens the terms screen, which opens home with menuType 2 and isUnauthorized false.
        binding.progressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        startActivity(
            Intent().setClass(this, GeneralTermOfConditionsActivity::class.java)
                .putExtra("menuType", 2)
                .putExtra("isUnauthorized", false)
        )
    }

}
