/*
 * Drives the app through Robolectric the way a user would. tap launches the menu through StartTest
 * and taps a grid tile, reader builds the activity named by that tap's intent, and viewer gets
 * that reader's PDFView, so each test runs the real menu-to-reader path. Settings are changed by
 * committing to the same "Sett" and "shpre" preferences the activities read.
 */
package ixtatro.tamrin.nedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.apache.pdfbox.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The three arrays are indexed by tile: READERS names the activity class, BOOKS the asset and
     * KEYS the "shpre" key for the saved page, which for tile 1 is lower-case "farsi", unlike its
     * class name.
     */
    static final String[] READERS = {"Riazi", "Farsi", "Olom", "Negaresh", "Quran", "Dini"};
    static final String[] BOOKS = {"riazi", "farsi", "olom", "negaresh", "quran", "dini"};
    static final String[] KEYS = {"Riazi", "farsi", "Olom", "Negaresh", "Quran", "Dini"};

    /** Taps a tile of the menu and returns the intent it sends. */
    static Intent tap(int tile) throws Exception {
        // A new menu on every call, so the next started activity is the one this tap sent.
        Activity menu = StartTest.launch();
        GridView grid = menu.findViewById(R.id.gridNet);
        grid.performItemClick(grid.getChildAt(tile), tile, tile);
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Opens the reader of a tile as the menu starts it. */
    static Activity reader(int tile) throws Exception {
        Intent intent = tap(tile);
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the reader's onCreate has loaded its book
        // before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static PDFView viewer(Activity reader) {
        return reader.findViewById(R.id.pdfView);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void eachTileOpensItsReader() throws Exception {
        for (int tile = 0; tile < 6; tile++) {
            assertEquals("ixtatro.tamrin.nedev." + READERS[tile], tap(tile).getComponent().getClassName());
        }
    }

    @Test
    public void eachReaderOpensItsOwnBookAtTheFirstPage() throws Exception {
        for (int tile = 0; tile < 6; tile++) {
            PDFView viewer = viewer(reader(tile));
            assertEquals(0, viewer.getCurrentPage());
            int pages;
            try (InputStream in = app().getAssets().open(BOOKS[tile] + ".pdf")) {
                pages = Loader.loadPDF(in.readAllBytes()).getNumberOfPages();
            }
            // Integer.MAX_VALUE is clamped to the last page, so a 12-page book must land on index
            // 11, the PDFBox count minus one.
            viewer.jumpTo(Integer.MAX_VALUE);
            assertEquals(BOOKS[tile], pages - 1, viewer.getCurrentPage());
        }
    }

    @Test
    public void jumpDialogMovesToTheTypedPage() throws Exception {
        Activity reader = reader(1);
        reader.findViewById(R.id.btnJump).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.goEdt);
        // Both empty-input paths run first, the button and then the done action, and the dialog
        // must survive them; "3" then lands on index 2 and dismisses it.
        dialog.findViewById(R.id.goBtn).performClick();
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue("empty input keeps the dialog", dialog.isShowing());
        input.setText("3");
        dialog.findViewById(R.id.goBtn).performClick();
        assertEquals(2, viewer(reader).getCurrentPage());
        assertFalse(dialog.isShowing());

        // A second dialog checks the done path alone: "2" gives index 1.
        reader.findViewById(R.id.btnJump).performClick();
        dialog = ShadowDialog.getLatestDialog();
        input = dialog.findViewById(R.id.goEdt);
        input.setText("2");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(1, viewer(reader).getCurrentPage());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitSavesThePageAndReopeningResumesThere() throws Exception {
        for (int tile = 0; tile < 6; tile++) {
            Activity reader = reader(tile);
            // Page 2, saved on back, must come back both from "shpre" and from a newly built
            // reader; the default of -1 exposes a missing key.
            viewer(reader).jumpTo(2);
            reader.onBackPressed();
            assertTrue(reader.isFinishing());
            assertEquals(READERS[tile], 2, app().getSharedPreferences("shpre", 0).getInt(KEYS[tile], -1));
            assertEquals(READERS[tile], 2, viewer(reader(tile)).getCurrentPage());
        }
        // The back button saves too; then, with resume off, the same book opens at 0 although 1 is
        // stored.
        Activity reader = reader(3);
        viewer(reader).jumpTo(1);
        reader.findViewById(R.id.btnBack).performClick();
        assertTrue(reader.isFinishing());
        assertEquals(1, viewer(reader(3)).getCurrentPage());

        app().getSharedPreferences("Sett", 0).edit().putBoolean("resume", false).commit();
        assertEquals(0, viewer(reader(3)).getCurrentPage());
    }

    @Test
    public void settingsColourTheViewerAndKeepTheScreenOn() throws Exception {
        Activity reader = reader(2);
        // With nothing stored, the background is white and the screen is kept on; after committing
        // black and "silent?" false, a newly built reader picks up both.
        assertEquals(Color.WHITE, ((ColorDrawable) viewer(reader).getBackground()).getColor());
        assertTrue(keepsScreenOn(reader));

        app().getSharedPreferences("Sett", 0).edit()
                .putInt("colBg", Color.BLACK).putBoolean("silent?", false).commit();
        reader = reader(2);
        assertEquals(Color.BLACK, ((ColorDrawable) viewer(reader).getBackground()).getColor());
        assertFalse(keepsScreenOn(reader));
    }

    static boolean keepsScreenOn(Activity activity) {
        // Tests the single flag bit, because the window's flags carry other flags too.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void closeButtonsAndBackLeaveTheScreens() throws Exception {
        Activity menu = StartTest.launch();
        menu.findViewById(R.id.btnMenu).performClick();
        assertTrue(menu.isFinishing());
        menu = StartTest.launch();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());

        Activity rah = Robolectric.buildActivity(Rah.class).setup().get();
        rah.findViewById(R.id.iconBtn).performClick();
        assertTrue(rah.isFinishing());
    }

    @Test
    public void menuAndRahShowTheirBanner() throws Exception {
        Activity[] screens = {StartTest.launch(), Robolectric.buildActivity(Rah.class).setup().get()};
        for (Activity screen : screens) {
            // Only requires the banner view to hold some text, whatever it says.
            assertTrue(((TextView) screen.findViewById(R.id.banner_ad)).getText().length() > 0);
        }
    }

    @Test
    public void aBookThatCannotBeOpenedIsReportedAndClosesTheReader() throws Exception {
        Activity reader = reader(4);
        // Reloads the already open viewer from an asset that is not there, so the failure reaches
        // a new PdfLoadListener, which must toast and finish the reader.
        viewer(reader).fromAsset("missing.pdf").onError(new PdfLoadListener(reader)).load();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(reader.isFinishing());
    }
}
