package com.rallazo.domain.usecase.admc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.rallazo.domain.usecase.admc.ParseScannedCardTextUseCase.CardDetails;
import org.junit.Test;

public class ParseScannedCardTextUseCaseTest {

    private final ParseScannedCardTextUseCase parse = new ParseScannedCardTextUseCase();

    @Test
    public void textWithoutTheBrandsWordsIsNoCard() {
        assertThrows(ParseScannedCardTextUseCase.NotRallaZoCardException.class,
                () -> parse.parse("4111 1111 1111 1111\nALICE ARCHER\nVALID THRU 09/31\nPASS"));
    }

    @Test
    public void strayPFragmentsAreDroppedAndTheDateIsTakenFromItsLine() {
        assertEquals(new CardDetails("7002 1003 0020 0301", "ALICE ARCHER", "09/31"),
                parse.parse("7002 1003 0020 0301\nP\nALICE ARCHER\nP.\nEXP 09/31\nPRIORITY ACCESS LOUNGE PASS"));
    }

    @Test
    public void tooManyLinesGiveEmptyDetails() {
        assertEquals(new CardDetails("", "", ""),
                parse.parse("7002\n1003\nALICE ARCHER\nEXP 09/31\nPRIORITY ACCESS LOUNGE PASS"));
    }

    @Test
    public void theFirstDatePatternThatMatchesWins() {
        assertEquals("12/26", parse.extractDate("EXP 12/26 DEC 2026"));
        assertEquals("DEC 2026", parse.extractDate("VALID DEC 2026"));
        assertEquals("", parse.extractDate("-"));
    }
}
