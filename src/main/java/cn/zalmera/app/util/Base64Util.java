/*
 * Encodes bytes as standard Base64 text, using A–Z, a–z, 0–9, '+' and '/' with '=' padding, and
 * decodes such text back to bytes. The static initializer fills both lookup tables before any
 * call. encode turns each 3-byte group into 4 characters, then writes a padded final quad for a 1-
 * or 2-byte tail. decode first drops spaces, tabs, CR and LF in place and requires a multiple of 4
 * characters. It then decodes every quad but the last, and the last quad's padding sets the output
 * length; malformed input returns null.
 */
package cn.zalmera.app.util;

public final class Base64Util {

	private static char PAD = '=';
	/**
	 * Indexed by character code below 128; -1 marks characters outside the alphabet, and
	 * isValidBase64Char relies on that marker.
	 */
	private static byte DECODE_TABLE[] = new byte[128];
	private static char ENCODE_TABLE[] = new char[64];

	static {
		int i;
		// Every entry starts as -1 so that only the alphabet entries set below count as valid.
		for (i = 0; i < 128; i++)
			DECODE_TABLE[i] = (byte) -1;

		for (i = 90; i >= 65; i--)
			DECODE_TABLE[i] = (byte) (i - 65);

		for (i = 122; i >= 97; i--)
			DECODE_TABLE[i] = (byte) ((i - 97) + 26);

		for (i = 57; i >= 48; i--)
			DECODE_TABLE[i] = (byte) ((i - 48) + 52);

		DECODE_TABLE[43] = (byte) 62;
		DECODE_TABLE[47] = (byte) 63;
		for (i = 0; i <= 25; i++)
			ENCODE_TABLE[i] = (char) (65 + i);

		for (i = 26; i <= 51; i++)
			ENCODE_TABLE[i] = (char) (97 + (i - 26));

		for (i = 52; i <= 61; i++)
			ENCODE_TABLE[i] = (char) (48 + (i - 52));

		ENCODE_TABLE[62] = (char) 43;
		ENCODE_TABLE[63] = (char) 47;
	}

	public static String encode(byte raw[]) {
		if (raw == null) {
			return null;
		}
		// Length in bits, so remaining is always 0, 8 or 16; for example 5 bytes give 40 bits, one
		// full block and remaining 16.
		int length = 8 * raw.length;
		if (length == 0) {
			return "";
		}
		int rawPosition = 0;
		int encodedPosition = 0;
		int remaining = length % 24;
		int fullBlocks = length / 24;
		// One quad per full block plus one padded quad for any tail, so 5 bytes give 8 characters.
		char encoded[] = new char[(remaining != 0 ? fullBlocks + 1 : fullBlocks) * 4];
		byte valueOne;
		byte valueTwo;
		byte valueThree;
		boolean three;
		boolean two;
		boolean one;
		byte nibble1;
		byte nibble2;
		for (int size = fullBlocks; 0 < size--;) {
			valueOne = raw[rawPosition++];
			valueTwo = raw[rawPosition++];
			valueThree = raw[rawPosition++];
			// Right shifts of a negative byte sign-extend, so for negative bytes the XOR below
			// clears the copied sign bits; for example -1 >> 2 is -1, and XOR with 0xffffffc0
			// leaves 63.
			three = (valueThree & 0xffffff80) == 0;
			two = (valueTwo & 0xffffff80) == 0;
			one = (valueOne & 0xffffff80) == 0;
			nibble1 = (byte) (valueTwo & 0xf);
			nibble2 = (byte) (valueOne & 3);
			byte dibit1 = one ? (byte) (valueOne >> 2) : (byte) ((valueOne >> 2) ^ 0xffffffc0);
			byte dibit2 = two ? (byte) (valueTwo >> 4) : (byte) ((valueTwo >> 4) ^ 0xfffffff0);
			byte dibit3 = three ? (byte) (valueThree >> 6) : (byte) ((valueThree >> 6) ^ 0xfffffffc);
			encoded[encodedPosition++] = ENCODE_TABLE[dibit1];
			// Joins the low 2 bits of the first byte with the high 4 bits of the second to form a
			// 6-bit index.
			encoded[encodedPosition++] = ENCODE_TABLE[dibit2 | nibble2 << 4];
			encoded[encodedPosition++] = ENCODE_TABLE[dibit3 | nibble1 << 2];
			// The low 6 bits of the third byte need no sign handling because the mask drops them.
			encoded[encodedPosition++] = ENCODE_TABLE[valueThree & 0x3f];
		}
		// One leftover byte gives two characters plus "=="; for example 77 gives index 19 ('T')
		// and (77 & 3) << 4 = 16 ('Q'), so "TQ==".
		if (remaining == 8) {
			valueOne = raw[rawPosition];
			nibble2 = (byte) (valueOne & 3);
			one = (valueOne & 0xffffff80) == 0;
			byte dibit1 = one ? (byte) (valueOne >> 2) : (byte) ((valueOne >> 2) ^ 0xffffffc0);
			encoded[encoded.length - 4] = ENCODE_TABLE[dibit1];
			encoded[encoded.length - 3] = ENCODE_TABLE[nibble2 << 4];
			encoded[encoded.length - 2] = PAD;
			encoded[encoded.length - 1] = PAD;
		} else if (remaining == 16) {
			// Two leftover bytes give three characters plus a single '='.
			valueOne = raw[rawPosition];
			valueTwo = raw[rawPosition + 1];
			nibble1 = (byte) (valueTwo & 0xf);
			nibble2 = (byte) (valueOne & 3);
			two = (valueTwo & 0xffffff80) == 0;
			one = (valueOne & 0xffffff80) == 0;
			byte dibit1 = one ? (byte) (valueOne >> 2) : (byte) ((valueOne >> 2) ^ 0xffffffc0);
			byte dibit2 = two ? (byte) (valueTwo >> 4) : (byte) ((valueTwo >> 4) ^ 0xfffffff0);
			encoded[encoded.length - 4] = ENCODE_TABLE[dibit1];
			encoded[encoded.length - 3] = ENCODE_TABLE[dibit2 | nibble2 << 4];
			encoded[encoded.length - 2] = ENCODE_TABLE[nibble1 << 2];
			encoded[encoded.length - 1] = PAD;
		}
		return new String(encoded);
	}

	private static boolean isWhitespace(char c) {
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	/**
	 * Moves the kept characters to the front of the same array and returns their count; entries
	 * past that count are stale, so only the returned length may be read; null gives 0.
	 */
	private static int stripWhitespace(char data[]) {
		int size = 0;
		if (data != null) {
			for (char c : data) {
				if (!isWhitespace(c))
					data[size++] = c;
			}

		}
		return size;
	}

	public static byte[] decode(String data) {
		byte bytes[] = null;
		if (data != null) {
			char content[] = data.toCharArray();
			// len counts only non-whitespace characters, so "TQ==\n" gives 4.
			int len = stripWhitespace(content);
			// Any other length falls through and returns null; empty or all-whitespace input
			// reaches size 0 and yields an empty array.
			if (len % 4 == 0) {
				int size = len / 4;
				if (size == 0) {
					bytes = new byte[0];
				} else {
					// Sized for 3 bytes per quad; when the last quad is padded, a shorter copy is
					// returned instead.
					byte decoded[] = new byte[size * 3];
					int index = 0;
					int contentIndex = 0;
					int i;
					// Decodes all quads but the last, so a '=' anywhere before the final quad
					// returns null; i ends at size - 1, and 3 * i later gives the byte count
					// already written.
					for (i = 0; i < size - 1; i++) {
						char one = content[contentIndex++];
						if (!isValidBase64Char(one))
							return null;
						char two = content[contentIndex++];
						if (!isValidBase64Char(two))
							return null;
						char three = content[contentIndex++];
						if (!isValidBase64Char(three))
							return null;
						char four = content[contentIndex++];
						if (!isValidBase64Char(four))
							return null;
						byte octetOne = DECODE_TABLE[one];
						byte oneTwo = DECODE_TABLE[two];
						byte oneThree = DECODE_TABLE[three];
						byte oneFour = DECODE_TABLE[four];
						// Rebuilds three bytes from four 6-bit values; because >> binds tighter
						// than &, the middle byte takes 0xf & (oneThree >> 2).
						decoded[index++] = (byte) (octetOne << 2 | oneTwo >> 4);
						decoded[index++] = (byte) ((oneTwo & 0xf) << 4 | 0xf & oneThree >> 2);
						decoded[index++] = (byte) (oneThree << 6 | oneFour);
					}

					char charOne = content[contentIndex++];
					if (!isValidBase64Char(charOne))
						return null;
					char charTwo = content[contentIndex++];
					if (!isValidBase64Char(charTwo))
						return null;
					byte byteOne = DECODE_TABLE[charOne];
					byte byteTwo = DECODE_TABLE[charTwo];
					char charThree = content[contentIndex++];
					char charFour = content[contentIndex++];
					// Four alphabet characters mean a full 3-byte group, and the full-size array
					// is returned unchanged.
					if (isValidBase64Char(charThree) && isValidBase64Char(charFour)) {
						byte byteThree = DECODE_TABLE[charThree];
						byte byteFour = DECODE_TABLE[charFour];
						decoded[index++] = (byte) (byteOne << 2 | byteTwo >> 4);
						decoded[index++] = (byte) ((byteTwo & 0xf) << 4 | 0xf & byteThree >> 2);
						decoded[index++] = (byte) (byteThree << 6 | byteFour);
						bytes = decoded;
					} else if (isPad(charThree) && isPad(charFour)) {
						// "xx==" carries one byte, and the second value's low 4 bits must be zero;
						// for example "TQ==" gives (19 << 2) | (16 >> 4) = 77, while "TR==" is
						// rejected.
						if ((byteTwo & 0xf) != 0)
							return null;
						// At this point index equals 3 * i, so the byte lands right after the
						// copied full groups.
						byte bytes2[] = new byte[3 * i + 1];
						System.arraycopy(decoded, 0, bytes2, 0, 3 * i);
						bytes2[index] = (byte) (byteOne << 2 | byteTwo >> 4);
						bytes = bytes2;
					} else if (!isPad(charThree) && isPad(charFour)) {
						// "xxx=" carries two bytes, and the third value's low 2 bits must be zero
						// or the input is rejected.
						byte dibit3 = DECODE_TABLE[charThree];
						if ((dibit3 & 3) != 0) {
							return null;
						} else {
							byte bytes2[] = new byte[3 * i + 2];
							System.arraycopy(decoded, 0, bytes2, 0, 3 * i);
							bytes2[index++] = (byte) (byteOne << 2 | byteTwo >> 4);
							bytes2[index] = (byte) ((byteTwo & 0xf) << 4 | 0xf & dibit3 >> 2);
							bytes = bytes2;
							return bytes;
						}
					} else {
						// Any other pattern, such as '=' before an alphabet character, is
						// rejected.
						return null;
					}
				}
			}
		}
		return bytes;
	}

	private static boolean isValidBase64Char(char c) {
		// Checking c < 128 first keeps non-ASCII characters from indexing past the 128-entry
		// table.
		return c < '\200' && DECODE_TABLE[c] != -1;
	}

	private static boolean isPad(char c) {
		return c == PAD;
	}

}
