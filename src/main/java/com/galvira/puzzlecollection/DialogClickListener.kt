package com.galvira.puzzlecollection

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

class DialogClickListener(val context: Any, val classId: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when(classId) {
            0 -> {
                // 설치한 스토어의 앱 상세 화면을 연다.
                val activity = context as MainActivity
                val installerName = activity.getInstallerName()
                if (installerName != null && installerName.contains("com.sec.android.app.samsungapps")) {
                    activity.ruiExecution("samsungapps://ProductDetail/" + activity.packageName)
                } else {
                    activity.ruiExecution("market://details?id=" + activity.packageName)
                }
            }
            2 -> (context as QuitBackPressedCallback).activity.finish()
            3 -> (context as AlertDialog).dismiss()
            else -> (context as MainClickListener).thisActivity.finish()
        }
    }
}
