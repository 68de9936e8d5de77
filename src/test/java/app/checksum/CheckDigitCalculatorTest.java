/*
 * Tests CheckDigitCalculator built from OfferCodeCredentials. encodeNumber writes a non-negative
 * number in the code's characters, left-padded to a minimum length. computeCheckDigit returns one
 * character, and that character must change in two cases: when a character of the code moves to
 * its neighbour on the wheel, or when two adjacent different characters are swapped.
 */
package app.checksum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.rallazo.app.ui.offer_code.OfferCodeCredentials;

import org.junit.Test;

/** The offer code's number encoding and check digit, with the wheels the app ships. */
public class CheckDigitCalculatorTest {

    private final CheckDigitCalculator calculator = new CheckDigitCalculator(new OfferCodeCredentials());

    @Test
    public void encodesNumbersPaddedToTheMinimumLength() {
        // Zero still takes one character at minimum length 1, but nothing at minimum length 0.
        assertEquals(1, calculator.encodeNumber(0, 1).length());
        assertEquals("", calculator.encodeNumber(0, 0));
        assertEquals(6, calculator.encodeNumber(123, 6).length());
        // At length 6, the first four characters are padding and the last two equal the unpadded
        // encoding of 123.
        assertEquals(calculator.encodeNumber(123, 0), calculator.encodeNumber(123, 6).substring(4));
        assertNotEquals(calculator.encodeNumber(123, 6), calculator.encodeNumber(124, 6));
        // Negative numbers are rejected.
        assertThrows(IllegalArgumentException.class, () -> calculator.encodeNumber(-1, 1));
    }

    @Test
    public void checkDigitCatchesAChangedOrSwappedCharacter() {
        // The code is three encoded numbers joined together, 1 + 6 + 5 = 12 characters in all.
        String code = calculator.encodeNumber(0, 1) + calculator.encodeNumber(4711, 6) + calculator.encodeNumber(815, 5);
        String digit = calculator.computeCheckDigit(code);
        assertEquals(1, digit.length());
        assertEquals(digit, calculator.computeCheckDigit(code));

        char[] changed = code.toCharArray();
        String wheel = new OfferCodeCredentials().getApiKey();
        // The fourth character moves one step along the wheel, wrapping at its end, so it is
        // always a valid but different character.
        changed[3] = wheel.charAt((wheel.indexOf(changed[3]) + 1) % wheel.length());
        assertNotEquals(digit, calculator.computeCheckDigit(new String(changed)));

        // Finds the first adjacent pair that differs, because swapping equal characters would
        // leave the code unchanged.
        int i = 0;
        while (code.charAt(i) == code.charAt(i + 1)) i++;
        char[] swapped = code.toCharArray();
        swapped[i] = code.charAt(i + 1);
        swapped[i + 1] = code.charAt(i);
        assertNotEquals(digit, calculator.computeCheckDigit(new String(swapped)));
    }
}
