/*
 * Mutable three-component double vector for positions and forces. It offers in-place arithmetic,
 * distances, length scaling, locale-aware formatting and per-component comparison within 1e-5.
 */
package physics.layout;

import java.text.NumberFormat;

public final class Vector3 implements MutableVector {
    private double x;
    private double y;
    private double z;

    public Vector3() {
    }

    /**
     * Copies the three components, so later changes to point do not affect this vector.
     */
    public Vector3(ReadOnlyVector point) {
        this(point.getX(), point.getY(), point.getZ());
    }

    public Vector3(double x, double y, double z) {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    public void clear() {
        this.x = this.y = this.z = 0.0D;
    }

    public double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * Writes this minus point into out and returns out; this vector changes only if out is this.
     */
    public MutableVector subtractInto(ReadOnlyVector point, MutableVector out) {
        out.setX(this.x - point.getX());
        out.setY(this.y - point.getY());
        out.setZ(this.z - point.getZ());
        return out;
    }

    public double distance(ReadOnlyVector point) {
        return Math.sqrt((this.x - point.getX()) * (this.x - point.getX()) + (this.y - point.getY()) * (this.y - point.getY()) + (this.z - point.getZ()) * (this.z - point.getZ()));
    }

    /**
     * Same sum as distance without the square root, which is enough for comparing distances.
     */
    public double distanceSquared(ReadOnlyVector point) {
        return (this.x - point.getX()) * (this.x - point.getX()) + (this.y - point.getY()) * (this.y - point.getY()) + (this.z - point.getZ()) * (this.z - point.getZ());
    }

    public void add(ReadOnlyVector point) {
        // A null point is ignored and leaves the vector unchanged.
        if (point == null) {
            return;
        }

        this.x += point.getX();
        this.y += point.getY();
        this.z += point.getZ();
    }

    public void addComponents(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }

    public void addScaled(ReadOnlyVector point, double scale) {
        this.x += point.getX() * scale;
        this.y += point.getY() * scale;
        this.z += point.getZ() * scale;
    }

    public double dot(ReadOnlyVector point) {
        return this.x * point.getX() + this.y * point.getY() + this.z * point.getZ();
    }

    public void scale(double scale) {
        this.x *= scale;
        this.y *= scale;
        this.z *= scale;
    }

    public boolean isZero() {
        // Exact comparison: a component of 1e-300 does not count as zero.
        return this.x == 0.0D && this.y == 0.0D && this.z == 0.0D;
    }

    public void normalize() {
        this.scaleToLength(1.0D);
    }

    public void scaleToLength(double val) {
        double len = this.length();
        // A zero vector has no direction, so it stays zero instead of dividing by zero.
        if (len == 0.0D) {
            return;
        }

        // The factor is the target over the current length, e.g. (3, 4, 0) scaled to length 10
        // uses 10 / 5 = 2 and gives (6, 8, 0).
        len = val / len;
        this.x *= len;
        this.y *= len;
        this.z *= len;
    }

    public double getX() {
        return this.x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return this.z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void set(double x, double y, double z) {
        this.setX(x);
        this.setY(y);
        this.setZ(z);
    }

    public String toString() {
        return "Point3F{" + "x=" + this.x + ", y=" + this.y + ", z=" + this.z + '}';
    }

    public static String format(ReadOnlyVector point) {
        // Uses the default locale with exactly two decimals and grouping, so in an English locale
        // (1234.5, 2, 0) prints as 1,234.50 : 2.00 : 0.00.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return format.format(point.getX()) + " : " + format.format(point.getY()) + " : " + format.format(point.getZ());
    }

    public boolean equalsWithinTolerance(ReadOnlyVector point) {
        // Each component may differ by up to 1e-5 inclusive, and the first one beyond that ends
        // the check.
        if (Math.abs(point.getX() - this.x) > 1.0E-5D) {
            return false;
        }
        if (Math.abs(point.getY() - this.y) > 1.0E-5D) {
            return false;
        }
        return Math.abs(point.getZ() - this.z) <= 1.0E-5D;
    }

    /**
     * Same per-component test as equalsWithinTolerance, for two vectors passed as arguments.
     */
    public static boolean approxEqual(ReadOnlyVector p1, ReadOnlyVector p2) {
        if (Math.abs(p2.getX() - p1.getX()) > 1.0E-5D) {
            return false;
        }
        if (Math.abs(p2.getY() - p1.getY()) > 1.0E-5D) {
            return false;
        }
        if (Math.abs(p2.getZ() - p1.getZ()) > 1.0E-5D) {
            return false;
        }
        return true;
    }

}
