/*
 * Keeps a Connect Four board as a Side grid, 6 rows by 7 columns by default, where row 0 is the
 * top, null is an empty cell and a dropped piece settles in the highest-numbered free row. Pieces
 * go in through dropPiece or tryDropPiece and come out through removeTopPiece. The horizontal and
 * diagonal checks, isWinningMove and removeTopPiece all locate their cell as col's top piece, row
 * grid.length minus column height, so they must run while that piece is still on top. The
 * check*Win methods can rewrite a found four as WINPLAYER. Every method works on the one array
 * getGrid returns.
 */
package com.quavovex.games.fun.free.fourInARow.connectFour;

import java.io.Serializable;

public final class GameBoard implements Board, Serializable {
	/**
	 * Indexed [row][column]; a column fills from its last row upward, so a column's pieces always
	 * form an unbroken stack at the bottom.
	 */
	private Side[][] grid;
	
	public GameBoard() {
		grid = new Side[6][7];
	}
	
	/**
	 * Keeps the given array itself rather than a copy, so later writes by the caller show up here;
	 * it needs at least one row for getColumnCount.
	 */
	public GameBoard(Side[][] grid) {
		this.grid = grid;
	}
	
	/**
	 * Returns grid.length, which is 6 rows for the default board.
	 */
	@Override
	public final int getRowCount() {
		return grid.length;
	}
	
	/**
	 * Returns the row width, 7 columns for the default board.
	 */
	@Override
	public final int getColumnCount() {
		return grid[0].length;
	}
	
	@Override
	public final int getColumnHeight(int columnIndex) {
		// Counts every non-null cell instead of stopping at a gap, which equals the stack height
		// because pieces only fill from the bottom; WINPLAYER cells count too.
		int count = 0;
		for (int i = 0; i < grid.length; i++) {
			if (grid[i][columnIndex] != null) {
				count++;
			}
		}
		return count;
	}
	
	@Override
	public final Side getCell(int rowIndex, int columnIndex) {
		return grid[rowIndex][columnIndex];
	}
	
	/**
	 * Walks up from the bottom row to the first null cell in col; a full column is left as it is,
	 * sides other than PLAYER1 and PLAYER2 place nothing, and a null piece makes the switch throw
	 * NullPointerException.
	 */
	public final void dropPiece(int col, Side piece) {
		findrow: for (int i = grid.length - 1; i >= 0; i--) {
			if (grid[i][col] == null) {
				switch (piece) {
				case PLAYER1:
					grid[i][col] = Side.PLAYER1;
					// The labeled break leaves the row loop, not just the switch; a plain break
					// would go on filling every empty cell above.
					break findrow;
				case PLAYER2:
					grid[i][col] = Side.PLAYER2;
					break findrow;
				}
			}
		}
	}
	
	public final void removeTopPiece(int col) {
		// The top piece sits at grid.length minus the height, e.g. height 3 gives row 3 of 6; the
		// column must hold at least one piece, since height 0 gives index 6.
		int row = grid.length - getColumnHeight(col);
		grid[row][col] = null;
	}
	
	/**
	 * Places the piece as dropPiece does but reports whether an empty cell was found, so false
	 * means col was full.
	 */
	public final boolean tryDropPiece(int col, Side piece) {
		boolean canDrop = false;
		findrow: for (int i = grid.length - 1; i >= 0; i--) {
			if (grid[i][col] == null) {
				switch (piece) {
				case PLAYER1:
					grid[i][col] = Side.PLAYER1;
					break;
				case PLAYER2:
					grid[i][col] = Side.PLAYER2;
					break;
				}
				canDrop = true;
				break findrow;
			}
		}
		return canDrop;
	}
	
	public final boolean checkVerticalWin(int col, boolean updateGrid) {
		int count = 1;
		boolean win = false;
		// Scans the whole column top to bottom, comparing each cell with the one below; count is
		// the current run of equal non-null cells, so any four in col is found, not only one
		// through the newest piece.
		findwin: for (int i = 0; i < grid.length - 1; i++) {
			if (grid[i][col] != null && grid[i][col] == grid[i + 1][col]) {
				count++;
			} else {
				count = 1;
			}
			
			// Count reaches 4 while comparing rows i and i+1, so the run is rows i-2 to i+1;
			// pieces in rows 2 to 5 hit 4 at i = 4, and i is then at least 2, keeping i-2 in
			// range.
			if (count == 4) {
				// Marked cells all become WINPLAYER, which still equals itself, so a later call on
				// the same line reports the marked cells as a win again.
				if (updateGrid) {
					grid[i + 1][col] = Side.WINPLAYER;
					grid[i][col] = Side.WINPLAYER;
					grid[i - 1][col] = Side.WINPLAYER;
					grid[i - 2][col] = Side.WINPLAYER;
				}
				win = true;
				break findwin;
			}
		}
		return win;
	}
	
	public final boolean checkHorizontalWin(int col, boolean updateGrid) {
		// The row scanned is the one holding col's top piece, the row of the last drop there; col
		// must not be empty.
		int row = grid.length - getColumnHeight(col);
		
		int count = 1;
		boolean win = false;
		
		findwin: for (int i = 0; i < grid[0].length - 1; i++) {
			if (grid[row][i] != null && grid[row][i] == grid[row][i + 1]) {
				count++;
			} else {
				count = 1;
			}
			
			if (count == 4) {
				if (updateGrid) {
					grid[row][i + 1] = Side.WINPLAYER;
					grid[row][i] = Side.WINPLAYER;
					grid[row][i - 1] = Side.WINPLAYER;
					grid[row][i - 2] = Side.WINPLAYER;
				}
				win = true;
				break findwin;
			}
		}
		return win;
	}
	
	/**
	 * Scores the cell (row, column) for CPUside by looking three cells out in eight directions;
	 * the cell itself is never read, and bounds are fixed at 6 rows and 7 columns rather than
	 * taken from grid.
	 */
	public final int evaluatePosition(Side CPUside, int row, int column,
			Side UserSide) {

		int fitnessScore = 0;
		int count;
		// Check for sequence of four towards the lower-left diagonal

		count = 0;
		// A direction counts only if all three cells lie on the board and none is UserSide; empty
		// and WINPLAYER cells keep it open but add nothing, and count is the run of CPUside cells
		// starting next to the cell, stopping at the first other one.
		if (row + 1 < 6 && column - 1 >= 0 && row + 2 < 6 && column - 2 >= 0 &&
			row + 3 < 6 && column - 3 >= 0 && grid[row + 1][column - 1] != UserSide &&
			grid[row + 2][column - 2] != UserSide && grid[row + 3][column - 3] != UserSide) {
			if (grid[row + 1][column - 1] == CPUside) {
				count++;
				if (grid[row + 2][column - 2] == CPUside) {
					count++;
					if (grid[row + 3][column - 3] == CPUside) {
						count++;
					}
				}
			}
		}
		// Each direction adds count to the fifth power, so runs of 1, 2 and 3 add 1, 32 and 243
		// and one long run outweighs many short ones; the double from Math.pow is narrowed back to
		// int by the compound assignment.
		fitnessScore += Math.pow(count, 5);

		// Check for sequence of four towards the upper-right diagonal

		count = 0;
		if (row - 1 >= 0 && column + 1 < 7 && row - 2 >= 0 && column + 2 < 7 &&
			row - 3 >= 0 && column + 3 < 7 && grid[row - 1][column + 1] != UserSide &&
			grid[row - 2][column + 2] != UserSide && grid[row - 3][column + 3] != UserSide) { 
			if (grid[row - 1][column + 1] == CPUside) {
				count++;
				if (grid[row - 2][column + 2] == CPUside) {
					count++;
					if (grid[row - 3][column + 3] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);

		// Check for sequence of four towards the upper-left diagonal

		count = 0;
		if (row - 1 >= 0 && column - 1 >= 0 && row - 2 >= 0 && column - 2 >= 0 &&
			row - 3 >= 0 && column - 3 >= 0 && grid[row - 1][column - 1] != UserSide &&
			grid[row - 2][column - 2] != UserSide && grid[row - 3][column - 3] != UserSide) {
			if (grid[row - 1][column - 1] == CPUside) {
				count++;
				if (grid[row - 2][column - 2] == CPUside) {
					count++;
					if (grid[row - 3][column - 3] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);

		// Check for sequence of four towards the lower-right diagonal

		count = 0;
		if (row + 1 < 6 && column + 1 < 7 && row + 2 < 6 && column + 2 < 7 &&
			row + 3 < 6 && column + 3 < 7 && grid[row + 1][column + 1] != UserSide &&
			grid[row + 2][column + 2] != UserSide && grid[row + 3][column + 3] != UserSide) {
			if (grid[row + 1][column + 1] == CPUside) {
				count++;
				if (grid[row + 2][column + 2] == CPUside) {
					count++;
					if (grid[row + 3][column + 3] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);

		// check for sequence of four vertical upwards

		count = 0;
		if (row - 1 >= 0 && row - 2 >= 0 && row - 3 >= 0 && grid[row - 1][column] != UserSide &&
			grid[row - 2][column] != UserSide && grid[row - 3][column] != UserSide) {
			if (grid[row - 1][column] == CPUside) {
				count++;
				if (grid[row - 2][column] == CPUside) {
					count++;
					if (grid[row - 3][column] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);

		// check for sequence of four vertical downwards

		count = 0;
		if(row + 1 < 6 && row + 2 < 6 && row + 3 < 6 &&
			grid[row + 1][column] != UserSide && grid[row + 2][column] != UserSide &&
			grid[row + 3][column] != UserSide) {
			if (grid[row + 1][column] == CPUside) {
				count++;
								
				if (grid[row + 2][column] == CPUside) {
					count++;
					if (grid[row + 3][column] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);

		// check for sequence of four horizontal in the left pattern

		count = 0;
		if(column - 1 >= 0 && column - 2 >= 0 && column - 3 >= 0 &&
			 grid[row][column - 1] != UserSide && grid[row][column - 2] != UserSide &&
			 grid[row][column - 3] != UserSide) {
			if (grid[row][column - 1] == CPUside) {
				count++;
				if (grid[row][column - 2] == CPUside) {
					count++;
					if (grid[row][column - 3] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);

		// check for sequence of four horizontal in the right pattern

		count = 0;
		if(column + 1 < 7 && column + 2 < 7 && column + 3 < 7 &&
			grid[row][column + 1] != UserSide && grid[row][column + 2] != UserSide &&
			grid[row][column + 3] != UserSide) {
			if (grid[row][column + 1] == CPUside) {
				count++;
				if (grid[row][column + 2] == CPUside) {
					count++;
					if (grid[row][column + 3] == CPUside) {
						count++;
					}
				}
			}
		}
		fitnessScore += Math.pow(count, 5);
		
		// Eight directions of at most 243 each keep the sum between 0 and 1944.
		return fitnessScore;
	}

		/**
		 * True if player's piece at the top cell of col (row 6 - height) would complete four with
		 * player's pieces around it. Every window of four that holds that cell is tested: the two
		 * diagonals, the row and the column, each at every offset. Call it after a piece is
		 * dropped: MinimaxPlayer asks whether its move took the cell where the opponent would win.
		 */
		public final boolean isWinningMove(Side player, int col) {
			
			int row = grid.length - getColumnHeight(col);
			
			// The cell at (row, col) is never read, so the answer is the same whichever side holds
			// it; the fixed bounds of 6 and 7 assume the default board size.
			return (
			// check 2 for win
			row + 1 < 6 && col - 1 >= 0 && row + 2 < 6 && col - 2 >= 0 && row + 3 < 6 && col - 3 >= 0
					&& grid[row + 1][col - 1] == player
					&& grid[row + 2][col - 2] == player
					&& grid[row + 3][col - 3] == player
					||
					//// check 3 for win
					row - 1 >= 0 && col + 1 < 7 && row + 1 < 6 && col - 1 >= 0 && row + 2 < 6 && col - 2 >= 0
					&& grid[row - 1][col + 1] == player
					&& grid[row + 1][col - 1] == player
					&& grid[row + 2][col - 2] == player
					||
					// check 4 for win
					row - 1 >= 0 && col + 1 < 7 && row - 2 >= 0 && col + 2 < 7 && row + 1 < 6 && col - 1 >= 0
					&& grid[row - 1][col + 1] == player
					&& grid[row - 2][col + 2] == player
					&& grid[row + 1][col - 1] == player
					||
					// check 5 for win
					row - 1 >= 0 && col + 1 < 7 && row - 2 >= 0 && col + 2 < 7 && row - 3 >= 0 && col + 3 < 7
					&& grid[row - 1][col + 1] == player
					&& grid[row - 2][col + 2] == player
					&& grid[row - 3][col + 3] == player
					||
					// check 6 for win
					row + 1 < 6 && col + 1 < 7 && row + 2 < 6 && col + 2 < 7 && row + 3 < 6 && col + 3 < 7
					&& grid[row + 1][col + 1] == player
					&& grid[row + 2][col + 2] == player
					&& grid[row + 3][col + 3] == player
					||
					// check 7 for win
					row - 1 >= 0 && col - 1 >= 0 && row + 1 < 6 && col + 1 < 7 && row + 2 < 6 && col + 2 < 7
					&& grid[row - 1][col - 1] == player
					&& grid[row + 1][col + 1] == player
					&& grid[row + 2][col + 2] == player
					||
					// check 8 for win
					row - 1 >= 0 && col - 1 >= 0 && row - 2 >= 0 && col - 2 >= 0 && row + 1 < 6 && col + 1 < 7
					&& grid[row - 1][col - 1] == player
					&& grid[row - 2][col - 2] == player
					&& grid[row + 1][col + 1] == player
					||
					// check 9 for win
					row - 1 >= 0 && col - 1 >= 0 && row - 2 >= 0 && col - 2 >= 0 && row - 3 >= 0 && col - 3 >= 0
					&& grid[row - 1][col - 1] == player
					&& grid[row - 2][col - 2] == player
					&& grid[row - 3][col - 3] == player
					||
					// check 1 for win
					col - 1 >= 0 && col - 2 >= 0 && col - 3 >= 0
					&& grid[row][col - 1] == player
					&& grid[row][col - 2] == player
					&& grid[row][col - 3] == player
					||
					// check 2 for win
					col + 1 < 7 && col - 1 >= 0 && col - 2 >= 0
					&& grid[row][col + 1] == player
					&& grid[row][col - 1] == player
					&& grid[row][col - 2] == player
					||
					// check 3 for win
					col + 1 < 7 && col + 2 < 7 && col - 1 >= 0
					&& grid[row][col + 1] == player
					&& grid[row][col + 2] == player
					&& grid[row][col - 1] == player
					||
					// check 4 for win
					col + 1 < 7 && col + 2 < 7 && col + 3 < 7
					&& grid[row][col + 1] == player
					&& grid[row][col + 2] == player
					&& grid[row][col + 3] == player
					||
					// check 5 for win
					row - 1 >= 0 && row - 2 >= 0 && row - 3 >= 0
					&& grid[row - 1][col] == player
					&& grid[row - 2][col] == player
					&& grid[row - 3][col] == player
					||
					// check 6 for win
					row + 1 < 6 && row - 1 >= 0 && row - 2 >= 0
					&& grid[row + 1][col] == player
					&& grid[row - 1][col] == player
					&& grid[row - 2][col] == player
					||
					// check 7 for win
					row + 1 < 6 && row + 2 < 6 && row - 1 >= 0
					&& grid[row + 1][col] == player
					&& grid[row + 2][col] == player
					&& grid[row - 1][col] == player
					|| // check 8 for win
					row + 1 < 6 && row + 2 < 6 && row + 3 < 6
					&& grid[row + 1][col] == player
					&& grid[row + 2][col] == player
					&& grid[row + 3][col] == player);
		}
		
		/**
		 * Tests both diagonals through col's top piece: it backs up-left to row 0 or column 0 and
		 * counts equal neighbours going down-right, and only when that finds nothing does the same
		 * from the up-right end going down-left.
		 */
		public final boolean checkDiagonalWin(int col, boolean updateGrid) {
			int startingRow = grid.length - getColumnHeight(col);
			int startingCol = col;
	
			// Example: a top piece at row 3, column 2 backs up to (1, 0), and the scan then
			// compares cells along the line down to (5, 4).
			while (startingRow > 0 && startingCol > 0) {
				startingRow--;
				startingCol--;
			}
	
			boolean win = false;
			int count = 1;
	
			// The scan stops one short of the last row or column because each step compares with
			// cell (i+1, j+1).
			findwin: for (int i = startingRow, j = startingCol; i < grid.length - 1 && j < grid[i].length - 1; i++, j++) {
				if (grid[i][j] != null && grid[i][j] == grid[i + 1][j + 1]) {
					count++;
				} else {
					count = 1;
				}
	
				// As in the straight checks, a count of 4 here means cells (i-2, j-2) through
				// (i+1, j+1) match, and i is at least 2.
				if (count == 4) {
					if (updateGrid) {
						grid[i + 1][j + 1] = Side.WINPLAYER;
						grid[i][j] = Side.WINPLAYER;
						grid[i - 1][j - 1] = Side.WINPLAYER;
						grid[i - 2][j - 2] = Side.WINPLAYER;
					}
					win = true;
					break findwin;
				}
			}
	
			if (!win) {
	
				startingRow = grid.length - getColumnHeight(col);
				startingCol = col;
	
				// From (3, 2) this walk reaches (0, 5), and the scan then runs down-left as far as
				// (5, 0).
				while (startingRow > 0 && startingCol < grid[0].length - 1) {
					startingRow--;
					startingCol++;
				}
	
				win = false;
				count = 1;
	
				findwin: for (int i = startingRow, j = startingCol; i < grid.length - 1 && j > 0; i++, j--) {
					if (grid[i][j] != null && grid[i][j] == grid[i + 1][j - 1]) {
						count++;
					} else {
						count = 1;
					}
	
					if (count == 4) {
						if (updateGrid) {
							grid[i + 1][j - 1] = Side.WINPLAYER;
							grid[i][j] = Side.WINPLAYER;
							grid[i - 1][j + 1] = Side.WINPLAYER;
							grid[i - 2][j + 2] = Side.WINPLAYER;
						}
						win = true;
						break findwin;
	
					}
				}
			}
			return win;
		}
		
		/**
		 * Stops at the first null; row 0, the top, is scanned first, so a board with any empty top
		 * cell returns quickly, and WINPLAYER cells count as filled.
		 */
		public final boolean isFull() {
			boolean full = true;
			outer: for (int i = 0; i < grid.length; i++) {
				for (int j = 0; j < grid[i].length; j++) {
					if (grid[i][j] == null) {
						full = false;
						break outer;
					}
				}
			}
			return full;
			
		}
		
		/**
		 * Returns the live array, so writes by the caller change this board.
		 */
		public final Side[][] getGrid() {
			return grid;
		}
	}
