/*
 * Holds one match: the board, the two players, whose turn it is, and the last result code. A move
 * drops a piece in the current player's colour, either from a computed column through makeMove or
 * from typed text through makeMoveFromInput. checkResult then sets result to WIN, DRAW or
 * CONTINUE, and only CONTINUE hands the turn to the other player, so after a win getCurrentPlayer
 * still names the winner. computeMove and makeMove cast the current player to MinimaxPlayer, and
 * makeMoveFromInput casts it to HumanPlayer, so each must only be called on the matching player's
 * turn.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

public final class Game {

    /**
     * Starts at CONTINUE. Once a move changes it to WIN or DRAW, makeMoveFromInput ignores any
     * further input.
     */
    private int result = 0;
    private int currentPlayer = Game.PLAYER1;
    private GameBoard board;
    private Player player1;
    private Player player2;
    private int cpuDifficulty;
    private String message;
    private String gameType;
    private int flags = 0;
    private int limit;
    private boolean columnFlags[] = new boolean[3];
    /**
     * The negative codes are the error returns of HumanPlayer.parseColumn, so they can never be
     * confused with a valid 0-based column index.
     */
    public static final int ERROR_INVALID_COLUMN = -2;
    public static final int ERROR_INVALID_INPUT = -3;
    public static final int ERROR_FULL_COLUMN = -1;
    public static final int WIN = 1;
    public static final int DRAW = 2;
    public static final int CONTINUE = 0;

    public final static int PLAYER1 = 1;
    private final static int PLAYER2 = 2;

    public Game(){}

    public Game(Player player1, Player player2, String gameType) {
        board = new GameBoard();
        this.player1 = player1;
        this.player2 = player2;
        this.gameType = gameType;
    }

    /**
     * Only lines through col, the column just played, are checked, and a win takes priority over a
     * full board. A last piece that both fills the board and completes a line therefore gives WIN,
     * not DRAW.
     */
    private int checkResult(int col) {
        int code = CONTINUE;
        if (board.checkHorizontalWin(col, true)
                || board.checkVerticalWin(col, true)
                || board.checkDiagonalWin(col, true)) {
            code = WIN;
        } else if (board.isFull()) {
            code = DRAW;
        }
        switch (code) {
            case WIN:
                return WIN;
            case DRAW:
                return DRAW;
        }
        return CONTINUE;
    }

    private void switchPlayer() {
        if (currentPlayer == PLAYER1) {
            currentPlayer = PLAYER2;
        } else {
            currentPlayer = PLAYER1;
        }
    }

    public final int computeMove() {
        int column = 0;
        MinimaxPlayer player;

        // This cast throws ClassCastException when the current player is a HumanPlayer.
        player = currentPlayer == PLAYER1 ? (MinimaxPlayer) player1
                : (MinimaxPlayer) player2;
        column = player.chooseMove(board);

        return column;
    }

    public final Side cellAt(int row, int col) {
        return board.getCell(row, col);
    }

    public final void makeMove(int column) {

        MinimaxPlayer player;

        player = currentPlayer == PLAYER1 ? (MinimaxPlayer) player1
                : (MinimaxPlayer) player2;

        board.dropPiece(column, player.getColor());
        // checkResult is given the same column that was just played, so the win checks start from
        // the new piece.
        result = checkResult(column);
        if (result == CONTINUE) {
            switchPlayer();
        }
    }

    /**
     * Ignored once the game has ended; bad input sets the message and leaves the turn unchanged.
     */
    public final void makeMoveFromInput(String inputColumn) {
        if (result == CONTINUE) {
            int column;
            HumanPlayer player;

            player = currentPlayer == PLAYER1 ? (HumanPlayer) player1
                    : (HumanPlayer) player2;

            // parseColumn turns 1-based text into a 0-based index, so "4" gives 3. It returns -1
            // for a full column, -2 for a number outside the column count, and -3 for text that is
            // not a number.
            column = HumanPlayer.parseColumn(board, inputColumn);

            if (column >= 0) {
                board.dropPiece(column, player.getColor());
                // Clears any earlier error text once a move succeeds, so getMessage returns null
                // after a good move.
                message = null;
                result = checkResult(column);
                if (result == CONTINUE) {
                    switchPlayer();
                }
            } else if (column == ERROR_FULL_COLUMN) {
                message = "Error - current column is full,Please try again";
            } else if (column == ERROR_INVALID_COLUMN) {
                message = "Error - selected column must be from 1 - 7,Please try again";
            } else {
                message = "Error - selected column must be a number from 1 - 7,Please try again";
            }
        }
    }

    public final int columnHeight(int col) {
        return board.getColumnHeight(col);
    }

    public final String getMessage() {
        return message;
    }

    public final String getGameType() {
        return gameType;
    }
    
    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final int getCurrentPlayer() {
        return currentPlayer;
    }

    public final void setCpuDifficulty(int difficultyLevel) {
        cpuDifficulty = difficultyLevel;
    }

    public final int getStatus() {
        return result;
    }
}
