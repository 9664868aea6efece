/*
 * Lists the tickets of the activity held in the shared activityMemory. When a ticket is chosen, it
 * is stored in the shared activityTicketMemory and GeneralVerifyUserActivity is opened. The list
 * is built by the view model's adapter, and this screen is that adapter's click listener, so row
 * taps and the automatic pick of a lone free ticket both go through click.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.tickets

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ligup.ligup.databinding.NActivityActivityTicketsBinding
import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.ui.components.findUser.verify.GeneralVerifyUserActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityTicketMemory
import com.example.ligup.ligup.viewModels.modules.activities.detail.activityRegistrations.tickets.ActivityTicketsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityTicketsActivity :
    BaseActivity(),
    ActivityTicketsAdapter.OnClickItemListener {
    lateinit var binding: NActivityActivityTicketsBinding
    private val viewModel: ActivityTicketsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityActivityTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        binding.backButton.setOnClickListener {
            finish()
        }

        // When activityMemory or its tickets are null, no adapter or view model is bound and the
        // list stays empty.
        activityMemory?.tickets?.also {
            viewModel.initAdapter(it, this, this)

            binding.viewModel = viewModel

            // A single free ticket is selected right away
            if (it.size == 1 && (it[0].price == 0.0 || it[0].price == null)) {
                // One ticket priced null or 0.0 qualifies, while one ticket at 5.0 or two free
                // tickets show the list instead.
                click(it[0])
            }
        }

        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    override fun click(item: ActivityTicketMemory) {
        // The ticket is stored before startActivity, so the value is set when the next screen is
        // created; this screen is not finished, so back returns here.
        activityTicketMemory = item
        startActivity( Intent().setClass(this, GeneralVerifyUserActivity::class.java))
    }
}
