/*
 * Scores a candidate QR matrix whose cells hold 1 for dark and 0 for light; a lower score marks a
 * better mask. Each penalty method computes one rule by reading the matrix's backing array as
 * [row][column]. penalty sums the run rule for rows and columns. maskApplies tells whether a given
 * mask pattern flips the cell at a given row and column.
 */
package qr.mask;

import com.google.zxing.qrcode.encoder.ByteMatrix;

// Penalty scores and mask conditions used when choosing a QR code mask pattern.
final class QrMaskEvaluator {

    /**
     * Counts runs of five or more equal cells along each row, or each column when isHorizontal is
     * false. A run of length n scores 3 + (n - 5), so a run of 7 scores 5. lastValue resets to -1
     * per line so the first cell starts a new run. The check after the inner loop scores a run
     * that reaches the edge.
     */
    private static int penaltyRuns(ByteMatrix matrix, boolean isHorizontal) {
        int numSameBitCells = 0;
        int lastValue = -1;
        int currentRun = 0;

        int outerCount = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int innerCount = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();

        for (int i = 0; i < outerCount; i++) {
            currentRun = 0;
            lastValue = -1;
            for (int j = 0; j < innerCount; j++) {
                final int value = isHorizontal ? array[i][j] : array[j][i];
                if (value == lastValue) {
                    currentRun += 1;
                } else {
                    if (currentRun >= 5) {
                        numSameBitCells += (currentRun - 5) + 3;
                    }
                    currentRun = 1;
                    lastValue = value;
                }
            }
            if (currentRun >= 5) {
                numSameBitCells += (currentRun - 5) + 3;
            }
        }
        return numSameBitCells;
    }

    /**
     * Counts every 2x2 square of one colour, counting overlaps separately, at 3 points each; a
     * solid 3x2 block holds two squares and scores 6. The loops stop one short of each edge so the
     * +1 indexes stay in bounds.
     */
    static int penaltyBlocks(ByteMatrix matrix) {
        int numBiggerBoxes = 0;
        byte[][] array = matrix.getArray();
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        for (int i = 0; i < height - 1; i++) {
            for (int j = 0; j < width - 1; j++) {
                final int value = array[i][j];
                if (
                    value == array[i][j + 1]
                        && value == array[i + 1][j]
                        && value == array[i + 1][j + 1]
                ) {
                    numBiggerBoxes += 1;
                }
            }
        }
        return numBiggerBoxes * 3;
    }

    /**
     * Looks for the 1011101 pattern in each row and column. It scores 40 per hit when the four
     * cells on either side are light. The conditions short-circuit, so the j + 6 and i + 6 bounds
     * checks guard the later array reads.
     */
    static int penaltyFinderPatterns(ByteMatrix matrix) {
        int numFinderPatternLikeCells = 0;
        byte[][] array = matrix.getArray();
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();

        for (int i = 0; i < height; i++) {
            final byte[] row = array[i];
            for (int j = 0; j < width; j++) {
                if (j + 6 < width
                    && row[j] == 1
                    && row[j + 1] == 0
                    && row[j + 2] == 1
                    && row[j + 3] == 1
                    && row[j + 4] == 1
                    && row[j + 5] == 0
                    && row[j + 6] == 1
                    && (isRowRangeClear(row, j - 4, j) || isRowRangeClear(row, j + 7, j + 11))
                ) {
                    numFinderPatternLikeCells += 1;
                }
                if (i + 6 < height
                    && array[i][j] == 1
                    && array[i + 1][j] == 0
                    && array[i + 2][j] == 1
                    && array[i + 3][j] == 1
                    && array[i + 4][j] == 1
                    && array[i + 5][j] == 0
                    && array[i + 6][j] == 1
                    && (isColumnRangeClear(array, j, i - 4, i)
                    || isColumnRangeClear(array, j, i + 7, i + 11))
                ) {
                    numFinderPatternLikeCells += 1;
                }
            }
        }
        return numFinderPatternLikeCells * 40;
    }

    /**
     * Scores how far the dark share is from half, in steps of ten per cent: with 100 modules and
     * 62 dark, |124 - 100| * 10 / 100 = 2 by integer division, times 10 gives 20.
     */
    static int penaltyBalance(ByteMatrix matrix) {
        int numDarkModules = 0;
        byte[][] array = matrix.getArray();
        final int width = matrix.getWidth();
        final int height = matrix.getHeight();
        for (int i = 0; i < height; i++) {
            final byte[] row = array[i];
            for (int j = 0; j < width; j++) {
                if (row[j] == 1) {
                    numDarkModules += 1;
                }
            }
        }

        final int totalModules = matrix.getHeight() * matrix.getWidth();

        return Math.abs(numDarkModules * 2 - totalModules) * 10 / totalModules * 10;
    }

    /**
     * Returns true when the formula for patterns 0 to 7 gives zero at (row, column); e.g. pattern
     * 1 is true on even rows. Any other pattern throws IllegalArgumentException.
     */
    static boolean maskApplies(int maskPattern, int column, int row) {
        int intermediate;
        switch (maskPattern) {
            case 0:
                intermediate = (row + column) & 1;
                break;
            case 1:
                intermediate = row & 1;
                break;
            case 2:
                intermediate = column % 3;
                break;
            case 3:
                intermediate = (row + column) % 3;
                break;
            case 4:
                intermediate = ((row / 2) + (column / 3)) & 1;
                break;
            case 5:
                // temp is declared in this case but belongs to the whole switch block, so cases 6
                // and 7 assign it without redeclaring.
                int temp = row * column;
                intermediate = (temp & 1) + (temp % 3);
                break;
            case 6:
                temp = row * column;
                intermediate = (((temp & 1) + (temp % 3)) & 1);
                break;
            case 7:
                temp = row * column;
                intermediate = (((temp % 3) + ((row + column) & 1)) & 1);
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return intermediate == 0;
    }

    /**
     * True if no cell in [start, end) is dark. Bounds are clamped to the row, so cells off the
     * edge are ignored and an empty range counts as clear.
     */
    private static boolean isRowRangeClear(byte[] row, int start, int end) {
        int safeStart = Math.max(start, 0);
        int safeEnd = Math.min(end, row.length);

        for (int i = safeStart; i < safeEnd; i++) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check down one column, clamped to the matrix height, since matrix.length is the number
     * of rows.
     */
    private static boolean isColumnRangeClear(byte[][] matrix, int column, int start, int end) {
        int safeStart = Math.max(start, 0);
        int safeEnd = Math.min(end, matrix.length);

        for (int i = safeStart; i < safeEnd; i++) {
            if (matrix[i][column] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rows and columns are scored separately. A lone solid 5x5 square on the opposite colour gives
     * 3 for each of its 5 rows and 5 columns, 30 in all.
     */
    static int penalty(ByteMatrix matrix) {
        return penaltyRuns(matrix, true)
            + penaltyRuns(matrix, false);
    }


}
