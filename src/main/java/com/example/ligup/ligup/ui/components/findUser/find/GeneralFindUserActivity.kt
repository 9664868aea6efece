/*
 * Lets the user look up another user either by identity number (rut) or by name, switching between
 * the two modes with an animated toggle button. A tap on the find button sends the typed text to
 * the view model. Its two LiveData results are observed from onCreate. A single-user success is
 * stored in the shared static registration memory and opens the user detail screen. A name search
 * success stores the match list in a shared static variable and opens the multiple-results screen.
 * No field holds the search mode; both the toggle and the find handlers read it back from the
 * toggle button's label, so that label text is the state they share. An unauthorized result
 * deletes the logged user and returns to the home screen.
 */
package com.example.ligup.ligup.ui.components.findUser.find

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralFindUserBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundActivity
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.convertInRoundedView
import com.example.ligup.ligup.ui.util.formatRut
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.multipleUsersFound
import com.example.ligup.ligup.viewModels.components.findUser.find.GeneralFindUserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralFindUserActivity: BaseActivity(){

    lateinit var binding: NActivityGeneralFindUserBinding
    /**
     * Supplied through Koin's viewModel delegate.
     */
    private val viewModel by viewModel<GeneralFindUserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralFindUserBinding.inflate(layoutInflater)

        setContentView(binding.root)

        configureButtons()
        // Both observers are bound with this activity as the lifecycle owner, so results only
        // reach the UI while the activity is active.
        observe(this, viewModel.userByRutLiveData, ::userByRutObserver)
        observe(this, viewModel.userByNameLiveData, ::userByNameObserver)
    }

    private fun configureButtons() {
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.changeFinderButton.setOnClickListener {
            changeFinderButtonPress()
        }

        binding.findButton.setOnClickListener {
            createButtonPress()
        }

        // Gives the name field background and both buttons rounded shapes in their own colours.
        binding.findByNameBackground.convertInRoundedView(ContextCompat.getColor(this, R.color.light_gray))
        binding.findButton.convertInRoundedView(ContextCompat.getColor(this, R.color.light_blue))
        binding.changeFinderButton.convertInRoundedView(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Whenever the activity returns to the foreground after being stopped, it closes itself. For
     * example, after the detail or multiple-results screen is left, the user lands on the screen
     * before this search form rather than back here.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }

    private fun changeFinderButtonPress() {
        // Fades from fully visible to invisible over 500 ms, then plays once in reverse. The whole
        // effect lasts 1000 ms: out, then back in.
        val animate = AlphaAnimation(1f, 0f)
        animate.duration = 500
        animate.repeatCount = 1
        animate.repeatMode = Animation.REVERSE
        binding.changeFinderButton.startAnimation(animate)
        binding.findByNameBackground.startAnimation(animate)
        binding.findButton.startAnimation(animate)
        binding.scrollView.startAnimation(animate)

        // Swap the search mode texts once the fade-out has finished
        val t = Thread {
            // The 500 ms sleep matches the fade-out half, so the texts change while the views are
            // invisible. The worker thread keeps the sleep off the UI thread.
            SystemClock.sleep(500)
            // The button label names the mode the user can switch to. A label reading "by identity
            // number" therefore means the screen switches into identity-number mode now, and the
            // label flips to offer "by name".
            if (binding.changeFinderButton.text == getString(R.string.find_user_by_identity_number_string)) {
                // View properties are only changed on the UI thread, so each swap is posted back
                // with runOnUiThread.
                runOnUiThread {
                    binding.hintTextView.text = getString(R.string.find_user_insert_identity_number_string)
                    binding.rutTextView.hint = getString(R.string.find_user_identity_number_hint_string)
                    binding.changeFinderButton.text = getString(R.string.find_user_by_name_string)
                }
            } else {
                runOnUiThread {
                    binding.hintTextView.text = getString(R.string.find_user_insert_name_string)
                    binding.rutTextView.hint = getString(R.string.find_user_name_hint_string)
                    binding.changeFinderButton.text = getString(R.string.find_user_by_identity_number_string)
                }
            }
        }
        t.start()
    }

    private fun createButtonPress() {
        // Any label other than "by identity number" means the screen is currently in
        // identity-number mode, so the input is treated as a rut.
        if (binding.changeFinderButton.text != getString(R.string.find_user_by_identity_number_string)) {
            // The formatted rut is written back into the field first, so both the user and the
            // request see the same formatted value.
            binding.rutTextView.setText(formatRut(binding.rutTextView.text.toString()))
            requestFindUserByRut(binding.rutTextView.text.toString())
        } else{
            requestFindUserByName(binding.rutTextView.text.toString())
        }
    }

    private fun requestFindUserByRut(rut: String){
        viewModel.getUserByRut(rut)
    }

    private fun requestFindUserByName(name: String){
        viewModel.getUserByName(name)
    }

    /**
     * Maps each state of the rut lookup to the progress bar, the scroll view and alerts.
     */
    private fun userByRutObserver(result: Result<GeneralHeaderMemory<UserMemory>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            is Result.OnSuccess -> {
                // error != false treats both a true and a null error flag as failure. Only an
                // explicit false proceeds to load the user.
                if (result.value == null || result.value?.error != false) {
                    onNoData(binding.progressBar, binding.scrollView, null, null)
                    showAlertView(
                            this@GeneralFindUserActivity,
                            getString(R.string.general_error_string),
                            getString(R.string.error_messages_server_error_string),
                            "error",
                            getString(R.string.general_ok_string)
                    ) { _, _ ->
                    }
                } else {
                    loadDataUserByRut(result.value?.data as UserMemory)
                    onSuccess(binding.progressBar, null, binding.scrollView, null)
                }
            }
            is Result.OnUnauthorized -> {
                // A rejected session gets no alert here; onResponseUnauthorized handles
                // navigation.
                onResponseUnauthorized()
            }
            else -> {
                // Any result other than loading, success or unauthorized is reported as a network
                // problem, and then the error layout state is applied.
                showAlertView(
                        this@GeneralFindUserActivity,
                        getString(R.string.general_error_string),
                        getString(R.string.error_messages_no_net_error_string),
                        "error",
                        getString(R.string.general_ok_string)
                ) { _, _ ->
                }
                onError(binding.progressBar, null, null, binding.scrollView)
            }
        }
    }

    private fun userByNameObserver(result: Result<GeneralHeaderMemory<List<UserMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                onLoading(binding.progressBar, null, binding.scrollView, null)
            }
            is Result.OnSuccess -> {
                // An empty or null user list also counts as failure, so the multiple-results
                // screen only opens with at least one user.
                if (result.value == null || result.value?.error != false || (result.value?.data?.isEmpty() != false)) {
                    onNoData(binding.progressBar, binding.scrollView, null, null)
                    showAlertView(
                            this@GeneralFindUserActivity,
                            getString(R.string.general_error_string),
                            getString(R.string.error_messages_server_error_string),
                            "error",
                            getString(R.string.general_ok_string)
                    ){ _, _ ->
                    }
                } else {
                    loadDataUserByName(result.value?.data as List<UserMemory>)
                    onSuccess(binding.progressBar, null, binding.scrollView, null)
                }
            }
            is Result.OnUnauthorized -> {
                onResponseUnauthorized()
            }
            else -> {
                showAlertView(
                        this@GeneralFindUserActivity,
                        getString(R.string.general_error_string),
                        getString(R.string.error_messages_no_net_error_string),
                        "error",
                        getString(R.string.general_ok_string)
                ) { _, _ ->
                }
                onError(binding.progressBar, null, null, binding.scrollView)
            }
        }
    }

    private fun onResponseUnauthorized(){
        // Home is opened only when deleting the logged user succeeds. The extras tell it which
        // menu to show and that the session was rejected.
        if(viewModel.deleteUserLogged()){
            startActivity(Intent()
                    .setClass(this@GeneralFindUserActivity, GeneralHomeActivity::class.java)
                    .putExtra("menuType", 2)
                    .putExtra("isUnauthorized", true))
        }
    }

    private fun loadDataUserByName(users: List<UserMemory>){
        // The list travels in a shared static variable rather than the Intent, so it must be set
        // before startActivity.
        multipleUsersFound = users
        startActivity(Intent().setClass(this, GeneralMultipleUsersFoundActivity::class.java))
    }

    private fun loadDataUserByRut(users: UserMemory){
        // Replaces any earlier shared registration memory with one built from the found user.
        activityRegistrationMemory = ActivityRegistrationMemory(users)
        // additionaldata is filled from totalAdditionalData before the detail screen opens, so
        // that screen starts with the full set.
        activityRegistrationMemory!!.additionaldata = activityRegistrationMemory!!.totalAdditionalData
        startActivity(Intent().setClass(this, GeneralUserDetailActivity::class.java))
    }
}
