package shape;

/**
 * How an edge is shaped. This base class is a plain straight edge; ShapeModel.isRoundRect only
 * accepts edges of exactly this class.
 */
public class EdgeTreatment {
}
