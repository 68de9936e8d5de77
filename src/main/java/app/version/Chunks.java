package app.version;

import java.util.ArrayList;
import java.util.List;

public class Chunks {

  /**
   * Splits value every chunkSize characters: ("abcdefgh", "-", 3) gives "abc-def-gh". A chunkSize
   * of 0 throws ArithmeticException when sizing the builder.
   */
  public static String joinChunks(String value, String separator, int chunkSize) {
    StringBuilder result =
        new StringBuilder(value.length() + separator.length() * (value.length() / chunkSize) + 1);
    int index = 0;
    String prefix = "";
    while (index < value.length()) {
      // Don't put the insert in the very first iteration.
      result.append(prefix);
      prefix = separator;
      result.append(value, index, Math.min(index + chunkSize, value.length()));
      index += chunkSize;
    }
    return result.toString();
  }

  /**
   * Converts a string to a list of characters, by using charAt
   * @param value Value to convert
   * @return List of single characters
   */
  public static List<Character> toCharList(String value) {
    // Null gives null, not an empty list. Each UTF-16 unit is one entry, so a surrogate pair gives
    // two.
    if (value == null) {
      return null;
    }

    final List<Character> list = new ArrayList<>();
    for (int i = 0; i < value.length(); i++) {
      final Character character = value.charAt(i);
      list.add(character);
    }
    return list;
  }

  public static boolean isEmpty(CharSequence sequence) {
    return (sequence == null || sequence.length() == 0);
  }
}
