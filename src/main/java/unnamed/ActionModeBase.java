package unnamed;

// A support action mode.
public abstract class ActionModeBase extends ModeId {
}
