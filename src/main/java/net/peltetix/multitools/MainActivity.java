package net.peltetix.multitools;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import viewmodel.ThemeViewModel;

/**
 * The launcher activity: applies the saved theme and hosts the navigation graph, whose start is
 * the home screen. A newly saved theme recreates it in that theme.
 */
public class MainActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the views inflate in
        // the manifest's theme.
        setTheme(ThemeViewModel.getSavedTheme(this).getStyleResId());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = getSharedPreferences(ThemeViewModel.PREFERENCES, MODE_PRIVATE);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops preference changes from reaching a destroyed activity.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the theme key recreates the activity. Other keys in the same file, and a null key,
        // are ignored.
        if (ThemeViewModel.THEME.equals(key)) {
            recreate();
        }
    }
}
