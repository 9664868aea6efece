/*
 * Shows one SectionMemory either as a vertical list of its child sections or, when it has no
 * children, as its HTML body in a WebView; only one of the two views is made visible. Vertical
 * scroll distances from the list are passed to onCustomScrolled together with the optional scroll
 * listener. Tapping a child stores it with setSectionDetailMemory and then opens
 * GeneralSubSectionsActivity. The view model's adapter must be set up with initAdapter before any
 * data is given to it.
 */
package com.example.ligup.ligup.ui.modules.sections

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.databinding.NFragmentGeneralSectionsBinding
import com.example.ligup.ligup.domain.entities.SectionMemory
import com.example.ligup.ligup.ui.modules.sections.sub_sections.GeneralSubSectionsActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.setSectionDetailMemory
import com.example.ligup.ligup.viewModels.modules.sections.SectionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentGeneralSections(val sectionMemory: SectionMemory? = null, var listener: BaseActivity.OnScrollCustomListener? = null ) : BaseFragment(), GeneralSectionsAdapter.OnClickItemListener {

    private val viewModel: SectionsViewModel by viewModel()
    lateinit var binding: NFragmentGeneralSectionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NFragmentGeneralSectionsBinding.inflate(inflater,container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // This fragment is passed as the click listener, and this call must come before
        // viewModel.adapter is used further down.
        viewModel.initAdapter(this, context)
        binding.listView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical distance is reported, and nothing is reported while no
                // listener is set.
                listener?.let { onCustomScrolled(dy, it) }
            }
        })
        // Sections with children show a list, otherwise the section body is rendered as HTML
        if (sectionMemory?.children?.size ?: 0 > 0){
            binding.webView.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            sectionMemory?.children?.let { viewModel.adapter.setData(it) }
        }else{
            // A null section, or one whose children list is null or empty, ends up here.
            binding.webView.visibility = View.VISIBLE
            binding.listView.visibility = View.GONE
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.webChromeClient = WebChromeClient()
            // The base URL is null, and a null body becomes an empty string, so the page is blank
            // instead of failing.
            binding.webView.loadDataWithBaseURL(null,sectionMemory?.body?: "", "text/html; charset=utf-8", "utf8", null)
        }

        return binding.root
    }

    /**
     * Returns false when the section itself is null, or when href is null or empty.
     */
    fun checkRedirect() = !sectionMemory?.href.isNullOrEmpty()

    override fun click(item: SectionMemory) {
        // The Intent below has no extras, so the tapped item reaches the next screen only through
        // this stored value.
        setSectionDetailMemory(item)
        // When the fragment has no context, such as when it is detached, the tap does nothing.
        context?.let { Intent().setClass(it, GeneralSubSectionsActivity::class.java) }?.let {
            startActivity(it)
        }
    }

}
