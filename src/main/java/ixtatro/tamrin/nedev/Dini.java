/*
 * Shows one bundled, password-protected PDF and remembers the page the reader stopped on. onCreate
 * reads the reading switches from Sett and restores the zero-based page saved under "Dini" in
 * "shpre" when resuming is on. It then loads the viewer with this activity as its page-change
 * listener. The jump dialog and both exit paths (system back and the back button) work through the
 * shared pdfView and pageIndex, and both exits write the current page back under that same key.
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
 * Reader for the bundled "dini.pdf". The last page shown is kept under "Dini" in the "shpre"
 * preferences.
 */
public class Dini extends Activity implements OnPageChangeListener {

    private PDFView pdfView;
    private String assetName = "dini.pdf";
    String pdfPassword;
    /**
     * Zero-based page the viewer opens at, and the last page the jump dialog asked for; users type
     * one-based numbers, so typing 5 stores 4.
     */
    private int pageIndex =0;
    public int backgroundColor;


    /**
     * Night mode is applied again on every page change and is only ever switched on here; with the
     * setting off, nothing touches it.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        if (Sett.nightMode(getApplicationContext())){
            pdfView.setNightMode(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Stores the zero-based current page under "Dini", the key onCreate reads back; commit
        // writes synchronously, so the page is stored before finish() closes the screen.
        SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
        editor.putInt("Dini", pdfView.getCurrentPage());
        editor.commit();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_layout);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // From Lollipop on, the status and navigation bars are made transparent and drawn over the
        // toolbar_bg window background.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(background);
        }
        // The saved page is read only when resuming is on; a missing key falls back to pageIndex,
        // still 0, so a first opening starts at the first page.
        if (Sett.resumeAtSavedPage(getApplicationContext()))
        {
            pageIndex = getSharedPreferences("shpre",Context.MODE_PRIVATE).getInt("Dini",pageIndex);
        }

        // The decoded bytes, read as UTF-8, become pdfPassword. The load statement below always
        // ends with that password. It adds swipe, snap, spacing and fling only when horizontal
        // reading is on, and in both modes it opens at pageIndex and sends load failures to
        // PdfLoadListener.
        byte[] data = Base64.decode("dGFtYTQ2MjI0OTc4Lg==", Base64.DEFAULT);
        try {
            pdfPassword = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        (Sett.horizontalReading(getApplicationContext()) ?
                pdfView.fromAsset(assetName)
                        .onPageChange(this).onError(new PdfLoadListener(Dini.this))
                        .swipeHorizontal(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .defaultPage(pageIndex).pageFling(true):
                pdfView.fromAsset(assetName)
                        .onPageChange(this)
                        .defaultPage(pageIndex)
                        .onError(new PdfLoadListener(Dini.this)))
                .c(true).password(pdfPassword).load();

        // With no colBg stored the viewer background is white, rgb(255,255,255).
        SharedPreferences settings = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);
        backgroundColor = settings.getInt("colBg", Color.rgb(255,255,255));
        pdfView.setBackgroundColor(backgroundColor);

        final ImageView btnJump = (ImageView) findViewById(R.id.btnJump);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog; clearing the two focus flags and forcing the soft
                // input visible lets the keyboard open for goEdt as soon as it shows.
                final Dialog dialog = new Dialog(Dini.this,R.style.custom_window);
                dialog.setContentView(R.layout.jump);
                dialog.setTitle("انتخاب صفحه");
                Window window = dialog.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();

                final EditText goEdt= (EditText) dialog.findViewById(R.id.goEdt);
                goEdt.requestFocus();

                Button btnGo= (Button) dialog.findViewById(R.id.goBtn);
                btnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input leaves the dialog open; otherwise "3" becomes pageIndex 2
                        // and the viewer moves there. The field is cleared in both cases.
                        if (goEdt.getText().length()>0){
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
                        // Returning true consumes every editor action, but only the done action
                        // moves the page; an empty field on done keeps the dialog open.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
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


        // "silent?" defaults to true, so unless it is stored as false the screen stays on while
        // reading.
        boolean silent = settings.getBoolean("silent?", true);
        if (silent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        ImageView backBtn = (ImageView) findViewById(R.id.btnBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same save as onBackPressed, so leaving by this button also resumes at this page
                // next time.
                SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
                editor.putInt("Dini", pdfView.getCurrentPage());
                editor.commit();

                finish();

            }
        });
    }
}
