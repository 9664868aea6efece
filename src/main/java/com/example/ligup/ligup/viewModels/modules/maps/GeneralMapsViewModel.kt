/*
 * Requests map items around a point and shows them in an adapter. getMapItems turns coordinates
 * and a radius into string query parameters for the use case, which receives mapItemsLiveData.
 * updateMapItems replaces the adapter's list. initAdapter must run first, since adapter is
 * lateinit.
 */
package com.example.ligup.ligup.viewModels.modules.maps

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MapItemMemory
import com.example.ligup.ligup.domain.useCases.MapUseCases
import com.example.ligup.ligup.ui.modules.maps.GeneralMapItemsAdapter

import kotlin.math.roundToInt

class GeneralMapsViewModel(private val mapUseCases: MapUseCases) : ViewModel() {

    val mapItemsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<MapItemMemory>>>>()
    lateinit var adapter: GeneralMapItemsAdapter

    /**
     * latitude and longitude go out as their default Double text, and type is always "mobile".
     */
    fun getMapItems(location: String, latitude: Double, longitude: Double, radio: Double){
        mapUseCases.getMapItemsUseCase(
            mapItemsLiveData,
            location,
            mapOf(
                "latitude" to "$latitude",
                "longitude" to "$longitude",
                "distance" to (if(radio.roundToInt()==0) "1" else "${radio.roundToInt()}"),
                "type" to "mobile"
            )
        )
    }

    fun initAdapter(listener: GeneralMapItemsAdapter.OnClickItemListener, context: Context?, height: Int){
        adapter = GeneralMapItemsAdapter(mutableListOf(), listener, context, height)
    }

    /**
     * There is no paging here: each call replaces the whole list with result.
     */
    fun updateMapItems(result: List<MapItemMemory>){
        adapter.setData(result)
    }
}
