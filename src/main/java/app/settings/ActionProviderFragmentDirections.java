/*
 * Builds the navigation action that carries a required Tool argument to the provider settings
 * destination. The static factory hands the tool to a private constructor, which rejects null and
 * stores it in a string-keyed map. getArguments later copies that entry into a Bundle, choosing
 * Parcelable or Serializable storage from Tool's type, while getActionId supplies the action to
 * navigate with. Equality and hashing combine the stored tool with the action id, so two actions
 * built from equal tools compare equal.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.peltetix.multitools.shared.Tool;

public class ActionProviderFragmentDirections {

    @NonNull
    public static ActionProviderFragmentToProviderSettings actionToProviderSettings(@NonNull Tool tool) {
        return new ActionProviderFragmentToProviderSettings(tool);
    }

    public static class ActionProviderFragmentToProviderSettings implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Throws IllegalArgumentException on null, so every instance holds a non-null tool under
         * the "tool" key.
         */
        private ActionProviderFragmentToProviderSettings(@NonNull Tool tool) {
            if (tool != null) {
                this.arguments.put("tool", tool);
                return;
            }
            throw new IllegalArgumentException("Argument \"tool\" is marked as non-null but was passed a null value.");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("tool")) {
                Tool tool = (Tool) this.arguments.get("tool");
                // The Parcelable test looks at the Tool class itself, not the instance, and a null
                // tool would also take this branch. If Tool is neither Parcelable nor
                // Serializable, getArguments throws UnsupportedOperationException instead of
                // returning a bundle.
                if (Parcelable.class.isAssignableFrom(Tool.class) || tool == null) {
                    bundle.putParcelable("tool", Parcelable.class.cast(tool));
                } else if (Serializable.class.isAssignableFrom(Tool.class)) {
                    bundle.putSerializable("tool", Serializable.class.cast(tool));
                } else {
                    throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return ActionIds.actionToProviderSettings;
        }

        @NonNull
        public Tool getTool() {
            return (Tool) this.arguments.get("tool");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ActionProviderFragmentToProviderSettings actionProviderFragmentToProviderSettings = (ActionProviderFragmentToProviderSettings) object;
                if (this.arguments.containsKey("tool") != actionProviderFragmentToProviderSettings.arguments.containsKey("tool")) {
                    return false;
                }
                if (getTool() == null ? actionProviderFragmentToProviderSettings.getTool() == null : getTool().equals(actionProviderFragmentToProviderSettings.getTool())) {
                    return getActionId() == actionProviderFragmentToProviderSettings.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a tool hashing to 7 with action id 3 gives 31 * (31 + 7) + 3 = 1181.
            return 31 * (31 + (getTool() != null ? getTool().hashCode() : 0)) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionProviderFragmentToProviderSettings(actionId=" + getActionId() + "){tool=" + getTool() + "}";
        }

    }

}
