/*
 * Copies an upstream source into a cache as it is read. Each read passes bytes to the caller's
 * sink and copies the same bytes into cacheSink. End of stream closes cacheSink. A read failure,
 * or closing before the stream is fully consumed, aborts cacheRequest. The closed flag keeps
 * either outcome to a single call.
 */
package app.cache;

import io.BufferSink;
import io.TimeoutControl;
import io.JsonBufferWriter;

import internal.Streams;

import java.io.IOException;

import okhttp3.internal.cache.CacheRequest;

import okio.BufferedSource;
import okio.Source;

/**
 * Reads from an upstream source and copies every byte read into a cache sink.
 */
public final class CacheWritingSource implements Source {
  public final BufferedSource upstream;
  public final CacheRequest cacheRequest;
  public final BufferSink cacheSink;
  public boolean closed;

  public CacheWritingSource(BufferedSource upstream, CacheRequest cacheRequest, BufferSink cacheSink) {
    this.upstream = upstream;
    this.cacheRequest = cacheRequest;
    this.cacheSink = cacheSink;
  }

  @Override public long read(JsonBufferWriter sink, long byteCount) throws IOException {
    long bytesRead;
    try {
      bytesRead = upstream.read(sink, byteCount);
    } catch (IOException e) {
      if (!closed) {
        closed = true;
        cacheRequest.abort(); // Failed to write a complete cache response.
      }
      throw e;
    }

    if (bytesRead == -1) {
      if (!closed) {
        closed = true;
        cacheSink.close(); // The cache response is complete!
      }
      return -1;
    }

    // The bytes just read sit at the tail of sink, so copying starts at sink.size - bytesRead;
    // with 10 bytes already buffered and 4 read, size is 14 and bytes 10 to 13 are copied.
    sink.copyTo(cacheSink.buffer, sink.size - bytesRead, bytesRead);
    cacheSink.emitCompleteSegments();
    return bytesRead;
  }

  @Override public TimeoutControl timeout() {
    return upstream.timeout();
  }

  @Override public void close() throws IOException {
    if (!closed) {
      boolean cached;
      try {
        // Draining the remaining bytes through read lets the cache entry complete; a false result
        // or an exception both count as an incomplete response.
        cached = Streams.discard(this, 100);
      } catch (IOException e) {
        cached = false;
      }

      if (!cached) {
        closed = true;
        cacheRequest.abort(); // Didn't write a complete response.
      }
    }
    upstream.close();
  }
}
