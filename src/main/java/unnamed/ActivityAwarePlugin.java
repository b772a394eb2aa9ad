package unnamed;

/** A plugin that follows the activity it is attached to. */
public interface ActivityAwarePlugin {
    void onAttachedToActivity(ActivityConnection binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityConnection binding);

    void onDetachedFromActivity();
}
