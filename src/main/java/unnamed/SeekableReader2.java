package unnamed;

public interface SeekableReader2 {
    int seek(long offset);

    boolean hasData();

    int readData(Reply result, ByteBufferManager buffer, int maxLength);

    void reset();
}
