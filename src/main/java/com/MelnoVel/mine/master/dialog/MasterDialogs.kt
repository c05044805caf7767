/*
 * Builds and shows the three master-screen popups with the XPopup builder, each with no dimmed
 * shadow behind it. The cancel-relation popup is attached to a given view, does not take focus and
 * ignores outside taps. The student and task popups are bottom popups, and every call creates a
 * new popup instance.
 */
package com.melnovel.mine.master.dialog

import android.content.Context
import android.view.View
import com.melnovel.mine.entity.StudentEntity
import com.lxj.xpopup.XPopup

class MasterDialogs {
    companion object {
        fun showCancelRelation(context: Context, attachView: View, cancelRelationListener: CancleRelationView.CancelRelationListener) {
            val popupBottom = CancleRelationView(context, cancelRelationListener)
            XPopup.Builder(context)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .dismissOnTouchOutside(false)
                .atView(attachView)
                .asCustom(popupBottom)
                .show();
        }

        fun showStudentDetail(context: Context) {
            val popupBottom = StudentDetailView(context)
            XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(popupBottom)
                .show();
        }

        fun showTaskDetail(context: Context, studentEntity: StudentEntity) {
            val popupBottom = TaskDetailView(context, studentEntity)
            XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(popupBottom)
                .show();
        }
    }
}
