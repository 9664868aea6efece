package com.example.ligup.ligup

import android.app.Application

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        // The running application, for code that has no context at hand (view models).
        var instance: MainApplication? = null
    }
}
