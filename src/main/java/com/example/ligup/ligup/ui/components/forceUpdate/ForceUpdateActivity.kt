/*
 * Shows a screen whose only action sends the user to this app's store listing. The button handler
 * first tries the market: URI for the running package and, if no activity can open it, opens the
 * web store page for the same package instead.
 */
package com.example.ligup.ligup.ui.components.forceUpdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.ligup.ligup.databinding.NActivityGeneralForceUpdateBinding

class ForceUpdateActivity : AppCompatActivity() {
    // region VARIABLES
    lateinit var binding: NActivityGeneralForceUpdateBinding
    // endregion

    // region LIFE CYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setContentView, because binding.root is the view
        // being set.
        binding = NActivityGeneralForceUpdateBinding.inflate((layoutInflater))
        setContentView(binding.root)

        binding.updateButton.setOnClickListener {
            updateButtonPress()
        }
    }
    // endregion

    // region FUNCTIONS UI
    private fun updateButtonPress() {
        try {
            // Both URIs are built from packageName, so the app that is running always opens its
            // own listing.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.packageName)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // No store app installed: open the store page in a browser instead
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
    }
    // endregion
}
