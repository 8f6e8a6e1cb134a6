package net.peltetix.multitools.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.tools.HomeDirections;
import app.tools.HomeViewModel;
import app.tools.ToolAdapter;
import app.tools.ToolItem;

import i7.u_2;

import java.util.List;

import m0.t_2;

import net.peltetix.multitools.R;

import w6.h_2;
import w6.l_2;

public final class HomeFragment extends Fragment implements ToolAdapter.ToolListener {
    private final h_2 viewModel;
    private ToolAdapter adapter;

    public HomeFragment() {
        // View model scoped to this fragment, created lazily on first access
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode gives no thread-safety for the lazy; it is only touched from the main thread
        // by fragment code.
        h_2 ownerLazy = w6.i_2.b(l_2.NONE, new OwnerProvider(fragmentProvider));
        // The store, creation extras and factory suppliers all read the same owner lazy, so the
        // owner is resolved once and shared.
        viewModel = FragmentViewModelLazyKt.b(this, u_2.b(HomeViewModel.class), new StoreProvider(ownerLazy),
                new FactoryProvider(null, ownerLazy), new DefaultFactoryProvider(this, ownerLazy));
    }

    private final HomeViewModel getViewModel() {
        return (HomeViewModel)this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        i7.l_2.f(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.fragment_home);
        final HomeFragment self = this;
        toolbar.setOnMenuItemClickListener(item -> {
          // Close the menu before navigating so it does not stay open over the next screen.
          toolbar.getMenu().close();
          // Navigation handles the item first; onOptionsItemSelected runs only when navigation did
          // not consume it.
          return p0.a_2.b(item, o0.d_2.a(self)) || self.onOptionsItemSelected(item);
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setLayoutManager(layoutManager);
        // Starts with two empty lists; real data arrives through the tools observer below.
        this.adapter = new ToolAdapter(x6.n_2.d(), x6.n_2.d(), R.layout.tool_item_list, (ToolAdapter.ToolListener)this);
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // adapter of a dead view is never touched.
        getViewModel().getTools().observe(getViewLifecycleOwner(), pair -> {
          self.adapter.setTools((List)pair.c());
          self.adapter.setUnsupportedTools((List)pair.d());
          // Both lists are replaced wholesale, so a full refresh is used rather than item-level
          // notifications.
          self.adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onSeparatorClick() {
        getViewModel().hideUnsupportedTools();
        // getView is null once the view is gone; the Snackbar is then skipped but the hide still
        // applies.
        View view = getView();
        if (view != null)
            Snackbar.make(view, R.string.unsupported_tools_hidden_msg, 0).show();
    }

    @Override
    public void onToolClick(ToolItem item, boolean isProviderTool) {
        i7.l_2.f(item, "item");
        m0.n_2 nav = o0.d_2.a((Fragment)this);
        t_2 direction;

        // Protractor and ruler have their own destinations; every other tool goes through the
        // shared provider tool screen.
        switch(item.getTool()) {
          case PROTRACTOR: direction = HomeDirections.toProtractor(); break;
          case RULER: direction = HomeDirections.toRuler(); break;
          default: direction = HomeDirections.toProviderTool(item.getTool());
        }
        i7.l_2.e(direction, "when (item.tool) {\n     …          )\n            }");
        nav.Q(direction);
    }
}
