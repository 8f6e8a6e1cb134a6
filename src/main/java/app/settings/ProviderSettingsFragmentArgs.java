/*
 * Restores the Tool argument that the provider settings screen receives through navigation.
 * fromBundle is the only way to get an instance, because the constructor is private. It first
 * points the bundle at this class's class loader so the Tool value can be unpacked. It then
 * requires the "tool" key, a Parcelable or Serializable Tool type and a non-null value, throwing
 * IllegalArgumentException or UnsupportedOperationException when a check fails. The resulting
 * object exposes the tool through getTool and compares by that tool.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.peltetix.multitools.shared.Tool;

public class ProviderSettingsFragmentArgs implements NavArgs {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ProviderSettingsFragmentArgs() {
    }

    @NonNull
    public static ProviderSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProviderSettingsFragmentArgs providerSettingsFragmentArgs = new ProviderSettingsFragmentArgs();
        bundle.setClassLoader(ProviderSettingsFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("tool")) {
            // A bundle without the key fails here at once, since this argument has no default to
            // fall back on.
            throw new IllegalArgumentException("Required argument \"tool\" is missing and does not have an android:defaultValue");
        }else if (Parcelable.class.isAssignableFrom(Tool.class) || Serializable.class.isAssignableFrom(Tool.class)) {
            Tool tool = (Tool) bundle.get("tool");
            if (tool != null) {
                providerSettingsFragmentArgs.arguments.put("tool", tool);
                return providerSettingsFragmentArgs;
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
            ProviderSettingsFragmentArgs providerSettingsFragmentArgs = (ProviderSettingsFragmentArgs) object;
            if (this.arguments.containsKey("tool") != providerSettingsFragmentArgs.arguments.containsKey("tool")) {
                return false;
            }
            return getTool() == null ? providerSettingsFragmentArgs.getTool() == null : getTool().equals(providerSettingsFragmentArgs.getTool());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: a tool whose hashCode is 12 yields 31 + 12 = 43, and a missing tool yields 31.
        return 31 + (getTool() != null ? getTool().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProviderSettingsFragmentArgs{tool=" + getTool() + "}";
    }

}
