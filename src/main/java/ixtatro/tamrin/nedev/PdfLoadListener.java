/*
 * When the viewer reports a load error, shows a long toast and finishes the activity given at
 * construction, so a reader whose book fails to open closes.
 */
package ixtatro.tamrin.nedev;

import android.app.Activity;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

/**
 * Told by the viewer when a reader's book can't be opened: says so and closes that reader.
 */
public class PdfLoadListener implements OnErrorListener {

    private final Activity activity;

    public PdfLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        Toast.makeText(activity, "کتاب باز نشد", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
