package com.ralvotia.android.ui

import android.app.Application
import android.os.RemoteException
import app.SessionManager
import ads.go
import ads.l_2
import ads.pe2
import ads.tq
import ads.u00
import ads.wr
import i2.x0
import io.realm.Realm
import io.realm.internal.Util
import io.realm.mongodb.b_2
import io.realm.mongodb.c_2
import y7.d_2
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.TimeUnit

class TQApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        // Realm must be initialised with the context first. The context read below throws if this
        // has not run.
        synchronized(Realm::class.java) {
            Realm.init(this)
        }

        val mongoRealmURL = try {
            URL("https://realm.mongodb.com")
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("https://realm.mongodb.com")
        }

        // Set the Realm app's configuration
        val networkSettings = c_2()
        val codecSettings = y7.c_2()
        TimeUnit.MILLISECONDS.convert(60L, TimeUnit.SECONDS)
        val customHeaders = HashMap<String, String>()
        val defaultOption = d_2.n
        val defaultHeaders = d_2.o
        val headerSource = a8.a_2(defaultHeaders)
        Util.a("your-realm-app-id", "appId")
        val context = Realm.getApplicationContext()
            ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
        val syncRootDir = File(context.filesDir, "mongodb-realm")
        // mkdir creates only the last folder. filesDir already exists, so one level is enough
        // here.
        if (!syncRootDir.exists() && !syncRootDir.mkdir()) {
            throw IllegalStateException("Could not create Sync root dir: " + syncRootDir.absolutePath)
        }
        val unit = TimeUnit.MILLISECONDS
        Util.d(unit, "unit")
        // Converting milliseconds to milliseconds leaves the value unchanged, so the request
        // timeout is 90000 ms, or 90 s.
        val requestTimeout = unit.convert(90000L, unit)
        val appConfiguration = d_2(
            "your-realm-app-id", mongoRealmURL, networkSettings, codecSettings,
            requestTimeout, customHeaders, syncRootDir, defaultOption, headerSource
        )
        SessionManager.realmApp = b_2(appConfiguration)
        // Set only after the Realm app is built. Code that reads instance before this point fails
        // with an uninitialised lateinit error.
        instance = this

        // Initialize the Google Mobile Ads SDK.
        val settingManager = tq.a()
        synchronized(settingManager.b) {
            // The d and e flags make start-up run only once per process, even if onCreate is
            // entered again while the lock is held.
            if (!settingManager.d && !settingManager.e) {
                settingManager.d = true
                try {
                    if (x0.k == null) {
                        x0.k = x0(2)
                    }
                    x0.k.b(this, null)
                    settingManager.c(this)
                    settingManager.c.J2(u00())
                    settingManager.c.c()
                    settingManager.c.a2(null, f3.b_2<Any?>(null))
                    Objects.requireNonNull(settingManager.f)
                    Objects.requireNonNull(settingManager.f)
                    wr.a(this)
                    val initializationFlag = wr.i3
                    if (!go.d.c.a(initializationFlag) && !settingManager.b().endsWith("0")) {
                        pe2.I("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.")
                        settingManager.g = l_2(settingManager, 1)
                    }
                } catch (e: RemoteException) {
                    pe2.M("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

    }

    companion object {
        lateinit var instance: TQApplication
    }

}
