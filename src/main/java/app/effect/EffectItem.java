/*
 * Plain holder of a name and a file path, both public and mutable.
 */
package app.effect;

/**
 * One saved creation in a grid: its label and the absolute path of its file.
 */
public class EffectItem {
    public String name;
    public String path;

    public EffectItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
