package unnamed;

/** An EXIF tag: its name, number and the formats it is written in (-1: no second format). */
public class PrefSpec {
    public final String name;
    public final int number;
    public final int primaryFormat;
    public final int secondaryFormat;

    public PrefSpec(String name, int number, int primaryFormat, int secondaryFormat) {
        this.name = name;
        this.number = number;
        this.primaryFormat = primaryFormat;
        this.secondaryFormat = secondaryFormat;
    }
}
