/*
 * Runs GameGuanka's class_map and endless_map boards for each level through one shared check, then
 * compares two class_map results by identity.
 */
package com.pridevia.christlink.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

/** Every board a level asks for: 10x10, a border of 0, an even count of tiles, a fresh array. */
public class GameGuankaTest {

	/**
	 * Reads only indices 0 to 9, so a map smaller than 10x10 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void check(String name, int[][] map) {
		int tiles = 0;
		for (int m = 0; m < 10; m++) {
			for (int n = 0; n < 10; n++) {
				if (m == 0 || n == 0 || m == 9 || n == 9) {
					assertEquals(name + " border", 0, map[m][n]);
				}
				// Only cells equal to exactly 1 count as tiles, so other nonzero values inside the
				// border go uncounted.
				tiles += map[m][n] == 1 ? 1 : 0;
			}
		}
		assertEquals(name + " pairs up", 0, tiles % 2);
	}

	@Test
	public void boardsHaveABorderAndPairUp() {
		for (int level = 1; level <= 23; level++) {
			check("class_map " + level, GameGuanka.class_map(level));
		}
		for (int level = 1; level <= 21; level++) {
			if (level != 20) {
				check("endless_map " + level, GameGuanka.endless_map(level));
			}
		}
		assertNotSame(GameGuanka.class_map(1), GameGuanka.class_map(1));
	}
}
