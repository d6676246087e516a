/*
 * Records the user's unlock gesture. Strokes drawn on the overlay are matched against the gestures
 * bundled in R.raw.gestures. When the best match scores above 1.0, its name is saved under "tee",
 * "sigcheck" is set true and the screen closes. Fun_Guru_Settings checks "sigcheck" before it
 * enables the lock.
 */
package com.ralvitix.gesture.screen.lock.app;

import android.app.Activity;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

public class Fun_Guru_Signaturefile extends Activity {
    private GestureLibrary gLib;
    private static final String TAG = "com.example.android.gesture";
    SharedPreferences share;
    SharedPreferences.Editor editor ;
    String old;
    String gestureName;
    int gesturecolor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.signaturefile);
        gLib = GestureLibraries.fromRawResource(this, R.raw.gestures);
        // Without the bundled library there is nothing to match against, so the screen closes.
        if (!gLib.load()) {
            Log.w(TAG, "could not load gesture library");
            finish();
        }
        share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		GestureOverlayView gestures = (GestureOverlayView) this.findViewById(R.id.gestures);
		gestures.addOnGesturePerformedListener(handleGestureListener);
		// Uses the stroke colour saved under "gesturecolor", white when none is saved.
		gesturecolor=share.getInt("gesturecolor", Color.WHITE);
		((GestureOverlayView) this.findViewById(R.id.gestures)).setGestureColor(gesturecolor);
    }
    private GestureOverlayView.OnGesturePerformedListener handleGestureListener =new GestureOverlayView.OnGesturePerformedListener() {
						@Override
						public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
						// recognize returns predictions best score first, so index 0 is the
						// closest bundled gesture.
						ArrayList<Prediction> predictions = gLib.recognize(gesture);
						if (predictions.size() > 0) {
							Prediction firstPrediction = predictions.get(0);
							gestureName = firstPrediction.name;
							// A weaker match saves nothing and keeps the screen open so the user
							// can draw again.
							if (firstPrediction.score > 1.0) {
								editor = share.edit();
								editor.putString("tee", gestureName);
								editor.putBoolean("sigcheck", true);
								editor.commit();
								Fun_Guru_Signaturefile.this.finish();
							}
						}
					}
			};
}
