/*
 * A static int shared between screens; its default is 0, which is neither documented mode.
 */
package app.collage;

/**
 * Which file the share screen shows: 1 the one opened in ImageDetailActivity, 2 the collage an
 * editor saved last.
 */
public class PickMode {
    public static int mode;
}
