/*
 * Parses, formats and compares dates held as strings. Each call builds its own SimpleDateFormat
 * with the fixed English locale from defaultLocale, so no formatter is shared between threads.
 * Parse failures are swallowed: parsing methods return null and reformat returns an empty string,
 * so callers test for those results instead of catching exceptions. isBetween, isInFuture and
 * isParsable build on these parse helpers and the current clock time.
 */
package app.version;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

  /* ISO-8601 dates reference:
   * Date: 2015-03-14
   * Hour and minute: 2015-03-14T09:00Z
   * Hour, minute and second: 2015-03-14T09:00:00
   */

  public static String reformat(String from, String fromFormat, String toFormat, Locale locale) {
    // Both formats share one locale, so month and weekday names are read and written in the same
    // language.
    DateFormat in = new SimpleDateFormat(fromFormat, locale);
    DateFormat out = new SimpleDateFormat(toFormat, locale);

    try {
      // For example, text in yyyy-MM-dd form with toFormat dd/MM/yyyy comes back with the day
      // first and slashes between the fields; text the input pattern cannot parse gives an empty
      // string.
      return out.format(in.parse(from));
    } catch (ParseException e) {
      return "";
    }
  }

  public static String reformatDefault(String from, String fromFormat, String toFormat) {
    return reformat(from, fromFormat, toFormat, defaultLocale());
  }

  public static String convertDateToString(Date date, String format) {
    // A null date gives an empty string rather than an exception.
    if (date == null) {
      return "";
    }

    DateFormat out = new SimpleDateFormat(format, defaultLocale());
    return out.format(date);
  }

  public static Date parse(String dateStr, String pattern) {
    if (dateStr == null) {
      return null;
    }

    DateFormat format = new SimpleDateFormat(pattern, defaultLocale());
    try {
      return format.parse(dateStr);
    } catch (ParseException e) {
      return null;
    }
  }

  public static Date parseInZone(String dateStr, String pattern, String zone) {
    // Without a zone this falls back to parse, which reads the text in the JVM's default time
    // zone.
    if (zone == null) {
      return parse(dateStr, pattern);
    }

    TimeZone timeZone = TimeZone.getTimeZone(zone);
    if (timeZone == null) {
      return parse(dateStr, pattern);
    }

    if (dateStr == null) {
      return null;
    }

    DateFormat format = new SimpleDateFormat(pattern, defaultLocale());
    // The same wall-clock text gives a different instant for each zone, because the formatter
    // reads the text as local time in that zone.
    format.setTimeZone(timeZone);

    try {
      return format.parse(dateStr);
    } catch (ParseException e) {
      return null;
    }
  }

  /**
   * Unlike the public helpers, this takes the pattern first and the date text second, and always
   * reads the text as UTC.
   */
  private static Date parseUtc(String pattern, String date) {
    final TimeZone timeZone = TimeZone.getTimeZone("UTC");
    final DateFormat dateFormat = new SimpleDateFormat(pattern, defaultLocale());
    dateFormat.setTimeZone(timeZone);
    try {
      return dateFormat.parse(date);
    } catch (ParseException e) {
      return null;
    }
  }

  public static boolean isBetween(String from, String to, String pattern) {
    Date now = Calendar.getInstance().getTime();
    Date fromDate = parse(from, pattern);
    Date toDate = parse(to, pattern);

    // Both bounds are exclusive, and a null or unparsable bound makes the result false.
    return fromDate != null && now.after(fromDate) && toDate != null && now.before(toDate);
  }

  /**
   * Compares the current time (as yyyy-MM-dd'T'HH:mm'Z') with an end date
   * in the format yyyy-MM-dd'T'HH:mm:ss, read as UTC.
   */
  public static boolean isInFuture(String end) {
    final String pattern = "yyyy-MM-dd'T'HH:mm'Z'";
    final SimpleDateFormat sdf = new SimpleDateFormat(pattern, defaultLocale());
    // The current time is formatted in the JVM default zone and cut to the minute, and the next
    // line reads that text back as UTC.
    String currentDate = sdf.format(Calendar.getInstance().getTime());
    final Date currentTime = parseUtc(pattern, currentDate);
    final Date endDate = parseUtc("yyyy-MM-dd'T'HH:mm:ss", end);
    return currentTime.before(endDate);
  }

  public static boolean isParsable(String dateString) {
    if (dateString == null) {
      return false;
    }

    // Format: 2015-06-01T12:56:42
    final String pattern = "yyyy-MM-dd'T'HH:mm:ss";
    // Only text starting with a full date and time down to seconds parses, so a date-only string
    // fails. Extra text after the seconds is still accepted, because DateFormat.parse only needs a
    // parsable prefix.
    Date dateToCheck = DateUtils.parse(dateString, pattern);
    return dateToCheck != null;
  }

  public static String formatHttpDate(long longDate) {
    // The z field prints the short name of the JVM default zone, because this formatter's zone is
    // never set.
    return formatMillis(longDate, "EEE, dd MMM yyyy HH:mm:ss z");
  }

  public static String formatMillis(long longDate, String format) {
    final SimpleDateFormat sdf = new SimpleDateFormat(format, defaultLocale());
    // DateFormat.format(Object) takes the boxed long as milliseconds since the epoch.
    return sdf.format(longDate);
  }

  /**
   * @param date Date
   * @param days the days amount to add
   * @return new Date
   */
  public static java.util.Date addDays(java.util.Date date, int days) {
    final Calendar calendar = Calendar.getInstance();//Get Calendar Instance
    calendar.setTime(date);
    // Calendar.add carries past the end of a month or year, and a negative count moves backwards.
    // The Date passed in is left unchanged and a new Date is returned.
    calendar.add(Calendar.DATE, days);
    return calendar.getTime();
  }

  public static long currentTimeMillis() {
    return Calendar.getInstance().getTimeInMillis();
  }

  private static Locale defaultLocale() {
    // A fixed English locale makes month and weekday names parse and print the same whatever the
    // device locale is.
    return Locale.ENGLISH;
  }
}
