/*
 * Handles the broadcast that answers an in-app review authority request. It reads the result
 * extras, and it acts only when there is no error code and the app has authority but is not yet
 * registered. In that case it opens the returned deeplink inside the alternative store package
 * through the owning activity. MainActivity registers this receiver right after it sends the
 * request.
 */
package com.galvira.puzzlecollection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

class AppEventReceiver(private val activity: MainActivity) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("inappLog", "Authority checked. Got response")
        val hasAuthority = intent!!.getBooleanExtra("hasAuthority", false)
        val isRegistered = intent.getBooleanExtra("isRegistered", false)
        val errorCode = intent.getIntExtra("errorCode", 0)

        Log.i("inappLog", "hasAuthority: $hasAuthority")
        Log.i("inappLog", "errorCode: $errorCode")

        // A missing errorCode extra reads as 0, so it also counts as success here.
        if (errorCode == 0) {
            val deeplinkUri = intent.getStringExtra("deeplinkUri")
            Log.i("inappLog", "deeplinkUri: $deeplinkUri")

            if (hasAuthority && !isRegistered) {
                val executeIntent = Intent(Intent.ACTION_VIEW)
                executeIntent.data = Uri.parse(deeplinkUri!!)
                executeIntent.setPackage("com.sec.android.app.samsungapps")
                executeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                activity.startActivity(executeIntent)
            }
        }
    }
}
