// Stand-in for the PDF viewer library, which can't be had here: told when a book can't be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
