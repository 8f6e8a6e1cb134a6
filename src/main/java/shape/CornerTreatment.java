package shape;

/**
 * How a corner is shaped. The base class carries no size of its own.
 */
public class CornerTreatment {
}
