/*
 * Handles dialog buttons, choosing the action by classId and casting owner to the type that id
 * expects. 0 opens the app's page in the store that installed it. 2, and any unlisted id such as
 * the 4 from MainClickListener, finish the activity. 3 dismisses the owner dialog.
 */
package com.galvira.puzzlecollection

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

class DialogClickListener(val owner: Any, val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when(classId) {
            0 -> {
                // 설치한 스토어의 앱 상세 화면을 연다.
                val activity = owner as MainActivity
                val installerName = activity.getInstallerName()
                if (installerName != null && installerName.contains("com.sec.android.app.samsungapps")) {
                    activity.ruiExecution("samsungapps://ProductDetail/" + activity.packageName)
                } else {
                    activity.ruiExecution("market://details?id=" + activity.packageName)
                }
            }
            2 -> (owner as QuitBackPressedCallback).activity.finish()
            3 -> (owner as AlertDialog).dismiss()
            else -> (owner as MainClickListener).thisActivity.finish()
        }
    }
}
