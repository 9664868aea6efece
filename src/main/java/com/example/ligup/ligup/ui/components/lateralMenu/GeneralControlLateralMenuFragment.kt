/*
 * Shows the side menu as a frameless dialog that lists the given items, the version text and the
 * signed-in user, if there is one. onCreateView passes the items to the view model, with this
 * fragment as the row-click listener, and then binds the layout to that view model. The close
 * button dismisses the menu on a click and also on a horizontal swipe, through onTouch. The login
 * button either signs the user out and returns home or opens the login screen chosen by the client
 * constant. Row taps are routed by comparing the item title with string resources.
 */
package com.example.ligup.ligup.ui.components.lateralMenu

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentGeneralControlLateralMenuBinding
import com.example.ligup.ligup.domain.entities.ActivityRegistrationMemory
import com.example.ligup.ligup.domain.entities.LateralMenuItemMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.components.findUser.find.GeneralFindUserActivity
import com.example.ligup.ligup.ui.components.login.GeneralLoginActivity
import com.example.ligup.ligup.ui.components.login.multiClients.GeneralMultiClientLoginUsernameActivity
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserDetailActivity
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.staticVariables.activityRegistrationMemory
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.components.lateralMenu.GeneralControlLateralMenuViewModel

import kotlin.math.abs

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Built with no arguments, the menu has no items.
 */
class GeneralControlLateralMenuFragment(private val items: List<LateralMenuItemMemory> = emptyList()):
    DialogFragment(),
    GeneralControlLateralMenuAdapter.OnClickItemListener, View.OnTouchListener{

    //region VARIABLES
    private var x1 = 0f
    /**
     * x1 and x2 hold the x coordinate of the down and up events, in pixels local to the touched
     * view.
     */
    private var x2 = 0f
    private val viewModel:GeneralControlLateralMenuViewModel by viewModel()
    /**
     * Swipe threshold in pixels, the same unit as MotionEvent.x.
     */
    private val minDistance = 150
    lateinit var binding: NFragmentGeneralControlLateralMenuBinding
    //endregion


    //region "LIFE CYCLE"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.LateralMenuDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers this fragment as the adapter's click listener, so row taps arrive in click()
        // below.
        viewModel.initAdapter(items, this@GeneralControlLateralMenuFragment)
        binding = NFragmentGeneralControlLateralMenuBinding.inflate(
            inflater
            , container
            , false)

        with(binding){
            lifecycleOwner = this@GeneralControlLateralMenuFragment
            viewModel = this@GeneralControlLateralMenuFragment.viewModel
            listView.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)

            loadLateralMenu()
            // The close button gets a click listener in loadLateralMenu and this touch listener
            // here, so both a tap and a swipe close the menu.
            closeLateralMenuButton.setOnTouchListener(this@GeneralControlLateralMenuFragment)
        }
        return binding.root
    }
    //endregion

    //region MOTION EVENT
    // A horizontal swipe longer than minDistance closes the menu
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                // Example: a down event at x=40 and an up event at x=220 give deltaX=180, which is
                // over 150, so the menu closes. An up event at x=100 gives deltaX=60 and does
                // nothing. Because abs is used, leftward swipes count too.
                MotionEvent.ACTION_DOWN -> x1 = it.x
                MotionEvent.ACTION_UP -> {
                    x2 = it.x
                    val deltaX: Float = x2 - x1
                    if (abs(deltaX) > minDistance) { closeLateralMenu() }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives short taps.
        return false
    }
    //endregion

    // region FUNCTIONS UI
    private fun loadLateralMenu(){
        // OPERACIONES UX
        binding.closeLateralMenuButton.setOnClickListener { closeLateralMenu() }

        // Fills the version placeholder with a fixed literal, not with a value read from the
        // package.
        binding.versionTextView.text = getString(R.string.general_version_string, "8.0.21")

        // userLogin is shared static state. When it is null, the user block is hidden and the
        // button offers sign-in.
        userLogin?.let { userMemory ->
            binding.userButton.visibility = View.VISIBLE
            binding.userButton.setOnClickListener { userLoginButtonPress() }

            // The photo is loaded only when it is non-empty. Otherwise the image view keeps its
            // layout default.
            if (!userMemory.photo.isNullOrEmpty()) getImgPicasso("/imagecache/profile/", userMemory.photo.toString(), binding.userImageView, R.drawable.logo_general_user_small)
            binding.nameTextView.text = userMemory.fullname
            binding.userLoginView.visibility = View.VISIBLE
            binding.loginTextView.text = getString(R.string.general_lateral_menu_sing_out_string)
        } ?: kotlin.run {
            binding.userLoginView.visibility = View.GONE
            binding.loginTextView.text = getString(R.string.view_general_log_in_string)
        }
        // This is set in both branches. loginButtonPress checks userLogin again when pressed, so
        // the action follows the state at tap time.
        binding.loginButton.setOnClickListener { loginButtonPress() }
    }

    fun closeLateralMenu(){
        dismiss()
    }

    private fun userLoginButtonPress(){
        // Replaces the shared registration record with one built from the current user. It then
        // copies totalAdditionalData into additionaldata before the detail screen opens with
        // parent set to "profile".
        activityRegistrationMemory = ActivityRegistrationMemory(userLogin)
        activityRegistrationMemory?.additionaldata = activityRegistrationMemory?.totalAdditionalData
        // When the fragment is detached, context is null and nothing starts.
        context?.let { startActivity(Intent().setClass(it, GeneralUserDetailActivity::class.java).putExtra("parent", "profile")) }
    }

    private fun loginButtonPress(){
        context?.let { _context ->
            if (userLogin != null && viewModel.deleteUserLogged()) {
                val intentHome: Intent = Intent().setClass(_context, GeneralHomeActivity::class.java)
                intentHome
                    .putExtra("menuType", 2)
                    .putExtra("isUnauthorized",false)

                startActivity(intentHome)
            } else {
                val intentLogin: Intent
                // Only the "ligupworld" client gets the multi-client username login. Every other
                // client uses the general login.
                when(Constants.client){
                    "ligupworld" -> intentLogin = Intent().setClass(_context, GeneralMultiClientLoginUsernameActivity::class.java)
                    else -> intentLogin = Intent().setClass(_context, GeneralLoginActivity::class.java)
                }

                startActivity(intentLogin)
            }
        }
    }

    override fun click(item: LateralMenuItemMemory) {
        // Titles are compared with the localized string. An item whose title matches no branch
        // does nothing when tapped.
        when(item.title){
            getString(R.string.general_lateral_menu_find_user_string) -> context?.let { startActivity(Intent().setClass(it, GeneralFindUserActivity::class.java)) }
        }
    }
    //endregion
}
