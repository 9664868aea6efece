package com.example.ligup.ligup.domain.repositories

import com.example.ligup.ligup.data.dataSources.localDataSources.ActivityLocalDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityRemoteDataSource

class ActivityRepository(
    private val activityRemoteDataSource: ActivityRemoteDataSource,
    private val activityLocalDataSource: ActivityLocalDataSource
) {
    // region activities, detail, information, messages, follow

    // endregion

    // region sessions, attendances, registrations, tickets, participant, synchronize

    // endregion

    // region supervisions, evaluations, metaforms

    // endregion
}
