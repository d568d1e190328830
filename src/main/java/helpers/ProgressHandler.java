/*
 * Turns download progress into updates of an AppComponent's dialog, writing one integer percentage
 * to both its bar and its text.
 */
package helpers;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import app.holder.AppComponent;
import bindings.ProgressDialogBinding;

/**
 * Shows the update download's progress (AppComponent.startDownload) in the AppComponent's dialog:
 * the percentage on its bar and as "N %" text. Kind 2 is the only kind built.
 */
public final class ProgressHandler implements OnProgressListener {
    public final int kind;
    public final AppComponent target;

    public ProgressHandler(int kind, AppComponent target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(Progress progress) {
        ProgressDialogBinding binding = (ProgressDialogBinding) target.delegate;
        // Multiplies before dividing so integer division keeps the percentage.
        int percent = (int) ((progress.currentBytes * 100) / progress.totalBytes);
        // For 512 of 2048 bytes, 51200 / 2048 gives 25, shown as "25 %"; the long arithmetic keeps
        // large sizes from overflowing before the cast.
        binding.progressBar.setProgress(percent);
        binding.progressText.setText(percent + " %");
    }
}
