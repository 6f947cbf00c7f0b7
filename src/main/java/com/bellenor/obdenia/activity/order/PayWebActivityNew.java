/*
 * Shows a payment page in a WebView added at runtime to the base activity's middle layout, and
 * reports whether the flow reached a completion page. The start URL comes from the intent built by
 * createIntent. As pages start or finish, the WebViewClient compares their URLs with the server's
 * booking path, GC.SERVER_URL_FOR_BOOKING and fixed substrings; on a match it stops loading and
 * calls orderWasPaidAfterAlertAction, which logs a buy_ticket event and finishes with RESULT_OK
 * and the order id. Back presses, the toolbar back button and an order portal page finish with
 * RESULT_CANCELED, and handleUrl passes links that are not http or https to other apps.
 */
package com.bellenor.obdenia.activity.order;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.AdResponse;
import com.bellenor.obdenia.common.AuthSidRequests;
import com.bellenor.obdenia.common.GlobalContext;

import eu.obdenia.app.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class PayWebActivityNew extends BaseActivityNew {
	/**
	 * Intent extra keys; createIntent writes the URL, order, security id and date extras, and the
	 * activity reads them back from getIntent.
	 */
	private final static String
			BUNDLE_URL = "BUNDLE_URL"
			, BUNDLE_ORDER = "BUNDLE_ORDER"
			, SECURITY_ORDER_ID  = "SECURITY_ORDER_ID"
			, BUNDLE_DATE = "BUNDLE_DATE"
			, DIALOG_PROMPT_EXIT = "DIALOG_PROMPT_EXIT";

	/**
	 * Request code for which a RESULT_OK reply whose ALERT_RESULT extra equals PRESSED_OK_BUTTON
	 * closes the activity as cancelled.
	 */
	private final static int DIALOG_PROMPT_EXIT_INT = 7891;

	/**
	 * Request code that completes the order as paid in onActivityResult, whatever the result code.
	 */
	int ORDER_WAS_PAID_AFTER_ALERT = 3344;

	/**
	 * The security order id is wrapped in its own Bundle under SECURITY_ORDER_ID, so a reader
	 * needs getBundleExtra and then getParcelable with the same key.
	 */
	@NonNull
	public static Intent createIntent(@NonNull Context androidContext, @NonNull String bookingUrl, String orderId, AdResponse securityOrderId, String date) {
		var res = new Intent(androidContext, PayWebActivityNew.class);
		res.putExtra(BUNDLE_URL, bookingUrl);
		res.putExtra(BUNDLE_ORDER, orderId);
		var bundle = new Bundle();
		bundle.putParcelable(SECURITY_ORDER_ID, securityOrderId);
		res.putExtra(SECURITY_ORDER_ID, bundle);
		Log.i("zxcxvvxcvxcv__rek", bundle.toString());
		res.putExtra(BUNDLE_DATE, date);
		return res;
	}

	@Override
	public void initialActivityConfig() {
		hideTopLogo(true);
		hideAdditionalMiddleMargin(true);
		hideTopBackgroundPart(true);
		hideMidContentTitle(true);
		hideBottomBarLayout(true);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The server URL with its path replaced by "booking"; any page URL starting with it counts
		// as completed.
		var getBooking = Uri.parse(GlobalContext.get().SERVER_URL).buildUpon().path("booking").build();
		final var booking = getBooking.toString();

		hideRightSocialButton(true);
		setActivityTitle(getString(R.string.order_pay));

		var webView = new WebView(this);

		// The default scroll content is hidden, and the WebView is added to the middle layout at
		// match-parent size.
		thisBaseViewMidScroll.setVisibility(View.GONE);
		middlePartLayoutRoot.setVisibility(View.VISIBLE);
		middlePartLayoutRoot.addView(webView);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setLayoutParams(
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		var webSettings = webView.getSettings();
		webView.getSettings().setDomStorageEnabled(true);
		// Enable Javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// File URLs get no access to other file or universal origins, while JavaScript and DOM
		// storage stay enabled for the page.
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);


		webView.setWebViewClient(new WebViewClient() {
			// Substrings that mark a completed flow; a URL containing any of them is treated like
			// the booking URL.
			final String BOOKING_STRING = "booking", ZAKAZ_INFO_STRING = "deal_zakaz_info", PAYMENT = "obdenia.eu/payment?";

			// Both overloads go through handleUrl: this String form on older API levels, the
			// request form from API N on.
			@SuppressWarnings("deprecation")
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return handleUrl(url, view);
			}

			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				String url = request.getUrl().toString();
				return handleUrl(url, view);
			}


			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				if (isFinishing()) return;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Caught when the page starts, so the matching page is stopped before it renders;
				// onPageFinished repeats the same test.
				if (url.startsWith(booking) || url.contains(GC.SERVER_URL_FOR_BOOKING) || url.contains(BOOKING_STRING) || url.contains(ZAKAZ_INFO_STRING) || url.contains(PAYMENT)){
					view.stopLoading();
					orderWasPaidAfterAlertAction(true);
				}
			}


			@Override
			public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

				AlertDialog.Builder builder = new AlertDialog.Builder(PayWebActivityNew.this);
				builder.setMessage(R.string.notification_error_ssl_cert_invalid);
				builder.setPositiveButton("continue", (DialogInterface dialog, int which) -> handler.proceed());
				builder.setNegativeButton("cancel", (DialogInterface dialog, int which) -> handler.cancel());
				final AlertDialog dialog = builder.create();
				dialog.show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Exceptions in the check are printed rather than thrown out of the WebView
				// callback; a URL containing /portal/order closes the activity as cancelled.
				try {
					Log.i("OnPageFinished", "" + url);
					if (url.startsWith(booking) || url.contains(GC.SERVER_URL_FOR_BOOKING) || url.contains(BOOKING_STRING) || url.contains(ZAKAZ_INFO_STRING) || url.contains(PAYMENT)){
						view.stopLoading();
						orderWasPaidAfterAlertAction(true);
					} else
					if (url.contains("/portal/order")) exitActivity();
				} catch (Exception e) { e.printStackTrace(); }
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress is scaled by 100 (50 becomes 5000), and the loader shows for 0 to 99
				// and hides at 100.
				setSupportProgress(newProgress * 100);
				if (newProgress >= 0 && newProgress < 100) {
					showLoader();
				} else {
					hideLoader();
				}
			}
		});
		// Only the first creation loads the start URL; when saved state exists, nothing is loaded
		// here.
		if (savedInstanceState == null) {
			webView.loadUrl(getIntent().getStringExtra(BUNDLE_URL));
		}
		// Cancelled is the default result until a completion URL replaces it with RESULT_OK.
		setResult(Activity.RESULT_CANCELED);
		setListenerBackLeftButton(v -> exitActivity());
	}

	/**
	 * Logs buy_ticket with order_id, date_from and the user card id as externalCustomerId, then
	 * returns the order id as ORDER_PAID_ID with RESULT_OK and finishes.
	 */
	public void orderWasPaidAfterAlertAction(boolean orderWasPaid) {
		var orderId = getIntent().getStringExtra(BUNDLE_ORDER);
		var stringBundle = getIntent().getBundleExtra(SECURITY_ORDER_ID);
		var originDate = getIntent().getStringExtra(BUNDLE_DATE);

		Map<String, String> params = new HashMap<>();
		params.put("order_id", orderId);
		params.put("date_from", originDate);
		params.put("externalCustomerId", AuthSidRequests.getUserCardId());
		getViewModel().log("buy_ticket",params);

		var res = new Intent();
		res.putExtra("ORDER_PAID_ID", orderId);
		setResult(Activity.RESULT_OK, res);
		finish();
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Adds a marker entry to the saved state; onCreate only tests whether saved state exists.
		outState.putBoolean("tmp", true);
	}

	@Override
	public void onBackPressed() {
		exitActivity();
	}

	public void exitActivity() {
		setResult(Activity.RESULT_CANCELED);
		finish();
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This request code completes the order whatever resultCode is; the RESULT_OK branch below
		// needs non-null data because it calls getExtras on it.
		if (requestCode == ORDER_WAS_PAID_AFTER_ALERT) {
			orderWasPaidAfterAlertAction(true);
		}
		if (resultCode == Activity.RESULT_OK) {
			var bundle = data.getExtras();
			if (requestCode == DIALOG_PROMPT_EXIT_INT) {
				if (Objects.requireNonNull(bundle).getString("ALERT_RESULT").equals("PRESSED_OK_BUTTON")) {
					setResult(Activity.RESULT_CANCELED);
					finish();
				}
			}
		}
	}

	/**
	 * Returns false for http and https so the WebView loads them itself; any other scheme is
	 * handled here and returns true, so the WebView never loads it, even when no app takes it.
	 */
	private boolean handleUrl(String url, WebView webview) {
		if (URLUtil.isNetworkUrl(url)) {
			return false;
		}
		// intent: URLs are parsed, limited to browsable activities and stripped of component and
		// selector; then the direct intent, the fallback URL, the installed target package and the
		// store page are tried in that order.
		if (url.startsWith("intent:")) {
			try {
				var intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
					return true;
				}
				// try to find fallback url
				var fallbackUrl = intent.getStringExtra("browser_fallback_url");
				if (fallbackUrl != null) {
					webview.loadUrl(fallbackUrl);
					return true;
				}
				// launch the target package if it is installed
				var marketIntent = getPackageManager().getLaunchIntentForPackage(intent.getPackage());
				if (marketIntent != null) {
					startActivity(marketIntent);
					return true;
				}
				// invite to install
				marketIntent = new Intent(Intent.ACTION_VIEW).setData(
						Uri.parse("market://details?id=" + intent.getPackage()));
				if (marketIntent.resolveActivity(getPackageManager()) != null) {
					startActivity(marketIntent);
					return true;
				}
			} catch (Exception e) {
				// A parse or launch failure shows a short toast and still returns true.
				Toast.makeText(this, "Unknown intent", Toast.LENGTH_SHORT).show();
			}
		} else {
			try {
				// Other schemes are opened with ACTION_VIEW; if no app handles the URL,
				// startActivity throws and a toast is shown instead.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "Unknown application", Toast.LENGTH_SHORT).show();
			}
		}
		return true;
	}
}
