/*
 * Reads and writes a compact query string made of a size digit, a base-36 grid code ended by '=',
 * then length-prefixed base-36 numbers and single-digit booleans. Reading moves a shared index
 * forward with each getNext call, so values must be read in the order they were appended.
 * getReactorSize must run before getReactorGrid, whose loop uses the stored size. Writing runs
 * newQuery, then the append calls, then getFullQuery.
 */
package uk.co.torvilix.ic2;

import java.math.BigInteger;

// Encodes and decodes the old URL encoding scheme
class OldURLEncoder {

    OldURLEncoder(String queryString) {
	this.queryString = queryString;
	// Starts at 1 to skip the size digit.
	index = 1;
    }

    int getReactorSize() {
	reactorSize = Character.getNumericValue(queryString.charAt(0));
	return reactorSize;
    }

    // Extracts the reactor configuration from the query string.  The
    // first character is the reactor size.

    // Following that, there are a variable number of characters
    // encoding the reactor layout. The encoding is a base 36 radix
    // integer encoding an octal number.
    int[][] getReactorGrid() {
	int equalsMark = queryString.indexOf('=');
	if (equalsMark != -1) {
	    String code = queryString.substring(1, equalsMark);
	    BigInteger bigInt = new BigInteger(code, 36);
	    String octal = bigInt.toString(8);
	    char[] gridString = octal.toCharArray();
	    int[][] grid = new int[9][6];
	    // Fills cells from the last octal digit backwards, because BigInteger drops leading zeros;
	    // cells left without a digit stay 0. Octal "12" with size 1 sets grid[0][5]=2 and
	    // grid[0][4]=1.
	    int n = gridString.length - 1;
	    for (int j = reactorSize - 1; j >= 0; j--) {
		for (int i = 5; i >= 0 && n >= 0; i--, n--) {
		    grid[j][i] = Character.getNumericValue(gridString[n]);
		}
	    }
	    index = equalsMark + 1;
	    return grid;
	} else {
	    return null;
	}
    }

    int getNextInt() {
	String numString = getNextString();
	if (numString != null) {
	    return Integer.parseInt(numString);
	} else {
	    return 0;
	}
    }

    float getNextFloat() {
	String numString = getNextString();
	if (numString != null) {
	    return Float.parseFloat(numString);
	} else {
	    return 0.0f;
	}
    }

    String getNextString() {
	if (index >= queryString.length()) {
	    return null;
	}
	// The length prefix is one character; a zero length yields null, which getNextInt turns into
	// 0.
	int length = Character.getNumericValue(queryString.charAt(index));
	if (length == 0) {
	    return null;
	}
	String substring = queryString.substring(index + 1, index + 1 + length);
	BigInteger bigInt = new BigInteger(substring, 36);
	String numString = bigInt.toString();
	index += 1 + length;
	return numString;
    }

    boolean getNextBoolean() {
	// Consumes one character; only a digit value of 1 gives true.
	return (Character.getNumericValue(queryString.charAt(index++)) == 1) ? true : false;
    }

    void newQuery(int size) {
	queryBuilder = new StringBuilder();
	reactorSize = size;
	queryBuilder.append(reactorSize);
    }

    void appendReactorGrid(int[][] grid) {
	StringBuilder octal = new StringBuilder();
	for (int j = 0; j < reactorSize; j++) {
	    for (int i = 0; i < 6; i++) {
		octal.append(grid[j][i]);
	    }
	}
	// Each cell becomes one octal digit, so values must be 0 to 7; a grid 000005 encodes as "5".
	BigInteger bigInt = new BigInteger(octal.toString(), 8);
	queryBuilder.append(bigInt.toString(36));
	queryBuilder.append('=');
    }

    void appendString(String string) {
	BigInteger bigInt = new BigInteger(string);
	String base36 = bigInt.toString(36);
	int length = base36.length();
	// The length prefix tells getNextString how many characters to take.
	queryBuilder.append(length);
	queryBuilder.append(base36);
    }

    void appendBoolean(boolean b) {
	queryBuilder.append(b ? '1' : '0');
    }

    String getFullQuery() {
	return queryBuilder.toString();
    }

    private String queryString;
    private int index;
    private StringBuilder queryBuilder = null;
    private int reactorSize = 0;
}
