/*
 * Answers whether the device has every sensor that a tool index reads. It builds that tool's
 * sensor source through ProcessorFactory and asks isAvailable, and the answer is fixed when the
 * object is created.
 */
package features;

import android.content.Context;

import factory.ProcessorFactory;

/**
 * Whether the device has the sensors that a tool index reads.
 */
public final class ToolAvailability {
    public static final Companion Companion = new Companion();
    private final boolean enabled;

    private ToolAvailability(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * An index that ProcessorFactory has no case for makes this throw IllegalArgumentException
         * rather than return false.
         */
        public ToolAvailability forTool(Context context, int index, int period) {
            return new ToolAvailability(ProcessorFactory.INSTANCE.createSensor(context, index, period).isAvailable());
        }
    }
}
