package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;

import app.res.ResourceIds;

/**
 * Represents a set of corner and edge shapes. Corners can be cut as defined by a {@link
 * CornerTreatment} and edges may be transformed as defined by an {@link EdgeTreatment}.
 */
public class ShapeModel {
  /**
   * Fields are package-visible and hold treatment and size objects by reference. The builder and
   * toBuilder pass the same objects along rather than copying them, so a treatment changed in
   * place affects every model that holds it.
   */
  CornerTreatment topLeftCorner;
  CornerTreatment topRightCorner;
  CornerTreatment bottomRightCorner;
  CornerTreatment bottomLeftCorner;
  EdgeTreatment leftEdge;
  EdgeTreatment topEdge;
  EdgeTreatment rightEdge;
  EdgeTreatment bottomEdge;
  CornerSize topLeftCornerSize;
  CornerSize topRightCornerSize;
  CornerSize bottomRightCornerSize;
  CornerSize bottomLeftCornerSize;

  /** Constructs a shape model with default treatments and zero-sized corners. */
  public ShapeModel() {
    // These defaults match the field defaults in Builder, so new ShapeModel() and
    // builder().build() start from the same state.
    topLeftCorner = TreatmentFactory.createCornerTreatment();
    topRightCorner = TreatmentFactory.createCornerTreatment();
    bottomRightCorner = TreatmentFactory.createCornerTreatment();
    bottomLeftCorner = TreatmentFactory.createCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topEdge = TreatmentFactory.createEdgeTreatment();
    rightEdge = TreatmentFactory.createEdgeTreatment();
    bottomEdge = TreatmentFactory.createEdgeTreatment();
    leftEdge = TreatmentFactory.createEdgeTreatment();
  }

  /**
   * Takes the builder's current references. Builder setters reassign fields rather than mutating
   * them, so later builder changes do not reach this model.
   */
  private ShapeModel(@NonNull Builder builder) {
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    topEdge = builder.topEdge;
    rightEdge = builder.rightEdge;
    bottomEdge = builder.bottomEdge;
    leftEdge = builder.leftEdge;
  }

  /**
   * Constructs a new builder for ShapeModel.
   */
  @NonNull
  public static ShapeModel.Builder builder() {
    return new Builder();
  }

  /**
   * A single shared instance; sizes are held by reference, so one instance may sit in many models.
   */
  public static final CornerSize HALF_SIZE = new RelativeCornerSize(0.5f);

  /**
   * Returns a ShapeModel builder instance with the corner families and sizes of the given style.
   *
   * @param context We will use this to get Resources and the theme.
   * @param defStyleAttr The style resource that supplies the shape values.
   * @param defStyleRes An overlay style resource applied on top of it. Can be 0 for no overlay.
   * @return A new ShapeModel.Builder with attributes from the given parameters
   */
  public static Builder builderFromStyle(Context context, int defStyleAttr, int defStyleRes) {
    // A default of 0 means corners the style leaves unset get a zero-pixel absolute size.
    return builderFromStyleWithSize(context, defStyleAttr, defStyleRes, 0);
  }

  private static Builder builderFromStyleWithSize(
      Context context, int defStyleAttr, int defStyleRes, int defaultSize) {
    return builderFromStyleWithCornerSize(
        context, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultSize));
  }

  private static Builder builderFromStyleWithCornerSize(
      Context context, int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
    // With an overlay, the base style becomes the wrapper's theme and the overlay style is read.
    if (defStyleRes != 0) {
      context = new ContextThemeWrapper(context, defStyleAttr);
      defStyleAttr = defStyleRes;
    }

    // Attributes absent from the style are taken from the context's theme. With an overlay, that
    // theme is the base style, so overlay values win and the base fills the gaps.
    TypedArray attributes =
        context.obtainStyledAttributes(defStyleAttr, ResourceIds.ShapeAppearance);
    try {
      // Fallback chain: a per-corner family falls back to cornerFamily, which falls back to 0.
      int cornerFamily =
          attributes.getInt(ResourceIds.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft =
          attributes.getInt(ResourceIds.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight =
          attributes.getInt(ResourceIds.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomRight =
          attributes.getInt(ResourceIds.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
      int cornerFamilyBottomLeft =
          attributes.getInt(ResourceIds.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);

      // Sizes use the same chain: per-corner size, then cornerSize, then defaultCornerSize. For
      // example, cornerSize 8dp plus cornerSizeTopLeft 50% gives top-left a 0.5 relative size and
      // the other three 8dp in pixels.
      CornerSize cs = readCornerSize(
          attributes, ResourceIds.ShapeAppearance_cornerSize, defaultCornerSize);

      CornerSize cornerSizeTopLeft =
          readCornerSize(attributes, ResourceIds.ShapeAppearance_cornerSizeTopLeft, cs);
      CornerSize cornerSizeTopRight =
          readCornerSize(attributes, ResourceIds.ShapeAppearance_cornerSizeTopRight, cs);
      CornerSize cornerSizeBottomRight =
          readCornerSize(attributes, ResourceIds.ShapeAppearance_cornerSizeBottomRight, cs);
      CornerSize cornerSizeBottomLeft =
          readCornerSize(attributes, ResourceIds.ShapeAppearance_cornerSizeBottomLeft, cs);
      // Each family-and-size setter applies the size after the treatment, so these sizes win over
      // any size the treatment carries.
      return new Builder()
          .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
          .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
          .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
          .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
    } finally {
      // Recycled in finally so the array is released even when a read throws; it must not be used
      // after this.
      attributes.recycle();
    }
  }

  /**
   * Returns a ShapeModel builder instance from the shape appearance and shape appearance overlay
   * styles found through the given attributeSet and default styles.
   *
   * @param context The Context the view is running in, through which it can access the current
   *     theme, resources, etc.
   * @param attributeSet The attribute set which will be used to populate shape model attributes.
   * @param defStyleAttr An attribute in the current theme that contains a reference to a style
   *     resource that supplies default values. Can be 0 to not look for defaults.
   * @param defStyleRes A resource identifier of a style resource that supplies default values. Can
   *     be 0 to not look for defaults.
   * @return A new ShapeModel.Builder with attributes from attributeSet and default values.
   */
  public static ShapeModel.Builder builderFromAttributes(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    // Default corner size is 0 pixels.
    return builderFromAttributes(context, attributeSet, defStyleAttr, defStyleRes, 0);
  }

  /**
   * See {@link #builderFromAttributes(Context, AttributeSet, int, int)}.
   */
  public static ShapeModel.Builder builderFromAttributes(
      Context context,
      AttributeSet attributeSet,
      int defStyleAttr,
      int defStyleRes,
      int defaultCornerSize) {
    return builderFromAttributes(
        context,
        attributeSet,
        defStyleAttr,
        defStyleRes,
        new AbsoluteCornerSize(defaultCornerSize));
  }

  /**
   * See {@link #builderFromAttributes(Context, AttributeSet, int, int)}.
   */
  public static ShapeModel.Builder builderFromAttributes(
      Context context,
      AttributeSet attributeSet,
      int defStyleAttr,
      int defStyleRes,
      CornerSize defaultCornerSize) {
    // Only the two style references are read here; the shape attributes themselves come from those
    // styles.
    TypedArray attributes = context.obtainStyledAttributes(
        attributeSet, ResourceIds.ShapeAppearanceAttrs, defStyleAttr, defStyleRes);
    // This is 0 when no shapeAppearance is set in the attribute set, defStyleAttr or defStyleRes.
    int shapeAppearanceResourceId = attributes.getResourceId(
            ResourceIds.ShapeAppearanceAttrs_shapeAppearance, 0);
    int shapeAppearanceOverlayResourceId =
        attributes.getResourceId(ResourceIds.ShapeAppearanceAttrs_shapeAppearanceOverlay, 0);

    // Recycled before the styles are read; both ids are plain ints, so nothing from the array is
    // needed afterwards.
    attributes.recycle();

    // The overlay id goes into the defStyleRes slot, so an overlay of 0 means the base style is
    // read alone.
    return builderFromStyleWithCornerSize(
            context,
            shapeAppearanceResourceId,
            shapeAppearanceOverlayResourceId,
            defaultCornerSize);
  }

  @NonNull
  private static CornerSize readCornerSize(
      @NonNull TypedArray attributes, int index, @NonNull CornerSize defaultValue) {
    // Null when the attribute is absent, so the caller's fallback applies.
    TypedValue value = attributes.peekValue(index);
    if (value == null) {
      return defaultValue;
    }
    // Dimensions become whole pixels through the display metrics; for example, 8dp at density 2.0
    // gives 16.
    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(
              value.data, attributes.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // Both bases are 1, so "50%" and "50%p" both give 0.5.
      return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
    }
    // Any other value type, such as a plain integer or float, is ignored in favour of the default.
    return defaultValue;
  }

  public EdgeTreatment getBottomEdge() {
    return bottomEdge;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  public EdgeTreatment getLeftEdge() {
    return leftEdge;
  }

  public EdgeTreatment getRightEdge() {
    return rightEdge;
  }

  public EdgeTreatment getTopEdge() {
    return topEdge;
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /**
   * Checks whether the bounds are rounded rect or not.
   *
   * @return True if it is rounded rect.
   */
  public boolean isRoundRect(RectF bounds) {
    // Edges must be exactly EdgeTreatment; any subclass makes this false, even one that draws
    // straight edges.
    boolean hasSameEdges =
        leftEdge.getClass().equals(EdgeTreatment.class)
            && rightEdge.getClass().equals(EdgeTreatment.class)
            && topEdge.getClass().equals(EdgeTreatment.class)
            && bottomEdge.getClass().equals(EdgeTreatment.class);

    // Sizes are compared after resolving against bounds, using exact float equality. An absolute
    // and a relative size can therefore match for one bounds and differ for another.
    float cornerSize = topLeftCornerSize.getCornerSize(bounds);

    boolean hasSameCornerSizes =
        topRightCornerSize.getCornerSize(bounds) == cornerSize
            && bottomLeftCornerSize.getCornerSize(bounds) == cornerSize
            && bottomRightCornerSize.getCornerSize(bounds) == cornerSize;

    // This uses instanceof, so subclasses of RoundedCornerTreatment also count.
    boolean hasSameCornerTreatments =
        (topRightCorner instanceof RoundedCornerTreatment)
            && (topLeftCorner instanceof RoundedCornerTreatment)
            && (bottomRightCorner instanceof RoundedCornerTreatment)
            && (bottomLeftCorner instanceof RoundedCornerTreatment);

    return hasSameEdges && hasSameCornerSizes && hasSameCornerTreatments;
  }

  /** Returns Builder with the attributes of a copy of this ShapeModel. */
  public ShapeModel.Builder toBuilder() {
    // The builder starts with this model's references, so unchanged parts are shared, not
    // duplicated.
    return new ShapeModel.Builder(this);
  }

  /** Returns a new instance of this shape model with all corner sizes set to the provided value. */
  public ShapeModel withCornerSize(float cornerSize) {
    // The float is an absolute size in pixels; treatments and edges are kept.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /** Returns a new instance of this shape model with all corner sizes set to the provided value. */
  public ShapeModel withCornerSize(@NonNull CornerSize cornerSize) {
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  /**
   * Returns a new instance of this shape model with corner sizes transformed using the provided
   * {@link SizeTransform}.
   */
  public ShapeModel transformCornerSizes(@NonNull SizeTransform sizeTransform) {
    // Each corner is transformed on its own; treatments and edges are kept unchanged.
    return toBuilder()
        .setTopLeftCornerSize(sizeTransform.transform(getTopLeftCornerSize()))
        .setTopRightCornerSize(sizeTransform.transform(getTopRightCornerSize()))
        .setBottomLeftCornerSize(sizeTransform.transform(getBottomLeftCornerSize()))
        .setBottomRightCornerSize(sizeTransform.transform(getBottomRightCornerSize()))
        .build();
  }

  /** Interface definition for a callback to be invoked to transform {@link CornerSize}s. */
  public interface SizeTransform {
    @NonNull
    CornerSize transform(@NonNull CornerSize cornerSize);
  }

  /**
   * Builder class for {@link ShapeModel}. Use {@link ShapeModel#builderFromStyle(Context, int,
   * int)} to get builder from style attributes and or {@link
   * ShapeModel#builderFromAttributes(Context, AttributeSet, int, int)} to get builder from
   * attribute set and style attributes.
   */
  public static final class Builder {
    /**
     * These defaults match the no-arg ShapeModel constructor.
     */
    private CornerTreatment topLeftCorner = TreatmentFactory.createCornerTreatment();
    private CornerTreatment topRightCorner = TreatmentFactory.createCornerTreatment();
    private CornerTreatment bottomRightCorner = TreatmentFactory.createCornerTreatment();
    private CornerTreatment bottomLeftCorner = TreatmentFactory.createCornerTreatment();
    private CornerSize topLeftCornerSize = new AbsoluteCornerSize(0);
    private CornerSize topRightCornerSize = new AbsoluteCornerSize(0);
    private CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0);
    private CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0);
    private EdgeTreatment topEdge = TreatmentFactory.createEdgeTreatment();
    private EdgeTreatment rightEdge = TreatmentFactory.createEdgeTreatment();
    private EdgeTreatment bottomEdge = TreatmentFactory.createEdgeTreatment();
    private EdgeTreatment leftEdge = TreatmentFactory.createEdgeTreatment();

    public Builder() {}

    public Builder(@NonNull ShapeModel other) {
      topLeftCorner = other.topLeftCorner;
      topRightCorner = other.topRightCorner;
      bottomRightCorner = other.bottomRightCorner;
      bottomLeftCorner = other.bottomLeftCorner;
      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      topEdge = other.topEdge;
      rightEdge = other.rightEdge;
      bottomEdge = other.bottomEdge;
      leftEdge = other.leftEdge;
    }

    /**
     * Returns -1 when the treatment carries no size of its own. Callers treat -1 as "keep the
     * current size", so a treatment whose size is exactly -1 also leaves the size alone.
     */
    private static float getSizeValue(@NonNull CornerTreatment cornerTreament) {
      if (cornerTreament instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) cornerTreament).size;
      } else if (cornerTreament instanceof CutCornerTreatment) {
        return ((CutCornerTreatment) cornerTreament).size;
      } else {
        return -1;
      }
    }

    /**
     * Wraps the pixel value in an AbsoluteCornerSize.
     */
    @NonNull
    public Builder setTopLeftCornerSize(float topLeftCornerSize) {
      return setTopLeftCornerSize(new AbsoluteCornerSize(topLeftCornerSize));
    }

    /** Sets the length of the top left corner */
    @NonNull
    public Builder setTopLeftCornerSize(@NonNull CornerSize topLeftCornerSize) {
      this.topLeftCornerSize = topLeftCornerSize;
      return this;
    }

    /**
     * Sets the treatment first, then the size, so cornerSize replaces any size the new treatment
     * brings.
     */
    @NonNull
    public Builder setTopRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      return setTopRightCorner(TreatmentFactory.createCornerTreatment(cornerFamily))
          .setTopRightCornerSize(cornerSize);
    }

    /**
     * A Rounded or Cut treatment also replaces the corner size with its own size in absolute
     * pixels; other treatments leave the size as is. To keep a chosen size, call the size setter
     * after this one.
     */
    @NonNull
    public Builder setTopRightCorner(@NonNull CornerTreatment topRightCorner) {
      this.topRightCorner = topRightCorner;
      float size = getSizeValue(topRightCorner);
      if (size != -1) {
        setTopRightCornerSize(size);
      }
      return this;
    }

    /** Sets the length of the top right corner */
    @NonNull
    public Builder setTopRightCornerSize(float topRightCornerSize) {
      return setTopRightCornerSize(new AbsoluteCornerSize(topRightCornerSize));
    }

    /** Sets the length of the top right corner */
    @NonNull
    public Builder setTopRightCornerSize(@NonNull CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /**
     * Builds the instance.
     *
     * @return An instance of ShapeModel.
     */
    @NonNull
    public ShapeModel build() {
      return new ShapeModel(this);
    }

    /**
     * Sets the corner size for all corners.
     *
     * @param cornerSizePx The new corner size, in pixels.
     */
    @NonNull
    public Builder setAllCornerSizes(float cornerSizePx) {
      // Only sizes change; treatments and edges stay.
      return setTopLeftCornerSize(cornerSizePx)
          .setTopRightCornerSize(cornerSizePx)
          .setBottomRightCornerSize(cornerSizePx)
          .setBottomLeftCornerSize(cornerSizePx);
    }

    /** Sets the length of all four corners. */
    @NonNull
    public Builder setAllCornerSizes(@NonNull CornerSize cornerSize) {
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    @NonNull
    public Builder setBottomLeftCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      return setBottomLeftCorner(TreatmentFactory.createCornerTreatment(cornerFamily))
          .setBottomLeftCornerSize(cornerSize);
    }

    /**
     * Follows the same rule as setTopRightCorner: a Rounded or Cut treatment overwrites the
     * current size.
     */
    @NonNull
    public Builder setBottomLeftCorner(@NonNull CornerTreatment bottomLeftCorner) {
      this.bottomLeftCorner = bottomLeftCorner;
      float size = getSizeValue(bottomLeftCorner);
      if (size != -1) {
        setBottomLeftCornerSize(size);
      }
      return this;
    }

    /** Sets the length of the bottom left corner */
    @NonNull
    public Builder setBottomLeftCornerSize(float bottomLeftCornerSize) {
      return setBottomLeftCornerSize(new AbsoluteCornerSize(bottomLeftCornerSize));
    }

    /** Sets the length of the bottom left corner */
    @NonNull
    public Builder setBottomLeftCornerSize(@NonNull CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    @NonNull
    public Builder setBottomRightCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      return setBottomRightCorner(TreatmentFactory.createCornerTreatment(cornerFamily))
          .setBottomRightCornerSize(cornerSize);
    }

    /**
     * Follows the same rule as setTopRightCorner: a Rounded or Cut treatment overwrites the
     * current size.
     */
    @NonNull
    public Builder setBottomRightCorner(@NonNull CornerTreatment bottomRightCorner) {
      this.bottomRightCorner = bottomRightCorner;
      float size = getSizeValue(bottomRightCorner);
      if (size != -1) {
        setBottomRightCornerSize(size);
      }
      return this;
    }

    /** Sets the length of the bottom right corner */
    @NonNull
    public Builder setBottomRightCornerSize(float bottomRightCornerSize) {
      return setBottomRightCornerSize(new AbsoluteCornerSize(bottomRightCornerSize));
    }

    /** Sets the length of the bottom right corner */
    @NonNull
    public Builder setBottomRightCornerSize(@NonNull CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    @NonNull
    public Builder setTopLeftCorner(int cornerFamily, @NonNull CornerSize cornerSize) {
      return setTopLeftCorner(TreatmentFactory.createCornerTreatment(cornerFamily))
          .setTopLeftCornerSize(cornerSize);
    }

    /**
     * Follows the same rule as setTopRightCorner: a Rounded or Cut treatment overwrites the
     * current size.
     */
    @NonNull
    public Builder setTopLeftCorner(@NonNull CornerTreatment topLeftCorner) {
      this.topLeftCorner = topLeftCorner;
      float size = getSizeValue(topLeftCorner);
      if (size != -1) {
        setTopLeftCornerSize(size);
      }
      return this;
    }
  }
}
