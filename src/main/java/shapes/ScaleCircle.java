package shapes;

/**
 * A ruler cursor: a circle at (x, y) with a radius.
 */
public class ScaleCircle {
    private float x;
    private float y;
    /**
     * x and y change as the cursor moves; the radius is fixed at construction.
     */
    private final float radius;

    public ScaleCircle(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRadius() {
        return radius;
    }
}
