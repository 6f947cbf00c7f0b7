/*
 * Ties a view binding's lifetime to the fragment's view: the binding is created in onCreateView,
 * cleared in onDestroyView, and the binding accessor fails outside that window. Once the view
 * exists, initViews, initListeners and initObservers run in that order on the same view. A sheet
 * callback reports expansion changes through handleExpanded. Expanding on start works on the
 * dialog's material bottom sheet container.
 */
package com.bellenor.obdenia.activity.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: the subclass inflates its binding and sets up views, listeners and
 * observers; needExpand opens the sheet fully when it is shown.
 */
abstract class BaseBottomFragment<VB : ViewBinding, VM : ViewModel> : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    protected val binding: VB
        get() = _binding!!

    abstract val model: VM

    open var needExpand: Boolean = false

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): VB

    protected open fun initViews(view: View) {}

    protected open fun initListeners(view: View) {}

    protected open fun initObservers(view: View) {}

    /**
     * Called when the sheet becomes fully expanded (true) or leaves that state (false).
     */
    protected open fun handleExpanded(expanded: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attach is false because the fragment machinery adds the returned root view itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initListeners(view)
        initObservers(view)

        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Fires on every state change, so handleExpanded(false) also arrives for dragging,
            // settling, collapsed and hidden states, not only when the sheet leaves the expanded
            // state.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleExpanded(newState == BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the sheet is expanded again each time the fragment starts.
        if (needExpand) expand()
    }

    protected fun expand() {
        // Returns without doing anything if the dialog or its bottom sheet container does not
        // exist yet.
        val sheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).apply {
            // With skipCollapsed set, dragging the sheet down from expanded hides it instead of
            // stopping at the collapsed height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the old view tree after its view is destroyed.
        _binding = null
    }
}
