package ixtatro.tamrin.nedev;

import android.app.Activity;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.j.LoadListener;

/**
 * Told by the viewer when a reader's book can't be opened: says so and closes that reader.
 */
public class PdfLoadListener implements LoadListener {

    private final Activity activity;

    public PdfLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(Throwable cause) {
        Toast.makeText(activity, "کتاب باز نشد", Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
