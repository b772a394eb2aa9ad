package unnamed;

// A class the saved-state registry re-creates after restore.
public interface AutoRecreated {
}
