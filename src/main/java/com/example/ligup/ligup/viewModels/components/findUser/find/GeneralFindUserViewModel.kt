/*
 * Looks users up by rut or by name and logs the current user out. Each lookup takes the api token
 * from the shared userLogin, wraps its input in a one-field JSON body, and hands both, with its
 * own LiveData, to a use case.
 */
package com.example.ligup.ligup.viewModels.components.findUser.find

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

import org.json.JSONObject

class GeneralFindUserViewModel(private val generalUseCases: GeneralUseCases) : ViewModel() {

    val userByRutLiveData: MutableLiveData<Result<GeneralHeaderMemory<UserMemory>>> = MutableLiveData()
    val userByNameLiveData: MutableLiveData<Result<GeneralHeaderMemory<List<UserMemory>>>> = MutableLiveData()

    fun getUserByRut(rut: String){
        // Without a logged-in user the token is an empty string, and the use case is still called.
        val apiToken = userLogin?.api_token ?: ""
        // Quote the value so quotes or backslashes in the input keep the JSON body valid
        this.generalUseCases.getUserByRutUseCase(this.userByRutLiveData, apiToken, "{\"rut\": ${JSONObject.quote(rut)}}")
    }

    fun getUserByName(name: String){
        val apiToken = userLogin?.api_token ?: ""
        this.generalUseCases.getUserByNameUseCase(this.userByNameLiveData, apiToken, "{\"search\": ${JSONObject.quote(name)}}")
    }

    fun deleteUserLogged(): Boolean{
        // This is cleared first, so userLogin stays null even when the use case returns false.
        userLogin = null
        return this.generalUseCases.deleteUserLoggedUseCase()
    }
}
