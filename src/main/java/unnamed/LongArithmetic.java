package unnamed;

public interface LongArithmetic {
    long add(long v1, long v2);

    long count();

    long divide(long v1, long v2);

    boolean isEmpty();

    long multiply(long v1, long v2);

    long negate(long v1);

    long remainder(long v1, long v2);

    long shiftLeft(long v1);

    long subtract(long v1, long v2);

    ResultValue toResult(long v1);
}
