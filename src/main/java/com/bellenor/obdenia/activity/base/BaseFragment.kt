/*
 * Supplies a shared base for the app's fragments: screen-view analytics on resume, guarded child
 * dialogs, keyboard and edit-field helpers, a loader overlay, navigation, back handling, and
 * activity-result round trips for alerts, the date picker and sharing. Each launcher is registered
 * when the fragment is constructed. Each one sends its result to an open hook or private action:
 * alerts go to handleAlertDismiss, dates go to handleDatePicker, and the share alert goes to
 * actionForShareSocialButton. Subclasses override those hooks and call the protected helpers. The
 * date-picker defaults and the analytics instance are filled in onViewCreated, so onResume and
 * openDatePicker rely on that having run first.
 */
package com.bellenor.obdenia.activity.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bellenor.obdenia.activity.DatePickerViewActivity
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle
import com.bellenor.obdenia.activity.alerts.AlertSocialButtonsStyle
import com.bellenor.obdenia.activity.main.fragments.more.MoreContactsFragment
import com.bellenor.obdenia.activity.main.fragments.more.MoreCurrencyFragment
import com.bellenor.obdenia.activity.main.fragments.more.MoreFragment
import com.bellenor.obdenia.activity.main.fragments.more.MoreLangFragment
import com.bellenor.obdenia.activity.main.fragments.more.MoreSupportFragment
import com.bellenor.obdenia.activity.main.fragments.orders.OrdersFragment
import com.bellenor.obdenia.activity.main.fragments.profile.ProfileConfirmFragment
import com.bellenor.obdenia.activity.main.fragments.profile.ProfileSettingsChooserFragment
import com.bellenor.obdenia.activity.main.fragments.profile.ProfileSettingsDateFragment
import com.bellenor.obdenia.activity.main.fragments.profile.ProfileSettingsTextFragment
import com.bellenor.obdenia.activity.main.fragments.splash.SplashCurrencyFragment
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen
import com.bellenor.obdenia.common.CommonDb
import com.bellenor.obdenia.utils.TimeConverterUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.wang.avi.AVLoadingIndicatorView
import eu.obdenia.app.R

abstract class BaseFragment: Fragment() {
    /**
     * Holds the caller's source id between openDatePicker and the launcher callback so
     * handleDatePicker can tell requests apart. It starts at 0. Only the three-argument overload
     * writes it, so the five-argument overload reports whatever value was stored last.
     */
    private var datePickerSrc = 0

    /**
     * Assigned in onViewCreated and read in onResume, which the fragment lifecycle calls after the
     * view is created.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * These three stay empty until onViewCreated loads them from string resources.
     */
    private var defaultDatePickerTitle = ""
    private var defaultDatePickerOk = ""
    private var defaultDatePickerCancel = ""

    /**
     * Both views are optional and supplied by subclasses through the setters. While they are null,
     * showLoader and hideLoader do nothing.
     */
    private var loadingProgress: AVLoadingIndicatorView? = null
    private var loadingBg: View? = null

    /**
     * Runs the share action only when the alert returns the extra "PRESSED_SHARE_BUTTON". The
     * result code is ignored, and any other value or missing data does nothing.
     */
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val alertResult = result.data?.extras?.getString("ALERT_RESULT")
        if (alertResult == "PRESSED_SHARE_BUTTON") {
            actionForShareSocialButton()
        }
    }

    /**
     * Forwards the alert's string extra, which may be null, together with whether the result code
     * was RESULT_OK. This covers every alert opened with a listener.
     */
    private val alertLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val alertResult = result.data?.extras?.getString("ALERT_RESULT")
        handleAlertDismiss(alertResult, result.resultCode == Activity.RESULT_OK)
    }

    /**
     * A cancelled picker, meaning a result other than RESULT_OK, never reaches handleDatePicker. A
     * successful one passes the returned date string and the stored source id.
     */
    private val datePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val result = activityResult.data?.extras?.getString("DATE_CALENDAR")
            handleDatePicker(result, datePickerSrc)
        }
    }

    /**
     * Resources and the analytics instance are read here because the fragment is attached and its
     * view exists at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(view.context)

        defaultDatePickerTitle = getString(R.string.fj_param_enter_date)
        defaultDatePickerCancel = getString(R.string.order_cancel)
        defaultDatePickerOk = getString(R.string.dialog_ok)
    }

    /**
     * Logs a screen_view event whose name and class depend on the concrete subclass. The nested
     * checks run in order and the first match wins. For example, an OrdersFragment logs
     * "ProfileOrders" with class "UserProfile". Both currency fragments log "SettingsCurrency".
     * Any unlisted fragment leaves the bundle empty, so nothing is logged.
     */
    override fun onResume() {
        super.onResume()

        // Log screen name and class
        val bundle = Bundle()
        when (this is MoreFragment) {
            true -> {
                bundle.apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "SettingsMain")
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Settings")
                }

            } else -> {
                when(this is MoreSupportFragment) {
                    true -> {
                        bundle.apply {
                            putString(FirebaseAnalytics.Param.SCREEN_NAME, "ClientSupport")
                            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ClientSupport")
                        }
                    }else -> {
                    when(this is MoreContactsFragment){
                        true -> {
                            bundle.apply {
                                putString(FirebaseAnalytics.Param.SCREEN_NAME, "Contacts")
                                putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Contacts")
                            }
                        } else -> {
                        when(this is MoreCurrencyFragment || this is SplashCurrencyFragment){
                            true -> {
                                bundle.apply {
                                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "SettingsCurrency")
                                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Settings")
                                }
                            } else -> {
                                when(this is MoreLangFragment){
                                    true -> {
                                        bundle.apply {
                                            putString(FirebaseAnalytics.Param.SCREEN_NAME, "SettingsLanguage")
                                            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Settings")
                                        }
                                    } else -> {
                                        when(this is OrdersFragment){
                                            true -> {
                                                bundle.apply {
                                                    putString(FirebaseAnalytics.Param.SCREEN_NAME, "ProfileOrders")
                                                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, "UserProfile")
                                                }
                                            }
                                            else -> {}
                                        }
                                    }
                                } }
                        } }
                    } }
                }
            }
        }

        if (!bundle.isEmpty) {
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /**
     * Default is a no-op; subclasses override it to react to alerts opened through alertLauncher.
     */
    protected open fun handleAlertDismiss(resultId: String?, ok: Boolean) {}

    /**
     * Default is a no-op; src is the value passed to the three-argument openDatePicker.
     */
    protected open fun handleDatePicker(resultId: String?, src: Int) {}

    /**
     * Shows at most one confirm dialog. The return inside the inline forEach exits the whole
     * method when an instance is already among the child fragments, so a repeated tap does not
     * stack a second dialog.
     */
    protected fun openConfirm(type: Int, pax: CommonDb.UserInfo? = null) {
        childFragmentManager.fragments.forEach {
            if (it is ProfileConfirmFragment) {
                return
            }
        }
        ProfileConfirmFragment.getInstance(type, pax).show(
            childFragmentManager, "ProfileConfirmFragment"
        )
    }
    /**
     * Uses the same duplicate guard as openConfirm, here for the date dialog.
     */
    protected fun openDate(isBirthdate: Boolean, isPax: Boolean = false) {
        childFragmentManager.fragments.forEach {
            if (it is ProfileSettingsDateFragment) {
                return
            }
        }
        ProfileSettingsDateFragment.getInstance(isBirthdate, isPax).show(
            childFragmentManager, "ProfileSettingsDateFragment"
        )
    }
    /**
     * Uses the same duplicate guard, here for the chooser dialog.
     */
    protected fun openSelector(type: Int) {
        childFragmentManager.fragments.forEach {
            if (it is ProfileSettingsChooserFragment) {
                return
            }
        }
        ProfileSettingsChooserFragment.getInstance(type).show(
            childFragmentManager, "ProfileSettingsChooserFragment"
        )
    }
    /**
     * Uses the same duplicate guard, here for the text dialog.
     */
    protected fun openText(type: Int) {
        childFragmentManager.fragments.forEach {
            if (it is ProfileSettingsTextFragment) {
                return
            }
        }
        ProfileSettingsTextFragment.getInstance(type).show(
            childFragmentManager, "ProfileSettingsTextFragment"
        )
    }

    /**
     * Makes the field read-only as well as unfocusable. Nulling keyListener stops typed input, and
     * a null field makes every line a no-op.
     */
    protected fun disableEdit(pEditText: EditText?) {
        pEditText?.isFocusableInTouchMode = false
        pEditText?.isFocusable = false
        pEditText?.isEnabled = false
        pEditText?.isCursorVisible = false
        pEditText?.keyListener = null
    }

    /**
     * The extension compiles to the same JVM signature as the member disableEdit(EditText?), so it
     * needs a distinct JVM name.
     */
    @JvmName("disableEditOf")
    protected fun EditText?.disableEdit() = disableEdit(this)

    /**
     * Does nothing when detached from an activity. The window token comes from v, then the focused
     * view, then a throwaway View. Afterwards focus is cleared and optionally moved to root so the
     * field does not keep the cursor.
     */
    protected fun hideKeyboard(v: View?, root: View?) {
        val activity = activity

        if (activity != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            var view = v
            if (view == null) {
                view = activity.currentFocus
            }

            if (view == null) {
                view = View(activity)
            }

            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
            root?.requestFocus()
        }
    }

    /**
     * Records src for the result callback, then opens the picker with the resource-based title and
     * button labels.
     */
    protected fun openDatePicker(date: String?, src: Int, forwardLimitDate: String?) {
        datePickerSrc = src
        openDatePicker(date, defaultDatePickerTitle, defaultDatePickerOk, defaultDatePickerCancel, forwardLimitDate)
    }

    /**
     * Falls back to "01-01-2000" when date is null or empty. Otherwise it parses date as a
     * dd-mm-yyyy string and formats it back through TimeConverterUtils. The forward limit extra is
     * added only when the limit is non-empty, and the result arrives through datePickerLauncher.
     */
    protected fun openDatePicker(date: String?, title: String, okButtonText: String, cancelButtonText: String, forwardLimitDate: String?) {
        val openDatePicker = Intent(requireContext(), DatePickerViewActivity::class.java).apply {
            var selectedDate = "01-01-2000"
            if (!date.isNullOrEmpty()) {
                selectedDate = TimeConverterUtils.getStringFromDate(
                    TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(
                        date
                    )
                )
            }

            putExtra("DATE_SELECTED", selectedDate)

            if (!forwardLimitDate.isNullOrEmpty()) {
                putExtra("DATE_FORWARD_LIMIT", forwardLimitDate)
            }

            putExtra("CALENDAR_TITLE", title)
            putExtra("OK_BUTTON_TITLE", okButtonText)
            putExtra("CANCEL_BUTTON_TITLE", cancelButtonText)
        }

        datePickerLauncher.launch(openDatePicker)
    }

    /**
     * The outcome always comes back through alertLauncher, so handleAlertDismiss sees which button
     * closed the alert.
     */
    protected fun openHorizontalAlert(alertText: String, cancel: String? = null, ok: String? = null) {
        alertLauncher.launch(
            AlertHorizontalButtonsStyle.createIntent(requireContext(), "ALERT_HORIZONTAL_BUTTONS_STYLE", alertText, cancel, ok)
        )
    }

    /**
     * With listen true, the result reaches handleAlertDismiss. With listen false, the alert is
     * started without a result, so no hook runs.
     */
    protected fun openInfoAlert(alertText: String?, alertImage: String?, listen: Boolean = false) {
        if (listen) {
            alertLauncher.launch(
                AlertInfoStyle.createIntent(requireContext(), "ALERT_INFO_STYLE", alertText, alertImage)
            )
            return
        }

        startActivity(
            AlertInfoStyle.createIntent(requireContext(), "ALERT_INFO_STYLE", alertText, alertImage)
        )
    }

    /**
     * Same as openInfoAlert, but it also passes timerSec to the alert intent.
     */
    protected fun openInfoAlertCloseable(alertText: String?, alertImage: String?, timerSec: Int, listen: Boolean = false) {
        if (listen) {
            alertLauncher.launch(
                AlertInfoStyle.createIntent(requireContext(), "ALERT_INFO_STYLE", alertText, alertImage, timerSec)
            )
            return
        }

        startActivity(
            AlertInfoStyle.createIntent(requireContext(), "ALERT_INFO_STYLE", alertText, alertImage, timerSec)
        )
    }

    /**
     * Catches the exceptions NavController throws, for example when no controller is found or the
     * action is not valid from the current destination, as after a double tap. Such a failure is
     * only printed and the screen stays put.
     */
    protected fun navigate(directions: NavDirections) {
        try {
            findNavController().navigate(directions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the indicator that showLoader and hideLoader toggle.
     */
    protected fun setLoadingProgress(view: AVLoadingIndicatorView?) {
        loadingProgress = view
    }

    /**
     * Stores the background view shown behind the indicator.
     */
    protected fun setLoadingBg(view: View?) {
        loadingBg = view
    }

    /**
     * Sets visibility and calls show() on the indicator, then reveals the background view.
     */
    protected fun showLoader() {
        loadingProgress?.visibility = View.VISIBLE
        loadingProgress?.show()

        loadingBg?.visibility = View.VISIBLE
    }

    /**
     * Mirrors showLoader with GONE, so hidden views take no layout space.
     */
    protected fun hideLoader() {
        loadingProgress?.visibility = View.GONE
        loadingProgress?.hide()

        loadingBg?.visibility = View.GONE
    }

    /**
     * Opens the social-buttons alert. Only its share-button result triggers
     * actionForShareSocialButton.
     */
    protected fun shareApp() {
        shareLauncher.launch(
            AlertSocialButtonsStyle.createIntent(activity, "ALERT_SOCIAL_BUTTONS_STYLE")
        )
    }

    /**
     * Registers with this fragment as lifecycle owner, so the callback is removed when the
     * fragment is destroyed. Each call adds another callback. The callback disables itself on
     * first use so later presses fall through to other handlers.
     */
    protected fun setBackDispatcher() {
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                context?.let {
                    back(it)
                }
            }
        })
    }

    /**
     * Finishes the host activity and starts the main search screen. Subclasses may override it
     * with their own back behaviour.
     */
    protected open fun back(ctx: Context) {
        activity?.finish()
        startActivity(SearchActivityMainScreen.createIntent(ctx, true, null))
    }

    /**
     * Same as back, but it passes an extra true flag to the search screen's intent factory.
     */
    protected open fun backAfterDel(ctx: Context) {
        activity?.finish()
        startActivity(SearchActivityMainScreen.createIntent(ctx, true, true, null))
    }

    /**
     * Sends the fixed store link as plain text through the system chooser, with a literal subject
     * line.
     */
    private fun actionForShareSocialButton() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        val link =
            Uri.parse("https://play.google.com/store/apps/details?id=eu.obdenia.app")
                .toString()
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject")
        intent.putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(intent, "Share via"))
    }

}
