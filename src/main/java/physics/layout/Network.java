package physics.layout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Places atoms in rows, ordered along x, and columns, ordered along y; its force keeps each atom
 * between the rows and the columns next to its own.
 */
public class Network {

    private Line[] rows = new Line[0];
    private Line[] columns = new Line[0];
    /**
     * Keyed by atom identity, since Atom does not override equals; placing an atom again replaces
     * its cell.
     */
    private final Map cells = new HashMap();
    /**
     * Built with this network, so the force sees the network's current rows and columns.
     */
    private final PowerLawForce force = new PowerLawForce(this);

    /**
     * Adds a row at the given x, after the rows added before; rows must be added in order of x.
     */
    public void addRow(double position) {
        // The array grows by one on each add, so a row's ordinal equals its index.
        rows = Arrays.copyOf(rows, rows.length + 1);
        rows[rows.length - 1] = new Line(rows.length - 1, position);
    }

    /**
     * Adds a column at the given y, after the columns added before; columns must be added in
     * order of y.
     */
    public void addColumn(double position) {
        // Grows by one like the rows, so a column's ordinal equals its index.
        columns = Arrays.copyOf(columns, columns.length + 1);
        columns[columns.length - 1] = new Line(columns.length - 1, position);
    }

    public void place(Atom atom, int row, int column) {
        // The row and column must already exist, or an ArrayIndexOutOfBoundsException is thrown;
        // cells share the Line objects.
        cells.put(atom, new Cell(rows[row], columns[column]));
    }

    Cell getCell(Atom atom) {
        // Null for an atom that was never placed.
        return (Cell) cells.get(atom);
    }

    /**
     * The force keeping each placed atom between its neighbouring rows, or columns when it can
     * move only along y.
     */
    public Force getForce() {
        return force;
    }

    static Line[] getRows(Network network) {
        return network.rows;
    }

    static Line[] getColumns(Network network) {
        return network.columns;
    }

    /**
     * The distance from row i to row i + 1.
     */
    static double getRowGap(Network network, int i) {
        // i must be below the last row index. Rows at 10 and 25 give a gap of 15.
        return network.rows[i + 1].getPosition() - network.rows[i].getPosition();
    }

    static double getColumnGap(Network network, int i) {
        // i must be below the last column index; the gap is positive when columns were added in
        // order of y.
        return network.columns[i + 1].getPosition() - network.columns[i].getPosition();
    }

    /**
     * A row or a column.
     */
    static final class Line {

        private final int ordinal;
        private final double position;

        Line(int ordinal, double position) {
            this.ordinal = ordinal;
            this.position = position;
        }

        int getOrdinal() {
            return ordinal;
        }

        double getPosition() {
            return position;
        }
    }

    /**
     * The row and the column of an atom.
     */
    static final class Cell {

        private final Line row;
        private final Line column;

        Cell(Line row, Line column) {
            this.row = row;
            this.column = column;
        }

        Line getRow() {
            return row;
        }

        Line getColumn() {
            return column;
        }
    }
}
