/*
 * Sends the final reservation of the rental flow. It builds the JSON request body by hand and
 * hands it, with complexTimeAssignationsLiveData, to the reservation use case.
 */
package com.example.ligup.ligup.viewModels.modules.complexes.complex.rent.steps

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.ComplexRentTimeTagMemory
import com.example.ligup.ligup.domain.entities.ComplexReservationMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.useCases.ComplexUseCases

class ComplexRentResumeViewModel (private val complexUseCases: ComplexUseCases) : ViewModel() {
    val complexTimeAssignationsLiveData = MutableLiveData<Result<GeneralHeaderMemory<ComplexReservationMemory>>>()

    fun setComplexTimeAssignations(complexFacilityId: String, userEntryId: String, selectedPrice: String, paymentMethod: String, complexRentTimeTagMemory: ComplexRentTimeTagMemory?, extraReserveData: String) {
        // Type id 1, "ComplexFacility" and "User" are fixed. A null time tag turns range, date,
        // start_time and end_time into empty strings. extraReserveData is added raw after a comma,
        // so it must be ready-made key/value pairs without braces: for example "note":"x" ends the
        // body with "payment_method":"card" , "note":"x"}.
        complexUseCases.setComplexTimeAssignationsUseCase(
                complexTimeAssignationsLiveData,
                "{\"complex_time_assignation_type_id\":1,\"lease_entity_id\": \"$complexFacilityId\",\"lease_entity_type\": \"ComplexFacility\",\"range\": \"${complexRentTimeTagMemory?.range ?: ""}\",\"renter_entity_type\": \"User\",\"renter_entity_id\": \"$userEntryId\",\"price\": \"$selectedPrice\",\"date\": \"${complexRentTimeTagMemory?.dateWithFormat ?: ""}\",\"start_time\": \"${complexRentTimeTagMemory?.start  ?: ""}\",\"end_time\": \"${complexRentTimeTagMemory?.end ?: ""}\",\"payment_method\":\"$paymentMethod\" ${
                    if(extraReserveData.isNotBlank()) ", " + extraReserveData else ""
                }}"
        )
    }
}
