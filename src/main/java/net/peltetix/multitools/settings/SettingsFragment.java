/*
 * Shows the settings screen: it inflates the settings layout, sets the toolbar title and back
 * icon, and navigates up when that icon is tapped.
 */
package net.peltetix.multitools.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

import net.peltetix.multitools.R;

public final class SettingsFragment extends Fragment {

    /**
     * The navigation controller is found from the toolbar, so the toolbar must sit inside a
     * navigation host's view hierarchy, or findNavController throws.
     */
    private static void navigateBack(Toolbar toolbar, View view) {
        Intrinsics.checkNotNullExpressionValue(toolbar, "");
        Navigation.findNavController(toolbar).navigateUp();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves the root detached, because the fragment machinery adds the returned
        // view to the container itself.
        final View root = inflater.inflate(R.layout.fragment_settings, container, false);
        final Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.action_settings);
        toolbar.setNavigationIcon(R.drawable.ic_back_nav);
        toolbar.setNavigationOnClickListener(v -> navigateBack(toolbar, v));
        return root;
    }
}
