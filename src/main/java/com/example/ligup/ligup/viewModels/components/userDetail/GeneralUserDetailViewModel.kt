/*
 * Holds the adapter for a user's additional data. initAdapter must run before adapter is read,
 * because reading a lateinit field earlier throws.
 */
package com.example.ligup.ligup.viewModels.components.userDetail

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.UserAdditionalDataMemory
import com.example.ligup.ligup.ui.components.userDetail.GeneralUserAdditionalDataAdapter

class GeneralUserDetailViewModel: ViewModel() {
    lateinit var adapter: GeneralUserAdditionalDataAdapter

    fun initAdapter(data: MutableList<UserAdditionalDataMemory>) {
        adapter = GeneralUserAdditionalDataAdapter(itemList = data)
    }
}
