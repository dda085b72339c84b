// Stand-in for the PDF viewer library, which can't be had here: its page-change listener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
