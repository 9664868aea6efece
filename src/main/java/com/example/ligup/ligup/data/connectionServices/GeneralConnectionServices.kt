package com.example.ligup.ligup.data.connectionServices

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GeneralConnectionServices {
    // region device

    // endregion

    // region login, users, terms, registration configuration, participants

    // endregion
}
