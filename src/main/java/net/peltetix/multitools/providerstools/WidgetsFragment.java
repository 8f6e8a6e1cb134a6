/*
 * Builds one settings page for a tool layout. For each widget slot of the layout named in the
 * arguments, it adds a horizontal strip of that slot's display styles, with the saved style
 * preselected. Picking a style in a strip writes it for that slot through the parent's settings
 * view model. The strips are stacked vertically inside a scroll view built in code, so no layout
 * file is inflated.
 */
package net.peltetix.multitools.providerstools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.settings.ItemSelectorAdapter;
import app.settings.ProviderSettingsViewModel;

import tool.widget.ListItem;
import tool.widget.SectionDescriptor;
import tool.widget.ToolKt;
import tool.widget.ToolSettings;
import tool.widget.WidgetStyleIds;

/**
 * For one layout of the tool, a row per widget slot offering that slot's display styles; the
 * saved style is selected and a pick is saved for the slot.
 */
public final class WidgetsFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private static final String LAYOUT_ID = "layoutId";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be a child of ProviderSettingsFragment, whose view model supplies both
        // the tool and its settings; under any other parent this cast fails.
        ProviderSettingsViewModel viewModel = ((ProviderSettingsFragment) requireParentFragment()).getViewModel();
        ToolSettings settings = viewModel.getSettings();
        // Only newInstance sets this argument; requireArguments throws if the fragment was created
        // without arguments.
        String layoutId = requireArguments().getString(LAYOUT_ID);
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (SectionDescriptor section : ToolKt.getLayouts(viewModel.getTool()).get(layoutId)) {
            List<ListItem> items = new ArrayList<>();
            for (String style : section.getDisplayStyles()) {
                items.add(new ListItem(style, WidgetStyleIds.toId(style)));
            }
            // The first display style is the default, so each section needs at least one style.
            int saved = settings.getWidgetStyle(section.getSectionId(), section.getDisplayStyles()[0]);
            // Stays 0 when the saved value matches no item's preview layout, so the first style is
            // then selected; if several items match, the last one wins.
            int selected = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).layoutRes() == saved) {
                    selected = i;
                }
            }
            ItemSelectorAdapter adapter = new ItemSelectorAdapter(requireContext(), items, selected, 160, 160);
            adapter.setListener(item -> settings.setWidgetStyle(section.getSectionId(), item.getId()));
            RecyclerView row = new RecyclerView(requireContext());
            row.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            row.setAdapter(adapter);
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(rows);
        return scroll;
    }

    public static final class Companion {
        private Companion() {
        }

        public WidgetsFragment newInstance(String layoutId) {
            WidgetsFragment fragment = new WidgetsFragment();
            Bundle args = new Bundle();
            args.putString(LAYOUT_ID, layoutId);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
