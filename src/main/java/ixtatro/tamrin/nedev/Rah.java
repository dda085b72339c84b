/*
 * Shows the rah layout with the same transparent system bars as the book screens, plus an icon
 * that closes the screen and an Adivery banner ad.
 */
package ixtatro.tamrin.nedev;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.adivery.sdk.AdiveryBannerAdView;

public class Rah extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rah);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            w.setBackgroundDrawable(background);
        }

        // The icon only calls finish(); this screen keeps no state to save.
        ImageView iconBtn = (ImageView) findViewById(R.id.iconBtn);
        iconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looked up after setContentView, which it depends on, and loads its ad once per onCreate.
        AdiveryBannerAdView banner=findViewById(R.id.banner_ad);
        banner.loadAd();
    }
}
