/*
 * Base for handlers that turn segments into metadata directories. Each handler creates its
 * directory on construction and registers it in the shared registry. The scanner asks it which
 * segments are containers or payloads, and processSegment returns the handler to use for later
 * segments.
 */
package image.jpeg.reader;

import media.MediaDirectory;
import media.SegmentContext;
import metadata.ServiceRegistry;
import segments.Segment;

import java.io.IOException;

public abstract class SegmentHandler<T extends MediaDirectory>
{
    protected T handler;

    protected ServiceRegistry directory;

    public SegmentHandler(ServiceRegistry directory)
    {
        this.directory = directory;
        // createHandler runs inside this base constructor, before a subclass's own fields are
        // initialized, so it must not rely on them.
        this.handler = createHandler();
        directory.addDirectory(this.handler);
    }

    protected abstract T createHandler();

    public void reportError(String message)
    {
        this.handler.addError(message);
    }

    protected abstract boolean isPayloadSegment(Segment segment);

    protected abstract SegmentHandler<?> processSegment(Segment segment, byte[] buffer, SegmentContext meta) throws IOException;

    protected abstract boolean isContainerSegment(Segment segment);

    // Container segments are handed on without payload bytes.
    protected SegmentHandler<?> readSegment(Segment segment, SegmentContext meta) throws IOException
    {
        return processSegment(segment, null, meta);
    }
}
