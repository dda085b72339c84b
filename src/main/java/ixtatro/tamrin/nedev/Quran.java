/*
 * Shows the bundled quran.pdf asset in a PDFView and returns the reader to the page saved last
 * time. onCreate reads the saved index from "shpre" under "Quran" when Sett.resumeAtSavedPage
 * allows, decodes the password, and loads the asset. The layout, horizontal with snapping or plain
 * vertical, follows Sett.horizontalReading. The background colour and keep-screen-on are read from
 * the "Sett" preferences. A jump dialog maps a typed 1-based page number to a viewer index, and
 * the back key and back icon both save the current page under "Quran" before finishing.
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
 * Passed to onPageChange during onCreate, so the viewer reports each change of current page
 * through onPageChanged.
 */
public class Quran extends Activity implements OnPageChangeListener {

    /**
     * Assigned in onCreate once the layout exists; the listeners and both exit paths call it, so
     * they need onCreate to have finished.
     */
    private PDFView pdfView;
    /**
     * Asset name handed to fromAsset by both loading branches.
     */
    private String assetName = "quran.pdf";
    /**
     * Set in onCreate by decoding a Base64 literal and used by password() during load; null if the
     * decode throws.
     */
    String pdfPassword;
    /**
     * Zero-based page index: 0 initially, the saved page when resuming, then each jump's target
     * (entering 50 stores 49).
     */
    private int pageIndex =0;
    /**
     * Taken from "colBg" in onCreate and applied to the PDFView; white, Color.rgb(255,255,255),
     * when nothing is stored.
     */
    public int backgroundColor;

    /**
     * Night mode is turned on only when Sett.nightMode returns true. It is never turned off here.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The setting is checked afresh on each page change, so enabling it applies from the
        // following page.
        if (Sett.nightMode(getApplicationContext())){
            pdfView.setNightMode(true);
        }
    }

    /**
     * Skips super.onBackPressed; the page save and finish() replace it.
     */
    @Override
    public void onBackPressed() {
        // commit() writes before returning, so the page is saved before the screen closes; "Quran"
        // must equal the key read in onCreate.
        SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
        editor.putInt("Quran", pdfView.getCurrentPage());
        editor.commit();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before findViewById; without it pdfView would be null and every call on it would
        // throw.
        setContentView(R.layout.pdf_layout);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // On API 21 or newer, the status and navigation bars become transparent over a toolbar_bg
        // background; the system-bar flag is required for the bar colours to apply.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(background);
        }
        // If Sett.resumeAtSavedPage is false the saved page is skipped and reading begins at index 0.
        // The key must match the one written on exit.
        if (Sett.resumeAtSavedPage(getApplicationContext()))
        {
            // getInt returns the current pageIndex, 0, when no page has been saved.
            pageIndex = getSharedPreferences("shpre",Context.MODE_PRIVATE).getInt("Quran",pageIndex);
        }

        // Password of the bundled PDF, kept Base64-encoded
        byte[] data = Base64.decode("dGFtYTQ2MjI0OTc4Lg==", Base64.DEFAULT);
        // UTF-8 support is mandatory on every Java platform, so the catch should never run. The
        // password is needed before the builder that follows; both of its branches set
        // onPageChange, defaultPage and the error listener, and only the horizontal one adds
        // swiping, snapping, auto spacing and fling.
        try {
            pdfPassword = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        (Sett.horizontalReading(getApplicationContext()) ?
                pdfView.fromAsset(assetName)
                        .onPageChange(this).onError(new PdfLoadListener(Quran.this))
                        .swipeHorizontal(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .defaultPage(pageIndex).pageFling(true):
                pdfView.fromAsset(assetName)
                        .onPageChange(this)
                        .defaultPage(pageIndex)
                        .onError(new PdfLoadListener(Quran.this)))
                .c(true).password(pdfPassword).load();

        // "Sett" stores display options, kept apart from "shpre", which stores pages.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);
        backgroundColor = settings.getInt("colBg", Color.rgb(255,255,255));
        pdfView.setBackgroundColor(backgroundColor);

        // Each tap makes a fresh dialog and EditText, sharing only pageIndex and pdfView with the
        // activity.
        final ImageView btnJump = (ImageView) findViewById(R.id.btnJump);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Quran.this,R.style.custom_window);
                dialog.setContentView(R.layout.jump);
                dialog.setTitle("انتخاب صفحه");
                Window window = dialog.getWindow();
                // Clearing these flags lets the EditText take focus and receive the keyboard,
                // which the next call shows right away.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();

                final EditText goEdt= (EditText) dialog.findViewById(R.id.goEdt);
                goEdt.requestFocus();

                Button btnGo= (Button) dialog.findViewById(R.id.goBtn);
                btnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input only clears the field; the dialog remains open.
                        if (goEdt.getText().length()>0){
                            // Input counts pages from 1: after trim, one is subtracted, so "100"
                            // gives index 99.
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
                        // Returns true for every action, marking each as handled, but only Done
                        // jumps.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Done with an empty field leaves the page and the dialog untouched.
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


        // An unsaved "silent?" defaults to true, so the screen is kept on unless the setting says
        // otherwise.
        boolean silent = settings.getBoolean("silent?", true);
        if (silent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Mirrors onBackPressed with the same key, so either exit stores the same page.
        ImageView backBtn = (ImageView) findViewById(R.id.btnBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
                editor.putInt("Quran", pdfView.getCurrentPage());
                editor.commit();

                finish();

            }
        });
    }
}
