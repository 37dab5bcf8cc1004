/*
 * Turns the level tables into int grids. class_map and endless_map pick the table at level minus
 * one and pass it to toMap, which copies 8 rows of 8 characters into cells 1 to 8 of a new 10x10
 * array; row and column 0 and 9 keep Java's default 0. The tables are never changed, since each
 * call builds a new array.
 */
package com.pridevia.christlink.utils;

/**
 * The boards of the levels: a fresh 10x10 map each call (the callers write the dealt tiles into
 * it), with a border of 0 round the 8x8 play area. In the rows below 'X' is a cell that gets a
 * tile (1), '.' an empty cell (0) and '#' a cell that is empty in mode 1 and a stone in modes 2
 * and 3 (-1). Each board holds an even count of tiles and is shaped for the sliding rule that
 * GameMathematics.gameWay applies on its level.
 */
public class GameGuanka {

	/** class_map(1) to class_map(23). */
	private static final String[][] CLASS_MAPS = {
		{ // 1
			"........",
			"........",
			".XXXXXX.",
			".XXXXXX.",
			".XXXXXX.",
			".XXXXXX.",
			"........",
			"........"
		},
		{ // 2
			"........",
			"..XXXX..",
			".XXXXXX.",
			".XX##XX.",
			".XX##XX.",
			".XXXXXX.",
			"..XXXX..",
			"........"
		},
		{ // 3
			"........",
			".XX..XX.",
			"XXX..XXX",
			"XXX##XXX",
			"XXX##XXX",
			"XXX..XXX",
			".XX..XX.",
			"........"
		},
		{ // 4
			"XXXXXXXX",
			"X......X",
			"X......X",
			"X..XX..X",
			"X..XX..X",
			"X......X",
			"X......X",
			"XXXXXXXX"
		},
		{ // 5
			"..XXXX..",
			".XXXXXX.",
			"XXX..XXX",
			"X..##..X",
			"X..##..X",
			"XXX..XXX",
			".XXXXXX.",
			"..XXXX.."
		},
		{ // 6
			".XXXXXX.",
			".XXXXXX.",
			".XXXXXX.",
			"........",
			"........",
			".XXXXXX.",
			".XXXXXX.",
			".XXXXXX."
		},
		{ // 7
			"XXXXXXXX",
			".XXXXXX.",
			".XXXXXX.",
			".#....#.",
			".#....#.",
			".XXXXXX.",
			".XXXXXX.",
			"XXXXXXXX"
		},
		{ // 8
			"XX.XX.XX",
			"XX.XX.XX",
			"XX.XX.XX",
			"X.#..#.X",
			"X.#..#.X",
			"XX.XX.XX",
			"XX.XX.XX",
			"XX.XX.XX"
		},
		{ // 9
			"XXXXXX..",
			"XXXXXX..",
			"XXXX....",
			"XXXX....",
			"....XXXX",
			"....XXXX",
			"..XXXXXX",
			"..XXXXXX"
		},
		{ // 10
			"XXXXXXX.",
			"XXXXX#..",
			"XXXXXXX.",
			"XXX.....",
			".....XXX",
			".XXXXXXX",
			"..#XXXXX",
			".XXXXXXX"
		},
		{ // 11
			"XXXXXXXX",
			"XXXX....",
			"XXXXXX..",
			"XXXX....",
			"....XXXX",
			"..XXXXXX",
			"....XXXX",
			"XXXXXXXX"
		},
		{ // 12
			"XXXX....",
			"XXXX...X",
			"XXXX.XXX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XXX.XXXX",
			"X...XXXX",
			"....XXXX"
		},
		{ // 13
			"XXXX....",
			"XXXX.XXX",
			"XX#X.XXX",
			"XXXX.XXX",
			"XXX.XXXX",
			"XXX.X#XX",
			"XXX.XXXX",
			"....XXXX"
		},
		{ // 14
			"XXXXX..X",
			"XXXX..XX",
			"XXXX..XX",
			"XX#X.XXX",
			"XXX.X#XX",
			"XX..XXXX",
			"XX..XXXX",
			"X..XXXXX"
		},
		{ // 15
			"XXXXXXX.",
			"XXXXXX..",
			"XXXXXXX.",
			"XXXXXX..",
			"XXXXXXX.",
			"XXXXXX..",
			"XXXXXXX.",
			"XXXXXX.."
		},
		{ // 16
			"XXXXXX..",
			"XXX#XXX.",
			"XXXXXXX.",
			"XXXXXXX.",
			"XXXXXXX.",
			"XXXXXXX.",
			"XXX#XXX.",
			"XXXXXX.."
		},
		{ // 17
			"XXXXXXXX",
			"X#XXXXX.",
			"XXXXXX..",
			"XXXXXX..",
			"XXXXXX..",
			"XXXXXX..",
			"X#XXXXX.",
			"XXXXXXXX"
		},
		{ // 18
			"XXXXXXXX",
			".XXXXXXX",
			"..XXXXXX",
			".XXX#XXX",
			".XXX#XXX",
			"..XXXXXX",
			".XXXXXXX",
			"XXXXXXXX"
		},
		{ // 19
			".XXXXXXX",
			"XXXXXXXX",
			"..XX#XXX",
			".XXXXXXX",
			".XXXXXXX",
			"..XX#XXX",
			"XXXXXXXX",
			".XXXXXXX"
		},
		{ // 20
			".XXXXXX.",
			"XXXXXXXX",
			"XXXXXXXX",
			"XXX##XXX",
			"XXX##XXX",
			"XXXXXXXX",
			"XXXXXXXX",
			".XXXXXX."
		},
		{ // 21
			"XXXXXXXX",
			"XXXXXXXX",
			"XXX..XXX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XXX..XXX",
			"XXXXXXXX",
			"XXXXXXXX"
		},
		{ // 22
			"XXXXXXXX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XXX..XXX",
			"XXX..XXX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XXXXXXXX"
		},
		{ // 23
			"........",
			".XXXXXX.",
			".X#XX#X.",
			".XXXXXX.",
			".XXXXXX.",
			".X#XX#X.",
			".XXXXXX.",
			"........"
		},
	};

	/** endless_map(1) to endless_map(21). */
	private static final String[][] ENDLESS_MAPS = {
		{ // 1
			"........",
			"........",
			"..XXXX..",
			".XXXXXX.",
			".XXXXXX.",
			"..XXXX..",
			"........",
			"........"
		},
		{ // 2
			"........",
			".XX..XX.",
			".XXXXXX.",
			"..X##X..",
			"..X##X..",
			".XXXXXX.",
			".XX..XX.",
			"........"
		},
		{ // 3
			"...XX...",
			".XXXXXX.",
			".XX..XX.",
			".X.##.X.",
			".X.##.X.",
			".XX..XX.",
			".XXXXXX.",
			"...XX..."
		},
		{ // 4
			"X......X",
			"XX....XX",
			"XXX..XXX",
			"X..##..X",
			"X..##..X",
			"XXX..XXX",
			"XX....XX",
			"X......X"
		},
		{ // 5
			"........",
			".XXXXXX.",
			".XXXXXX.",
			".XX##XX.",
			".XX##XX.",
			".XXXXXX.",
			".XXXXXX.",
			"........"
		},
		{ // 6
			"XXXXXXXX",
			"X.XXXX.X",
			"#..XX..#",
			"........",
			"........",
			"#..XX..#",
			"X.XXXX.X",
			"XXXXXXXX"
		},
		{ // 7
			"XXXXXXXX",
			"XXX##XXX",
			"..XXXX..",
			"........",
			"........",
			"..XXXX..",
			"XXX##XXX",
			"XXXXXXXX"
		},
		{ // 8
			"X.XXXX.X",
			"X.XXXX.X",
			"X.X##X.X",
			"X......X",
			"X......X",
			"X.X##X.X",
			"X.XXXX.X",
			"X.XXXX.X"
		},
		{ // 9
			"XXXX....",
			"XXXXX...",
			"XXXXX#..",
			"XXXXXX..",
			"..XXXXXX",
			"..#XXXXX",
			"...XXXXX",
			"....XXXX"
		},
		{ // 10
			"XXXXXXX.",
			"XX#XX...",
			"XXXXXX..",
			"XXX.....",
			".....XXX",
			"..XXXXXX",
			"...XX#XX",
			".XXXXXXX"
		},
		{ // 11
			"XXXXXXXX",
			"XXXXX#..",
			"XXXXXXX.",
			"XX......",
			"......XX",
			".XXXXXXX",
			"..#XXXXX",
			"XXXXXXXX"
		},
		{ // 12
			"XXXX....",
			"XXXX...X",
			"XX#X..XX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XX..X#XX",
			"X...XXXX",
			"....XXXX"
		},
		{ // 13
			"XXXX....",
			"XXXXX..X",
			"XXXX#.XX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XX.#XXXX",
			"X..XXXXX",
			"....XXXX"
		},
		{ // 14
			"XXXXX.#.",
			"XXXX...X",
			"XXXX..XX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XX..XXXX",
			"X...XXXX",
			".#.XXXXX"
		},
		{ // 15
			"XXXXXX..",
			"XXX#XX..",
			"XXXXXXX.",
			"XXXXXX..",
			"XXXXXX..",
			"XXXXXXX.",
			"XXX#XX..",
			"XXXXXX.."
		},
		{ // 16
			"XXXXXXX.",
			"XX#XXX..",
			"XXXXXXX.",
			"XXXXX#X.",
			"XXXXXXX.",
			"XX#XXX..",
			"XXXXXXX.",
			"XXXXXXXX"
		},
		{ // 17
			"XXXXXXXX",
			"XXXXX#..",
			"XXXXXXX.",
			"XX#XXX..",
			"XXXXXXX.",
			"XXXXXX#.",
			"XXXXXX..",
			"XXXXXXXX"
		},
		{ // 18
			"XXXXXXXX",
			".XXXXXXX",
			".XX#XXXX",
			".XXXXXXX",
			"XXXXXXXX",
			".XXXX#XX",
			".XXXXXXX",
			".XXXXXXX"
		},
		{ // 19
			".XXXXXXX",
			"XXXXXXXX",
			".XXXX#XX",
			".XXXXXXX",
			".XXXXXXX",
			".X#XXXXX",
			"XXXXXXXX",
			".XXXXXXX"
		},
		null, // 20: no level asks for it
		{ // 21
			".XXXXXX.",
			"XXXXXXXX",
			"XX.XX.XX",
			"XXXXXXXX",
			"XXXXXXXX",
			"XX.XX.XX",
			"XXXXXXXX",
			".XXXXXX."
		},
	};

	/**
	 * level runs from 1 to 23; 0 or 24 throws ArrayIndexOutOfBoundsException. Example:
	 * class_map(1) reads CLASS_MAPS[0], whose rows 3 to 6 hold six tiles each, 24 in all, landing
	 * in grid columns 2 to 7.
	 */
	public static int[][] class_map(int level) {
		// Example: class_map(2) gives 28 cells of 1 and a 2x2 block of -1 in the middle.
		return toMap(CLASS_MAPS[level - 1]);
	}

	/**
	 * level runs from 1 to 21 here, read from ENDLESS_MAPS at level minus one.
	 */
	public static int[][] endless_map(int level) {
		return toMap(ENDLESS_MAPS[level - 1]);
	}

	private static int[][] toMap(String[] rows) {
		// Ten by ten leaves a one-cell ring around the 8x8 play area; the loops never write that
		// ring, so it stays 0.
		int[][] map = new int[10][10];
		// m and n start at 1, so grid cell [m][n] takes character n-1 of table row m-1; grid
		// [1][1] is the table's top-left character.
		for (int m = 1; m <= 8; m++) {
			for (int n = 1; n <= 8; n++) {
				// Every table row must hold at least 8 characters, or charAt throws
				// StringIndexOutOfBoundsException.
				char c = rows[m - 1].charAt(n - 1);
				// Anything other than 'X' or '#' becomes 0. Example: row 4 of class_map(2),
				// ".XX##XX.", gives map[4] = {0,0,1,1,-1,-1,1,1,0,0}.
				map[m][n] = c == 'X' ? 1 : (c == '#' ? -1 : 0);
			}
		}
		return map;
	}
}
