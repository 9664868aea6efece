/*
 * Lists the users held in the shared multipleUsersFound value and opens the user detail screen for
 * the one that is picked. Both ways in, a tap on a row and the automatic open when exactly one
 * user was found, follow the same steps. Each writes a new ActivityRegistrationMemory for that
 * user into the shared activityRegistrationMemory and then starts GeneralUserDetailActivity. If
 * multipleUsersFound is null, no adapter or view model is bound, and only the empty list's layout
 * manager is set up.
 */
package com.example.ligup.ligup.ui.components.findUser.find.multipleUsersFound

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.databinding.NActivityGeneralMultipleUserFoundBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.multipleUsersFound
import com.example.ligup.ligup.viewModels.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralMultipleUsersFoundActivity : BaseActivity(), GeneralMultipleUsersFoundAdapter.OnClickItemListener {

    private val viewModel: GeneralMultipleUsersFoundViewModel by viewModel()
    lateinit var binding: NActivityGeneralMultipleUserFoundBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityGeneralMultipleUserFoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this

        multipleUsersFound?.let {
            // The activity serves both as the adapter's click listener and as its context.
            viewModel.initAdapter(it, this,this)
            binding.viewModel = viewModel

            // A single match opens its detail screen right away on first creation
            if (it.size == 1 && savedInstanceState == null) {
                // The additional data comes from a second ActivityRegistrationMemory built from
                // the same user and is copied onto the stored instance.
                activityRegistrationMemory = ActivityRegistrationMemory(it[0])
                activityRegistrationMemory!!.additionaldata = ActivityRegistrationMemory(it[0]).totalAdditionalData
                startActivity(Intent().setClass(this@GeneralMultipleUsersFoundActivity, GeneralUserDetailActivity::class.java))
            }
        }

        val listView: RecyclerView = binding.listView
        listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * Runs the same steps as the single-match case. The shared registration memory is replaced
     * before the detail activity starts, so each tap overwrites the previous choice.
     */
    override fun click(item: UserMemory) {
        activityRegistrationMemory = ActivityRegistrationMemory(item)
        activityRegistrationMemory!!.additionaldata = ActivityRegistrationMemory(item).totalAdditionalData
        startActivity(Intent().setClass(this@GeneralMultipleUsersFoundActivity, GeneralUserDetailActivity::class.java))
    }

}
