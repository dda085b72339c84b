/*
 * Shows the bundled farsi.pdf asset in a full-screen PDFView and remembers the reader's page
 * between visits. onCreate does several things in turn: it reads a saved page index from the
 * "shpre" preferences under "farsi" when Sett.resumeAtSavedPage allows, decodes the document
 * password, and loads the asset in horizontal or vertical mode according to
 * Sett.horizontalReading. The background colour and keep-screen-on choice come from the separate
 * "Sett" preferences file. A jump button opens a dialog that takes a 1-based page number. The back
 * key and the on-screen back button both store the current page under the same key before
 * finishing, which is what onCreate resumes from next time.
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
 * Registered with onPageChange(this) in onCreate, so the viewer calls onPageChanged whenever its
 * current page changes.
 */
public class Farsi extends Activity implements OnPageChangeListener {

    /**
     * Assigned in onCreate right after setContentView; the listeners and both exit paths use it,
     * so none of them may run before onCreate.
     */
    private PDFView pdfView;
    /**
     * Asset file name passed to fromAsset in both branches of the load chain.
     */
    private String assetName = "farsi.pdf";
    /**
     * Filled in onCreate by decoding a Base64 literal and handed to password() when loading; it
     * stays null if decoding throws.
     */
    String pdfPassword;
    /**
     * Zero-based page index: 0 at start, replaced by the saved page when resuming, then
     * overwritten by each successful jump (typing 7 stores 6).
     */
    private int pageIndex =0;
    /**
     * Copied from the "colBg" setting in onCreate and applied to the PDFView; opaque white,
     * Color.rgb(255,255,255), when the key is absent.
     */
    public int backgroundColor;


    /**
     * Turns night mode on only when Sett.nightMode returns true. Nothing here turns it back off.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // The setting is read again on every page change, so switching it on takes effect at the
        // next page turn without reopening the book.
        if (Sett.nightMode(getApplicationContext())){
            pdfView.setNightMode(true);
        }
    }

    /**
     * Does not call super.onBackPressed; saving the page and calling finish() replace the default
     * handling.
     */
    @Override
    public void onBackPressed() {
        // commit() writes synchronously, so the page is on disk before finish() closes the screen;
        // "farsi" is the same key onCreate reads back.
        SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
        editor.putInt("farsi", pdfView.getCurrentPage());
        editor.commit();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or pdfView would be null and every later
        // call on it would throw.
        setContentView(R.layout.pdf_layout);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        // On API 21 and later, makes the status and navigation bars transparent over a toolbar_bg
        // window background; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the bar colours apply.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(background);
        }
        // Without Sett.resumeAtSavedPage the saved page is ignored and the book opens at index 0.
        // The key must match the one written on exit.
        if (Sett.resumeAtSavedPage(getApplicationContext()))
        {
            // getInt falls back to the current pageIndex, 0, when nothing has been saved yet, as
            // on a first visit.
            pageIndex = getSharedPreferences("shpre",Context.MODE_PRIVATE).getInt("farsi",pageIndex);
        }

        // Password of the bundled PDF, kept Base64-encoded
        byte[] data = Base64.decode("dGFtYTQ2MjI0OTc4Lg==", Base64.DEFAULT);
        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run. The password must be ready here because the builder below passes it to password();
        // both builder branches share onPageChange, defaultPage and an error listener, and only
        // the horizontal one adds swiping, snapping, auto spacing and fling.
        try {
            pdfPassword = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        (Sett.horizontalReading(getApplicationContext()) ?
                pdfView.fromAsset(assetName)
                        .onPageChange(this).onError(new PdfLoadListener(Farsi.this))
                        .swipeHorizontal(true)
                        .pageSnap(true)
                        .autoSpacing(true)
                        .defaultPage(pageIndex).pageFling(true):
                pdfView.fromAsset(assetName)
                        .onPageChange(this)
                        .defaultPage(pageIndex)
                        .onError(new PdfLoadListener(Farsi.this)))
                .c(true).password(pdfPassword).load();

        // Display options live in the "Sett" file, apart from the "shpre" file that holds saved
        // pages.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);
        backgroundColor = settings.getInt("colBg", Color.rgb(255,255,255));
        pdfView.setBackgroundColor(backgroundColor);

        // Each tap builds a new dialog with its own EditText; only pageIndex and pdfView are
        // shared with the rest of the activity.
        final ImageView btnJump = (ImageView) findViewById(R.id.btnJump);
        btnJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Farsi.this,R.style.custom_window);
                dialog.setContentView(R.layout.jump);
                dialog.setTitle("انتخاب صفحه");
                Window window = dialog.getWindow();
                // Clearing these flags lets the dialog's EditText take focus and receive the soft
                // keyboard, which the next call shows as soon as the dialog opens.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();

                final EditText goEdt= (EditText) dialog.findViewById(R.id.goEdt);
                goEdt.requestFocus();

                Button btnGo= (Button) dialog.findViewById(R.id.goBtn);
                btnGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input only clears the field and leaves the dialog open.
                        if (goEdt.getText().length()>0){
                            // The input is a 1-based page number; trim removes surrounding spaces
                            // and subtracting one gives the viewer's index, so "12" becomes 11.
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
                        // Every action returns true and so counts as handled, but only Done
                        // triggers a jump.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Done on an empty field changes nothing and keeps the dialog open.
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


        // A "silent?" value that was never stored counts as true, so by default the screen stays
        // on while the book is open.
        boolean silent = settings.getBoolean("silent?", true);
        if (silent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Repeats the save-then-finish steps of onBackPressed with the same key, so both exits
        // leave the same resume point.
        ImageView backBtn = (ImageView) findViewById(R.id.btnBack);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("shpre", MODE_PRIVATE).edit();
                editor.putInt("farsi", pdfView.getCurrentPage());
                editor.commit();

                finish();

            }
        });
    }
}
