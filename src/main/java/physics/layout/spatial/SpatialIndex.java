package physics.layout.spatial;

import graphlib.model.Body;
import graphlib.model.Graph;
import physics.layout.CellCallback;
import physics.layout.ReadOnlyVector;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of square cells centred on the origin that places the bodies of a graph in the cells of
 * their positions; a position beyond the grid falls in the nearest border cell.
 */
public class SpatialIndex {

    /**
     * The width of a cell.
     */
    public static final double CELL_SIZE = 100.0;

    private final Cell[][] cells;
    private final CellCallback callback;
    private Graph graph;

    public SpatialIndex(int columns, int rows, CellCallback callback) {
        this.callback = callback;
        cells = new Cell[columns][rows];
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                cells[i][j] = new Cell(this, i, j);
            }
        }
    }

    public Cell cellAt(double x, double y) {
        // Only x and y choose the cell; z plays no part. With no columns, cells[0] throws.
        return cells[slot(x, cells.length)][slot(y, cells[0].length)];
    }

    private static int slot(double coordinate, int count) {
        // floor, not a cast, so -0.5 falls in slot -1 rather than 0; adding count / 2 centres the
        // grid on the origin. Example: 10 columns and x = -150 give -2 + 5 = 3.
        int slot = (int) Math.floor(coordinate / CELL_SIZE) + count / 2;
        // Clamped, so a position beyond the grid lands in the border cell.
        return Math.max(0, Math.min(count - 1, slot));
    }

    public Cell[][] getCells() {
        return cells;
    }

    /**
     * The cells around the given one.
     */
    public List getNeighbours(Cell cell) {
        return ring(cell, 1);
    }

    /**
     * The cells of the next ring out, two cells away.
     */
    public List getAdjacent(Cell cell) {
        return ring(cell, 2);
    }

    private List ring(Cell cell, int distance) {
        List ring = new ArrayList();
        // Scans the square of side 2 * distance + 1 clipped to the grid and keeps only cells
        // exactly distance steps away in column or row. Distance 1 gives up to 8 cells, distance 2
        // up to 16.
        for (int x = Math.max(0, cell.column - distance); x <= Math.min(cells.length - 1, cell.column + distance); x++) {
            for (int y = Math.max(0, cell.row - distance); y <= Math.min(cells[x].length - 1, cell.row + distance); y++) {
                if (Math.max(Math.abs(x - cell.column), Math.abs(y - cell.row)) == distance) {
                    ring.add(cells[x][y]);
                }
            }
        }
        return ring;
    }

    /**
     * Must be set before a SpatialIndexBuilder is created on this index.
     */
    public void setGraph(Graph graph) {
        this.graph = graph;
    }

    public Graph getGraph() {
        return graph;
    }

    /**
     * Puts the body in the cell of the position, once.
     */
    public void insertAt(Body body, double x, double y, double z) {
        BodyList bodies = cellAt(x, y).getBodies();
        // The contains test makes a repeated insert have no effect; it scans the whole cell.
        if (!bodies.contains(body)) {
            bodies.add(body);
        }
    }

    public void removeAt(Body body, double x, double y, double z) {
        // Only finds the body if the position is in the cell it was inserted into; in any other
        // cell remove does nothing.
        cellAt(x, y).getBodies().remove(body);
    }

    ReadOnlyVector positionOf(Body body) {
        return callback.positionOf(body);
    }
}
