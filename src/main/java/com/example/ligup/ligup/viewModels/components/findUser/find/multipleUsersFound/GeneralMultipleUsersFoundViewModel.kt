/*
 * Builds and keeps the adapter for the users a search matched, and initAdapter must run before
 * adapter is read.
 */
package com.example.ligup.ligup.viewModels.components.findUser.find.multipleUsersFound

import android.content.Context

import androidx.lifecycle.ViewModel

import com.example.ligup.ligup.domain.entities.UserMemory
import com.example.ligup.ligup.ui.components.findUser.find.multipleUsersFound.GeneralMultipleUsersFoundAdapter

class GeneralMultipleUsersFoundViewModel : ViewModel() {

    lateinit var adapter: GeneralMultipleUsersFoundAdapter

    /**
     * The list and context reach the adapter as given, and context may be null.
     */
    fun initAdapter(list: List<UserMemory>, listener: GeneralMultipleUsersFoundAdapter.OnClickItemListener, context: Context?){
        this.adapter = GeneralMultipleUsersFoundAdapter(list, listener, context)
    }
}
