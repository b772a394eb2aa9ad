/*
 * Holds one shared java.util.Random, created once and returned by getRandom.
 */
package unnamed;

import java.util.Random;

public class RandomSource {
    public static final RandomSource instance = new RandomSource();
    public final Random random = new Random();

    public Random getRandom() {
        return this.random;
    }
}
