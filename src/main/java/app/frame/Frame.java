package app.frame;

/**
 * One item of a SavedItems list.
 */
public class Frame {
}
