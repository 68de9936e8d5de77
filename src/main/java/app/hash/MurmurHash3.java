/*
 * Computes 32-bit MurmurHash3 of a character range as if it were UTF-8 encoded. It packs the
 * encoded bytes little-endian into 32-bit blocks as it goes, with no byte array.
 */
package app.hash;

/**
 * 32-bit MurmurHash3 over the UTF-8 encoding of a character range.
 */
public final class MurmurHash3 {
    public static int hash(CharSequence cs, int offset, int length, int seed) {
        int h1 = seed;
        int tmp = 0;
        int nTail = 0;
        int nBytes = 0;
        // tmp holds pending bytes lowest first, and nTail counts their bits; each character adds
        // 8, 16, 24 or 32.
        for (int i = offset, end = offset + length; i < end; ) {
            int ch = cs.charAt(i++);
            int shift = 8;
            if (ch < 0x80) {
                // 1 byte utf-8
            } else {
                if (ch < 0x0800) { // 2 bytes utf-8
                    ch = (((ch & 0x3F) | 0x80) << 8) | ((ch >> 6) | 0xC0);
                    shift = 16;
                } else {
                    // surrogate pair: 4 bytes utf-8
                    if (ch >= 0xD800 && ch <= 0xDFFF && i < end) {
                        // Subtracting 0xD7C0 before the shift both removes the high-surrogate base
                        // and adds the 0x10000 offset in one step.
                        int cp = (ch - 0xD7C0 << 10) + (cs.charAt(i) & 0x03FF);
                        ch = (((cp & 0x3F) | 0x80) << 24) | (
                                ((((cp >> 12) & 0x3F) | 0x80) << 8) | ((cp >> 18) | 0xF0) & 0xFF
                        ) | ((((cp >> 6) & 0x3F) | 0x80) << 16);
                        shift = 32;
                        // Skips the low surrogate just consumed.
                        i++;
                    } else {
                        // 3 bytes utf-8: 1110xxxx 10xxxxxx 10xxxxxx
                        ch = (((ch & 0x3F) | 0x80) << 16) | ((ch >> 12) | 0xE0 | ((ch >> 6) & 0x3F | 0x80) << 8);
                        // Also reached by a surrogate that is the last char of the range, which is
                        // then encoded as three bytes.
                        shift = 24;
                    }
                }
            }
            // Bits shifted past 32 are dropped here and restored at the carry step below.
            tmp = ch << nTail | tmp;
            nTail += shift;
            if (nTail >= 32) {
                // Full block: the MurmurHash3 scramble (multiply, rotate left 15, multiply), then
                // a mix into h1 with rotate left 13 and times 5 plus a constant.
                int i1 = tmp * 0xCC9E2D51;
                int i2 = (i1 >>> 17 | i1 << 15) * 0x1B873593;
                tmp = i2 ^ h1;
                nTail -= 32;
                nBytes += 4;
                tmp = tmp >>> 19 | tmp << 13;
                h1 = tmp * 5 - 0x19AB949C;
                // Carries leftover bytes. Example: nTail 24 plus a 2-byte char gives 40, so 8 bits
                // remain, and ch >>> 8 keeps its second byte.
                tmp = nTail != 0 ? ch >>> shift - nTail : 0;
            }
        }
        // A 1-to-3-byte tail gets the scramble and is XORed in, without the block's rotate-and-add
        // step.
        if (nTail > 0) {
            nBytes += nTail >> 3;
            tmp *= 0xCC9E2D51;
            h1 ^= (tmp << 15 | tmp >>> 17) * 0x1B873593;
        }
        // Mixes in the total byte length, then applies the final avalanche of shifts and
        // multiplies.
        h1 ^= nBytes;
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;

        return h1 ^ (h1 >>> 16);
    }
}
