/*
 * Inflates the protractor layout, sets up its toolbar so the navigation icon moves up the
 * navigation stack, and passes the fragment's pause and resume on to the protractor view.
 */
package net.peltetix.multitools.ruler.protractor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import m8.Drawables;
import m8.Ids;
import m8.Layouts;
import m8.Strings;

public final class ProtractorFragment extends Fragment {

	private Protractor protractor;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final var view = inflater.inflate(Layouts.fragment_protractor, container, false);
		final var toolbar = (Toolbar) view.findViewById(Ids.toolbar);
		toolbar.setTitle(Strings.protractor);
		toolbar.setNavigationIcon(Drawables.ic_navigation);
		toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(toolbar).navigateUp());
		// Stored in a field so onPause and onResume can reach the view; both assume onCreateView
		// has already run and set it.
		protractor = view.findViewById(Ids.protractor);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwarded after super.onPause, just as onResume forwards after super.onResume.
		protractor.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		protractor.resume();
	}
}
