/*
 * Holds the lateral menu adapter and handles logout. initAdapter must run before the adapter is
 * read. Logout clears the shared userLogin and then returns whatever the delete use case reports.
 */
package com.example.ligup.ligup.viewModels.components.lateralMenu

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.LateralMenuItemMemory
import com.example.ligup.ligup.domain.useCases.GeneralUseCases
import com.example.ligup.ligup.ui.components.lateralMenu.GeneralControlLateralMenuAdapter
import com.example.ligup.ligup.ui.util.staticVariables.userLogin

class GeneralControlLateralMenuViewModel(private val generalUseCases: GeneralUseCases) : ViewModel(){

    /**
     * Reading this before initAdapter throws UninitializedPropertyAccessException, and each
     * initAdapter call replaces the previous adapter.
     */
    lateinit var adapter: GeneralControlLateralMenuAdapter

    fun initAdapter(items: List<LateralMenuItemMemory>, listener: GeneralControlLateralMenuAdapter.OnClickItemListener) {
        adapter = GeneralControlLateralMenuAdapter(items, listener)
    }

    fun deleteUserLogged(): Boolean {
        // Cleared before the use case runs, so the shared login is gone even when the use case
        // returns false.
        userLogin = null
        return generalUseCases.deleteUserLoggedUseCase()
    }
}
