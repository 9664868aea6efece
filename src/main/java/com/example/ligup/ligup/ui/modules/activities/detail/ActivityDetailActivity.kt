package com.example.ligup.ligup.ui.modules.activities.detail

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivityDetailBinding
import com.example.ligup.ligup.databinding.NPopupGeneralCreateBinding
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.BottomMenuItemMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.activityRegistrations.FragmentActivityRegistrations
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.information.FragmentActivityInformationDetail
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages.FragmentActivityMessages
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.activityRegistrationEvaluations.FragmentActivityRegistrationEvaluations
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.metaforms.supervisions.FragmentActivitySupervisions
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.FragmentActivitySession
import com.example.ligup.ligup.ui.modules.albums.FragmentGeneralAlbums
import com.example.ligup.ligup.ui.modules.videos.FragmentGeneralVideos
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.customViews.TabsPagerAdapter
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.hideKeyboard
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.*
import com.example.ligup.ligup.viewModels.modules.activities.detail.ActivityDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityDetailActivity : BaseActivity(),
    OnFragmentInteractionListener,
    ViewPager.OnPageChangeListener,
    TabHost.OnTabChangeListener,
    OnAlbumInteractionListener {

    lateinit var binding: NActivityActivityDetailBinding

    private var isAdmin = false // Indicates if the user is admin on the activity.

    private lateinit var tabsPagerAdapter: TabsPagerAdapter
    private val viewModel: ActivityDetailViewModel by viewModel()

    var fragmentList: MutableList<Fragment> = mutableListOf() // List of fragments for the view pager
    private val principalMenuItemMemories = mutableListOf<BottomMenuItemMemory>() // Menu bar options.
    private var pushTab: String? = null // The push notification's tab, taken when the detail opens.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadButtonActions() // Reload and back work from the start, also after a failed load.
        // The push tab is taken and cleared here, whatever the load's outcome, so only this detail uses it.
        pushTab = nextActivityViewName.split(Regex("\\.")).getOrNull(2)?.also { nextActivityViewName = "" }
        // An idActivity extra takes priority and triggers a fetch, and the view is built when the
        // result arrives. Without it, the already set activityMemory is shown directly. If neither
        // is present, nothing is built.
        if(intent.hasExtra("idActivity")) request(intent.getStringExtra("idActivity")!!)
        else if(activityMemory != null) loadView()
        // The album result and the activity result are handled by separate observers, so a failed
        // album creation does not affect the loaded activity view.
        observe(viewModel.setAlbumsLiveData, ::setAlbumsObserver)
        observe(viewModel.activityLiveData, ::activityObserver)
    }

    // Load the main view for the activity.
    private fun loadView(){
        // Permissions must load before the graphic elements, because loadModules reads isAdmin and
        // the permission values to decide which tabs exist.
        loadPermissions() // Charge the permissions for the activity.
        loadGraphicElements() // Load the graphic elements for the view.
        loadPushNotification() // Check if there is a push notification to previous view.
    }

    private fun setAlbumsObserver(result: Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String,List<String>>>>>){
        when(result) {
            is Result.OnLoading -> { } // The popup's progress bar shows while loading.
            is Result.OnSuccess -> {
                val response = result.value
                // Creation counts as successful only when there is no error flag and the data code
                // is exactly "200". Any other response shows the server error alert.
                if (response != null && !response.error && response.data?.code == "200") { // Album created.
                    firebaseAnalyticsEvent(this, "activity_album_created")
                    fragmentList.forEach { fragment ->
                        // Reload the albums.
                        if (fragment is FragmentGeneralAlbums) fragment.reload()
                    }
                    binding.popupView.removeAllViews()
                } else { // An unexpected error.
                    // The popup is hidden before the alert so the alert is not drawn over the
                    // progress bar.
                    binding.popupView.visibility = View.GONE
                    showAlertView(
                            this,
                            getString(R.string.general_error_string),
                            getString(R.string.error_messages_server_error_string),
                            "error",
                            getString(R.string.general_ok_string)
                    ) { _, _ ->
                        // Nothing to do.
                    }
                    binding.popupView.removeAllViews()
                }
            }
            else -> { // An unexpected error.
                // Any other result (an error) is reported with the no-network message.
                binding.popupView.visibility = View.GONE
                showAlertView(
                        this,
                        getString(R.string.general_error_string),
                        getString(R.string.error_messages_no_net_error_string),
                        "error",
                        getString(R.string.general_ok_string)
                ) { _, _ ->
                    // Nothing to do.
                }
                binding.popupView.removeAllViews()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        fragmentList.forEach { fragment ->
            if(activityDetailRefreshData == "registrations" && fragment is FragmentActivityRegistrations) fragment.reload()
            if(activityDetailRefreshData == "registrations" && fragment is FragmentActivityRegistrationEvaluations) fragment.reload()
            if(activityDetailRefreshData == "messages" && fragment is FragmentActivityMessages) fragment.reload()
            if(activityDetailRefreshData == "albums" && fragment is FragmentGeneralAlbums) fragment.reload()
            if(activityDetailRefreshData == "sessions" && fragment is FragmentActivitySession) fragment.reload()
            if(activityDetailRefreshData == "metaform" && fragment is FragmentActivitySupervisions) fragment.reload()
            if(activityDetailRefreshData == "metaform" && fragment is FragmentActivityRegistrationEvaluations) fragment.reload()
        }
        // Reset so the reload happens once per flag. A later restart without a new flag reloads
        // nothing.
        activityDetailRefreshData = ""
    }

    // Receives values from push notifications.
    private fun loadPushNotification(){
        // Only the third dot-separated segment is read. For example, "a.b.post" opens the messages
        // tab and "a.b.albums" opens the albums tab. With fewer than three segments, nothing is
        // selected and nextActivityViewName is left unchanged.
        pushTab?.also { fragmentPoint ->
            fragmentList.forEachIndexed { index, fragment ->
                if((fragmentPoint == "post" && fragment is FragmentActivityMessages)
                    || (fragmentPoint == "albums" && fragment is FragmentGeneralAlbums)){
                    selectTabHostItem(this, index, binding.viewPager, binding.horizontalScrollView, binding.tabHost)
                }
            }
            // Cleared after use so the same notification target is not applied again on a later
            // load.
            pushTab = null
        }
    }

    // Charges the graphic elements for the view.
    private fun loadGraphicElements(){
        activityMemory?.also {
            // The id is inserted into a formatted string resource rather than shown raw.
            binding.idTextView.text = getString(R.string.activity_list_activity_id_string, it.id.toString()) //id
            binding.titleTextView.text = it.name //title
            binding.title2TextView.text = it.name  // title2
            getImgPicasso(
                    "/imagecache/activity_preview/",
                    it.bannerOrNull,
                    binding.photoImageView,
                    R.drawable.banner_general_default
            )
        }
        loadPrincipalMenuView() // Loads the pager view.
    }

    // Loads the functions of the buttons.
    private fun loadButtonActions(){
        binding.reloadButton.setOnClickListener {
            // Re-requests using the idActivity extra, so this button relies on that extra being
            // present.
            request(intent.getStringExtra("idActivity")!!)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    // Load the permissions for the activity metaforms.
    private fun loadPermissions(){
        // Defaults to false, so admin-only tabs stay hidden unless the caller passes the extra.
        isAdmin = intent.getBooleanExtra("isAdmin", false) // is admin
        // The holders are cleared first, so no permission of the activity opened before remains.
        // Each permission entry is matched by its controller string, and unknown controllers are
        // ignored. If two entries share a controller, the later one wins.
        sessionPermissions = null; participantPermissions = null; supervisionPermissions = null; evaluationsPermissions = null; postPermissions = null; photosPermissions = null
        activityMemory?.permissions?.forEach {
            when {
                it.controller == "activities.sessions" -> sessionPermissions = it // Permissions to sessions.
                it.controller == "activities.registrations" -> participantPermissions = it // Permissions to participants.
                it.controller == "activities.supervisions" -> supervisionPermissions = it // Permissions to supervisions.
                it.controller == "activities.registrations.evaluations" -> evaluationsPermissions = it // Permissions to evaluations.
                it.controller == "activities.posts" -> postPermissions = it // Permissions to post.
                it.controller == "activities.photos" -> photosPermissions = it // Permissions to photos.
            }
        }
    }

    // Load the views elements for the apps's pager view.
    private fun loadPrincipalMenuView(){
        // Load the Main Menu's pager view and the logic to charge the tabView.
        loadModules()
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1
        // The adapter is built from fragmentList, so loadModules must have filled it first.
        tabsPagerAdapter = TabsPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = tabsPagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        loadTabHost(
            this,
            this,
            principalMenuItemMemories.toList(),
            binding.viewPager,
            binding.horizontalScrollView,
            binding.tabHost
        )
    }

    // Load the modules.
    private fun loadModules(){

        // Loads the session module.
        if(isAdmin && sessionPermissions?.show == true) {
            // Tabs appear in the order addFragment is called, so this order sets each tab's index.
            addFragment(getString(R.string.activity_module_session_title_string), FragmentActivitySession())
        }

        // Loads supervisions module to admin.
        if(isAdmin && supervisionPermissions?.show == true) {
            addFragment(getString(R.string.activity_module_supervision_title_string), FragmentActivitySupervisions())
        }

        // Loads the evaluations module.
        if(activityMemory?.inscription?.equals("none", false) == false){
            if(isAdmin && evaluationsPermissions?.show == true) {
                addFragment(getString(R.string.activity_module_evaluation_title_string), FragmentActivityRegistrationEvaluations())
            }
            if(isAdmin && participantPermissions?.show == true) {
                addFragment(getString(R.string.activity_module_activity_registration_title_string), FragmentActivityRegistrations())
            }
        }

        // Loads the general activity information module.
        addFragment(getString(R.string.activity_module_information_title_string), FragmentActivityInformationDetail(this, isAdmin))

        // Loads the messages module.
        addFragment(getString(R.string.activity_module_messages_title_string), FragmentActivityMessages(isAdmin))

        // Loads the general albums.
        activityMemory?.id?.also { activityId ->
            addFragment(getString(R.string.activity_module_photos_title_string),
                FragmentGeneralAlbums("activities", "1", "Activity",  activityId, "small", this, null))
            // Albums and videos are only added when the activity has an id.
            addFragment(getString(R.string.activity_module_videos_title_string), FragmentGeneralVideos("Activity",  activityId, null))
        }
    }

    // Add a new fragment to the view list.
    private fun addFragment(title: String, fragment: Fragment){
        // The position uses the list size before adding. For example, the first item gets 0, so
        // each menu item's position matches its fragment's index in fragmentList.
        principalMenuItemMemories.add(BottomMenuItemMemory(title, null, "", null, "", false, principalMenuItemMemories.size))
        fragmentList.add(fragment)
    }

    // Syncs the pager with the selected tab.
    override fun onTabChanged(tabId: String) {
        selectTabHostItem(this, binding.tabHost.currentTab, binding.viewPager, binding.horizontalScrollView, binding.tabHost)
    }

    // Syncs the tab with the selected page.
    override fun onPageSelected(position: Int) {
        // Together with onTabChanged, this keeps the tab host and the pager pointing at the same
        // index.
        binding.tabHost.currentTab = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
    override fun onPageScrollStateChanged(state: Int) { }

    // Scrolls to the bottom of the view.
    override fun scrollToBottom() {
        // The title and id are hidden while scrolled down and restored in scrollToTop.
        scrollToBottom(binding.parentView, binding.bannerView, binding.pagerParentView, binding.photoRelativeLayout, null)
        binding.titleTextView.visibility = View.GONE
        binding.idTextView.visibility = View.GONE
    }

    // Scrolls to the top of the view.
    override fun scrollToTop() {
        scrollToTop(binding.parentView, binding.bannerView, binding.pagerParentView, binding.photoRelativeLayout, null)
        binding.titleTextView.visibility = View.VISIBLE
        binding.idTextView.visibility = View.VISIBLE
    }

    // Adds a new album.
    override fun addNewAlbum() {
        // Inflate the popup for the create album.
        val popupBinding = NPopupGeneralCreateBinding.inflate(layoutInflater)
        binding.popupView.removeAllViews()
        binding.popupView.addView(popupBinding.root)

        // Set the texts and the listeners for the popup components.
        popupBinding.popupDescriptionTextView.text = getString(R.string.activity_create_gallery_body_string)
        popupBinding.popupEditText.hint = getString(R.string.activity_create_gallery_name_string)
        popupBinding.popupEditText.setText("")

        popupBinding.backgroundButton.setOnClickListener {
            cancelPopupButtonPress(popupBinding.cancelButton, popupBinding.backgroundButton, popupBinding.acceptButton)
        }
        popupBinding.cancelButton.setOnClickListener {
            cancelPopupButtonPress(popupBinding.cancelButton, popupBinding.backgroundButton, popupBinding.acceptButton)
        }
        popupBinding.acceptButton.setOnClickListener {
            acceptPopupButtonPress(popupBinding.cancelButton, popupBinding.backgroundButton, popupBinding.acceptButton, popupBinding.popupViewLinearLayout, popupBinding.progressBar, popupBinding.popupEditText)
        }

        // shows the popup.
        binding.popupView.visibility = View.VISIBLE
        binding.popupView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_fade_in_view))
    }

    // Closes the popup view section.
    private fun cancelPopupButtonPress(cancelButton: View, backgroundButton: View, acceptButton: View){
        // Animate the dissapearing of the popup.
        AnimationUtils.loadAnimation(this, R.anim.animation_fade_out_view).apply {
            setAnimationListener(object: Animation.AnimationListener{
                // When starting the animation disable the components.
                override fun onAnimationStart(animation: Animation) {
                    // Disabling the buttons stops repeated taps from restarting the fade-out while
                    // it runs.
                    cancelButton.isEnabled = false
                    backgroundButton.isEnabled = false
                    acceptButton.isEnabled = false
                }
                // When the component finish, make them is transparent and remove those componets to just free memory.
                override fun onAnimationEnd(animation: Animation) {
                    // The popup contents are removed only after the fade, so the animation still
                    // has views to show.
                    binding.popupView.removeAllViews()
                    binding.popupView.visibility = View.GONE
                    this@ActivityDetailActivity.hideKeyboard()
                }
                override fun onAnimationRepeat(animation: Animation) { }
            })
        }.also { anim ->
            binding.popupView.startAnimation(anim)
        }
    }

    // Starts the album create process.
    private fun acceptPopupButtonPress(cancelButton: View, backgroundButton: View, acceptButton: View, popupViewLinearLayout: View, progressBar: View, popupEditText: TextView){
        // Rejects only an empty string or a single space. Other whitespace-only names, such as two
        // spaces, are accepted.
        if(popupEditText.text.toString() != "" && popupEditText.text.toString() != " ") {
            // Animate the dissapearing of the popup.
            AnimationUtils.loadAnimation(this, R.anim.animation_fade_out_view).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    // Disables the buttons and sends the request when the animation starts.
                    override fun onAnimationStart(animation: Animation) {
                        cancelButton.isEnabled = false
                        backgroundButton.isEnabled = false
                        acceptButton.isEnabled = false
                        // The request is sent when the fade starts, not when it ends. The buttons
                        // are disabled first so a second tap cannot send another request.
                        requestCreateAlbum(popupEditText.text.toString())
                    }

                    // When the animation finishes, hide the form and show the progress bar.
                    override fun onAnimationEnd(animation: Animation) {
                        // After the form fades, the progress bar stays visible until
                        // setAlbumsObserver clears the popup.
                        this@ActivityDetailActivity.hideKeyboard()
                        popupViewLinearLayout.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation) { }
                })
            }.also { anim ->
                binding.popupView.startAnimation(anim)
            }
        }
    }

    // Send the request to creates the new album.
    private fun requestCreateAlbum(text: String){
        // Set the values for the create the album.
        albumWorldName = "activities"
        albumWorldId = "1"
        albumEntityType = "Activity"
        activityMemory?.also { albumEntityId = it.id.toString() }
        // These shared values are assigned before the request. If activityMemory is null,
        // albumEntityId keeps its earlier value. Null values are sent as "".
        viewModel.setAlbum(albumWorldName?:"", albumWorldId?:"", albumEntityType?:"", albumEntityId?:"", text)
    }

    // Sends the request to the api to get the activity.
    fun request(id: String){
        viewModel.getActivity(id)
    }

    // Manages the activity livedata value.
    private fun activityObserver(result: Result<GeneralHeaderMemory<ActivityMemory>>) {
        when(result) {
            is Result.OnLoading -> { // Loading result.
                onLoading(binding.progressBar, binding.noDataTextView, binding.parentView, binding.reloadButton)
            }
            is Result.OnSuccess -> { // Loading succesfully made.
                val response = result.value
                if (response != null && !response.error) {
                    // Must be set before loadView, since every step of loadView reads
                    // activityMemory.
                    activityMemory = response.data           // Sets the value of the activity.
                    loadView()
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.parentView, binding.reloadButton)
                } else onNoData(binding.progressBar, binding.noDataTextView, binding.parentView, binding.reloadButton)
            }
            is Result.OnError -> { // An unexpected error.
                // OnError and any other unmatched result get the same error state, which leaves
                // the reload button available.
                onError(binding.progressBar, binding.noDataTextView, binding.parentView, binding.reloadButton)
            }
            else -> { // An unexpected error.
                onError(binding.progressBar, binding.noDataTextView, binding.parentView, binding.reloadButton)
            }
        }
    }
}
