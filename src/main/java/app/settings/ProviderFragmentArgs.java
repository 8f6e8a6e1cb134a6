/*
 * Reads the required Tool argument back out of a navigation Bundle for the receiving screen.
 * fromBundle sets the bundle's class loader to this class's loader before reading, so the stored
 * Tool can be restored. It then checks that the key is present, that Tool is Parcelable or
 * Serializable, and that the value is non-null, throwing otherwise. Only then does it store the
 * tool in the private map that getTool reads.
 */
package app.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import net.peltetix.multitools.shared.Tool;

public class ProviderFragmentArgs implements NavArgs {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ProviderFragmentArgs() {
    }

    @NonNull
    public static ProviderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProviderFragmentArgs providerFragmentArgs = new ProviderFragmentArgs();
        bundle.setClassLoader(ProviderFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("tool")) {
            throw new IllegalArgumentException("Required argument \"tool\" is missing and does not have an android:defaultValue");
        }else if (Parcelable.class.isAssignableFrom(Tool.class) || Serializable.class.isAssignableFrom(Tool.class)) {
            Tool tool = (Tool) bundle.get("tool");
            if (tool != null) {
                providerFragmentArgs.arguments.put("tool", tool);
                return providerFragmentArgs;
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
            ProviderFragmentArgs providerFragmentArgs = (ProviderFragmentArgs) object;
            // Instances come only from fromBundle, which always stores the key, so equality in
            // practice rests on the tool alone.
            if (this.arguments.containsKey("tool") != providerFragmentArgs.arguments.containsKey("tool")) {
                return false;
            }
            return getTool() == null ? providerFragmentArgs.getTool() == null : getTool().equals(providerFragmentArgs.getTool());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null tool contributes 0, giving 31; a tool hashing to 7 gives 38.
        return 31 + (getTool() != null ? getTool().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ProviderFragmentArgs{tool=" + getTool() + "}";
    }

}
