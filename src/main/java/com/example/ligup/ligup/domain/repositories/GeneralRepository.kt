package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.GeneralLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.GeneralRemoteDataSource

class GeneralRepository(
    private val generalRemoteDataSource: GeneralRemoteDataSource,
    private val generalLocalDataSource: GeneralLocalDataSource
) {
    // region device, user logged

    // endregion

    // region login, users, terms, registration configuration, participants

    // endregion
}
