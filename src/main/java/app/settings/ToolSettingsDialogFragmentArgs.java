/*
 * Unpacks the required Tool argument passed to the tool settings dialog from its navigation
 * Bundle. fromBundle sets the bundle's class loader first so the Tool value can be restored. It
 * then rejects a missing key, a Tool type that is neither Parcelable nor Serializable, or a null
 * value, each by throwing. Otherwise it records the tool in a private map that getTool reads back.
 * equals, hashCode and toString all work from that single stored tool, so two instances read from
 * bundles holding equal tools are equal.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.peltetix.multitools.shared.Tool;

public class ToolSettingsDialogFragmentArgs implements NavArgs {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ToolSettingsDialogFragmentArgs() {
    }

    @NonNull
    public static ToolSettingsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ToolSettingsDialogFragmentArgs toolSettingsDialogFragmentArgs = new ToolSettingsDialogFragmentArgs();
        bundle.setClassLoader(ToolSettingsDialogFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("tool")) {
            throw new IllegalArgumentException("Required argument \"tool\" is missing and does not have an android:defaultValue");
        }else if (Parcelable.class.isAssignableFrom(Tool.class) || Serializable.class.isAssignableFrom(Tool.class)) {
            Tool tool = (Tool) bundle.get("tool");
            // A stored null fails here even though the key exists, so a successful fromBundle
            // always yields a non-null tool.
            if (tool != null) {
                toolSettingsDialogFragmentArgs.arguments.put("tool", tool);
                return toolSettingsDialogFragmentArgs;
            } else {
                throw new IllegalArgumentException("Argument \"tool\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(Tool.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
            ToolSettingsDialogFragmentArgs toolSettingsDialogFragmentArgs = (ToolSettingsDialogFragmentArgs) object;
            if (this.arguments.containsKey("tool") != toolSettingsDialogFragmentArgs.arguments.containsKey("tool")) {
                return false;
            }
            return getTool() == null ? toolSettingsDialogFragmentArgs.getTool() == null : getTool().equals(toolSettingsDialogFragmentArgs.getTool());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 31 plus the tool's hash, so a tool hashing to 5 gives 36.
        return 31 + (getTool() != null ? getTool().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ToolSettingsDialogFragmentArgs{tool=" + getTool() + "}";
    }

}
