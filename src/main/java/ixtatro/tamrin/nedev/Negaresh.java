/*
 * Shows the bundled negaresh.pdf asset in a PDFView and resumes at the page saved on the last
 * exit. onCreate reads the saved index from "shpre" under "Negaresh" when Sett.resumeAtSavedPage
 * allows, decodes the password, and loads the asset with a horizontal snapping setup or the
 * default vertical one, as Sett.horizontalReading chooses. The background colour and
 * keep-screen-on flag come from the "Sett" preferences. A jump dialog converts a typed 1-based
 * page number into a viewer index. The back key and the on-screen back button both write the
 * current page under "Negaresh" and then finish.
 */
package ixtatro.tamrin.nedev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.UnsupportedEncodingException;

/**
 * Passes itself to onPageChange in onCreate, so the viewer calls onPageChanged each time the
 * current page changes.
 */
public class Negaresh extends Activity implements OnPageChangeListener {

    /**
     * Found in onCreate after setContentView; the listeners and both exit paths rely on it, so
     * they can only work once onCreate has run.
     */
    private PDFView pdfView;
    /**
     * Asset name used by fromAsset in both loading branches.
     */
    private String assetName = "negaresh.pdf";
    /**
     * Set in onCreate from a decoded Base64 literal and given to password() during loading; it
     * stays null if the decode throws.
     */
    String pdfPassword;
    /**
     * Zero-based page index: 0 at first, then the saved page when resuming, then the target of
     * each jump (entering 3 stores 2).
     */
    private int pageIndex =0;
    /**
     * Read from "colBg" in onCreate and applied to the PDFView; white, Color.rgb(255,255,255), if
     * the key was never written.
     */
    public int backgroundColor;

    /**
     * Switches the viewer to night mode only when Sett.nightMode returns true. It never switches it
     * off.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Re-read on every page change, so turning the setting on applies from the next page
        // without restarting the screen.
        if (Sett.nightMode(getApplicationContext())){
            pdfView.setNightMode(true);
        }
    }

    /**
     * super.onBackPressed is not called; the save and finish() stand in for the default behaviour.
     */
    @Override
    public void onBackPressed() {
        // commit() is synchronous, so the page is stored before the screen closes; "Negaresh" must
        // stay identical to the key read in onCreate.
        SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
        editor.putInt("Negaresh", pdfView.getCurrentPage());
        editor.commit();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come first, or findViewById would return null and every use of
        // pdfView would throw.
        setContentView(R.layout.pdf_layout);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // From API 21, the status and navigation bars are made transparent over a toolbar_bg
        // window background; the system-bar flag is needed for the bar colours to take effect.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(background);
        }
        // The saved page is used only when Sett.resumeAtSavedPage is true. Otherwise reading starts
        // at index 0. The key is case-sensitive and must equal the saved one.
        if (Sett.resumeAtSavedPage(getApplicationContext()))
        {
            // When no page was saved yet, getInt returns the current pageIndex, which is still 0.
            pageIndex = getSharedPreferences("shpre",Context.MODE_PRIVATE).getInt("Negaresh",pageIndex);
        }

        // Password of the bundled PDF, kept Base64-encoded
        byte[] data = Base64.decode("dGFtYTQ2MjI0OTc4Lg==", Base64.DEFAULT);
        // UTF-8 is required on every Java platform, so the catch should not trigger. pdfPassword
        // must be set before the builder below uses it; the two builder branches share
        // onPageChange, defaultPage and the error listener, and the horizontal one also turns on
        // swiping, page snap, auto spacing and fling.
        try {
            pdfPassword = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        (Sett.horizontalReading(getApplicationContext()) ?
                pdfView.fromAsset(assetName)
                        .onPageChange(this).onError(new PdfLoadListener(Negaresh.this))
                        .swipeHorizontal(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .defaultPage(pageIndex).pageFling(true):
                pdfView.fromAsset(assetName)
                        .onPageChange(this)
                        .defaultPage(pageIndex)
                        .onError(new PdfLoadListener(Negaresh.this)))
                .c(true).password(pdfPassword).load();

        // The "Sett" file keeps display settings, separate from "shpre", which keeps saved pages.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);
        backgroundColor = settings.getInt("colBg", Color.rgb(255,255,255));
        pdfView.setBackgroundColor(backgroundColor);

        // Every tap creates a fresh dialog and EditText; pageIndex and pdfView are the only state
        // it shares with the activity.
        final ImageView btnJump = (ImageView) findViewById(R.id.btnJump);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Negaresh.this,R.style.custom_window);
                dialog.setContentView(R.layout.jump);
                dialog.setTitle("انتخاب صفحه");
                Window window = dialog.getWindow();
                // Removing these flags lets the EditText in the dialog gain focus and get the soft
                // keyboard, which the following line forces open on display.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();

                final EditText goEdt= (EditText) dialog.findViewById(R.id.goEdt);
                goEdt.requestFocus();

                Button btnGo= (Button) dialog.findViewById(R.id.goBtn);
                btnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With nothing typed, the field is just cleared and the dialog stays up.
                        if (goEdt.getText().length()>0){
                            // The user types a 1-based page; after trim, one is subtracted to get
                            // the viewer's index, so "20" becomes 19.
                            pageIndex = (Integer.parseInt(goEdt.getText().toString().trim())-1);
                            pdfView.jumpTo(pageIndex);
                            dialog.dismiss();
                        }
                        goEdt.setText("");
                    }
                });

                goEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // All actions return true and count as handled, but only Done performs a
                        // jump.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Pressing Done on an empty field does nothing and leaves the dialog
                            // open.
                            if (goEdt.getText().length()<1){
                                return true;
                            }
                            else {
                                pageIndex = (Integer.parseInt(goEdt.getText().toString().trim())-1);
                                pdfView.jumpTo(pageIndex);
                                goEdt.setText("");
                                dialog.dismiss();
                            }

                            return true;
                        }
                        return true;
                    }
                });
            }
        });


        // If "silent?" has never been saved it is treated as true, keeping the screen on by
        // default.
        boolean silent = settings.getBoolean("silent?", true);
        if (silent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Same steps as onBackPressed, with the same key, so either way out records the same
        // resume page.
        ImageView backBtn = (ImageView) findViewById(R.id.btnBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
                editor.putInt("Negaresh", pdfView.getCurrentPage());
                editor.commit();

                finish();

            }
        });
    }
}
