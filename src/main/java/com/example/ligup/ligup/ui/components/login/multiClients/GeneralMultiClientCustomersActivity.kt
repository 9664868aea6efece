/*
 * Shows the stored customer list in a vertical RecyclerView. When a customer is tapped, it saves
 * that customer with setCustomersMemory and opens GeneralMultiClientLoginPasswordActivity. The
 * list comes from getCustomersMemories() and is handed to the view model through initAdapter. This
 * activity is passed as both of the last two arguments, since it implements the adapter's click
 * interface. The back button just finishes the activity.
 */
package com.example.ligup.ligup.ui.components.login.multiClients

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.ligup.ligup.databinding.NActivityGeneralMultiClientCustomersBinding
import com.example.ligup.ligup.domain.entities.CustomerMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.getCustomersMemories
import com.example.ligup.ligup.ui.util.staticVariables.setCustomersMemory
import com.example.ligup.ligup.viewModels.components.login.multiClients.GeneralMultiClientCustomersViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralMultiClientCustomersActivity: BaseActivity(), GeneralMultiClientCustomersAdapter.OnClickItemListener {
    lateinit var binding: NActivityGeneralMultiClientCustomersBinding
    private val viewModel: GeneralMultiClientCustomersViewModel by viewModel()

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralMultiClientCustomersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.initAdapter(getCustomersMemories(), this,this)
        binding.lifecycleOwner = this@GeneralMultiClientCustomersActivity
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(this)

        getCustomersMemories()?.also{viewModel.initAdapter(it,this,this)}

         binding.backButton.setOnClickListener {
             finish()
         }
    }

    override fun click(item: CustomerMemory) {
        // Stores the tapped customer before launching the next screen, then forwards the username
        // this activity received in its own intent and the customer's mainUrl under the key
        // mainURL.
        setCustomersMemory(item)
        startActivity(Intent()
            .setClass(this,GeneralMultiClientLoginPasswordActivity::class.java)
            .putExtra("username",intent.getStringExtra("username"))
            .putExtra("mainURL",item.mainUrl)
        )
    }

}
