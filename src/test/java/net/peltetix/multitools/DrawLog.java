package net.peltetix.multitools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that notes what the dials and gauges draw, one line a call: "rotate degrees",
 * "arc start sweep strokeWidth", "circle colour", "line length" and "text text".
 */
public final class DrawLog extends Canvas {
    /**
     * Kept in call order, so tests can compare the sequence.
     */
    public final List<String> calls = new ArrayList<>();

    /**
     * None of the overrides call super, so a recorded call draws nothing.
     */
    @Override
    public void rotate(float degrees) {
        calls.add("rotate " + degrees);
    }

    @Override
    public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
        calls.add("arc " + start + " " + sweep + " " + paint.getStrokeWidth());
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        // Colour as hex without leading zeros; opaque red is logged as "ffff0000".
        calls.add("circle " + Integer.toHexString(paint.getColor()));
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        calls.add("line " + Math.hypot(stopX - startX, stopY - startY));
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        calls.add("text " + text);
    }

    /** The calls that start with prefix. */
    public List<String> of(String prefix) {
        List<String> found = new ArrayList<>();
        for (String call : calls) {
            if (call.startsWith(prefix)) found.add(call);
        }
        return found;
    }
}
