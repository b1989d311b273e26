package app.collections;

/**
 * The set type TrackerRegistry keeps for its kind 4; nothing reads or writes it yet.
 */
public class ArraySet<E> {
}
