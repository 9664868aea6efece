package com.example.ligup.ligup.data.connectionServices

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ActivityConnectionServices {
    // region activities, detail, information, messages, follow

    // endregion

    // region sessions, attendances, registrations, tickets, participant, synchronize

    // endregion

    // region supervisions, evaluations, metaforms

    // endregion
}
