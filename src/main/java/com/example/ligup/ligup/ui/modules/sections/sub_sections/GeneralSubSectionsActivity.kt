/*
 * Shows one section's detail screen. It fills the title and an HTML body from
 * getSectionDetailMemory(), and the back button closes the activity. The title and body are each
 * read separately when the screen is created.
 */
package com.example.ligup.ligup.ui.modules.sections.sub_sections

import android.os.Bundle
import android.webkit.WebChromeClient

import androidx.appcompat.app.AppCompatActivity

import com.example.ligup.ligup.databinding.NActivityGeneralSubSectionBinding
import com.example.ligup.ligup.ui.util.staticVariables.getSectionDetailMemory

class GeneralSubSectionsActivity : AppCompatActivity() {

    lateinit var binding: NActivityGeneralSubSectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralSubSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the stored section or its title is null, the title view is left blank.
        binding.titleTextView.text = getSectionDetailMemory()?.title ?: ""
        binding.backButton.setOnClickListener {
            finish()
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        // Loads the body as an in-memory HTML string with no base URL. A null body is loaded as an
        // empty page.
        binding.webView.loadDataWithBaseURL(null, getSectionDetailMemory()?.body ?: "", "text/html", "utf-8", null)

    }
}
