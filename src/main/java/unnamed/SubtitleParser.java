package unnamed;

/** A subtitle parser: decodes one chunk of subtitle data into cues. */
public interface SubtitleParser {
    int getType();

    void parseSubtitleChunk(byte[] data, int offset, int length, SubtitleSink options, OutcomeHandler output);
}
