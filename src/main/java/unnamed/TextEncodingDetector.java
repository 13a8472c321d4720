/*
 * Guesses the encoding of raw bytes by testing UTF-8, Shift_JIS and ISO-8859-1 in one pass, unless
 * a character-set hint is given. Each byte updates a still-possible flag and counters for every
 * candidate, and the loop stops once all three are ruled out. The checks that follow run in a
 * fixed order. UTF-8 needs a BOM or a multi-byte sequence. Shift_JIS needs runs of three or more,
 * or a Japanese platform default. Cases still open between the last two go to a heuristic.
 */
package unnamed;

import com.google.zxing.DecodeHintType;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Attempts to guess the encoding of a input, based on some heuristics
 */
public final class TextEncodingDetector {
    public static final String defaultCharsetName = Charset.defaultCharset().name();

    public static final boolean sjisOrEucJp =
            "SJIS".equalsIgnoreCase(defaultCharsetName) || "EUC_JP".equalsIgnoreCase(defaultCharsetName);

    /**
     * @param bytes bytes encoding a string, whose encoding should be guessed
     * @param hints decode hints if applicable
     * @return the character set hint if given; otherwise the name of the guessed encoding, one of
     *  "SJIS", "UTF8", "ISO8859_1", or the platform default encoding if none of these can possibly be correct
     */
    public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> hints) {
        if (hints != null) {
            // The hint value is cast to String, so a hint of another type throws
            // ClassCastException.
            String characterSet = (String) hints.get(DecodeHintType.CHARACTER_SET);
            if (characterSet != null) {
                return characterSet;
            }
        }

        int length = bytes.length;

        boolean canBeUtf8 = true;

        boolean canBeShiftJis = true;
        boolean canBeIso88591 = true;

        boolean utf8bomFound = bytes.length > 3 &&
                bytes[0] == (byte) 0xEF &&
                bytes[1] == (byte) 0xBB &&
                bytes[2] == (byte) 0xBF;

        int maybeSingleByteKatakanaCount = 0;

        int katakanaRun = 0;

        int maxKatakanaRun = 0;

        int doubleByteRun = 0;

        int maxDoubleByteRun = 0;

        int utf8DoubleByte = 0;

        int utf8TripleByte = 0;

        int utf8QuadByte = 0;

        int suspiciousIso88591SymbolCount = 0;

        // Counts the continuation bytes still owed by the current UTF-8 sequence; the Shift_JIS
        // counter below does the same for a trail byte.
        int currentlyExpectingTrailByteUtf8 = 0;

        int currentlyExpectingTrailByteSjis = 0;

        for (int i = 0; i < length && (canBeIso88591 || canBeShiftJis || canBeUtf8); i++) {
            int value = bytes[i] & 0xFF;

            if (canBeUtf8) {
                if (currentlyExpectingTrailByteUtf8 > 0) {
                    if ((value & 0x80) != 0) {
                        currentlyExpectingTrailByteUtf8--;
                    } else {
                        canBeUtf8 = false;
                    }
                } else {
                    // The number of leading one bits sets the sequence length. For example, 0xE3
                    // (1110 0011) owes two continuation bytes and counts as triple-byte. A
                    // 10xxxxxx lead byte or five leading ones rule UTF-8 out.
                    if ((value & 0x80) != 0) {
                        if ((value & 0x40) != 0) {
                            currentlyExpectingTrailByteUtf8++;
                            if ((value & 0x20) != 0) {
                                currentlyExpectingTrailByteUtf8++;
                                if ((value & 0x10) != 0) {
                                    currentlyExpectingTrailByteUtf8++;
                                    if ((value & 0x08) != 0) {
                                        canBeUtf8 = false;
                                    } else {
                                        utf8QuadByte++;
                                    }
                                } else {
                                    utf8TripleByte++;
                                }
                            } else {
                                utf8DoubleByte++;
                            }
                        } else {
                            canBeUtf8 = false;
                        }
                    }
                }
            }

            if (canBeIso88591) {
                // Bytes 0x80 to 0x9F are C1 control codes in ISO-8859-1. Bytes 0xA0 to 0xBF, plus
                // the multiplication and division signs, count as suspicious symbols.
                if (value > 0x7F && value < 0xA0) {
                    canBeIso88591 = false;
                } else if (value > 0x9F && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                    suspiciousIso88591SymbolCount++;
                }
            }

            if (canBeShiftJis) {
                if (currentlyExpectingTrailByteSjis > 0) {
                    // A trail byte must lie between 0x40 and 0xFC and must not be 0x7F.
                    if (value < 0x40 || value == 0x7F || value > 0xFC) {
                        canBeShiftJis = false;
                    } else {
                        currentlyExpectingTrailByteSjis--;
                    }
                } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                    canBeShiftJis = false;
                } else if ((value > 0xA0) && (value < 0xE0)) {
                    maybeSingleByteKatakanaCount++;
                    katakanaRun++;
                    if (katakanaRun > maxKatakanaRun) {
                        maxKatakanaRun = katakanaRun;
                    }
                    doubleByteRun = 0;
                } else {
                    // Lead bytes 0x81 to 0x9F and 0xE0 to 0xEF extend the double-byte run. Trail
                    // bytes take the branch above, so they neither extend nor reset the run, while
                    // ASCII resets it.
                    katakanaRun = 0;
                    if (value > 0x7F) {
                        currentlyExpectingTrailByteSjis++;
                        doubleByteRun++;
                        if (doubleByteRun > maxDoubleByteRun) {
                            maxDoubleByteRun = doubleByteRun;
                        }
                    } else {
                        doubleByteRun = 0;
                    }
                }
            }
        }

        // Input that ends in the middle of a sequence is invalid for that encoding.
        if (canBeUtf8 && currentlyExpectingTrailByteUtf8 > 0) {
            canBeUtf8 = false;
        }
        if (canBeShiftJis && currentlyExpectingTrailByteSjis > 0) {
            canBeShiftJis = false;
        }

        if (canBeUtf8 && (utf8bomFound ||
                (utf8DoubleByte + utf8TripleByte + utf8QuadByte) > 0)) {
            return "UTF8";
        }

        if (canBeShiftJis && (
                TextEncodingDetector.sjisOrEucJp ||
                        maxKatakanaRun >= 3 ||
                        maxDoubleByteRun >= 3)) {
            return "SJIS";
        }

        // Still ambiguous here. Exactly two katakana bytes in one run, or suspicious symbols
        // making up at least a tenth of the length, tip the result to SJIS. Plain 'abc' gives 0*10
        // >= 3, which is false, so ISO8859_1. Empty input gives 0 >= 0, so SJIS.
        if (canBeIso88591 && canBeShiftJis) {
            return (maxKatakanaRun == 2 && maybeSingleByteKatakanaCount == 2) ||
                    suspiciousIso88591SymbolCount*10 >= length ? "SJIS" : "ISO8859_1";
        }

        if (canBeIso88591) {
            return "ISO8859_1";
        }
        if (canBeShiftJis) {
            return "SJIS";
        }
        if (canBeUtf8) {
            return "UTF8";
        }

        // Reached only when all three candidates were ruled out.
        return defaultCharsetName;
    }
}
