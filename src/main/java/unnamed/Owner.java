package unnamed;

/** An object that IdRegistry gives a stable id, falling back to its context's id. */
public class Owner {
    public OwnerContext context;
}
