/*
 * Shows a grid of six school subjects and opens the matching book screen when one is tapped.
 * titles and icons are parallel arrays handed to GridAdapter, so entry i of each describes grid
 * cell i, and that cell's click position is i. The click handler maps positions 0 to 5 onto Riazi,
 * Farsi, Olom, Negaresh, Quran and Dini. The screen also loads an Adivery banner ad and closes
 * itself from the menu icon.
 */
package ixtatro.tamrin.nedev;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.adivery.sdk.AdiveryBannerAdView;

public class Litem extends Activity {

    /**
     * The order here must match icons and the switch in the click listener; adding a subject means
     * changing all three.
     */
    String[] titles = {"ریاضی", "فارسی", "علوم", "نگارش", "قرآن", "هدیه های آسمان"};

    int[] icons = {
            R.drawable.riazi,
            R.drawable.farsi,
            R.drawable.olom,
            R.drawable.negaresh,
            R.drawable.quran,
            R.drawable.dini
    };


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * NewApi is suppressed for the whole method; the SDK_INT check is what keeps the API 21 window
     * calls off older devices.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.litem);
        // Same transparent status and navigation bars over a toolbar_bg background as the book
        // screens.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(background);
        }
        GridAdapter adapter = new GridAdapter(Litem.this,titles,icons);
        GridView gridView = (GridView) findViewById(R.id.gridNet);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = null;

                // Positions follow the order of titles: tapping the third cell, position 2, opens
                // Olom.
                switch (position) {
                    case 0:
                        intent = new Intent(Litem.this, Riazi.class);
                        break;
                    case 1:
                        intent = new Intent(Litem.this, Farsi.class);
                        break;
                    case 2:
                        intent = new Intent(Litem.this, Olom.class);
                        break;
                    case 3:
                        intent = new Intent(Litem.this, Negaresh.class);
                        break;
                    case 4:
                        intent = new Intent(Litem.this, Quran.class);
                        break;
                    case 5:
                        intent = new Intent(Litem.this, Dini.class);
                        break;
                    // Any other position returns early, so startActivity is never given a null
                    // intent.
                    default:
                        return;
                }
                startActivity(intent);
            }
        });

        // The banner view comes from the litem layout and loads its ad once per onCreate.
        AdiveryBannerAdView banner=findViewById(R.id.banner_ad);
        banner.loadAd();



        // The menu icon only closes this screen.
        final ImageView iconBtn = (ImageView) findViewById(R.id.btnMenu);
        iconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
