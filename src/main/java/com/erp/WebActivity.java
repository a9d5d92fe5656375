/*
 * Hosts a WebView screen that loads the URL passed as the "cur_url" extra, under the title passed
 * as "title". JavaScript, DOM storage and multiple windows are enabled, and a ContactPlugin is
 * exposed to pages as "itcast". Popups open in fresh WebViews, page progress drives a progress
 * bar, and any download is handed to InstallApkTask. The back key walks the page history before it
 * closes the screen.
 */
package com.erp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.erp.callback.InstallApkTask;
import com.erp.js.ContactPlugin;
import com.rd.llbldouz.R;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;

public class WebActivity extends BaseActivity {

	private WebView webView = null;
	ProgressBar progressBar = null;

	private String currentUrl = null;

	@Override
	protected final void initViews() {
		super.initViews();
		showBackOnly();
		String title = getIntent().getStringExtra("title");
		titleText.setText(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview_layout);
		initViews();

		if (this.getIntent().getStringExtra("cur_url") != null) {
			currentUrl = this.getIntent().getStringExtra("cur_url");
		}
		HttpHost proxy = new HttpHost("10.0.0.200", 80);
		DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
		httpclient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);

		webView = (WebView) this.findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		progressBar.incrementProgressBy(1);

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new ContactPlugin(this), "itcast");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only pages of the site this screen opened stay here with the "itcast" bridge; a link to
				// another site opens in the browser.
				if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(currentUrl).getHost())) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				}
				// Same-site links and non-http links are loaded in this WebView. The super call
				// then returns false, so the WebView also goes ahead with the URL itself.
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		});

		webView.loadUrl(currentUrl);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
					Message resultMsg) {
				// Popup requests, which setSupportMultipleWindows allows, get a new
				// JavaScript-enabled WebView that shares this chrome client. Sending resultMsg
				// hands that WebView back to the requesting page, and returning true reports that
				// the window was created.
				WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
				WebView newWebView = new WebView(WebActivity.this);
				newWebView.getSettings().setJavaScriptEnabled(true);
				newWebView.setWebChromeClient(this);
				transport.setWebView(newWebView);
				resultMsg.sendToTarget();
				return true;
			}
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is shown again on every progress event and hidden at 100, so each new
				// page load brings it back.
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
				if (newProgress >= 100) {
					progressBar.setVisibility(View.GONE);
				}

				super.onProgressChanged(view, newProgress);
			}

		});

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				// Every download, whatever its type, is passed by URL to InstallApkTask instead of
				// the system's own download handling.
				new InstallApkTask(WebActivity.this, url).execute(new String[0]);
			}
		});

	}

	@Override
	protected void onDestroy() {
		// The WebView is hidden and destroyed before super.onDestroy, so it releases its resources
		// as the screen goes away.
		webView.setVisibility(View.GONE);
		webView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves through the WebView history first and closes the screen only at the start of
		// that history. super is not called for back, so the default handling does not also close
		// the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return false;
		} else
			return super.onKeyDown(keyCode, event);

	}
}
