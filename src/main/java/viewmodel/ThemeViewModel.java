/*
 * Backs the theme picker. It resolves every AppTheme once and publishes the list together with the
 * index of the chosen theme. Selecting a theme stores its name under "theme" in the "settings"
 * preferences, which MainActivity watches in order to recreate itself.
 */
package viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import themes.ResolvedTheme;
import themes.ThemeResolverKt;

import w8.AppTheme;

/**
 * The theme list with the saved theme's index; a selection is saved and emitted again.
 */
public final class ThemeViewModel extends ViewModel {
    public static final String PREFERENCES = "settings";
    public static final String THEME = "theme";
    private final MutableLiveData<Pair<List<ResolvedTheme>, Integer>> themes = new MutableLiveData<>();
    private SharedPreferences preferences;
    private List<ResolvedTheme> resolved;

    public static AppTheme getSavedTheme(Context context) {
        // Falls back to BLUE when nothing is stored; a stored name that matches no constant makes
        // valueOf throw.
        String name = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(THEME, AppTheme.BLUE.name());
        return AppTheme.valueOf(name);
    }

    public LiveData<Pair<List<ResolvedTheme>, Integer>> getThemes(Context context) {
        // Resolution happens once per view model, and later calls return the same LiveData without
        // reading preferences again.
        if (resolved == null) {
            preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            resolved = new ArrayList<>();
            for (AppTheme theme : AppTheme.values()) {
                resolved.add(ThemeResolverKt.resolveTheme(context, theme));
            }
            themes.setValue(new Pair<>(resolved, getSavedTheme(context).ordinal()));
        }
        return themes;
    }

    /**
     * getThemes must run first, because it sets preferences and resolved. The published index is
     * the ordinal, which matches positions in the list built in values() order.
     */
    public void selectTheme(AppTheme theme) {
        preferences.edit().putString(THEME, theme.name()).apply();
        themes.setValue(new Pair<>(resolved, theme.ordinal()));
    }
}
