package unnamed;

/** Head node of a list of state nodes. */
public class ResultNode {
    public ResultNode() {
    }
}
