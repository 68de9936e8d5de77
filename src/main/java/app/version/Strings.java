/*
 * Strips a set of characters from both ends of a string. The second argument lists the characters
 * to remove: null means whitespace and an empty string means no change.
 */
package app.version;

public class Strings {

  public static String strip(String str, String stripChar) {
    if (isEmpty(str)) {
      return str;
    } else {
      str = trimStart(str, stripChar);
      return trimEnd(str, stripChar);
    }
  }

  private static String trimEnd(String str, String trim) {
    int end;
    if (str == null || (end = str.length()) == 0) {
      return str;
    }
    if (trim == null) {
      for (; end != 0 && Character.isWhitespace(str.charAt(end - 1)); end--) {
      }
    } else if (trim.isEmpty()) {
      return str;
    } else {
      // Example: strip("--a-b--", "-") walks end back past two dashes and start forward past two,
      // giving "a-b"; inner characters stay.
      for (; end != 0 && trim.indexOf(str.charAt(end - 1)) != -1; end--) {
      }
    }
    return str.substring(0, end);
  }

  private static String trimStart(String str, String trim) {
    int start;
    int end;
    if (str == null || (end = str.length()) == 0) {
      return str;
    }
    if (trim == null) {
      // If every character matches, start reaches end and the result is an empty string.
      for (start = 0; start != end && Character.isWhitespace(str.charAt(start)); start++) {
      }
    } else if (trim.isEmpty()) {
      return str;
    } else {
      for (start = 0; start != end && trim.indexOf(str.charAt(start)) != -1; start++) {
      }
    }
    return str.substring(start);
  }

  public static boolean isEmpty(CharSequence text) {
    return (text == null || text.length() == 0);
  }
}
