/*
 * Shows a tool's live results in one to three display widgets, chosen by a stored layout name, and
 * lets the user start or stop the tool and change its unit or sampling rate. onCreate builds the
 * settings object from the navigation argument, and the view methods depend on it. onCreateView
 * inflates the root layout for the layout name, then sets up the toolbar, the displays and the
 * play/pause button. onViewCreated links the view model's live data: unit changes reapply display
 * parameters, and each result is passed to every display.
 */
package net.peltetix.multitools.providerstools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import data.DataUpdate
import app.settings.ActionProviderFragmentDirections
import app.settings.LayoutIds
import app.settings.ProviderFragmentArgs
import app.settings.ProviderLayoutIds
import app.settings.ProviderViewIds
import app.settings.StringRes
import app.settings.StyleIds
import app.settings.ToolViewModel
import app.settings.ViewIds
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import net.peltetix.multitools.shared.Tool
import tool.widget.DataListener
import tool.widget.ToolSettings
import tool.widget.ToolKt.createSettings
import tool.widget.ToolKt.getNameRes
import tool.widget.ToolKt.getUnits

class ProviderFragment : Fragment() {
    private val args: ProviderFragmentArgs by navArgs()
    private val viewModel: ToolViewModel by viewModels()
    private lateinit var preferenceHelper: ToolSettings
    /**
     * Holds the widgets of the current view that receive updates: 1 for "simple", 2 for "normal",
     * 3 for "rich", which is also the initial capacity. It is filled in onCreateView and emptied
     * in onDestroyView.
     */
    private val displays = ArrayList<DataListener>(3)

    /**
     * Sends the same update to every display in insertion order; with an empty list, before the
     * view exists or after it is destroyed, nothing happens.
     */
    private fun notifyDisplays(update: DataUpdate) {
        for (display in displays) {
            display.onDataUpdate(update)
        }
    }

    private fun applyDisplayParams() {
        // One params object is built from the stored settings and shared by all displays.
        val displayParams = preferenceHelper.createDisplayParams(requireContext())
        for (display in displays) {
            display.setDisplayParams(displayParams)
        }
    }

    private fun setupFab(view: View) {
        val fab = view.findViewById<FloatingActionButton>(ProviderViewIds.fab)
        // Each tap checks the view model's state: when isReady() is true the tool starts and the
        // pause icon shows, otherwise it stops and the play icon shows.
        fab.setOnClickListener {
            when (viewModel.isReady()) {
                true -> {
                    viewModel.start()
                    fab.setImageResource(ViewIds.pauseIcon)
                }
                else -> {
                    viewModel.stop()
                    fab.setImageResource(ViewIds.playIcon)
                }
            }
        }
    }

    /**
     * Each widget is inflated with attachToRoot false and then added by hand, and its root view is
     * cast to DataListener, so a widget style whose root does not implement it throws
     * ClassCastException. "gauge_1" is the style used when the settings give it as default for a
     * widget key.
     */
    private fun createDisplays(view: View, layoutName: String): List<DataListener> = when (layoutName) {
            "rich" -> {
                val container = view.findViewById<View>(ProviderViewIds.container) as ViewGroup
                val view1 = LayoutInflater.from(requireContext())
                    .inflate(preferenceHelper.getWidgetStyle("widget1", "gauge_1"), container, false)
                container.addView(view1)

                val appBar = view.findViewById<AppBarLayout>(ProviderViewIds.appBar)
                // In the rich layout, widgets 2 and 3 share a horizontal row placed in the app
                // bar.
                val layout = LinearLayout(appBar.context)
                layout.orientation = LinearLayout.HORIZONTAL
                val view2 = LayoutInflater.from(layout.context)
                    .inflate(preferenceHelper.getWidgetStyle("widget2", "gauge_1"), layout, false)
                val view3 = LayoutInflater.from(appBar.context)
                    .inflate(preferenceHelper.getWidgetStyle("widget3", "gauge_1"), layout, false)

                // A width of 0 with weight 0.5 on both views splits the row evenly, so a 1000px
                // row gives each view 500px.
                view2.layoutParams = (view2.layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 0.5f
                }
                view3.layoutParams = (view3.layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 0.5f
                }

                layout.addView(view2)
                layout.addView(view3)
                appBar.addView(layout)

                // The params are set only after addView, because the app bar assigns the row its
                // own LinearLayout-based params on adding; before that the row has none and the
                // cast would fail.
                layout.layoutParams = (layout.layoutParams as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // List order matches the keys "widget1", "widget2" and "widget3".
                listOf(view1 as DataListener, view2 as DataListener, view3 as DataListener)
            }
            "normal" -> {
                val container = view.findViewById<View>(ProviderViewIds.container) as ViewGroup
                val view1 = LayoutInflater.from(requireContext())
                    .inflate(preferenceHelper.getWidgetStyle("widget1", "gauge_1"), container, false)
                container.addView(view1)

                val appBar = view.findViewById<AppBarLayout>(ProviderViewIds.appBar)
                // In the normal layout the second widget goes straight into the app bar, with no
                // row around it.
                val view2 = LayoutInflater.from(appBar.context)
                    .inflate(preferenceHelper.getWidgetStyle("widget2", "gauge_1"), appBar, false)
                appBar.addView(view2)
                listOf(view1 as DataListener, view2 as DataListener)
            }
            "simple" -> {
                val container = view.findViewById<View>(ProviderViewIds.container) as ViewGroup
                val view1 = LayoutInflater.from(requireContext())
                    .inflate(preferenceHelper.getWidgetStyle("widget1", "gauge_1"), container, false)
                container.addView(view1)
                listOf(view1 as DataListener)
            }
            else -> throw IllegalArgumentException("Unknown layout $layoutName.")
        }

    private fun setupToolbar(view: View) {
        val tool = args.tool
        view.findViewById<Toolbar>(ProviderViewIds.toolbar).apply {
            setTitle(getNameRes(tool))
            setNavigationIcon(ViewIds.navigationIcon)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            inflateMenu(StyleIds.providerMenu)

            // The unit item is hidden when the tool offers one unit or none, since there is
            // nothing to choose.
            menu.findItem(ProviderViewIds.unitItem).isVisible = getUnits(tool).size > 1
            setOnMenuItemClickListener {
                menu.close()
                when (it.itemId) {
                    ProviderViewIds.unitItem -> {
                        showUnitDialog()
                        true
                    }
                    ProviderViewIds.samplingRateItem -> {
                        showSamplingRateDialog()
                        true
                    }
                    ProviderViewIds.settingsItem -> {
                        findNavController().navigate(
                            ActionProviderFragmentDirections.actionToProviderSettings(tool)
                        )
                        true
                    }
                    else -> super.onOptionsItemSelected(it)
                }
            }
        }
    }

    private fun showUnitDialog() {
        val tool = args.tool
        val units = getUnits(tool)

        // The list shows unit names; the checked position is the stored unit's index, and -1 (unit
        // not in the list) leaves no item checked.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringRes.unitTitle)
            .setSingleChoiceItems(units.map { getString(it.nameRes) }.toTypedArray(),
                units.indexOf(preferenceHelper.unit)) { dialog, which ->
                preferenceHelper.unit = units[which]
                dialog.dismiss()
                // After the choice is stored, the view model is told the new unit, which feeds
                // back through unitLiveData in onViewCreated.
                viewModel.setToolUnit(args.tool, preferenceHelper.unit)
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showSamplingRateDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(StringRes.samplingRateTitle)
            .setSingleChoiceItems(LayoutIds.samplingRates,
                preferenceHelper.samplingRate) { dialog, which ->
                preferenceHelper.samplingRate = which
                dialog.dismiss()
                // The chosen index is stored, and the activity is recreated so the view model
                // builds its processor again with the stored rate.
                requireActivity().recreate()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here because onCreateView and every dialog read it; args and context are both
        // available by this point.
        preferenceHelper = createSettings(args.tool, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout name is read once and used both for the root layout and its displays
        val layoutName = preferenceHelper.layout
        return inflater
            .inflate(when (layoutName) {
                        "rich" -> ProviderLayoutIds.richLayout
                        "normal" -> ProviderLayoutIds.normalLayout
                        "simple" -> ProviderLayoutIds.simpleLayout
                        else -> throw IllegalArgumentException("Unknown layout $layoutName.")
                    }, container, false).also { view ->
            setupToolbar(view)
            // The toolbar and displays are set up before the button, and the list is appended to,
            // so it must be empty on entry.
            displays.addAll(createDisplays(view, layoutName))
            setupFab(view)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops references to the destroyed widgets and stops the next onCreateView from
        // adding duplicates.
        displays.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are bound to the view lifecycle, so they stop with the view just as the
        // display list is cleared.
        viewModel.unitLiveData.observe(viewLifecycleOwner) { applyDisplayParams() }
        // The stored unit is sent to the view model each time a view is created, so the displays
        // match the saved setting.
        viewModel.setToolUnit(args.tool, preferenceHelper.unit)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { notifyDisplays(it) }
    }
}
