// Stand-in for the PDF viewer library, which can't be had here: its page-change listener.
package com.github.barteksc.pdfviewer.j;

public interface f {
    void a(int page, int pageCount);
}
