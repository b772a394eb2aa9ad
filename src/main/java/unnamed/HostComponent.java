package unnamed;

/** An owner of a message channel's receiver. */
public interface HostComponent {
}
