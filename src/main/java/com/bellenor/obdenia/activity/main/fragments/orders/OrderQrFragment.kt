/*
 * Shows the QR codes of one order as swipeable pages with a dot indicator, and downloads or opens
 * a PDF ticket for the page in view. The order comes from the navigation arguments and is handed
 * to OrderViewModel, whose qrInfo list drives both the pager adapter and the dots, while page
 * changes repaint the dots. A PDF tap reuses a ticket file already in the public Downloads/tickets
 * folder. Otherwise it enqueues the file with DownloadManager and opens it when the matching
 * completion broadcast arrives. That receiver is registered only between onResume and onPause, so
 * a download that completes while the fragment is paused does not open the viewer.
 */
package com.bellenor.obdenia.activity.main.fragments.orders

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.bellenor.obdenia.activity.base.BaseFragment
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.common.GlobalContext

import eu.obdenia.app.R
import eu.obdenia.app.databinding.FragmentOrderQrBinding

import java.io.File

import kotlin.math.min

import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderQrFragment : BaseFragment() {

    private var _binding: FragmentOrderQrBinding? = null
    /**
     * The view is nullable, so every access below goes through safe calls and does nothing when no
     * view is inflated.
     */
    private val binding: FragmentOrderQrBinding?
        get() = _binding

    private val model: OrderViewModel by viewModel()
    private val args: OrderQrFragmentArgs by navArgs()

    /**
     * Id of the last enqueued download, with -1 meaning none yet. Only one download is tracked, so
     * a second tap replaces both this id and ticket.
     */
    private var downloadId: Long = -1
    private var ticket: File? = null

    /**
     * Compares the id in each DOWNLOAD_COMPLETE broadcast with downloadId and opens the stored
     * ticket file only for the download this fragment enqueued last.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1).also {
                if (downloadId == it) {
                    ticket?.also { f -> showPdfTicket(f, ctx) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentOrderQrBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews(view)
        initListeners(view)
        initObservers(view)

        setBackDispatcher()
    }

    /**
     * Back leaves the whole hosting activity instead of popping this fragment.
     */
    override fun back(ctx: Context) {
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("android.intent.action.DOWNLOAD_COMPLETE")
        // From API 33 the activity is given the exported flag directly, while earlier versions go
        // through ContextCompat with the same flag.
        if (Build.VERSION.SDK_INT >= 33) {
            activity?.registerReceiver(onDownloadComplete, filter, ContextCompat.RECEIVER_EXPORTED)
        } else {
            activity?.let { ContextCompat.registerReceiver(it, onDownloadComplete, filter, ContextCompat.RECEIVER_EXPORTED) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume.
        activity?.unregisterReceiver(onDownloadComplete)
    }

    private fun initViews(view: View) {
        // Without an order argument the activity is finished and initOrder is skipped. The lambda
        // is invoked at once so that back runs before the return.
        val order = args.orderResponse ?: return {
            back(view.context)
        }()
        model.initOrder(order)
    }

    private fun initListeners(view: View) {
        binding?.run {
            ivBack.setOnClickListener { back(view.context) }
            vPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    invalidateDots(position)
                }
            })

            // Takes the qrInfo entry for the current page. getOrNull makes the tap do nothing when
            // the list is missing or shorter than the page index.
            ivPdf.setOnClickListener {
                val security = model.qrInfo.value?.getOrNull(vPager.currentItem ?: 0)
                    ?: return@setOnClickListener
                downloadAndShowPdfTicket(view.context, security.id, security.security)
            }
            ivWallet.setOnClickListener {
                val security = model.qrInfo.value?.getOrNull(vPager.currentItem ?: 0)
                    ?: return@setOnClickListener
            }
        }
    }

    private fun initObservers(view: View) {
        model.qrInfo.observe(viewLifecycleOwner) {
            // Each emission installs a new adapter and rebuilds the dots, and a null list is shown
            // as empty.
            binding?.vPager?.adapter = QrAdapter(it ?: emptyList())
            createDots(view, it?.size ?: 0)
        }
    }

    private fun createDots(view: View, count: Int) {
        binding?.vDots?.removeAllViews()
        if (count > 1) {
            // At most ten dots are drawn, each 8dp square with 4dp of margin on each side, so 25
            // pages still produce 10 dots.
            val realCount = min(10, count)
            repeat(realCount) {
                binding?.vDots?.addView(
                    View(
                        view.context,
                    ).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            dpToPx(8),
                            dpToPx(8),
                        ).apply {
                            marginStart = dpToPx(4)
                            marginEnd = dpToPx(4)
                        }
                    },
                )
            }
            // Paints the first dot as the active one.
            invalidateDots(0)
        }
        // With more than one page, a 40dp end padding and disabled clipping let the next page show
        // at the edge, and two offscreen pages are kept laid out. A single page fills the full
        // width.
        binding?.vPager?.let { vPager ->
            vPager.clipToPadding = false
            vPager.clipChildren = false
            if (count > 1) {
                vPager.setPadding(0, 0, dpToPx(40), 0)
                vPager.offscreenPageLimit = 2
            } else {
                vPager.setPadding(0, 0, 0, 0)
            }
        }
    }

    private fun invalidateDots(position: Int) {
        binding?.vDots?.childCount?.takeIf { it > 0 }?.let { count ->
            repeat(count) {
                binding?.vDots?.getChildAt(it)?.apply {
                    // Every dot except the one at position gets the inactive drawable. For
                    // example, position 2 with 5 dots paints dot 2 active and dots 0, 1, 3 and 4
                    // inactive.
                    if (position != it && position < count) {
                        setBackgroundResource(R.drawable.ic_qr_dot)
                    } else {
                        setBackgroundResource(R.drawable.ic_qr_dot_active)
                    }
                }
            }
        }
    }

    private fun downloadAndShowPdfTicket(ctx: Context, orderId: String, orderSecurity: String) {
        // On API 32 and lower a missing permission triggers a request, and this tap ends here.
        if (!haveStoragePermission(ctx)) return

        // A null file means the Downloads folder could not be resolved, which is reported in an
        // alert.
        val ticketFile = tryGetTicketPdfFile(orderId) ?: return {
            openInfoAlertCloseable(getString(R.string.order_pdf_err_external_storage), null, 3)
        }()
        // An existing file is treated as already downloaded and opened directly, so the ticket for
        // an order id is fetched only when it is not yet on disk.
        if (!ticketFile.exists()) {
            // The URL is the server base with the PDF path, plus the ticket id, the security value
            // and the current language as query parameters.
            val url = Uri.parse(GlobalContext.get()!!.SERVER_URL)
                .buildUpon()
                .path(getString(R.string.app_api_pdf))
                .appendQueryParameter("ticket_id", orderId)
                .appendQueryParameter("security", orderSecurity)
                .appendQueryParameter(
                    "lang",
                    GlobalContext.get()!!.currentLangAbbrev,
                ).build()
            // Stored before enqueueing so the completion receiver knows which file to open.
            ticket = ticketFile
            val downloadManager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request: DownloadManager.Request = DownloadManager.Request(url)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(ticketFile.name)
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(ticketFile))
            // If enqueueing throws, the error is only printed and nothing is shown to the user.
            try {
                downloadId = downloadManager.enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showPdfTicket(ticketFile, ctx)
        }
    }

    private fun haveStoragePermission(ctx: Context): Boolean {
        // The permission is checked and requested, with request code 1, only up to API 32. Newer
        // versions pass straight through.
        return if (Build.VERSION.SDK_INT <= 32) {
            if (ContextCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                true
            } else {
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1,
                    )
                }
                false
            }
        } else {
            true
        }
    }

    /**
     * Names the file after the order id, so order 123 becomes tickets/123.pdf. Any exception
     * yields null.
     */
    private fun tryGetTicketPdfFile(orderId: String): File? {
        return try {
            tryGetDocumentsDir()?.let { File(it, "$orderId.pdf") }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Creates the tickets subfolder of the public Downloads directory if it is absent. An
     * exception while resolving it yields null.
     */
    private fun tryGetDocumentsDir(): File? {
        return try {
            File(
                "${
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS,
                    ).absolutePath
                }/tickets",
            ).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Shares the file through the app's FileProvider authority so the viewer receives a content
     * URI with granted access. If no app handles PDFs, or the path lies outside the provider's
     * configuration, the exception shows a generic error alert.
     */
    private fun showPdfTicket(ticketFile: File, ctx: Context) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(
                        FileProvider.getUriForFile(
                            ctx,
                            "eu.obdenia.app.fileprovider",
                            ticketFile,
                        ),
                        "application/pdf",
                    )
                    flags =
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                },
            )
        } catch (e: Exception) {
            openInfoAlertCloseable(getString(R.string.err_unknown_error), null, 3)
        }
    }
}
