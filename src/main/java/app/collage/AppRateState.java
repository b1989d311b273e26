/*
 * Static holder shared by AppRateDialog's listeners; AppRateDialog resets it to zero each time it
 * shows.
 */
package app.collage;

/**
 * The star rating chosen in the rate dialog, read when its rate button is clicked.
 */
public class AppRateState {
    public static int rating;
}
