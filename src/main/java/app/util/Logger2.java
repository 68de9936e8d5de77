/*
 * Static wrapper around android.util.Log that drops messages below one process-wide minimum
 * priority, which is WARN unless setLevel changes it. Each method compares its own Log priority
 * with the shared level and then forwards the tag, message and optional Throwable unchanged.
 */
package app.util;

import android.util.Log;

public class Logger2
{
    /**
     * Holds a Log priority constant. Log.VERBOSE lets every method through, and a value above
     * Log.ERROR silences all of them.
     */
    private static int level = Log.WARN; // default

    /**
     * Any int is accepted without validation, and the new value applies to every later call from
     * any class.
     */
    public static void setLevel(int setting) {
        level = setting;

    }

    /**
     * Passes when the requested priority is at least the threshold. With the default of WARN, warn
     * and error log, while debug, verbose and info do not.
     */
    private static boolean isLoggable(int logLevel) {
        return level <= logLevel;
    }

    public static void debug( String tag, String msg )
    {
        if ( isLoggable( Log.DEBUG ) )
        {
            Log.d( tag, msg );
        }

    }

    public static void debug( String tag, String msg, Throwable t )
    {
        if ( isLoggable( Log.DEBUG ) )
        {
            Log.d( tag, msg, t );
        }

    }

    public static void verbose( String tag, String msg )
    {
        if ( isLoggable( Log.VERBOSE ) )
        {
            Log.v( tag, msg );
        }
        
    }

    public static void verbose( String tag, String msg, Throwable t )
    {
        if ( isLoggable( Log.VERBOSE ) )
        {
            Log.v( tag, msg, t );
        }
        
    }

    public static void info( String tag, String msg )
    {
        if ( isLoggable( Log.INFO ) )
        {
            Log.i( tag, msg );
        }
        
    }

    public static void info( String tag, String msg, Throwable t )
    {
        if ( isLoggable( Log.INFO ) )
        {
            Log.i( tag, msg, t );
        }
        
    }

    public static void warn( String tag, String msg )
    {
        if ( isLoggable( Log.WARN ) )
        {
            Log.w( tag, msg );
        }
        
    }

    public static void error( String tag, String msg )
    {
        if ( isLoggable( Log.ERROR ) )
        {
            Log.e( tag, msg );
        }
        
    }

    public static void error( String tag, String msg, Throwable t )
    {
        if ( isLoggable( Log.ERROR ) )
        {
            Log.e( tag, msg, t );
        }
        
    }


}
