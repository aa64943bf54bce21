/*
 * Checks OldURLEncoder against fixed codes. One test writes a four-row grid plus a string and a
 * boolean and compares the exact output. One reads a size, grid and mixed values in sequence. One
 * reads a code holding only a size.
 */
package uk.co.torvilix.ic2;

import static org.junit.Assert.*;

import org.junit.Test;

public class OldURLEncoderTest {

    @Test
    public void writesLayoutAndSettings() {
	OldURLEncoder encoder = new OldURLEncoder(null);
	encoder.newQuery(4);
	encoder.appendReactorGrid(new int[][] {
	    {1, 2, 3, 4, 5, 6}, {0, 0, 0, 0, 0, 0}, {7, 7, 7, 7, 7, 7}, {0, 1, 0, 2, 0, 3}});
	encoder.appendString("1000");
	encoder.appendBoolean(true);
	assertEquals("44ipjo1a8v5e4qr=2rs1", encoder.getFullQuery());
    }

    @Test
    public void readsLayoutAndSettings() {
	OldURLEncoder decoder = new OldURLEncoder("3uxat2ip=21622s39ix0");
	assertEquals(3, decoder.getReactorSize());
	int[][] grid = decoder.getReactorGrid();
	// Each grid row holds six cells, in the order the code stored them.
	assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0}, grid[0]);
	assertArrayEquals(new int[] {7, 6, 5, 4, 3, 2}, grid[1]);
	assertArrayEquals(new int[] {0, 0, 0, 0, 0, 1}, grid[2]);
	assertEquals(42, decoder.getNextInt());
	assertEquals(100.0f, decoder.getNextFloat(), 0.0f);
	assertEquals("12345", decoder.getNextString());
	assertFalse(decoder.getNextBoolean());
    }

    @Test
    public void missingGridAndEndOfCode() {
	OldURLEncoder decoder = new OldURLEncoder("2");
	decoder.getReactorSize();
	assertNull(decoder.getReactorGrid());
	// Past the end of the code, numeric reads return zero and string reads return null rather than
	// throwing.
	assertEquals(0, decoder.getNextInt());
	assertEquals(0.0f, decoder.getNextFloat(), 0.0f);
	assertNull(decoder.getNextString());
    }
}
