package com.example.ligup.ligup.ui.components.login

import android.content.Intent
import android.os.Bundle
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralLoginBinding
import com.example.ligup.ligup.domain.entities.EntityEvaluationFormListMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.login.termsOfConditions.GeneralTermOfConditionsActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.hideKeyboard
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.viewModels.components.login.GeneralLoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralLoginActivity : BaseActivity() {

    private val viewModel: GeneralLoginViewModel by viewModel()
    lateinit var binding: NActivityGeneralLoginBinding

    /**
     * Configură observatorii pentru cererile de API de autentificare și obținere a formularelor metaforme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureButtons()
        // The three observers form a chain. A successful login starts the supervision request, its
        // result starts the evaluation request, and that result opens the home screen.
        observe(viewModel.userLoginLiveData, ::userLoginObserver)
        observe(viewModel.metaformsSupervisionLiveData, ::metaformsSupervisionObserver)
        observe(viewModel.metaformsEvaluationLiveData, ::metaformsEvaluationObserver)
    }

    /**
     * Configurează butoanele de navigare și acțiune pe ecran.
     */
    private fun configureButtons() {
        binding.backButton.setOnClickListener { finish() }
        binding.forgetPasswordButton.setOnClickListener { forgetPasswordButtonPress() }
        binding.loginButton.setOnClickListener { loginButtonPress() }
    }

    /**
     * Gestionează apăsarea pe butonul de conectare pentru a efectua cererile de API.
     */
    private fun loginButtonPress() {
        // The password is checked before the username, so when both fields are empty only the
        // password alert appears.
        if (binding.passwordEditText.text.toString() == "") {
            showAlertView(
                context = this,
                title = getString(R.string.general_error_string),
                body = getString(R.string.login_empty_password_error_string),
                icon = "error",
                positiveButton = getString(R.string.general_ok_string)
            ) { _, _ -> }
        } else if (binding.usernameEditText.text.toString() == "") {
            showAlertView(
                context = this,
                title = getString(R.string.general_error_string),
                body = getString(R.string.login_empty_username_error_string),
                icon = "error",
                positiveButton = getString(R.string.general_ok_string)
            ) { _, _ -> }
        } else {
            request(
                username = binding.usernameEditText.text.toString(),
                password = binding.passwordEditText.text.toString()
            )
        }
    }

    /**
     * Deschide ecranul de recuperare a parolei utilizatorului.
     */
    private fun forgetPasswordButtonPress() {
        val intent = Intent().setClass(
            this@GeneralLoginActivity,
            GeneralRecoverPasswordActivity::class.java
        )
        startActivity(intent)
    }

    /**
     * Efectuează cererea de API pentru autentificare.
     *
     * @param username Numele de utilizator al utilizatorului.
     * @param password Parola utilizatorului.
     */
    fun request(username: String, password: String) {
        hideKeyboard(this)
        viewModel.getUserLogin(username, password)
    }

    /**
     * Observă cererea pentru autentificare.
     *
     * @param response Obiectul care reprezintă răspunsul API-ului.
     */
    private fun userLoginObserver(response: Result<GeneralHeaderMemory<UserMemory>>) {
        if (response is Result.OnLoading) {
            onLoading(binding.progressBar, null, binding.scrollView, null)
        } else if (response is Result.OnSuccess) {
            // A null body or a true error flag counts as rejected credentials. The server's
            // message is shown when present, otherwise the generic wrong username or password
            // text.
            if (response.value?.error == true || response.value == null) {
                showAlertView(
                    context = this,
                    title = getString(R.string.general_error_string),
                    body = response.value?.data?.message
                        ?: getString(R.string.login_empty_wrong_username_password_error_string),
                    icon = "error",
                    positiveButton = getString(R.string.general_ok_string)
                ) { _, _ -> }
                onNoData(binding.progressBar, binding.scrollView, null, null)
            } else {
                // The user must be stored here before requestSupervision runs, because it and
                // requestEvaluation both read the token from userLogin.
                userLogin = response.value?.data
                requestSupervision()
            }
        }
        else {
            // Any result other than loading or success is reported as a network error.
            showAlertView(
                context = this,
                title = getString(R.string.general_error_string),
                body = getString(R.string.error_messages_no_net_error_string),
                icon = "error",
                positiveButton = getString(R.string.general_ok_string)
            ) { _, _ -> }
            onError(binding.progressBar, null, null, binding.scrollView)
        }
    }

    /**
     * Efectuează cererea de API pentru obținerea formularelor metaforme de supervizare.
     */
    private fun requestSupervision() {
        // A null user or token gives an empty token, and the request is still sent with it.
        val accessToken = userLogin?.api_token ?: ""
        viewModel.getMetaformSupervisionTemplates(
            token = accessToken,
            entityName = "activitySupervisions",
            entityType = "Activity",
            entityKey = "activity_supervision"
        )
    }

    /**
     * Efectuează cererea de API pentru obținerea formularelor metaforme de evaluare.
     */
    private fun requestEvaluation() {
        val accessToken = userLogin?.api_token ?: ""
        viewModel.getMetaformEvaluationTemplates(
            token = accessToken,
            entityName = "activityEvaluations",
            entityType = "ActivityRegistration",
            entityKey = "activity_registration"
        )
    }

    /**
     * Observă cererea pentru formularele metaforme de supervizare.
     *
     * @param response Obiectul care reprezintă răspunsul API-ului.
     */
    private fun metaformsSupervisionObserver(response: Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>) {
        if (response is Result.OnLoading) {
            onLoading(binding.progressBar, null, binding.scrollView, null)
        } else {
            // Evaluation templates are requested after any non-loading result, success or error,
            // so a failed supervision fetch never stops the flow.
            requestEvaluation()
        }
    }

    /**
     * Observă cererea pentru formularele metaforme de evaluare.
     *
     * @param response Obiectul care reprezintă răspunsul API-ului.
     */
    private fun metaformsEvaluationObserver(response: Result<GeneralHeaderMemory<EntityEvaluationFormListMemory>>) {
        if (response is Result.OnLoading) {
            onLoading(binding.progressBar, null, binding.scrollView, null)
        }
        else if (response is Result.OnSuccess) {
            // Every finished result opens the terms screen (then home), so a failed template fetch does not
            // block a user who has already logged in.
            loadNextView()
        } else if (response is Result.OnError) {
            loadNextView()
        } else {
            loadNextView()
        }
    }

    /**
     * Încarcă următoarea activitate după finalizarea cererilor de API.
     */
    private fun loadNextView() {
        startActivity(
            Intent().setClass(
                this@GeneralLoginActivity,
                GeneralTermOfConditionsActivity::class.java
            )
                .putExtra("menuType", 2)
                .putExtra("isUnauthorized", false)
        )
    }
}
