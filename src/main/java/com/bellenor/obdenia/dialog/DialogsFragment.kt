package com.bellenor.obdenia.dialog

import android.app.ProgressDialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bellenor.obdenia.common.GlobalContext
import com.bellenor.obdenia.lib.task.TaskInterfaces
import eu.obdenia.app.R

/**
 * Headless fragment of an activity that shows its progress and error dialogs.
 */
class DialogsFragment : Fragment() {

    /**
     * An activity that owns a DialogsFragment.
     */
    interface IDialogsFragmentActivity {
        fun getDialogsFragment(): DialogsFragment?
    }

    companion object {
        private const val TAG = "DialogsFragment"

        /**
         * The activity's fragment, added on first use.
         */
        @JvmStatic
        fun getInstance(activity: FragmentActivity): DialogsFragment {
            val fm = activity.supportFragmentManager
            (fm.findFragmentByTag(TAG) as? DialogsFragment)?.let { return it }
            val fragment = DialogsFragment()
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            return fragment
        }
    }

    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun showProgressDialog(message: String?, cancelable: Boolean) {
        hideProgressDialog()
        val ctx = activity ?: return
        progressDialog = ProgressDialog(ctx).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    @JvmOverloads
    fun showErrorMsg(message: String?, finishActivity: Boolean = false) {
        val ctx = activity ?: return
        if (ctx.isFinishing) return
        AlertDialog.Builder(ctx)
            .setMessage(message ?: getString(R.string.err_unknown_error))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                if (finishActivity) ctx.finish()
            }
            .show()
    }

    fun showErrorMsg(gc: GlobalContext, result: TaskInterfaces.ITaskResult?, finishActivity: Boolean) {
        showErrorMsg(result?.error?.getMsg(gc)?.toString(), finishActivity)
    }

    override fun onDestroy() {
        hideProgressDialog()
        super.onDestroy()
    }
}
