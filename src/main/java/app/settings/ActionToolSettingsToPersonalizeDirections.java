/*
 * Builds the navigation action that carries a required Tool argument from the tool settings screen
 * to the personalize destination. actionToPersonalize passes the tool to a private constructor,
 * which refuses null and keeps the tool in a map under the "tool" key. getArguments copies the
 * tool into a Bundle whenever the navigation component asks for it, using Parcelable or
 * Serializable storage depending on Tool's type. getActionId names the action. equals and hashCode
 * treat two actions as the same when their tools are equal and their action ids match.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import net.peltetix.multitools.shared.Tool;

public class ActionToolSettingsToPersonalizeDirections {

    @NonNull
    public static ActionToolSettingsToPersonalize actionToPersonalize(@NonNull Tool tool) {
        return new ActionToolSettingsToPersonalize(tool);
    }

    public static class ActionToolSettingsToPersonalize implements NavDirections {
        @NonNull
        private final HashMap arguments = new HashMap();

        /**
         * Null is rejected here, so getTool never returns null for an instance built through
         * actionToPersonalize.
         */
        private ActionToolSettingsToPersonalize(@NonNull Tool tool) {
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
                // The storage kind is decided by Tool's declared type, with Parcelable preferred
                // over Serializable. A type implementing neither makes this method throw
                // UnsupportedOperationException.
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
            return ActionIds.actionToPersonalize;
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
                ActionToolSettingsToPersonalize actionToolSettingsToPersonalize = (ActionToolSettingsToPersonalize) object;
                if (this.arguments.containsKey("tool") != actionToolSettingsToPersonalize.arguments.containsKey("tool")) {
                    return false;
                }
                if (getTool() == null ? actionToolSettingsToPersonalize.getTool() == null : getTool().equals(actionToolSettingsToPersonalize.getTool())) {
                    return getActionId() == actionToolSettingsToPersonalize.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: a tool hashing to 4 with action id 10 gives 31 * (31 + 4) + 10 = 1095, and
            // a null tool counts as 0.
            return 31 * (31 + (getTool() != null ? getTool().hashCode() : 0)) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionToolSettingsToPersonalize(actionId=" + getActionId() + "){tool=" + getTool() + "}";
        }

    }

}
