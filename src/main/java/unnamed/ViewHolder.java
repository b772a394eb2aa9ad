/*
 * Final subclass that adds nothing to TableReader; all behaviour is inherited.
 */
package unnamed;

public final class ViewHolder extends TableReader {
}
