/*
 * Serves the activity detail screen with two independent requests: creating an album for a given
 * entity, and loading one activity by id. Each request hands its own LiveData to a use case, so
 * the screen observes setAlbumsLiveData and activityLiveData separately, and the two calls need no
 * particular order.
 */
package com.example.ligup.ligup.viewModels.modules.activities.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ActivityMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.SimpleResponseMemory
import com.example.ligup.ligup.domain.useCases.ActivitiesUseCases
import com.example.ligup.ligup.domain.useCases.AlbumUseCases

import org.json.JSONObject

class ActivityDetailViewModel(
    private val albumUseCases: AlbumUseCases,
    private val activitiesUseCases: ActivitiesUseCases
) : ViewModel() {

    val setAlbumsLiveData =
        MutableLiveData<Result<GeneralHeaderMemory<SimpleResponseMemory<Map<String, List<String>>>>>>()

    fun setAlbum(worldName: String, worldId: String, entityType: String, entityId: String, name: String) {
        albumUseCases.setAlbumsUseCase(
            setAlbumsLiveData,
            worldName,
            worldId,
            entityType,
            entityId,
            // JSON body {"name": ...} with the album name escaped
            JSONObject().put("name", name).toString()
        )
    }

    /**
     * Result target for getActivity; every call feeds this same LiveData, so observers see each
     * reload in turn.
     */
    val activityLiveData = MutableLiveData<Result<GeneralHeaderMemory<ActivityMemory>>>()
    fun getActivity(activityId: String) {
        activitiesUseCases.getActivityUseCase(
            activityLiveData,
            activityId
        )
    }
}
