/*
 * InputStream over a Source that is opened with the stored Initializer only on the first read, so
 * building the stream does no I/O. Every read form ends in the three-argument read, which opens
 * the source if needed and forwards to Source.read. close closes the source once, and later reads
 * fail the closed-state check.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LazyInputStream
  extends InputStream
{
	public final Source source;
	/**
	 * Reused buffer for the no-argument read, so a single-byte read allocates nothing.
	 */
	public final byte[] singleByte;
	public final Initializer initializer;
	public boolean initialized = false;
	public boolean closed = false;

	public LazyInputStream(Source source, Initializer initializer)
	{
		this.source = source;
		this.initializer = initializer;
		this.singleByte = new byte[1];
	}

	public final void close()
			throws ProtoParseException, ProtoSizeException, ProtoWireException, ProtoFieldException, ProtoLimitException
	{
		if (!this.closed) {
			this.source.close();
			this.closed = true;
		}
	}

	public final int read()
			throws IOException
	{
		byte[] buffer = this.singleByte;
		if (read(buffer, 0, buffer.length) == -1)
			return -1;
		// Masking turns the signed byte into 0 to 255, so a data byte of -1 returns 255 and is not
		// mistaken for end of stream.
		return buffer[0] & 0xFF;
	}

	public final int read(byte[] buffer)
			throws IOException
	{
		return read(buffer, 0, buffer.length);
	}

	public final int read(byte[] buffer, int offset, int length)
			throws IOException
	{
		Preconditions.checkState(!this.closed);
		// The source is opened on the first read
		if (!this.initialized) {
			this.source.open(initializer);
			// Set only after open returns, so if open throws, the next read tries to open again.
			this.initialized = true;
		}
		int bytesRead = this.source.read(buffer, offset, length);

		if (bytesRead == -1) {
			return -1;
		}
		return bytesRead;
	}
}
