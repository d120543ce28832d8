package com.ralvotia.android.ui

import android.app.Application
import app.session.SessionManager
import com.google.android.gms.ads.MobileAds
import io.realm.Realm
import io.realm.mongodb.App
import io.realm.mongodb.AppConfiguration
import java.util.concurrent.TimeUnit

class TQApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Realm must be initialised with the context first.
        synchronized(Realm::class.java) {
            Realm.init(this)
        }

        // Set the Realm app's configuration: the request timeout is 90 s.
        val appConfiguration = AppConfiguration.Builder("your-realm-app-id")
            .requestTimeout(90, TimeUnit.SECONDS)
            .build()
        SessionManager.app = App(appConfiguration)
        // Set only after the Realm app is built. Code that reads instance before this point fails
        // with an uninitialised lateinit error.
        instance = this

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this)
    }

    companion object {
        lateinit var instance: TQApplication
    }

}
