/*
 * Shows the details of the activity held in the shared activityMemory. The title is its name, or a
 * fallback string when the name is null, and the description is rendered from HTML with tappable
 * links. The back button closes the screen.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.information.detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivityInformationDetailBinding
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory

class ActivityInformationDetailActivity: AppCompatActivity() {

    //region Variables
    lateinit var binding: NActivityActivityInformationDetailBinding

    //endregion
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityActivityInformationDetailBinding.inflate(layoutInflater)
        val view = binding.root

        setContentView(view)

        // Without this movement method, links in the HTML-rendered description would show but
        // would not respond to taps.
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()

        binding.backButton.setOnClickListener { finish() }

        // When activityMemory is null, both text views keep whatever the layout sets.
        activityMemory?.let {
            binding.titleTextView.text = activityMemory?.name ?: getString(R.string.activity_no_name_string)

            activityMemory?.description?.let {
                // Flag 0 is HtmlCompat's legacy mode, which separates block elements with blank
                // lines.
                binding.descriptionTextView.text = HtmlCompat.fromHtml(it,0)
            }
        }
    }
}
