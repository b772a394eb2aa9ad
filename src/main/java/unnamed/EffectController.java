package unnamed;

// Runs the special effects of a fragment container.
public class EffectController {
}
