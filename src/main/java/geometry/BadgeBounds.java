/*
 * Plain mutable holder for float centre coordinates and integer icon width and height.
 */
package geometry;

/**
 * Where a badge is drawn: its centre, and the width and height of its icon.
 */
public class BadgeBounds {
    public float centerX;
    public float centerY;
    public int width;
    public int height;
}
