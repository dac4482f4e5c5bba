/*
 * Computer player that picks a column by depth-limited minimax over a 6-row by 7-column grid.
 * chooseMove shuffles the column search order a little. minimax copies the board into a GameBoard
 * and tries each column for the side to move. It scores wins by the depth left, recurses for the
 * other side, and uses evaluateBoard at the last level. Each trial piece is removed again, so
 * sibling moves see the same position.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import java.io.Serializable;
import java.util.Random;

public final class MinimaxPlayer
        implements Player, Serializable {
    private Side color;
    private Side opponentColor;
    private int depth;
    /**
     * Search order of the columns. chooseMove permutes it in place on every call, so the order
     * carries over between calls, and among equal scores the first column tried wins.
     */
    private int[] columnOrder = {0, 1, 2, 3, 4, 5, 6};

    public MinimaxPlayer(Side color, int depth) {
        this.color = color;
        this.depth = depth;

        if (color == Side.PLAYER1) {
            opponentColor = Side.PLAYER2;
        } else {
            opponentColor = Side.PLAYER1;
        }
    }

    public Side getColor() {
        return color;
    }

    /**
     * Heuristic score: evaluatePosition summed over this player's pieces, minus the same sum over
     * the opponent's pieces.
     */
    private int evaluateBoard(GameBoard board) {
        int thisScore = 0;
        int otherScore = 0;
        Side[][] side = board.getGrid();
        for (int x = 0; x < 6; x++)
            for (int y = 0; y < 7; y++) {
                if (side[x][y] == color)
                    thisScore += board.evaluatePosition(color, x, y, opponentColor);
                else if (side[x][y] == opponentColor)
                    otherScore += board.evaluatePosition(opponentColor, x, y, color);
            }
        return thisScore - otherScore;
    }

    /**
     * Returns {column, score}; isMax true means this player drops next. A win found with d levels
     * left scores 100*d, so sooner wins rank higher. With depth 4, an immediate win scores 400 and
     * one two plies later scores 200.
     */
    private int[] minimax(Board gameBoard, int depth, boolean isMax) {
        Side[][] side = new Side[6][7];
        for (int x = 0; x < 6; x++)
            for (int y = 0; y < 7; y++) {
                side[x][y] = gameBoard.getCell(x, y);
            }
        int bestMove = -1;
        // Starts one below -100 * depth, e.g. -401 for depth 4, which is under every win or loss
        // score; minimizing levels flip it to 401.
        int bestScore = -100 * this.depth - 1;
        GameBoard board = new GameBoard(side);
        Side dropColor = color;
        // Depth must be at least 1. Recursion only descends while depth > 1, so only a bad
        // starting depth reaches this throw.
        if (depth <= 0) {
            throw new IllegalArgumentException();
        }
        if (!isMax) {
            bestScore *= -1;
            dropColor = opponentColor;
        }
        for (int i = 0; i <= columnOrder.length - 1; i++) {
            int move = columnOrder[i];
            if (board.tryDropPiece(move, dropColor)) {
                boolean isGameOver = board.checkHorizontalWin(move, false) || board.checkVerticalWin(move, false) || board.checkDiagonalWin(move, false);
                int score;
                if (isGameOver) {
                    if (isMax)
                        score = 100 * depth;
                    else
                        score = -100 * depth;
                } else if (isMax && depth == this.depth && board.isWinningMove(opponentColor, move))
                    score = 100 * depth - 50;
                else if (depth > 1)
                    score = minimax(board, depth - 1, !isMax)[1];
                else score = evaluateBoard(board);
                // Undoes the trial drop after the score is known, so the next column is tried on
                // the same position.
                board.removeTopPiece(move);

                if (isMax) {
                    if (score > bestScore) {
                        bestScore = score;
                        bestMove = move;
                    }
                } else {
                    if (score < bestScore) {
                        bestScore = score;
                        bestMove = move;
                    }
                }
            }
        }
        // A full board returns move -1 and scores as a draw, 0, not as the start value above.
        return new int[]{bestMove, bestMove == -1 ? 0 : bestScore};
    }

    /**
     * Swaps two random pairs in columnOrder; a pair may hit one index twice and change nothing.
     * Then it returns the root maximizing column, or -1 when no column accepts a piece.
     */
    public int chooseMove(Board gameBoard) {
        Random random = new Random();
        for (int i = 0; i < 2; i++) {
            int a = random.nextInt(7);
            int b = random.nextInt(7);
            int t = columnOrder[a];
            columnOrder[a] = columnOrder[b];
            columnOrder[b] = t;
        }
        return minimax(gameBoard, depth, true)[0];
    }
}
