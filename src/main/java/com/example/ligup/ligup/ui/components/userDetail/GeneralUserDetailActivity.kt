/*
 * Shows the user held in the shared activityRegistrationMemory: name, email, photo over a blurred
 * copy, and an additional-data list whose adapter the view model builds. onCreate decides whether
 * to show the edit button, from participant permissions or a "profile" parent extra. onRestart
 * redraws only when the shared activityDetailRefreshData flag names the logged user or
 * registrations. Editing passes the user to GeneralCreateUserActivity both as intent extras and as
 * a copy in the shared userVerification field.
 */
package com.example.ligup.ligup.ui.components.userDetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralUserDetailBinding
import com.example.ligup.ligup.domain.entities.EditActivityRegistrationMemory
import com.example.ligup.ligup.ui.components.createUser.GeneralCreateUserActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.checkDate
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.staticVariables.activityDetailRefreshData
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.participantPermissions
import com.example.ligup.ligup.ui.util.staticVariables.userVerification
import com.example.ligup.ligup.viewModels.components.userDetail.GeneralUserDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralUserDetailActivity : BaseActivity() {
    lateinit var binding : NActivityGeneralUserDetailBinding
    private val viewModel : GeneralUserDetailViewModel by viewModel()
    /**
     * Stays empty unless the launching intent carries a "parent" extra; "profile" makes this
     * screen edit the logged-in user.
     */
    private var parent = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityGeneralUserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.listView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        if(intent.hasExtra("parent"))
            // The !! throws if the extra is present but its value is null or not a string.
            parent = intent.getStringExtra("parent")!!
        binding.backButton.setOnClickListener { finish() }
        // Either check below can reveal the edit button, but nothing here hides it again.
        if(participantPermissions?.edit == true){
            binding.editButtonView.visibility = View.VISIBLE
        } 
        if(parent == "profile"){
            binding.editButtonView.visibility = View.VISIBLE
        }
        binding.editButton.setOnClickListener { editButtonPress() }

        loadGraphicElements()
    }

    override fun onRestart() {
        super.onRestart()
        // Any other value, null included, leaves the screen as it was drawn before being stopped.
        if(
            activityDetailRefreshData == "userLogged" ||
            activityDetailRefreshData == "registrations"
        ){
            loadGraphicElements()
        }
    }

    private fun loadGraphicElements(){
        // If the shared memory or its user is null, nothing is drawn and the views keep their
        // layout defaults.
        activityRegistrationMemory?.let { memory ->
            memory.user?.let { user ->
                binding.nameTextView.text = user.fullname
                binding.emailTitleTextView.text = user.email
                viewModel.initAdapter(memory.totalAdditionalData)
                // Assigned after initAdapter, so the binding sees the adapter that was just built.
                binding.viewModel = viewModel
                // Both image views load the same photo from the profile cache path and fall back
                // to the app logo.
                getImgPicasso("/imagecache/profile/", user.photo,
                    binding.photoImageView as ImageView, R.drawable.logo_general_user)
                getImgPicasso("/imagecache/profile/", user.photo, binding.blurImageView, R.drawable.logo_general_user)
            }
        }
    }

    private fun editButtonPress(){
        // When checkDate returns false, the press does nothing.
        if(checkDate(this)){
            val intent = Intent().setClass(this, GeneralCreateUserActivity::class.java)
            activityRegistrationMemory?.let { memory ->
                intent.putExtra("typeId", memory.user?.identity_document_type_id)
                intent.putExtra("countryId", memory.user?.country_id)
                intent.putExtra("identifier", memory.user?.rut)
                // Sent as editUserLogged when opened from the profile, and as participantEdit
                // otherwise.
                intent.putExtra("requestType",
                    if(parent == "profile") "editUserLogged"
                    else "participantEdit"
                )
                // Uses a shallow copy, so reassigning its fields on the next screen leaves the
                // user in activityRegistrationMemory unchanged.
                userVerification = EditActivityRegistrationMemory(
                    memory.user?.copy()
                )
            }
            // Starts even when the shared memory is null; in that case no extras are set.
            startActivity(intent)
        }
    }
}
