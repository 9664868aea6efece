/*
 * Shows a payment page in a WebView, built from the endpoint and the "url" extra, and watches page
 * loading to detect when payment is done. Each progress update goes to checkUrl. Once the finish
 * page is fully loaded, the continue button appears and both buttons lead to the home screen
 * instead of the cancel dialog. Cookies and the WebView cache are cleared when the activity is
 * destroyed, or earlier when it stops while finishing.
 */
package com.example.ligup.ligup.ui.components.payment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralPaymentBinding
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.util.Constants

class GeneralPaymentActivity: BaseActivity() {

    lateinit var binding: NActivityGeneralPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityGeneralPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setLifecycleOwner(this)
        binding.backButton.setOnClickListener{ backButtonPress() }

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
            }

            webChromeClient = object : WebChromeClient() {
                // Runs on every progress update, so checkUrl can see the same page at several
                // progress values before it reaches 100.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    checkUrl(view, newProgress)
                    super.onProgressChanged(view, newProgress)
                }
            }
            isVerticalScrollBarEnabled = false
        }

        // Without the extra nothing is loaded. For example, extra "42" gives endpoint +
        // "/rest/payments/42/pay".
        if (intent.hasExtra("url")) {
            binding.webView.loadUrl(Constants.endpoint + "/rest/payments/" + intent.getStringExtra("url")+ "/pay")
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
        // With this mode, cached resources are used even if expired, and the network is used only
        // when no cached copy exists.
        binding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also runs after a finishing onStop has already cleared, so clearing can happen twice.
        this.clearCache()
    }

    override fun onStop() {
        super.onStop()
        // Cookies and cache are cleared here only when the activity is finishing, so the page
        // keeps its session while the activity is merely in the background.
        if (isFinishing) {
            this.clearCache()
        }
    }

    private fun backButtonPress() {
        AlertDialog.Builder(this)
            .setTitle(this.getString(R.string.general_warning_string))
            .setMessage(getString(R.string.payment_cancel_string))
            .setPositiveButton(getString(R.string.general_yes_continue_string), DialogInterface.OnClickListener {
                // Confirming finishes the activity. The negative button has no listener, so it
                // only dismisses the dialog.
                di, i -> finish()
            })
            .setNegativeButton(getString(R.string.general_cancel_string), null)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    private fun continueButtonPress() {
        // This does not call finish itself. CLEAR_TOP removes this activity only if a
        // GeneralHomeActivity lies beneath it in the task.
        val intent = Intent()
            .setClass(this, GeneralHomeActivity::class.java)
            .putExtra("isUnauthorized", false)
        intent.putExtra("menuType", 2)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) // Elimina todas las Activity de la cola que la activity de llegada tenga encima.
        startActivity(intent)
    }

    private fun clearCache() {
        CookieManager.getInstance().removeAllCookies(null)
        binding.webView.clearCache(true)
    }

    private fun checkUrl(view: WebView, newProgress: Int) {
        // The URL must match exactly, so a query string or trailing slash keeps the button hidden.
        // Repeated 100% updates just set the same listeners again.
        if (view.url == Constants.endpoint + "/pago/finalizar" && newProgress == 100) {
            binding.continueButton.visibility = View.VISIBLE

            binding.continueButton.setOnClickListener{
                continueButtonPress()
            }

            // Replaces the cancel-dialog listener, so after payment the back button goes home
            // without confirmation.
            binding.backButton.setOnClickListener{
                continueButtonPress()
            }
        }
    }
}
