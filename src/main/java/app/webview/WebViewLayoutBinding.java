/*
 * View binding for restricted_browser. inflate builds the tree without a parent, looks up the
 * progress bar and web view by id, and returns a binding that holds them with the root. If either
 * view is absent, it throws NullPointerException naming the missing id's resource.
 */
package app.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.root.HasRootView;

/** View binding for a layout with a progress bar and a web view. */
public final class WebViewLayoutBinding implements HasRootView {

  @NonNull
  public final ConstraintLayout rootView;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final WebView webView;

  public WebViewLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.restricted_browser, null, false);
    // id tracks the lookup in progress: progressBar first, then webView. After the block it names
    // whichever lookup failed.
    int id;
    missingId:
    {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar != null) {
        id = R.id.webView;
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        if (webView != null) {
          return new WebViewLayoutBinding((ConstraintLayout) rootView, progressBar, webView);
        }
      } else {
        // Breaking out skips straight to the error. When webView is null, the block ends normally
        // and reaches the same throw, with id already set to R.id.webView.
        break missingId;
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
