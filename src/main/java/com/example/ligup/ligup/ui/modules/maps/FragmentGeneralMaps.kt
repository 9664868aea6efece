/*
 * Shows activity items as clustered markers on a Google map, with a place-search box and a list
 * panel below the map. startMap sets up the search box and list adapter and asks for the map;
 * onMapReady then runs getLocation_2, which configures the map once and picks a starting point.
 * Camera moves and the starting point call request, and the view model's LiveData comes back
 * through mapItemsObserver into loadData, which rebuilds the clusters. Cluster and marker taps
 * store the chosen items through setClusterMapItemMemories and resize the data panel against the
 * map by changing layout weights.
 */
package com.example.ligup.ligup.ui.modules.maps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NFragmentGeneralMapsBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.example.ligup.ligup.ui.modules.activities.detail.ActivityDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.changeViewWeight
import com.example.ligup.ligup.ui.util.customViews.GPSTracker
import com.example.ligup.ligup.ui.util.dpToPx
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.getScreenDimensions
import com.example.ligup.ligup.ui.util.showAlertView
import com.example.ligup.ligup.ui.util.staticVariables.getClusterMapItemMemories
import com.example.ligup.ligup.ui.util.staticVariables.setClusterMapItemMemories
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.modules.maps.GeneralMapsViewModel
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.util.Random

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * location is sent with every item request and is the prefix of the analytics event name;
 * listener, when set, scrolls the host screen up or down as the data panel hides or shows.
 */
class FragmentGeneralMaps(var location: String = "", var listener: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(), OnMapReadyCallback, GeneralMapItemsAdapter.OnClickItemListener {

    private val viewModel: GeneralMapsViewModel by viewModel()
    lateinit var binding: NFragmentGeneralMapsBinding

    private var fragment: SupportMapFragment? = null
    internal var googleMap: GoogleMap? = null
    /**
     * Stays 0 until getLocation_2 first finds a ready map, then becomes 1, so map configuration
     * runs at most once per fragment instance.
     */
    var firstTime = 0

    private var gps: GPSTracker? = null
    private var mapItemClusterManager: ClusterManager<CustomMapClusterItem>? = null
    /**
     * Picasso keeps only a weak reference to a Target, so each pending icon target is held here
     * until it loads, fails or is cancelled by the next loadData.
     */
    private val iconTargets = mutableListOf<Target>()

    /**
     * Overwritten with a new random value on each camera idle; the worker thread in
     * cameraIdListener compares against it before posting.
     */
    internal var requestId: Int = 0
    /**
     * Created without a looper argument, so it binds to the thread that constructs the fragment,
     * and posted runnables run there.
     */
    val handler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NFragmentGeneralMapsBinding.inflate(inflater, container, false).apply { lifecycleOwner = this@FragmentGeneralMaps }
        // Registered once per view; each emission from getMapItems is routed through
        // mapItemsObserver.
        observe(viewModel.mapItemsLiveData) { mapItemsObserver(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        gps?.stop()
    }

    /**
     * radio is expected in kilometres; callers pass calculateVisibleRadius() * 2, which is the
     * visible map width.
     */
    internal fun request(location: String, latitude: Double, longitude: Double, radio: Double) = viewModel.getMapItems(location, latitude, longitude, radio)

    /**
     * Success with a non-error header and non-empty data loads the markers; a null value, the
     * error flag, or empty or null data all show the no-data state; other results show the error
     * state.
     */
    private fun mapItemsObserver(result: Result<GeneralHeaderMemory<List<MapItemMemory>>>?) {
        when (result) {
            is Result.OnLoading -> onLoading(binding.progressBar, null, null, null)
            is Result.OnSuccess -> {
                result.value?.let {
                    if (!it.error) {
                        result.value?.let {
                            if (it.data?.isNotEmpty() == true) {
                                // loadData runs before onSuccess, so the markers are already
                                // queued when the progress state ends.
                                loadData(result.value!!)
                                onSuccess(binding.progressBar, null, null, null)
                            } else {
                                onNoData(binding.progressBar, null, null, null)
                            }
                        }
                    } else {
                        onNoData(binding.progressBar, null, null, null)
                    }
                } ?: onNoData(binding.progressBar, null, null, null)
            }
            is Result.OnError -> onError(binding.progressBar, null, null, null)
            else -> onError(binding.progressBar, null, null, null)
        }
    }

    /**
     * Does nothing if the fragment is detached; otherwise logs the event and opens the detail
     * screen with the id under the "idActivity" extra.
     */
    private fun openActivity(activityId: String) {
        context?.run {
            firebaseAnalyticsEvent(this, location + "_opened_by_map")
            startActivity(Intent().setClass(this@run, ActivityDetailActivity::class.java).putExtra("idActivity", activityId))
        }
    }

    /**
     * Does nothing until configureGoogleMapsGraphicElements has created the cluster manager. Each
     * call replaces every marker: old items are cleared and pending icon downloads cancelled, so a
     * late bitmap from an earlier response cannot land on a new marker.
     */
    private fun loadData(result: GeneralHeaderMemory<List<MapItemMemory>>) {
        mapItemClusterManager?.let { clusterManager ->
            clusterManager.clearItems()
            iconTargets.forEach { Picasso.get().cancelRequest(it) }
            iconTargets.clear()
            val mapItems = arrayListOf<CustomMapClusterItem>()
            // Items with a null or empty map_icon fall back to the default marker image.
            result.data.forEach { activity ->
                val icon = if (!activity.map_icon.isNullOrEmpty()) "https://assets.example/general/map_icons/markers/${activity.map_icon}" else "https://assets.example/general/map_icons/markers/default.png"
                val offsetItem = CustomMapClusterItem(LatLng(activity.latitude, activity.longitude), activity)
                // Markers first draw with whatever icon the renderer picks; this target swaps in
                // the downloaded bitmap once it arrives.
                val target = object : Target {
                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        // A failed download only releases the target; the marker keeps its current
                        // icon.
                        iconTargets.remove(this)
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        iconTargets.remove(this)
                        context?.let {
                            if (bitmap != null) {
                                // Icons are square at one eighth of the screen width, for example
                                // 1080 px wide gives 135 x 135 px.
                                val descriptor = BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(bitmap, (getScreenDimensions(it).widthPixels / 8), (getScreenDimensions(it).widthPixels / 8), false))
                                // Stored on the item so a marker rendered later can use it; the
                                // getMarker call below only updates a marker already on the map.
                                offsetItem.icon = descriptor
                                (clusterManager.renderer as? DefaultClusterRenderer<CustomMapClusterItem>)?.getMarker(offsetItem)?.setIcon(descriptor)
                            }
                        }
                    }
                }
                // Added before load starts so the target is still held if Picasso delivers from
                // its cache at once.
                iconTargets.add(target)
                Picasso.get().load(icon).into(target)
                mapItems.add(offsetItem)
            }
            // cluster() recomputes the groups so the new items appear without waiting for the next
            // camera move.
            clusterManager.addItems(mapItems)
            clusterManager.cluster()
        }
    }

    /**
     * Needs the binding from onCreateView and does nothing while the fragment has no context. Any
     * exception thrown during setup is caught and setup stops at that point.
     */
    fun startMap() {
        try {
            if (context != null) {
                fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

                activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

                // Initialize the SDK
                if (!Places.isInitialized())
                    Places.initialize(context!!, getString(R.string.maps_api_key))

                // Initialize the AutocompleteSupportFragment.
                val autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment?

                if (autocompleteFragment != null) {
                    // Hides the first child of the autocomplete view (its leading icon) and shifts
                    // the search input 60 dp to the right.
                    val ll = autocompleteFragment.view as LinearLayout
                    val iv = ll.getChildAt(0) as ImageView
                    iv.visibility = View.GONE

                    val ll2 = autocompleteFragment.view as LinearLayout
                    val editText = ll2.findViewById<EditText>(R.id.places_autocomplete_search_input)
                    val params = editText.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(dpToPx(60), 0, 0, 0)
                    editText.layoutParams = params
                    editText.setTextColor(Color.parseColor("#2690c2"))
                    editText.setHintTextColor(Color.parseColor("#2690c2"))
                }

                // Search results are limited to the country in maps_country, and only id, name and
                // coordinates are fetched for a picked place.
                autocompleteFragment?.setCountry(getString(R.string.maps_country))
                autocompleteFragment?.setPlaceFields(listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG))
                autocompleteFragment?.let {
                    it.setOnPlaceSelectedListener(object : PlaceSelectionListener {
                        override fun onPlaceSelected(place: Place) {
                            placeSelected(place)
                        }

                        override fun onError(status: Status) {
                        }
                    })
                }

                configureButtons()

                // If the layout has no map fragment, a new one is created and placed into the
                // R.id.map container.
                if (fragment == null) {
                    fragment = SupportMapFragment.newInstance()
                    childFragmentManager.beginTransaction().replace(R.id.map, fragment!!).commit()
                    childFragmentManager.beginTransaction().commit()
                }
                // onMapReady arrives asynchronously; until then googleMap is null and request
                // calls from camera events cannot happen.
                fragment!!.getMapAsync(this)

                // Clears the shared cluster selection so a list left from an earlier screen is not
                // shown.
                setClusterMapItemMemories(arrayListOf())
                binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                context?.let {
                    // List rows get one ninth of the screen height, for example 1920 px gives 213
                    // px.
                    viewModel.initAdapter(this, it, getScreenDimensions(it).heightPixels / 9)
                }
                binding.viewModel = viewModel
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A place with no coordinates moves the camera to 0.0, 0.0. Once the idle listener is set, the
     * move triggers a new item request.
     */
    private fun placeSelected(place: Place) {
        hideDataView()
        googleMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.latLng?.latitude ?: 0.0, place.latLng?.longitude ?: 0.0), 14.0f))
    }

    private fun configureButtons() {
        binding.arrowDownImageView.setOnClickListener {
            arrowDownPress()
        }
    }

    private fun arrowDownPress() {
        listener?.scrollToTop()
        hideDataView()
    }

    /**
     * Copies every item of the tapped cluster into the shared selection, then opens the
     * half-height list that reads it back.
     */
    private fun clusterPress(cluster: Cluster<CustomMapClusterItem>): Boolean {
        val mapCluster = ArrayList<MapItemMemory>()

        cluster.items.forEach { mapClusterItem -> mapCluster.add(mapClusterItem.mapItemMemory) }

        setClusterMapItemMemories(mapCluster)
        showDataView()

        // Returning true marks the tap as handled, so the map does not apply its default
        // marker-click behaviour.
        return true
    }

    /**
     * A null item leaves the previous shared selection in place; the list is then refreshed from
     * whatever the selection holds.
     */
    private fun clusterItemPress(customMapClusterItem: CustomMapClusterItem?): Boolean {
        customMapClusterItem?.let { setClusterMapItemMemories(listOf(it.mapItemMemory)) }
        showItemView()
        val items = getClusterMapItemMemories()
        items?.let {
            viewModel.updateMapItems(items)
        }
        return true
    }

    /**
     * Runs on every camera idle. The random id is read back on a new thread, and a matching id
     * posts the request to the handler's thread, where the map projection can be read.
     */
    private fun cameraIdListener() {
        requestId = Random().nextInt()
        val currentRequestId = requestId
        Thread {
            // Only the latest camera move requests items, on the main thread
            if (requestId == currentRequestId) {
                handler.post(CameraIdListenerRunnable(this))
            }
        }.start()
    }

    /**
     * Only the first call with a ready map does anything. Calls reached from
     * configureGoogleMapStartingPoint during that first run return at once because firstTime is
     * already 1.
     */
    fun getLocation_2() {
        if (firstTime == 0 && this.googleMap != null) {
            firstTime = 1
            configureGoogleMap()
            // Set after configureGoogleMap, so it replaces the cluster manager that
            // configureGoogleMapsGraphicElements set as the idle listener.
            googleMap?.setOnCameraIdleListener { cameraIdListener() }
        }
    }

    /**
     * Reads the fine-location permission once and uses that result both for the my-location layer
     * and for choosing the starting point.
     */
    private fun configureGoogleMap() {
        val permissionCheck = ContextCompat.checkSelfPermission(context!!, "android.permission.ACCESS_FINE_LOCATION")
        googleMap?.setOnMapClickListener {
            listener?.scrollToTop()
            hideDataView()
        }

        configureGoogleMapsGraphicElements()

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            googleMap?.isMyLocationEnabled = true
            googleMap?.setOnMyLocationButtonClickListener {
                // Returning true consumes the tap, so the map does not centre on the user's
                // location; the only effect is the settings prompt when GPS is off.
                if (!isGPSEnable()) {
                    alertNoGps()
                }
                true
            }
        }

        configureGoogleMapStartingPoint(permissionCheck)
    }

    /**
     * Order of preference: a non-zero Constants.startPoint, then a non-zero GPS fix if permission
     * is granted; without permission it asks for ACCESS_FINE_LOCATION with request code 1. A
     * coordinate of exactly 0.0 counts as missing.
     */
    private fun configureGoogleMapStartingPoint(permissionCheck: Int) {
        if (Constants.startPoint != null && Constants.startPoint.latitude != 0.0 && Constants.startPoint.longitude != 0.0) {
            moveCameraTo(Constants.startPoint.latitude, Constants.startPoint.longitude)
        } else {
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // The tracker is kept so onDestroy can stop it.
                gps = GPSTracker(context)

                if (this.gps != null) {
                    if (this.gps!!.latitude != 0.0 && this.gps!!.longitude != 0.0) {
                        moveCameraTo(this.gps!!.latitude, gps!!.longitude)
                    } else {
                        getLocation_2()
                    }
                } else {
                    getLocation_2()
                }
            } else
                (context as Activity).let { ActivityCompat.requestPermissions(it, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 1) }
        }
    }

    private fun configureGoogleMapsGraphicElements() {
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.uiSettings?.isCompassEnabled = false
        googleMap?.uiSettings?.isMapToolbarEnabled = true
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap?.uiSettings?.isRotateGesturesEnabled = false

        // Must run before any loadData, which skips work while the manager is null. The custom
        // algorithm and renderer decide grouping and marker drawing.
        mapItemClusterManager = ClusterManager(context, googleMap)
        val algorithm = CustomMapAlgorithm<CustomMapClusterItem>()
        (algorithm as Algorithm<CustomMapClusterItem>).let { mapItemClusterManager!!.algorithm = it }

        mapItemClusterManager?.setOnClusterClickListener { cluster ->
            clusterPress(cluster)
        }
        mapItemClusterManager?.setOnClusterItemClickListener { item ->
            clusterItemPress(item)
        }
        val renderer = CustomClusterRenderer(context!!, googleMap!!, mapItemClusterManager!!)
        mapItemClusterManager?.renderer = renderer
        // Cluster manager events are wired to the map here; setOnCameraIdleListener in
        // getLocation_2 later replaces the idle part.
        googleMap?.setOnCameraIdleListener(mapItemClusterManager)
        googleMap?.setOnMarkerClickListener(mapItemClusterManager)
    }

    /**
     * Jumps to zoom 14, requests items for that spot straight away without waiting for camera
     * idle, then animates the zoom to 14 over 2000 ms.
     */
    private fun moveCameraTo(latitude: Double, longitude: Double) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 14.0f))
        request(location, latitude, longitude, calculateVisibleRadius() * 2)
        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(14.0f), 2000, null)
    }

    /**
     * Measures the straight distance from the middle of the left edge to the middle of the right
     * edge of the visible region and returns half of it in kilometres.
     */
    internal fun calculateVisibleRadius(): Double {
        val distance = FloatArray(1)

        val visibleLatLng = googleMap!!.projection.visibleRegion
        val visibleLatLngEtes = visibleLatLng.farRight
        val visibleLatLngOest = visibleLatLng.farLeft
        val visibleLatLngNord = visibleLatLng.nearRight
        val visibleLatLngSud = visibleLatLng.nearLeft

        // Side effect: every measurement also stops the user from zooming out below level 14.
        googleMap!!.setMinZoomPreference(14.0f)

        // Each edge's latitude is the average of its two corners, and the longitudes come from
        // farLeft and farRight; the result in metres lands in distance[0].
        Location.distanceBetween((visibleLatLngOest.latitude + visibleLatLngSud.latitude) / 2, visibleLatLngOest.longitude, (visibleLatLngEtes.latitude + visibleLatLngNord.latitude) / 2, visibleLatLngEtes.longitude, distance)

        // For example, 3000 m across gives 3000 / 1000 / 2 = 1.5 km; callers double it back to 3.0
        // km.
        return (distance[0] / 1000 / 2).toDouble()
    }

    /**
     * The map style comes from a raw resource. getLocation_2 then configures the map and its
     * starting point only on the first ready map.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        this.googleMap!!.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.google_map_style))
        getLocation_2()
    }

    /**
     * Splits the screen evenly between list and map and refills the list from the shared
     * selection. Each panel method checks view first because binding belongs to the view.
     */
    private fun showDataView() {
        if (view != null) {
            listener?.scrollToBottom()
            binding.arrowDownImageView.visibility = View.VISIBLE
            changeViewWeight(binding.dataLinearLayout, 50.0f)
            val items = getClusterMapItemMemories()
            items?.let {
                viewModel.updateMapItems(items)
            }
            changeViewWeight(binding.mapRelativeLayout, 50.0f)
        }
    }

    /**
     * A single tapped item gets a 20 percent panel and the map keeps 80 percent; the list itself
     * is refreshed by clusterItemPress.
     */
    private fun showItemView() {
        if (view != null) {
            listener?.scrollToBottom()
            binding.arrowDownImageView.visibility = View.VISIBLE
            changeViewWeight(binding.dataLinearLayout, 20.0f)
            changeViewWeight(binding.mapRelativeLayout, 80.0f)
        }
    }

    /**
     * Gives the whole height back to the map and hides the arrow that closes the panel.
     */
    fun hideDataView() {
        if (view != null) {
            binding.arrowDownImageView.visibility = View.GONE
            changeViewWeight(binding.dataLinearLayout, 0.0f)
            changeViewWeight(binding.mapRelativeLayout, 100.0f)
        }
    }

    /**
     * Checks only the GPS provider, so network-based location alone still counts as disabled.
     */
    private fun isGPSEnable(): Boolean {
        val locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as (LocationManager)
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun alertNoGps() {
        context?.let {
            // The positive button opens the system location settings; the negative one just closes
            // the dialog.
            showAlertView(it, getString(R.string.general_warning_string), getString(R.string.activity_map_gps_error_string), "alert", getString(R.string.general_yes_i_want_to_string), getString(R.string.general_no_thanks_string), { _, _ -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }, { _, _ -> })
        }
    }

    /**
     * Items without an id are ignored; others open their detail screen.
     */
    override fun click(item: MapItemMemory) {
        item.id?.let { openActivity(it) }
    }
}
