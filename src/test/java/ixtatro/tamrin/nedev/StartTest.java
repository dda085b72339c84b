/*
 * Finds the menu the way the system does. launch asks the package manager for the app's launch
 * intent and builds the activity it names, so AppTest follows the manifest rather than a fixed
 * class. titlesShown reads the tile titles back from the grid, and the test prints them before
 * comparing them with the six subjects in order.
 */
package ixtatro.tamrin.nedev;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: opens the activity the manifest launches and prints the titles its menu shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> titlesShown(Activity menu) {
        GridView grid = menu.findViewById(R.id.gridNet);
        List<String> titles = new ArrayList<>();
        // Only tiles the grid has created as child views are read, so a tile that is not laid out
        // would be missing from the list.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tileTitle)).getText().toString());
        }
        return titles;
    }

    @Test
    public void launcherShowsTheSixSubjects() throws Exception {
        List<String> titles = titlesShown(launch());
        System.out.println(String.join("\n", titles));
        assertEquals(Arrays.asList("ریاضی", "فارسی", "علوم", "نگارش", "قرآن", "هدیه های آسمان"), titles);
    }
}
