/*
 * Mirrors a WebView's load progress on a ProgressBar: a value of 100 hides the bar, and any lower
 * value shows it again and sets its progress. A null bar makes every update a no-op.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 网页进度
 */
public class WebProgressClient extends WebChromeClient {
    public final WebHost host;
    public final ProgressBar progressBar;

    public WebProgressClient(WebHost host, ProgressBar progressBar) {
        this.host = host;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            if (progressBar != null) {
                // Only exactly 100 hides the bar. For example, 40 then 100 shows 40 and then
                // hides, and a later 10 for a new page shows the bar again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        } catch (Exception e) {

        }
        // Runs after the bar update, and still runs when that update threw, since the exception is
        // swallowed above.
        super.onProgressChanged(view, newProgress);
    }

}
