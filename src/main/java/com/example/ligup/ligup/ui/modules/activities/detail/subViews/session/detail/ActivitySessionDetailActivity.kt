/*
 * Shows one activity session: a status panel, the attendance list with a saved/total count, a
 * running elapsed-time label, and actions to start the session, mark attendance by list or QR
 * scan, and save. It reads the shared activityMemory and activitySessionMemory state, and it calls
 * setActivityDetailRefreshData("sessions") whenever a start or save changes the session. Requests
 * go through the view model, and the results come back on three LiveData streams. Each observer
 * branches on loading, success, unauthorized and any other result; that last branch falls back to
 * local, offline storage. Two GlobalScope jobs, a status poll and a one-second timer, are
 * cancelled in onStop and relaunched in onRestart.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.session.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityActivitySessionDetailBinding
import com.example.ligup.ligup.domain.entities.ActivityAttendanceMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.util.addMinutesToDate
import com.example.ligup.ligup.domain.util.toDateOrNull
import com.example.ligup.ligup.domain.util.toStringFromDateOrNull
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.checkDate
import com.example.ligup.ligup.ui.util.convertInRoundedView
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.activityMemory
import com.example.ligup.ligup.ui.util.staticVariables.activitySessionMemory
import com.example.ligup.ligup.ui.util.staticVariables.setActivityDetailRefreshData
import com.example.ligup.ligup.viewModels.modules.activities.detail.sessions.detail.ActivitySessionDetailViewModel
import com.google.zxing.integration.android.IntentIntegrator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

/**
 * The activity is also the OnAttendancesChangeListener, so list changes call back into
 * reloadAttendance to refresh the totals.
 */
class ActivitySessionDetailActivity : BaseActivity(), OnAttendancesChangeListener {

    private val viewModel: ActivitySessionDetailViewModel by viewModel()
    /**
     * Timer job that rewrites the elapsed-time label. onRestart relaunches the timer only when
     * this is non-null, so it stays null until a session has been shown as started.
     */
    private var updateTimeCoroutine: Job? = null
    /**
     * Job that polls the session status while it is "onNoTimeSessionView"; startViewSession
     * cancels it.
     */
    private var checkSessionCoroutine: Job? = null
    lateinit var binding: NActivityActivitySessionDetailBinding

    //region View configurations
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NActivityActivitySessionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The activity is passed for both arguments, as the context and as the listener it
        // implements.
        viewModel.initAdapter(this, this)
        binding.listView.layoutManager = LinearLayoutManager(this)

        loadButtonActions()

        // This first text is replaced every second once updateTimeLabel runs.
        binding.startTimeTextView.text = getString(R.string.view_activity_session_before_time_string, activitySessionMemory?.getStartTime())
        binding.activityNameTextView.text = activityMemory?.name
        binding.activitySessionDateTextView.text = getString(R.string.activity_session_session_title_string, activitySessionMemory?.getTitleFormatDate()?: "")

        // loadSessionView both shows the matching panel and returns the status. The timer starts
        // at once only for an already started session that has a start_time. checkSessionView
        // still runs afterwards but exits at once unless the status is "onNoTimeSessionView".
        if (loadSessionView() == "sessionStartedView"){
            if (activitySessionMemory?.start_time != null)
                startViewSession()
        }
        checkSessionView()

        observe(viewModel.getActivitySessionAttendancesLiveData, ::getActivitySessionAttendancesObserver)
        observe(viewModel.setActivitySessionAttendancesLiveData, ::setActivitySessionAttendancesObserver)
        observe(viewModel.activitySessionLiveData, ::activitySessionObserver)

        // First load of the current page; with no session id the attendances are built locally
        // instead of fetched.
        request()
    }
    override fun onStop() {
        this.updateTimeCoroutine?.cancel()
        this.checkSessionCoroutine?.cancel()
        super.onStop()
    }
    override fun onRestart() {
        super.onRestart()
        // The jobs cancelled in onStop start again when the activity returns.
        if (this.updateTimeCoroutine != null)
            this.updateTimeCoroutine = GlobalScope.launch(Dispatchers.Main){ updateTimeLabel() }
        else
            checkSessionView()
    }
    //endregion
    //region Navigation methods
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for request codes that are not the scanner's, so such results only reach
        // super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val contents = result.contents
            if (contents != null) {
                // First accepted format: the text after "RUN=" up to the next "&" is checked as
                // the registration key.
                val searchResult = contents.split(Regex("RUN="))
                if (searchResult.size > 1){
                    val searchString = searchResult[1].split(Regex("&"))
                    if (viewModel.checkActivityRegistrationAttendance(searchString[0])) {
                        viewModel.adapter.notifyDataSetChanged()
                        startActivity(Intent(this, ActivityAttendanceConfirmationActivity::class.java))
                        // Each match calls super and returns, so only one format is tried
                        // successfully and the error alert is skipped.
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                }
                if (contents.length > 7){
                    // split on an empty regex yields a leading empty string, so index 8 is the
                    // eighth character. For example, "123456789" becomes "1234567-8" here. The
                    // length check keeps index 8 in range.
                    if (viewModel.checkActivityRegistrationAttendance("${contents.substring(0, 7)}-${contents.split(Regex("")).toTypedArray()[8]}")) {
                        viewModel.adapter.notifyDataSetChanged()
                        startActivity(Intent(this, ActivityAttendanceConfirmationActivity::class.java))
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                }
                if (contents.length > 8){
                    // Same with an eight-character prefix: "123456789" becomes "12345678-9".
                    // Because length > 8, index 9 of the split is the ninth character.
                    if (viewModel.checkActivityRegistrationAttendance("${contents.substring(0, 8)}-${contents.split(Regex("")).toTypedArray()[9]}")) {
                        viewModel.adapter.notifyDataSetChanged()
                        startActivity(Intent(this, ActivityAttendanceConfirmationActivity::class.java))
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                }
                // Reached when no format matched a registration, including contents too short for
                // the prefix formats.
                showAlertView(this, getString(R.string.general_error_string), getString(R.string.activity_session_qr_attendance_error_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun loadButtonActions(){

        convertInRoundedView(this.binding.startSessionButton, ContextCompat.getColor(this, R.color.white))

        this.binding.reloadButton.setOnClickListener {
            this.reload()
        }

        this.binding.backButton.setOnClickListener {
            this.backButtonPress()
        }

        this.binding.saveAttendancesButton.setOnClickListener {
            requestSave()
        }

        this.binding.startSessionButton.setOnClickListener {
            requestStartSession()
        }

        // The QR listener is attached only inside the attendance period; otherwise the whole QR
        // area is hidden and nothing is wired.
        if (activitySessionMemory?.isBetweenAssistancePeriodTime() == true){
            this.binding.qrButton.setOnClickListener { this.qrButtonPress() }
        }else
            this.binding.qrButtonView.visibility = View.GONE

    }

    private fun loadBottomView(){
        // The totals below are read after the view model reloads its local attendances.
        viewModel.getLocalAttendances()
        this.binding.assistanceTextView.text = getString(R.string.activity_session_total_attendances_string, viewModel.getTotalAttendances().toString(), viewModel.getTotalActivityRegistrations().toString())
    }

    private fun loadSessionView(): String{
        val sessionStatus = activitySessionMemory?.getSessionStatus()
        // A null status, from no session or no status, returns "" and leaves every panel as it is.
        return if (sessionStatus != null)
            makeViewVisible(sessionStatus)
        else ""
    }

    private fun makeViewVisible(status: String): String{
        // Posted to the UI thread because checkSessionView calls this from an IO coroutine.
        // Exactly one of the five panels is visible when the status matches one of the names. The
        // save button is hidden only in "noTimeForAttendancesView".
        runOnUiThread{
            this.binding.startSessionView.visibility = if (status == "startSessionView") View.VISIBLE else View.GONE
            this.binding.onNoTimeSessionView.visibility = if (status == "onNoTimeSessionView") View.VISIBLE else View.GONE
            this.binding.sessionStartedView.visibility = if (status == "sessionStartedView") View.VISIBLE else View.GONE
            this.binding.finishedSessionView.visibility = if (status == "finishedSessionView") View.VISIBLE else View.GONE
            this.binding.noTimeForAttendancesView.visibility = if (status == "noTimeForAttendancesView") View.VISIBLE else View.GONE
            this.binding.saveAttendancesButton.visibility = if (status == "noTimeForAttendancesView") View.GONE else View.VISIBLE
        }
        return status
    }
    //endregion

    //region LiveData functions
    private fun getActivitySessionAttendancesObserver(result: Result<GeneralHeaderMemory<List<ActivityAttendanceMemory>>>?){
        when (result) {
            is Result.OnLoading -> this.onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                if (result.value != null && result.value?.error == false){
                    if (!result.value?.data.isNullOrEmpty()){
                        viewModel.updateActivitySessionAttendances(result.value!!)
                        // When the server reports more rows than the page reached, for example
                        // total 45 and to 20, the next page is requested. The bottom totals are
                        // only computed after the last page. onSuccess still runs for every page.
                        if ((result.value?.total ?: 0) > (result.value?.to ?:0)){
                            loadMoreData()
                        }
                        else
                        loadBottomView()
                        this.onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    }else
                        this.onNoData(this.binding.progressBar, this.binding.noDataTextView, this.binding.listView, this.binding.reloadButton)
                }else
                    this.onNoData(this.binding.progressBar, this.binding.noDataTextView, this.binding.listView, this.binding.reloadButton)
            }
            is Result.OnUnauthorized -> this.onResponseUnauthorized()
            else -> {
                // For any result other than loading, success or unauthorized, the list is built
                // locally instead and shown as a success.
                viewModel.createLocalAttendances()
                this.onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }
    private fun setActivitySessionAttendancesObserver(result: Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>?){
        when (result) {
            is Result.OnLoading -> this.onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                if (result.value != null && !result.value!!.error){
                    // The analytics event name follows the current status. The before-time panel
                    // maps to a before-time event, both start panels map to in-time, and every
                    // other status, including finished, maps to after-time.
                    activitySessionMemory?.getSessionStatus()?.let {
                        firebaseAnalyticsEvent(this@ActivitySessionDetailActivity,
                            when (it) {
                                "onNoTimeSessionView" -> "activity_session_attendances_before_time"
                                "startSessionView", "sessionStartedView" -> "activity_session_attendances_in_time"
                                else -> "activity_session_attendances_after_time"
                            }
                        )
                    }
                    // Marks the sessions list for a refresh so the saved change shows when
                    // returning to it. The saved rows are no longer changes to leave unsaved.
                    setActivityDetailRefreshData("sessions")
                    viewModel.adapter.itemList.forEach { it?.changed = false }
                    showAlertView(this@ActivitySessionDetailActivity, getString(R.string.general_success_string), getString(R.string.activity_session_attendances_saved_string), "alert", getString(R.string.general_ok_string)) { _, _ -> }
                    this.onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else {
                    // On a server-side error, only the progress bar and list are passed, the other
                    // views as null, then the error alert is shown.
                    this.onNoData(this.binding.progressBar, this.binding.listView, null, null)
                    showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_server_error_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
                }
            }
            is Result.OnUnauthorized -> this.onResponseUnauthorized()
            else -> {
                // Without a connection the user is asked whether to keep the attendances locally.
                // Only "yes" saves them, clears the row flags, logs the event and flags the
                // sessions refresh. onError runs right away whatever the choice.
                showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_no_net_error_continue_string), "error", getString(R.string.general_yes_i_want_to_string), getString(R.string.general_no_thanks_string), { _, _ ->
                    viewModel.saveLocalAttendances()
                    viewModel.adapter.itemList.forEach { it?.changed = false }
                    firebaseAnalyticsEvent(this@ActivitySessionDetailActivity, "activity_session_attendances_offline_saved")
                    setActivityDetailRefreshData("sessions")
                }, { _, _ -> })
                this.onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }
    private fun activitySessionObserver(result: Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>?){
        when (result) {
            is Result.OnLoading -> this.onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            is Result.OnSuccess -> {
                // The start timer begins only after the server confirms the start without an
                // error.
                if (result.value != null && !result.value!!.error) {
                    this.startViewSession()
                    firebaseAnalyticsEvent(this@ActivitySessionDetailActivity, "activity_session_start")
                    this.onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }else {
                    this.onNoData(this.binding.progressBar, this.binding.listView, null, null)
                    showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_server_error_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
                }
            }
            is Result.OnUnauthorized -> this.onResponseUnauthorized()
            else -> {
                // The offline start, on "yes", shows the started view and stores the start locally
                // with the current coordinates. A missing latitude or longitude becomes "".
                showAlertView(this, getString(R.string.general_warning_string), getString(R.string.error_messages_no_net_error_continue_string), "alert", getString(R.string.general_yes_continue_string), getString(R.string.general_no_thanks_string), { _, _ ->
                    this.startViewSession()
                    firebaseAnalyticsEvent(this@ActivitySessionDetailActivity, "activity_session_offline_start")
                    setActivityDetailRefreshData("sessions")
                    viewModel.setStartActivitySessionLocal(gps?.latitude?.toString() ?: "", gps?.longitude?.toString() ?: "")
                }, { _, _ -> })
                this.onError(binding.progressBar, null, null, binding.listView)
            }
        }
    }
    //endregion

    //region Local LiveData functions
    private fun onResponseUnauthorized(){
        // Navigation to the home screen, with menuType 2 and the unauthorized flag, happens only
        // when the view model reports the logged user was deleted.
        if (viewModel.deleteUserLogged()){
            startActivity(Intent().setClass(this, GeneralHomeActivity::class.java).putExtra("menuType", 2).putExtra("isUnauthorized", true))
        }
    }

    //endregion

    //region Local functions

    private fun loadMoreData(){
        // Called from the observer for each further page; it increments the page before requesting
        // so the next slice is fetched.
        viewModel.page++
        request()
    }

    private fun reload(){
        // Restarts paging from the first page before requesting again.
        viewModel.page = 1
        request()
    }

    private fun request(){
        // A session without an id has no server record, so its attendances are created locally
        // rather than requested.
        if (activitySessionMemory?.id.isNullOrEmpty())
            viewModel.createLocalAttendances()
        else
            viewModel.getActivitySessions()
    }

    private fun requestSave(){
        // Saves locally when the session has no id or when getLocalActivityAttendances returns
        // true. Because of short-circuiting, that call is made only when an id exists. Otherwise
        // the save goes to the server and its result arrives in
        // setActivitySessionAttendancesObserver.
        if (activitySessionMemory?.id.isNullOrEmpty() || viewModel.getLocalActivityAttendances())
        {
            firebaseAnalyticsEvent(this, "activity_session_attendances_offline_saved")
            viewModel.saveLocalCreatedAttendances()
            viewModel.adapter.itemList.forEach { it?.changed = false }
            showAlertView(this, getString(R.string.general_success_string), getString(R.string.metaform_local_data_saved_successfully_string), "alert", getString(R.string.general_ok_string)) { _, _ -> }
        }
        else{
            viewModel.setActivitySessionAttendances()
        }
    }

    private fun requestStartSession(){
        // Checks run in order: checkDate first, then setLocation; each failure shows its own alert
        // and stops there.
        if (checkDate(this)){
            if (setLocation(this)){
                // With an id the start is sent to the server and finishes in
                // activitySessionObserver. Without one it is stored locally and the started view
                // is shown at once.
                if (!activitySessionMemory?.id.isNullOrEmpty())
                    viewModel.setActivitySession(gps?.latitude?.toString() ?: "", gps?.longitude?.toString() ?: "")
                else{
                    firebaseAnalyticsEvent(this, "activity_session_offline_start")
                    viewModel.setStartActivitySessionWithoutIdLocal(gps?.latitude?.toString() ?: "", gps?.longitude?.toString() ?: "")
                    startViewSession()
                    setActivityDetailRefreshData("sessions")
                }
            }else
                showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_no_location_signal_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
        }else
            showAlertView(this, getString(R.string.general_error_string), getString(R.string.error_messages_data_inconsistency_string), "error", getString(R.string.general_ok_string)) { _, _ -> }
    }

    /**
     * Listener callback: recomputes the attended/registered totals after a row changes.
     */
    override fun reloadAttendance() {
        this.loadBottomView()
    }

    private fun startViewSession(){
        // Animates the swap from the start panel to the started panel.
        TransitionManager.beginDelayedTransition(this.binding.sessionView)

        this.binding.startSessionView.visibility = View.GONE
        this.binding.sessionStartedView.visibility = View.VISIBLE
        // A session started here counts from now (a reopened one keeps the start it came with).
        activitySessionMemory?.start_time = activitySessionMemory?.start_time ?: Date()
        // Once the session is running, the not-yet-started status poll is no longer needed.
        checkSessionCoroutine?.cancel()

        setActivityDetailRefreshData("sessions")

        // The job is kept in updateTimeCoroutine so onStop can cancel it and onRestart can
        // relaunch it.
        updateTimeCoroutine = GlobalScope.launch(Dispatchers.Main){
            updateTimeLabel()
        }
    }

    // Re-checks the session status every 10 seconds while the session has not started yet
    private fun checkSessionView() {
        // Uses IO because the loop waits between checks. The status is tested before each wait, so
        // a status other than "onNoTimeSessionView" ends the job without any delay. After each
        // 10-second wait the panels are refreshed through loadSessionView.
        checkSessionCoroutine = GlobalScope.launch(Dispatchers.IO + Job()) {
            while (activitySessionMemory?.getSessionStatus() == "onNoTimeSessionView"){
                delay(10000)
                loadSessionView()
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    internal suspend fun updateTimeLabel(){
        withContext(Dispatchers.IO) {
            while (true) {
                // The loop ends once the session has no start_time.
                val startTime = activitySessionMemory?.start_time ?: break
                // start_time is a time of day alone, so the start is the last moment at or before now
                // with that time of day (the day before when it is later today, as across
                // midnight). Whole seconds since the session started.
                val now = Date()
                // Example: at 00:10:00 with start_time 23:50:00, today's 23:50 is after now, so it
                // moves back 24 hours. Elapsed is then 1200 seconds and shows "20:00". A failed
                // parse ends the loop.
                val start = toDateOrNull(toStringFromDateOrNull(now, "yyyy-MM-dd ") + toStringFromDateOrNull(startTime, "HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")?.let { if (it.after(now)) addMinutesToDate(it, -24 * 60) else it } ?: break
                val elapsed = (now.time - start.time) / 1000
                // The label is set on the UI thread because this loop runs on the IO dispatcher.
                runOnUiThread {
                    binding.startTimeTextView.text = splitToComponentTimes(elapsed)
                }
                delay(1000)
            }
        }
    }

    internal fun splitToComponentTimes(totalTime: Long): String {
        // Minutes are not folded into hours: 3725 seconds gives mins 62 and secs 5, shown as
        // "62:05".
        val mins = totalTime / 60
        val secs = totalTime - (mins * 60)
        val strTime = StringBuilder()
        // Seconds under ten get a leading zero, so 125 gives "2:05" while 130 gives "2:10".
        if (secs < 10){
            strTime.append(mins).append(":0").append(secs)
        }else
            strTime.append(mins).append(':').append(secs)
        return strTime.toString()
    }

    private fun backButtonPress(){
        // Leaves at once when the view model reports no unsaved changes. Otherwise it asks first
        // and finishes only on "yes".
        if (!viewModel.isAnyChanges())
            this.finish()
        else{
            showAlertView(this, getString(R.string.general_warning_string), getString(R.string.activity_session_exit_without_save_string), "alert", getString(R.string.general_yes_i_am_sure_to_string), getString(R.string.general_no_stay_string), { _, _ ->
                finish()
            }, { _, _ -> }
            )
        }
    }

    @Suppress("DEPRECATION")
    private fun qrButtonPress() {
        // Starts the scanner with no beep, no saved image and rotation allowed. The scanned text
        // comes back through onActivityResult.
        val integrator = IntentIntegrator(this)
        integrator.setPrompt(getString(R.string.activity_session_document_type_string))
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(false)
        integrator.setOrientationLocked(false)
        integrator.initiateScan()
    }
    //endregion
}
