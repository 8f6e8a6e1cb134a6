/*
 * Inflates the ruler layout and sets up its toolbar with the ruler title and a back icon.
 */
package net.peltetix.multitools.ruler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import net.peltetix.multitools.R;

/**
 * The ruler screen: the scale with its two draggable cursors.
 */
public final class RulerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ruler, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ruler);
        toolbar.setNavigationIcon(R.drawable.ic_back_nav);
        // findNavController searches the toolbar's view ancestors for the navigation host, so the
        // back icon returns to the previous destination.
        toolbar.setNavigationOnClickListener(v -> Navigation.findNavController(toolbar).navigateUp());
        return view;
    }
}
