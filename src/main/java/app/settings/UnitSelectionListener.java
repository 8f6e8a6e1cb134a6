package app.settings;

import tool.widget.ListItem;

/**
 * Unit selection listener interface
 *
 */
public interface UnitSelectionListener {

    /**
     * The event fired when an unit is selected.
     * @param selectedUnit the selected unit
     */
   void onSelected(ListItem selectedUnit);

}
