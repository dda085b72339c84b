// Stand-in for the PDF viewer library, which can't be had here. It draws no pages: PDFBox opens
// the book and gives its page count; paging, the listeners and night mode are kept as the readers
// call them, under the short names they use.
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
    public Configurator u(String assetName) {
        return new Configurator(assetName);
    }

    /** Moves to a page, kept within the book, and tells the page-change listener. */
    public void E(int page) {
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
        // The viewer's switches (j: page-by-page horizontal reading); kept, as no page is drawn.
        private boolean switchJ, switchG, switchA, switchF, switchC;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator e(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator i(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator b(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator h(String password) {
            this.password = password;
            return this;
        }

        public Configurator j(boolean on) {
            switchJ = on;
            return this;
        }

        public Configurator g(boolean on) {
            switchG = on;
            return this;
        }

        public Configurator a(boolean on) {
            switchA = on;
            return this;
        }

        public Configurator f(boolean on) {
            switchF = on;
            return this;
        }

        public Configurator c(boolean on) {
            switchC = on;
            return this;
        }

        /** Opens the book; on failure only the load listener hears of it. */
        public void d() {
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
            E(defaultPage);
        }
    }
}
