/*
 * Computes a one-axis force that keeps a node between the rows (for x) or columns (for y) next to
 * its cell in the network. apply picks the axis, and the sum methods look up the neighboring
 * positions and gaps. pairForce turns each distance into a push: it falls off with distance, or
 * grows with the overshoot once the node has crossed the neighbor.
 */
package physics.layout;

final class PowerLawForce implements Force {
    /**
     * Smallest minDistance passed to pairForce, whatever the gap.
     */
    private static final double CUTOFF_DISTANCE = 30.0D;
    private int exponent;
    private final Network network;

    PowerLawForce(Network network) {
        this.network = network;
        this.exponent = 3;
    }

    public int getExponent() {
        return this.exponent;
    }

    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    /**
     * less is true when the other location belongs to the following row or column, so this
     * location should stay below it.
     */
    private double pairForce(double myLocationOnAxis, double otherLocationOnAxis, double minDistance, boolean less) {
        boolean enableDebug = Settings.enableDebug;
        double distance = myLocationOnAxis - otherLocationOnAxis;
        // The other location lies on the wrong side of this one
        boolean onWrongSide = less && distance >= 0.0D || !less && distance <= 0.0D;
        double absolute = Math.abs(distance);
        // A distance of zero always counts as the wrong side, so the divisions below never see
        // zero; the result pushes back across the neighbor, negative when less is true.
        if (onWrongSide) {
            double result = MathUtil.pow(absolute + minDistance, this.exponent);
            return less ? -result : result;
        } else {
            double computed;
            switch (this.exponent) {
                case 1:
                    computed = minDistance / (absolute * absolute);
                    if (enableDebug) {
                        break;
                    }

                    return distance * computed;
                // Exponent 2 uses the shared formula below: minDistance 30 at distance 60 gives
                // 900 / 216000 * 60 = 0.25, pointing away from the neighbor.
                case 2:
                    break;
                default:
                    double ratio = minDistance / absolute;
                    computed = MathUtil.pow(ratio, this.exponent) / absolute;
                    return distance * computed;
            }

            computed = minDistance * minDistance / (absolute * absolute * absolute);
            if (!enableDebug) {
                return distance * computed;
            }

            computed = MathUtil.pow(minDistance / absolute, this.exponent) / absolute;
            return distance * computed;
        }
    }

    private double sumLinkForceX(Atom atom) {
        double total = 0.0D;
        int rowOrdinal = this.network.getCell(atom).getRow().getOrdinal();
        if (rowOrdinal > 0) {
            // The gap is floored at CUTOFF_DISTANCE so that narrow rows do not shrink minDistance
            // below the cutoff.
            total += this.pairForce(atom.getLocationX(), Network.getRows(this.network)[rowOrdinal - 1].getPosition(), Math.max(CUTOFF_DISTANCE, Network.getRowGap(this.network, rowOrdinal - 1)), false);
        }

        if (rowOrdinal + 1 < Network.getRows(this.network).length) {
            total += this.pairForce(atom.getLocationX(), Network.getRows(this.network)[rowOrdinal + 1].getPosition(), Math.max(CUTOFF_DISTANCE, Network.getRowGap(this.network, rowOrdinal)), true);
        }

        return total;
    }

    private double sumLinkForceY(Atom node) {
        double total = 0.0D;
        int colOrdinal = this.network.getCell(node).getColumn().getOrdinal();
        if (colOrdinal > 0) {
            total += this.pairForce(node.getLocationY(), Network.getColumns(this.network)[colOrdinal - 1].getPosition(), Math.max(CUTOFF_DISTANCE, Network.getColumnGap(this.network, colOrdinal - 1)), false);
        }

        if (colOrdinal + 1 < Network.getColumns(this.network).length) {
            total += this.pairForce(node.getLocationY(), Network.getColumns(this.network)[colOrdinal + 1].getPosition(), Math.max(CUTOFF_DISTANCE, Network.getColumnGap(this.network, colOrdinal)), true);
        }

        return total;
    }

    public ReadOnlyVector apply(Atom node, Simulation simulation, MutableVector out) {
        // Only one axis is written: a node movable in x gets the x force and returns, otherwise a
        // y-movable node gets the y force, and if neither applies out comes back untouched.
        if (node.isMovableX()) {
            out.set(this.sumLinkForceX(node), 0.0D, 0.0D);
            if (!Settings.enableDebug) {
                return out;
            }
        }

        if (node.isMovableY()) {
            out.set(0.0D, this.sumLinkForceY(node), 0.0D);
        }

        return out;
    }
}
