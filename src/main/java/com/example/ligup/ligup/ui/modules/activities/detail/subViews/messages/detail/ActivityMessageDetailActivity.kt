/*
 * Shows one message read-only when getMessageMemory returns one, or lets the user type and send a
 * new message when it returns null. Tapping send passes the text to the view model and subscribes
 * messageObserver to its message LiveData. The observer turns each Result state into progress or
 * error UI. A success whose response has no error flag marks "messages" for refresh and closes the
 * screen. An unauthorized result clears the logged user and opens the home screen.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivityMessageDetailBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.getMessageMemory
import com.example.ligup.ligup.ui.util.staticVariables.setActivityDetailRefreshData
import com.example.ligup.ligup.viewModels.modules.activities.detail.messages.detail.ActivityMessageDetailViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityMessageDetailActivity : BaseActivity() {

    /**
     * Koin supplies this view model, scoped to this activity.
     */
    private val viewModel: ActivityMessageDetailViewModel by viewModel()

    lateinit var binding: NActivityActivityMessageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityActivityMessageDetailBinding.inflate(layoutInflater);
        setContentView(binding.root);

        // An existing message is shown read-only; otherwise a new one can be written
        val message = getMessageMemory()
        if (message != null) {
            // Hiding the send button and edit text leaves only the stored content, so the existing
            // message cannot be sent again.
            findViewById<Button>(R.id.sendButton)!!.visibility = View.GONE
            binding.messageEditText.visibility = View.GONE
            binding.messageTextView.text = message.content
        }
        else {
            binding.messageTextView.visibility = View.GONE
        }

        // The listener is attached in both modes, but in read-only mode the button is gone and
        // cannot be tapped.
        binding.sendButton.setOnClickListener {
            request()
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    private fun onResponseUnauthorized() {
        // The home screen opens only when deleteUserLogged returns true; otherwise this screen
        // stays as it is.
        if (viewModel.deleteUserLogged())
            startActivity(Intent()
                .setClass(this, GeneralHomeActivity::class.java)
                .putExtra("menuType", 2)
                .putExtra("isUnauthorized", true)
            )
    }

    /**
     * Each tap stores the current edit text, even if it is empty, before subscribing with this
     * activity as lifecycle owner.
     */
    fun request() {
        viewModel.setMessage(binding.messageEditText.text.toString())
        // The typed text is sent before observing; the LiveData hands its latest state to the
        // observer.
        observe(this, viewModel.messageLiveData, ::messageObserver)
    }
    private fun messageObserver(result: Result<GeneralHeaderMemory<Any>>) {
        when (result) {
            is Result.OnLoading ->
                onLoading(binding.progressBar, null, binding.messageEditText, null)
            is Result.OnSuccess -> {
                val response = result.value
                // A null response is treated the same as one whose error flag is set: both show
                // the server-error alert.
                if (response != null && !response.error) {
                    // This is set before finish() so the refresh flag is in place by the time this
                    // screen closes.
                    setActivityDetailRefreshData("messages")
                    finish()
                }
                else {
                    onNoData(binding.progressBar, binding.messageEditText, null, null)
                    // The empty callback means dismissing the alert only closes it, and the user
                    // stays on the form to retry.
                    showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_server_error_string), "error", getString(R.string.general_ok_string)) {_,_ ->

                    }
                }
            }
            is Result.OnError -> {
                onError(binding.progressBar, null, null, binding.messageEditText)
                showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_no_net_error_string), "error", getString(R.string.general_ok_string)) {_,_ ->

                }
            }
            is Result.OnUnauthorized -> onResponseUnauthorized()
            else ->
            {
                // Any other Result subtype is handled like OnError and shows the no-network alert.
                onError(binding.progressBar, null, null, binding.messageEditText)
                showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_no_net_error_string), "error", getString(R.string.general_ok_string)) {_,_ ->

                }
            }
        }
    }
}
