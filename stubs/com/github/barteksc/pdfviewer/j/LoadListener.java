// Stand-in for the PDF viewer library, which can't be had here: told when a book can't be opened.
package com.github.barteksc.pdfviewer.j;

public interface LoadListener {
    void onLoadFailed(Throwable cause);
}
