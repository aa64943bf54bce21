/*
 * Command-line driver for OldURLEncoder with two modes. "write" fills a size-by-6 grid from a
 * digit string and starts a query with the size. It then appends the grid and each later argument,
 * and prints the full query. "read" decodes a code and prints its size and each row of six cells,
 * or a note when there is no grid. It then fetches one value per kind argument, in the order
 * given.
 */
package uk.co.torvilix.ic2;

// Example caller of OldURLEncoder:
//   write SIZE GRID VALUE...  prints the code of a layout
//   read CODE KIND...         prints its size, grid and values
class Example {

    public static void main(String[] args) {
	if (args[0].equals("write")) {
	    OldURLEncoder encoder = new OldURLEncoder(null);
	    int size = Integer.parseInt(args[1]);
	    int[][] grid = new int[size][6];
	    // GRID gives the cells column by column
	    for (int n = 0; n < size * 6; n++) {
		// n / 6 picks the row and n % 6 the cell, so n = 7 fills grid[1][1]; a letter such as 'a'
		// gives 10, not one digit.
		grid[n / 6][n % 6] = Character.getNumericValue(args[2].charAt(n));
	    }
	    encoder.newQuery(size);
	    encoder.appendReactorGrid(grid);
	    for (int k = 3; k < args.length; k++) {
		// Only exact lowercase "true" or "false" become booleans; anything else, numbers included,
		// is appended as a string.
		if (args[k].equals("true") || args[k].equals("false")) {
		    encoder.appendBoolean(Boolean.parseBoolean(args[k]));
		} else {
		    encoder.appendString(args[k]);
		}
	    }
	    System.out.println(encoder.getFullQuery());
	} else if (args[0].equals("read")) {
	    OldURLEncoder decoder = new OldURLEncoder(args[1]);
	    int size = decoder.getReactorSize();
	    System.out.println("size " + size);
	    int[][] grid = decoder.getReactorGrid();
	    if (grid == null) {
		System.out.println("the code has no grid");
	    } else {
		for (int j = 0; j < size; j++) {
		    StringBuilder column = new StringBuilder();
		    for (int cell : grid[j]) {
			column.append(cell);
		    }
		    System.out.println(column);
		}
	    }
	    // Kinds are consumed left to right from args[2], each taking the decoder's next value.
	    for (int k = 2; k < args.length; k++) {
		Object value = switch (args[k]) {
		    case "int" -> decoder.getNextInt();
		    case "float" -> decoder.getNextFloat();
		    case "string" -> decoder.getNextString();
		    case "boolean" -> decoder.getNextBoolean();
		    default -> throw new IllegalArgumentException("unknown kind " + args[k]);
		};
		System.out.println(value);
	    }
	}
    }
}
