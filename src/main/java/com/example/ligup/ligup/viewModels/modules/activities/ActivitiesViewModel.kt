/*
 * Loads a paged, filterable list of activities and manages follows. getActivities merges the
 * shared filter state with the page and an optional sub-filter, and it posts to
 * activitiesLiveData. Each result goes to updateActivities, which needs initAdapter to have run
 * first. setFollower and destroyFollower each reuse one private LiveData and return it for
 * observation.
 */
package com.example.ligup.ligup.viewModels.modules.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.FilterPlacementHeaderMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MobileDeviceFollowMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.modules.activities.ActivityActivitiesAdapterKotlin
import com.example.ligup.ligup.ui.modules.activities.OnFollowerListener
import com.example.ligup.ligup.ui.util.staticVariables.deviceToken
import com.example.ligup.ligup.ui.util.staticVariables.filtersToString
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.util.Constants

/**
 * updateActivities reads page when the result arrives, so page must still hold the page that was
 * requested.
 */
class ActivitiesViewModel(private val activitiesUseCases: ActivitiesUseCases, private val generalUseCases: GeneralUseCases, var page: Int): ViewModel() {
    lateinit var adapter: ActivityActivitiesAdapterKotlin
    val activitiesLiveData: MutableLiveData<Result<GeneralHeaderMemory<List<ActivityMemory>>>> =
        MutableLiveData<Result<GeneralHeaderMemory<List<ActivityMemory>>>>()
    var selectedFilter: List<FilterPlacementHeaderMemory>? = null
    private val setFollowerLiveData: MutableLiveData<Result<GeneralHeaderMemory<MobileDeviceFollowMemory>>> =
        MutableLiveData<Result<GeneralHeaderMemory<MobileDeviceFollowMemory>>>()
    private val destroyFollowerLiveData: MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<List<String>>>>> =
        MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<List<String>>>>>()
    fun getActivities(isAdmin: Boolean, moduleId: String, subFilterKey: String = "", subFilterValue: String = "") {
        // The filters are copied into a mutable map so entries can be added, and page replaces any
        // "page" key the filters already had.
        val filters = filtersToString(selectedFilter = selectedFilter).toMutableMap()
        filters["page"] = page.toString()
        // The default empty subFilterKey adds nothing. An existing key is overwritten, so key
        // "status" with value "open" replaces any earlier status.
        if (subFilterKey.isNotEmpty()) {
            filters[subFilterKey] = subFilterValue
        }
        // Only admins send credentials. Non-admins, and admins with no userLogin, pass empty
        // strings for both token and id.
        activitiesUseCases.getActivitiesUseCase(
            activitiesLiveData,
            if (isAdmin) { userLogin?.api_token ?: "" } else { "" },
            if (isAdmin) { userLogin?.id ?: "" } else { "" },
            moduleId,
            filters
        )
    }
    fun initAdapter(listener: ActivityActivitiesAdapterKotlin.OnClickItemListener, listenerFollower: OnFollowerListener, isAdmin: Boolean) {
        adapter = ActivityActivitiesAdapterKotlin(itemList = mutableListOf(), listener = listener, listenerFollower = listenerFollower, isAdmin = isAdmin)
    }
    fun updateActivities(result: GeneralHeaderMemory<List<ActivityMemory>>) {
        // The first page replaces the list, later pages append to it
        if (this.page == 1) {
            adapter.setData(result)
        } else {
            adapter.addData(result)
        }
    }
    fun setFollower(activityId: String) : MutableLiveData<Result<GeneralHeaderMemory<MobileDeviceFollowMemory>>> {
        // device_id comes from the shared deviceToken. The same LiveData is returned on every
        // call, so an observer added per call also receives later results.
        this.activitiesUseCases.setFollowerUseCase(this.setFollowerLiveData, "{\"entity_type\": \"Activity\",\"entity_id\":\"${activityId}\",\"customer_id\":\"${Constants.customer_id}\",\"device_id\":\"${deviceToken}\"}")
        return this.setFollowerLiveData
    }
    fun destroyFollower(activityId: String,followerId: String?) : MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<List<String>>>>> {
        // A null followerId is sent as an empty string.
        this.activitiesUseCases.destroyFollowerUseCase(this.destroyFollowerLiveData,activityId,followerId ?: "")
        return this.destroyFollowerLiveData
    }
    fun deleteUserLogged(): Boolean {
        // Because userLogin is cleared first, later admin requests send empty credentials even if
        // the stored deletion returns false.
        userLogin = null
        return this.generalUseCases.deleteUserLoggedUseCase()
    }
}
