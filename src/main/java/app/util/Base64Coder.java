/*
 * Encodes bytes to standard Base64 (A–Z, a–z, 0–9, '+', '/') with '=' padding and returns a char
 * array. Two static tables are built at class load: the 64-character alphabet, and a 128-entry
 * reverse table in which ASCII codes outside the alphabet map to -1. encode and encodeString both
 * delegate to encodeBytes.
 */
package app.util;

public class Base64Coder
{

	// Mapping table from 6-bit nibbles to Base64 characters.
    private static final char[] alphabet = new char[64];
    
    /**
     * Fills indices 0–25, 26–51 and 52–61, then 62 and 63, so i ends at 64 and matches the array
     * length.
     */
    static
    {
    	int i = 0;
        for (char ndx = 'A'; ndx <= 'Z'; ndx++)
        {
        	alphabet[i++] = ndx;
        }
        
        for (char ndx = 'a'; ndx <= 'z'; ndx++)
        {
        	alphabet[i++] = ndx;
        }
        
        for (char ndx = '0'; ndx <= '9'; ndx++)
        {
        	alphabet[i++] = ndx;
        }
        
        alphabet[i++] = '+';
        alphabet[i++] = '/';
    }
    
    // Mapping table from Base64 characters to 6-bit nibbles.
    private static final byte[] decodeTable = new byte[128];

    static
    {
        // Marks every ASCII code as invalid first, so the next loop leaves only the 64 alphabet
        // characters with values 0–63.
        for (int ndx = 0; ndx < decodeTable.length; ndx++)
        {
            decodeTable[ndx] = -1;
        }
        for (int ndx = 0; ndx < 64; ndx++)
        {
            decodeTable[alphabet[ndx]] = (byte) ndx;
        }
    }
    
    /**
     * Encodes the first iLen bytes, which requires 0 ≤ iLen ≤ bytesIn.length; an iLen of 0 yields
     * an empty array.
     */
    public static char[] encodeBytes(byte[] bytesIn, int iLen)
    {
    	// For iLen = 4, oDataLen = 18/3 = 6 and oLen = (6/3)*4 = 8. The second group writes two
    	// data chars at positions 4 and 5, and positions 6 and 7 become '='.
    	int oDataLen = (iLen*4+2)/3;       // output length without padding
        int oLen = ((iLen+2)/3)*4;         // output length including padding
        char[] out = new char[oLen];
        int ip = 0;
        int op = 0;
        // Each pass consumes up to three bytes and writes four chars; missing bytes read as 0.
        while (ip<iLen)
        {
            // The mask turns the signed byte into 0–255 so that the right shifts below bring in no
            // sign bits.
            int i0 = bytesIn[ip++] & 0xff;
            int i1 = ip < iLen ? bytesIn[ip++] & 0xff : 0;
            int i2 = ip < iLen ? bytesIn[ip++] & 0xff : 0;
            // Splits the 24 bits of i0, i1 and i2 into four 6-bit indices: 6 bits from i0, then
            // 2+4, then 4+2, then 6.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3f;
            out[op++] = alphabet[o0];
            out[op++] = alphabet[o1];
            out[op] = op < oDataLen ? alphabet[o2] : '=';
            op++;
            out[op] = op < oDataLen ? alphabet[o3] : '=';
            op++;
        }
        return out;
        
    }

    public static char[] encode(byte[] bytesIn) {

        return encodeBytes(bytesIn, bytesIn.length);

    }

	public static String encodeString(String in)
    {
		// getBytes uses the platform default charset, so the result for non-ASCII text depends on
		// that default.
		byte[]b = in.getBytes();
		
        return new String(encode(b));
    }


}
