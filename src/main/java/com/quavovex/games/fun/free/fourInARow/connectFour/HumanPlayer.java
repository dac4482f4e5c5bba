package com.quavovex.games.fun.free.fourInARow.connectFour;

import java.io.Serializable;

public final class HumanPlayer implements Player, Serializable {
    private Side color;

    public HumanPlayer(){}

    public HumanPlayer(Side color) {
        this.color = color;
    }

    /**
     * Turns 1-based text into a 0-based column, e.g. "4" gives 3; returns an ERROR_ code for
     * non-numbers, out-of-range or full columns.
     */
    public static int parseColumn(Board board, String inputValue) {
        int columnNum;
        try {
            columnNum = Integer.parseInt(inputValue);
            // The upper bound is the number of columns and a column is full at the number of
            // rows, so valid input depends on both board sizes.
            if (columnNum > 0 && columnNum <= board.getColumnCount()) {
                if (board.getColumnHeight(columnNum - 1) >= board.getRowCount()) {
                    columnNum = Game.ERROR_FULL_COLUMN;
                } else {
                    columnNum -= 1;
                }
            } else {
                columnNum = Game.ERROR_INVALID_COLUMN;
            }
        }
        catch(NumberFormatException nfe) {
            columnNum = Game.ERROR_INVALID_INPUT;
        }
        return columnNum;
    }


    public final Side getColor() {
        return color;
    }

}
