/*
 * Shows the information tab of an activity's detail screen, filled entirely from the shared
 * activityMemory object. onCreateView inflates the layout, builds each section (description,
 * slots, tickets, dates, schedule, responsibles, address, documents) and then wires the buttons;
 * most sections hide their card when their data is missing. Ticket rows behave as a single-choice
 * list whose current pick lives in selectedActivityTicketMemory and selectedRadioButton, and the
 * register button hands that pick to the shared activityTicketMemory before opening user
 * verification. The embedded map is found or created in onViewCreated and gets a marker once
 * ready, while touch and scroll handlers coordinate the map, the scroll view and the listener.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.information

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NCellActivityInformationActivityTimeBinding
import com.example.ligup.ligup.databinding.NCellActivityInformationDateBinding
import com.example.ligup.ligup.databinding.NCellActivityInformationDocumentsBinding
import com.example.ligup.ligup.databinding.NCellActivityInformationSessionBinding
import com.example.ligup.ligup.databinding.NCellActivityInformationTeacherBinding
import com.example.ligup.ligup.databinding.NCellActivityInformationTicketBinding
import com.example.ligup.ligup.databinding.NFragmentActivityInformationBinding
import com.example.ligup.ligup.domain.entities.ActivityTicketMemory
import com.example.ligup.ligup.ui.components.findUser.verify.GeneralVerifyUserActivity
import com.example.ligup.ligup.ui.modules.activities.detail.OnFragmentInteractionListener
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.information.detail.ActivityInformationDetailActivity
import com.example.ligup.ligup.ui.util.changeViewHeight
import com.example.ligup.ligup.ui.util.changeViewWidth
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.getScreenDimensions
import com.example.ligup.ligup.ui.util.openExplorerWithURL
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activityTicketMemory
import com.example.ligup.ligup.util.Constants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The listener only receives scroll-to-top and scroll-to-bottom notifications from this fragment,
 * and isAdmin only affects the status text requested for the register button.
 */
class FragmentActivityInformationDetail(private var listener: OnFragmentInteractionListener? = null, private val isAdmin: Boolean = false) : Fragment(), OnMapReadyCallback, View.OnTouchListener {
    /**
     * Assigned in onCreateView; every load and handler method reads it, so none of them may run
     * before that point.
     */
    lateinit var binding: NFragmentActivityInformationBinding
    /**
     * Starts as the first ticket in loadTicketsView, is replaced by ticketButtonPress and is read
     * by registerButtonPress; it stays null when the activity has no tickets.
     */
    private var selectedActivityTicketMemory: ActivityTicketMemory? = null

    /**
     * The radio indicator currently shown, kept so it can be hidden when another ticket row is
     * picked.
     */
    private var selectedRadioButton: View? = null
    /**
     * Last scrollY seen by the scroll listener; lastScrollState is 0 while at the top and 1 once
     * scrolled away, so the listener is only told about transitions between the two.
     */
    private var overallYScroll: Int = 0
    private var lastScrollState: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NFragmentActivityInformationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        this.loadGraphicViews()

        this.configureButtonActions()

        return binding.root
    }

    private fun configureButtonActions() {
        binding.mapRouteButton.setOnClickListener { this.mapRouteButtonPress() }

        binding.registerButton.setOnClickListener { this.registerButtonPress() }
        // Colour, background and enabled state below are all chosen by comparing this status text
        // with two string resources, so only "registrations available" or "last available tickets"
        // yields a white-on-main-colour, enabled button; any other status, or a null one, gives
        // gray and disabled.
        this.binding.registerButton.text = activityMemory?.getActivityStatus(this.isAdmin)
        this.context?.let {
            this.binding.registerButton.setTextColor(ContextCompat.getColor(it, when {
                binding.registerButton.text == getString(R.string.activity_registrations_available_string) -> R.color.white
                binding.registerButton.text == getString(R.string.activity_list_last_available_tickets_string) -> R.color.white
                else -> R.color.darker_gray
            }))
            this.binding.registerButton.setBackgroundColor(ContextCompat.getColor(it, when {
                binding.registerButton.text == getString(R.string.activity_registrations_available_string) -> R.color.mainColor
                binding.registerButton.text == getString(R.string.activity_list_last_available_tickets_string) -> R.color.mainColor
                else -> R.color.light_gray
            }))
        }

        this.binding.registerButton.isEnabled = binding.registerButton.text == getString(R.string.activity_registrations_available_string) || binding.registerButton.text == getString(R.string.activity_list_last_available_tickets_string)
        // Hides the button whenever tickets are null or empty, whatever status text was set above.
        if (activityMemory?.tickets.isNullOrEmpty())
            this.binding.registerButton.visibility = View.GONE
    }

    private fun loadGraphicViews() {
        this.loadDescriptionView()
        this.loadSlotsView()
        this.loadTicketsView()
        this.loadDateView()
        this.loadActivityTimesView()
        this.loadTeacherView()
        this.loadAddressView()
        this.loadDocumentView()
    }

    private fun loadDescriptionView() {
        this.binding.descriptionTextView.text = activityMemory?.getFormatDescription()

        // An empty description hides the whole description card and leaves the more button without
        // a click handler.
        if (this.binding.descriptionTextView.text != "")
            this.binding.moreButton.setOnClickListener { this.moreButtonPress() }
        else
            this.binding.activityInformationInformationCellView.visibility = View.GONE
    }

    private fun loadSlotsView() {
        // Slot count is shown only for inscription "open" or "close"; any other value, or no
        // activityMemory at all, hides the card.
        if (activityMemory?.inscription == "open" || activityMemory?.inscription == "close")
            this.binding.limitTextView.text = activityMemory?.slots
        else
            this.binding.activityInformationSlotsCellView.visibility = View.GONE
    }

    private fun loadTicketsView() {
        // Each ticket inflates its own row; index 0 is preselected so registering works without
        // the user tapping a row.
        activityMemory?.tickets?.forEachIndexed { i, ticket ->
            val ticketView = NCellActivityInformationTicketBinding.inflate(layoutInflater)
            ticketView.ticketButton.setOnClickListener { this.ticketButtonPress(ticket, ticketView.radioButtonImageView) }

            if (i == 0) {
                this.selectedActivityTicketMemory = ticket
                this.selectedRadioButton = ticketView.radioButtonImageView
                ticketView.radioButtonImageView.visibility = View.VISIBLE
            }

            ticketView.nameTextView.text = ticket.name
            ticketView.priceTextView.text = ticket.getFormatPrice()
            ticketView.feeTextView.text = ticket.getFormatAnnualFee()

            // Only the first three limitations fill the three tag slots; any further strings are
            // ignored and unused tags keep their layout visibility.
            ticket.getFormatLimitations().forEachIndexed { index, string ->
                when (index) {
                    0 -> {
                        ticketView.tag1TextView.text = string
                        ticketView.tag1View.visibility = View.VISIBLE
                    }
                    1 -> {
                        ticketView.tag2TextView.text = string
                        ticketView.tag2View.visibility = View.VISIBLE
                    }
                    2 -> {
                        ticketView.tag3TextView.text = string
                        ticketView.tag3View.visibility = View.VISIBLE
                    }
                }
            }

            // Read-only tickets can still be selected, but registerButtonPress then shows an alert
            // instead of continuing.
            ticketView.visibilityTextView.visibility = if (ticket.visibility == "public-readonly") View.VISIBLE else View.GONE
            ticketView.classesTextView.text = ticket.getTicketType()
            binding.activityInformationTicketContainerView.addView(ticketView.root)
            // Row height is fixed to 200 through changeViewHeight after the row is attached to the
            // container.
            changeViewHeight(ticketView.cellView, 200)

            // Set inside the loop, so with no tickets this code never changes the card's
            // visibility.
            binding.activityInformationTicketsCellView.visibility = View.VISIBLE
        }
    }

    private fun loadDateView() {
        // Both start and end rows appear only when both dates exist and differ; for example equal
        // start and end, or a start with a null end, produce a single start row, and a missing
        // start hides the card even if an end exists.
        if (activityMemory?.start != null && activityMemory?.start != activityMemory?.end && activityMemory?.end != null) {
            val dateStart = NCellActivityInformationDateBinding.inflate(layoutInflater)
            dateStart.keyTextView.text = this.getString(R.string.activity_start_date_string)
            dateStart.valueTextView.text = activityMemory?.getFormatStartDate()

            binding.activityInformationDatesContainerView.addView(dateStart.root)

            val dateEnd = NCellActivityInformationDateBinding.inflate(layoutInflater)
            dateEnd.keyTextView.text = this.getString(R.string.activity_end_date_string)
            dateEnd.valueTextView.text = activityMemory?.getFormatEndDate()

            binding.activityInformationDatesContainerView.addView(dateEnd.root)
        }
        else if (activityMemory?.start != null) {
            val dateStart = NCellActivityInformationDateBinding.inflate(layoutInflater)
            dateStart.keyTextView.text = this.getString(R.string.activity_start_date_string)
            dateStart.valueTextView.text = activityMemory?.getFormatStartDate()

            binding.activityInformationDatesContainerView.addView(dateStart.root)
        }
        else {
            binding.activityInformationDateCellView.visibility = View.GONE
            return
        }
        binding.activityInformationDateCellView.visibility = View.VISIBLE
    }

    private fun loadActivityTimesView() {
        // Weekly activity_times take priority over sessions; the heading text is switched to match
        // whichever list is shown, and with neither the card is hidden.
        if (!activityMemory?.activity_times.isNullOrEmpty()) {
            activityMemory?.activity_times?.forEach { activityTime ->
                val activityTimeView = NCellActivityInformationActivityTimeBinding.inflate(layoutInflater)

                // Each weekly row pairs the weekday with its formatted time range.
                activityTimeView.keyTextView.text = activityTime.weekday
                activityTimeView.valueTextView.text = activityTime.getFormatTimeRange()

                binding.activityInformationActivityTimesContainerView.addView(activityTimeView.root)
                binding.activityInformationActivityTimeCellView.visibility = View.VISIBLE
            }

            binding.activityInformationActivityTimeCellView.visibility = View.VISIBLE
            binding.activityInformationListActivityTimeTextView.text = this.getString(R.string.activity_activity_times_string)
        } else if (!activityMemory?.sessions.isNullOrEmpty()) {
            activityMemory?.sessions?.forEach { session ->
                val sessionView = NCellActivityInformationSessionBinding.inflate(layoutInflater)
                // Session rows only carry the formatted date.
                sessionView.keyTextView.text = session.getFormatDate()

                binding.activityInformationActivityTimeCellView.addView(sessionView.root)
                binding.activityInformationActivityTimeCellView.visibility = View.VISIBLE
            }

            binding.activityInformationActivityTimeCellView.visibility = View.VISIBLE
            binding.activityInformationListActivityTimeTextView.text = this.getString(R.string.activity_module_session_title_string)
        }
        else {
            this.binding.activityInformationActivityTimeCellView.visibility = View.GONE
        }
    }

    private fun loadTeacherView() {
        if (!activityMemory?.responsibles.isNullOrEmpty()) {
            activityMemory?.responsibles?.forEach { responsible ->
                val teacherCellView = NCellActivityInformationTeacherBinding.inflate(layoutInflater)

                // The photo is fetched only when a path exists, from the profile image cache
                // folder, with the small user logo as fallback.
                if (!responsible.user?.photo.isNullOrEmpty())
                    getImgPicasso("/imagecache/profile/", responsible.user?.photo, teacherCellView.teacherPhotoImageView, R.drawable.logo_general_user_small)
                teacherCellView.teacherTextView.text = responsible.user?.fullname

                binding.activityInformationTeacherContainerView.addView(teacherCellView.root)
                binding.activityInformationTeacherCellView.visibility = View.VISIBLE

                // With exactly one responsible, the single row and its name are stretched to the
                // full screen width; with several, rows keep their layout widths.
                if (activityMemory?.responsibles?.size == 1)
                    this.resizeTeacherCellContent(teacherCellView.root, teacherCellView.teacherTextView)
            }
        } else
            this.binding.activityInformationTeacherCellView.visibility = View.GONE
    }

    /**
     * Uses the screen width in pixels for both views; does nothing while the fragment has no
     * context.
     */
    private fun resizeTeacherCellContent(rootView: View, nameTextView: View) {
        this.context?.let {
            changeViewWidth(rootView, getScreenDimensions(it).widthPixels)
            changeViewWidth(nameTextView, getScreenDimensions(it).widthPixels)
        }
    }

    private fun loadAddressView() {
        this.binding.addressTextView.text = activityMemory?.fullAddress

        // The transparent view laid over the map routes its touches to onTouch.
        this.binding.transparentImageView.setOnTouchListener(this)

        // Tells the listener when the content is scrolled back to the top or away from it
        this.binding.detailScrollView.viewTreeObserver.addOnScrollChangedListener {
            if (this.binding.detailScrollView.getChildAt(0) != null)
                if (this.overallYScroll != this.binding.detailScrollView.scrollY) {
                    this.overallYScroll = this.binding.detailScrollView.scrollY
                    // Example: scrolling from 0 to 30 calls scrollToBottom once and sets state 1,
                    // a later move to 80 notifies nothing, and returning to 0 calls scrollToTop
                    // and resets state 0.
                    if (this.overallYScroll == 0 && this.lastScrollState == 1) {
                        this.listener?.scrollToTop()
                        lastScrollState = 0
                    } else if (this.overallYScroll > 0 && this.lastScrollState == 0) {
                        this.listener?.scrollToBottom()
                        lastScrollState = 1
                    }
                }
        }
    }

    // Keeps the scroll view from stealing gestures made on the map
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            // Returning false lets down and move events continue to the map beneath while the
            // scroll view is told not to intercept them.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                this.binding.detailScrollView.requestDisallowInterceptTouchEvent(true)
                return false
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the finger restores normal interception and consumes the event; any
                // other action performs a click and is consumed as well.
                this.binding.detailScrollView.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
                view.performClick()
            }
        }
        return true
    }

    private fun loadDocumentView() {
        if (!activityMemory?.documents.isNullOrEmpty()) {
            activityMemory?.documents?.forEach { activityDocument ->
                val activityDocumentCellView = NCellActivityInformationDocumentsBinding.inflate(layoutInflater)

                // The icon path comes from the document itself, with the generic document icon as
                // fallback.
                getImgPicasso("/img/", activityDocument.getImagePath(), activityDocumentCellView.iconImageView, R.drawable.icon_activity_information_list_document)

                activityDocumentCellView.documentButton.setOnClickListener {
                    // The S3 link is built from the bucket name and the document's url at click
                    // time; nothing opens when the fragment has no context.
                    this.context?.let { context ->
                        val documentLink = "https://" + Constants.awss3BucketName + ".s3.amazonaws.com/" +
                                activityDocument.url
                        openExplorerWithURL(documentLink, context)
                    }
                }

                activityDocumentCellView.nameTextView.text = activityDocument.name

                binding.activityInformationDocumentsContainerView.addView(activityDocumentCellView.root)
            }
            this.binding.activityInformationDocumentsCellView.visibility = View.VISIBLE
        } else
            this.binding.activityInformationDocumentsCellView.visibility = View.GONE
    }

    private fun moreButtonPress() {
        this.context?.let {
            // The intent carries no extras.
            this.startActivity(Intent().setClass(it, ActivityInformationDetailActivity::class.java))
        }
    }

    private fun registerButtonPress() {
        // Read-only tickets stop here with an alert and leave activityTicketMemory unchanged.
        if (this.selectedActivityTicketMemory?.visibility == "public-readonly")
            this.context?.let { context ->
                showAlertView(context,
                        getString(R.string.activity_read_only_ticket_title_string),
                        getString(R.string.activity_read_only_ticket_body_string),
                        "alert",
                        getString(R.string.general_ok_string)
                ) { _, _ ->
                }
            }
        else {
            // The choice is passed to the verification screen through the shared
            // activityTicketMemory variable rather than intent extras.
            activityTicketMemory = this.selectedActivityTicketMemory
            this.context?.let {
                this.startActivity(Intent().setClass(it, GeneralVerifyUserActivity::class.java))
            }
        }
    }

    private fun mapRouteButtonPress() {
        // Builds a navigation URI in walking mode ("mode=w"), using the fixed fallback coordinates
        // whenever latitude or longitude is null.
        val gmmIntentUri = Uri.parse("google.navigation:q=" + (activityMemory?.latitude ?: -33.39522).toString() + "," + (activityMemory?.longitude ?: -72.423337).toString() + "&mode=w")

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The first attempt targets the Google Maps app package; if no activity handles it, the
        // same URI is retried without a package so any app that handles it may respond, and only
        // when that also fails is an error alert shown.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            this.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            try {
                val unrestrictedIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                this.startActivity(unrestrictedIntent)
            } catch (innerEx: ActivityNotFoundException) {
                this.context?.let { context ->
                    showAlertView(
                            context,
                            getString(R.string.general_warning_string),
                            getString(R.string.error_no_google_maps_string),
                            "error",
                            getString(R.string.general_ok_string)
                    ) { _, _ ->
                    }
                }
            }
        }
    }

    /**
     * Hides the previous indicator before showing the new one; picking the same row again hides
     * and reshows the same view, so it stays visible.
     */
    fun ticketButtonPress(activityTicket: ActivityTicketMemory, radioButtonImageView: View) {
        this.selectedActivityTicketMemory = activityTicket

        this.selectedRadioButton?.visibility = View.GONE
        this.selectedRadioButton = radioButtonImageView
        radioButtonImageView.visibility = View.VISIBLE
    }

    /**
     * The child map fragment, looked up in onViewCreated.
     */
    private var fragment: SupportMapFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks for a map fragment already attached under R.id.map, as after a configuration
        // change; when none exists a new one is placed into that container.
        this.fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        if (this.fragment == null) {
            childFragmentManager.beginTransaction().replace(R.id.map, SupportMapFragment.newInstance()).commit()
            childFragmentManager.beginTransaction().commit()
        }

        // Registers this fragment so onMapReady runs once the map is loaded.
        this.fragment!!.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Keeps the map toolbar while turning off zoom buttons and compass.
        googleMap.uiSettings.isMapToolbarEnabled = true
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isCompassEnabled = false

        activityMemory?.let {
            // Nothing is drawn when activityMemory is null; otherwise the coordinate getters
            // supply their defaults for missing values.
            val target = LatLng(it.getLatitudeOrDefault(), it.getLongitudeOrDefault())
            googleMap.addMarker(MarkerOptions().position(target))
            // The camera jumps to zoom 15 on the marker and then animates out to zoom 14 over 2000
            // ms.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 15f))
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(14f), 2000, null)
        }
    }
}
