// Stand-in for the PDF viewer library, which can't be had here. It draws no pages: PDFBox opens
// the book and gives its page count; paging, the listeners and night mode are kept as the readers
// call them.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;

public class PDFView extends View {

    private int currentPage;
    private int pageCount;
    private boolean nightMode;
    private OnPageChangeListener pageListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts loading the book of that name from the app's assets. */
    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    /** Moves to a page, kept within the book, and tells the page-change listener. */
    public void jumpTo(int page) {
        // Before any book is open, pageCount is 0, so any page becomes 0 and the listener is still
        // told; the library's jumpTo returns without acting while no document is loaded.
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (pageListener != null) {
            pageListener.onPageChanged(currentPage, pageCount);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public class Configurator {
        private final String assetName;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;
        private int defaultPage;
        private String password;
        // The viewer's switches; kept, as no page is drawn.
        private boolean swipeHorizontal, pageSnap, autoSpacing, pageFling, switchC;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator swipeHorizontal(boolean on) {
            swipeHorizontal = on;
            return this;
        }

        public Configurator pageSnap(boolean on) {
            pageSnap = on;
            return this;
        }

        public Configurator autoSpacing(boolean on) {
            autoSpacing = on;
            return this;
        }

        public Configurator pageFling(boolean on) {
            pageFling = on;
            return this;
        }

        public Configurator c(boolean on) {
            switchC = on;
            return this;
        }

        /** Opens the book; on failure only the load listener hears of it. */
        public void load() {
            // The library decodes on a background task and reports later; here the book is read on
            // the calling thread, so the page is set before load() returns.
            pageListener = onPageChange;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                pageCount = document.getNumberOfPages();
            } catch (Exception e) {
                pageCount = 0;
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            jumpTo(defaultPage);
        }
    }
}
