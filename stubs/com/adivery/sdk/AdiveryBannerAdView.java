// Stand-in for the ad SDK's banner, which is not rebuilt here: loadAd() makes no network call and
// shows a plain placeholder in the banner's place.
package com.adivery.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdiveryBannerAdView extends TextView {

    public AdiveryBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("تبلیغ");
    }
}
