/*
 * Shows a full-screen dialog that lists filter options through the adapter built by
 * GeneralFilterViewModel and reports the chosen filters back to an optional GeneralFilterListener.
 * The selection passed in at construction seeds that adapter. Each time the adapter reports a
 * change through updateFilter, the fragment stores the new list and forwards it at once. The
 * search button forwards the stored selection again and then closes the dialog. The adapter is set
 * up on the view model before the binding is inflated and handed that view model.
 */
package com.example.ligup.ligup.ui.components.filters.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentGeneralFilterBinding
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.viewModels.components.filters.detail.GeneralFilterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralFilterFragment(private var selectedFilter: List<FilterPlacementHeaderMemory>? = null, private var filterFatherMemories: List<FilterPlacementHeaderMemory> = emptyList(), private var listener: GeneralFilterListener? = null) : DialogFragment(), GeneralFilterAdapter.OnClickItemListener {

    private val viewModel: GeneralFilterViewModel by viewModel()
    lateinit var binding: NFragmentGeneralFilterBinding
    private var placement: String? = null
    var entityType:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with the full-screen theme makes the dialog fill the window
        // without the default dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The fragment is passed as the adapter's click listener, so item changes come back
        // through updateFilter. selectedFilter may be null when nothing was chosen beforehand.
        viewModel.initAdapter(filterFatherMemories, this,selectedFilter,context)
        binding = NFragmentGeneralFilterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val listView: RecyclerView = binding.listView
        listView.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL, false)

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.searchButton.setOnClickListener {
            searchButtonPress()
        }

        return binding.root
    }

    private fun searchButtonPress() {
        // With no listener attached, pressing search only closes the dialog.
        listener?.filterChanges(selectedFilter,placement)
        dismiss()
    }

    interface GeneralFilterListener{
        fun filterChanges(filterFatherMemories: List<FilterPlacementHeaderMemory>?,parent:String?)
    }

    /**
     * Replaces the stored selection so that a later search press sends this same list. The
     * listener is also notified immediately, before any search press.
     */
    override fun updateFilter(filterFatherMemories: MutableList<FilterPlacementHeaderMemory>?) {
        selectedFilter = filterFatherMemories
        listener?.filterChanges(selectedFilter,placement)
    }

}
