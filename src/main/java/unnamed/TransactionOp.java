package unnamed;

// One operation of a fragment transaction, with the effect controller of its container.
public class TransactionOp {
    public EffectController controller;
}
