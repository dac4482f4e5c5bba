/*
 * Tests the game rules without any screens: wins found along a row and both diagonals, parsing of
 * a typed column, and the computer player's move choice on hand-made boards.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the games rest on: wins, column input and the computer's choice. */
public class RulesTest {

    /**
     * Column digits here are 0-based and are turned into the 1-based input the game reads.
     */
    private static Game play(String columns) {
        Game game = new Game(new HumanPlayer(Side.PLAYER1), new HumanPlayer(Side.PLAYER2), "UU");
        for (char column : columns.toCharArray()) {
            game.makeMoveFromInput(String.valueOf(column - '0' + 1));
        }
        return game;
    }

    private static void assertWon(Game game, int... rowsAndColumns) {
        assertEquals(Game.WIN, game.getStatus());
        // After a win the turn stays with player 1, who made the winning move.
        assertEquals(Game.PLAYER1, game.getCurrentPlayer());
        for (int i = 0; i < rowsAndColumns.length; i += 2) {
            assertEquals(Side.WINPLAYER, game.cellAt(rowsAndColumns[i], rowsAndColumns[i + 1]));
        }
    }

    @Test
    public void fourInARowWinsInEachDirection() {
        // Player 1 fills row 5 at columns 0 to 3, while player 2 stacks on the first three of
        // them.
        Game horizontal = play("0011223");
        assertWon(horizontal, 5, 0, 5, 1, 5, 2, 5, 3);
        // A move made after the win is ignored.
        horizontal.makeMoveFromInput("7");
        assertNull(horizontal.cellAt(5, 6));

        // A diagonal rising from column 3 to column 0, then its mirror from column 3 to column 6.
        assertWon(play("3221611060500"), 2, 0, 3, 1, 4, 2, 5, 3);
        assertWon(play("3445055606166"), 2, 6, 3, 5, 4, 4, 5, 3);
    }

    @Test
    public void columnInputIsChecked() {
        GameBoard board = new GameBoard();
        // Input is 1-based, so "4" means column index 3; non-numbers, 0 and 8 are rejected.
        assertEquals(3, HumanPlayer.parseColumn(board, "4"));
        assertEquals(Game.ERROR_INVALID_INPUT, HumanPlayer.parseColumn(board, "four"));
        assertEquals(Game.ERROR_INVALID_COLUMN, HumanPlayer.parseColumn(board, "0"));
        assertEquals(Game.ERROR_INVALID_COLUMN, HumanPlayer.parseColumn(board, "8"));
        for (int i = 0; i < 6; i++) {
            board.dropPiece(6, Side.PLAYER1);
        }
        assertEquals(Game.ERROR_FULL_COLUMN, HumanPlayer.parseColumn(board, "7"));
    }

    @Test
    public void theComputerTakesAWinAndBlocksOne() {
        // The same three positions are checked twenty times, and each round must give the same
        // column.
        for (int i = 0; i < 20; i++) {
            Side[][] grid = new Side[6][7];
            grid[5][0] = grid[5][1] = grid[5][4] = Side.PLAYER1;
            grid[5][6] = grid[4][6] = grid[3][6] = Side.PLAYER2;
            // Player 2 has three chips in column 6, so dropping there wins.
            assertEquals(6, new MinimaxPlayer(Side.PLAYER2, 3).chooseMove(new GameBoard(grid)));

            grid = new Side[6][7];
            grid[5][0] = grid[5][1] = grid[5][2] = Side.PLAYER1;
            grid[4][0] = grid[4][1] = Side.PLAYER2;
            // Player 1 holds columns 0 to 2 of the bottom row, so player 2 must block at column 3.
            assertEquals(3, new MinimaxPlayer(Side.PLAYER2, 3).chooseMove(new GameBoard(grid)));

            // Three cells left: column 4 wins two moves on, the others end in a draw.
            GameBoard endgame = new GameBoard();
            // Thirty-nine moves alternate from player 1, so player 2 is the one to move.
            String moves = "036142462300610162066032135134152345555";
            for (int m = 0; m < moves.length(); m++) {
                endgame.dropPiece(moves.charAt(m) - '0', m % 2 == 0 ? Side.PLAYER1 : Side.PLAYER2);
            }
            assertEquals(4, new MinimaxPlayer(Side.PLAYER2, 5).chooseMove(endgame));
        }
    }
}
