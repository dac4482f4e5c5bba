package com.quavovex.games.fun.free.fourInARow.connectFour;

/**
 * Defines a game board for four in a row
 */
public interface Board {
    /**
     * Calculates the number of columns in the board
     *
     * @return the number of columns
     */
    int getColumnCount();

    /**
     * Calculates the number of rows in the board
     *
     * @return the number of rows
     */
    int getRowCount();

    /**
     * Calculates the height from the bottom for the given column
     *
     * @param column column position
     * @return the calculated height from the bottom
     */
    int getColumnHeight(final int column);

    /**
     * Calculates the cell state
     *
     * @param row    row position
     * @param column column position
     * @return the cell state (Side.PLAYER1/Side.PLAYER2) or null if the cell is empty
     */
    Side getCell(final int row, final int column);
}
