/*
 * Builds the navigation actions that lead out of the home destination: two actions without
 * arguments, and one that carries a Tool. The carrying action keeps its argument in a map and
 * turns it into a Bundle on request. Two instances are equal when both the tool and the action id
 * match.
 */
package app.tools;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.peltetix.multitools.R;
import net.peltetix.multitools.shared.Tool;

public class HomeDirections {

    public static NavDirections toProtractor() {
        return new ActionOnlyNavDirections(R.id.action_home_to_protractor);
    }

    /**
     * Throws IllegalArgumentException if tool is null.
     */
    public static ActionHomeToProviderTool toProviderTool(Tool tool) {
        return new ActionHomeToProviderTool(tool);
    }

    public static NavDirections toRuler() {
        return new ActionOnlyNavDirections(R.id.action_home_to_ruler);
    }

    public static class ActionHomeToProviderTool implements NavDirections {

        /**
         * Keyed by argument name. Only the constructor writes to it, and it always stores "tool".
         */
        private final HashMap arguments = new HashMap();

        private ActionHomeToProviderTool(Tool tool) {
            if (tool == null) {
                throw new IllegalArgumentException("Argument \"tool\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tool", tool);
        }

        @Override
        public Bundle getArguments() {
            Bundle _args = new Bundle();
            if (this.arguments.containsKey("tool")) {
                Tool tool = (Tool) this.arguments.get("tool");
                // The checks prefer Parcelable over Serializable. A null tool would also go to
                // putParcelable, but the constructor already rules that out.
                if (Parcelable.class.isAssignableFrom(Tool.class) || tool == null) {
                    _args.putParcelable("tool", Parcelable.class.cast(tool));
                } else if (Serializable.class.isAssignableFrom(Tool.class)) {
                    _args.putSerializable("tool", Serializable.class.cast(tool));
                } else {
                    // Reached only when Tool is neither Parcelable nor Serializable.
                    throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return _args;
        }

        @Override
        public int getActionId() {
            return R.id.action_home_to_provider_tool;
        }

        public Tool getTool() {
            return (Tool) arguments.get("tool");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionHomeToProviderTool that = (ActionHomeToProviderTool) object;
            // Both maps must agree on whether "tool" is present before the values are compared.
            if (arguments.containsKey("tool") != that.arguments.containsKey("tool")) {
                return false;
            }
            // Null-safe equals comparison of the two tool values.
            if (getTool() != null ? !getTool().equals(that.getTool()) : that.getTool() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination: a null tool adds 0, then the action id is
            // folded in, consistent with equals.
            int result = 1;
            result = 31 * result + (getTool() != null ? getTool().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeToProviderTool(actionId=" + getActionId() + "){"
                    + "tool=" + getTool()
                    + "}";
        }
    }
}
