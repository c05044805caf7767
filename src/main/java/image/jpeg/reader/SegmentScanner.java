/*
 * Walks a big-endian stream of size-prefixed segments, letting the current handler classify each
 * one. Containers recurse with the handler from readSegment, bounded by the container's size.
 * Payloads are read whole and passed to processSegment, whose result handles the following
 * segments. Everything else is skipped by its size. An IOException ends the walk at that level and
 * is reported to the handler current at that point.
 */
package image.jpeg.reader;

import io.StreamReader;
import media.SegmentContext;
import segments.Segment;

import java.io.IOException;
import java.io.InputStream;

public class SegmentScanner
{
    public static void scan(InputStream inputStream, SegmentHandler<?> handler)
    {
        StreamReader reader = new StreamReader(inputStream);
        reader.setBigEndian(true);
        SegmentContext meta = new SegmentContext();
        scanSegments(reader, -1, handler, meta);
    }

    // Reads segments up to the end position, or until the stream ends when it is -1.
    private static void scanSegments(StreamReader reader, long end, SegmentHandler<?> handler, SegmentContext meta)
    {
        try
        {
            // With end at -1 the loop has no bound of its own and stops only at the break or at an
            // IOException.
            while (end == -1 || reader.getPosition() < end)
            {
                Segment segment = new Segment(reader);
                if (handler.isContainerSegment(segment))
                {
                    // The nested end is the current position plus size minus 8. At position 100
                    // with size 48, the child reads up to 140, and the outer handler then resumes
                    // unchanged.
                    scanSegments(reader, reader.getPosition() + segment.size - 8, handler.readSegment(segment, meta), meta);
                }
                else if (handler.isPayloadSegment(segment))
                {
                    // Size includes the 8 header bytes, so a size of 20 reads 12 payload bytes.
                    // Sizes below 8, or payloads beyond int range, are rejected.
                    if (segment.size < 8 || segment.size - 8 > Integer.MAX_VALUE)
                    {
                        throw new IOException("Invalid segment size: " + segment.size);
                    }
                    handler = handler.processSegment(segment, reader.getBytes((int)(segment.size - 8)), meta);
                }
                else if (segment.extendedType != null)
                {
                    // Segment with an extended header
                    reader.skip(segment.size - 24);
                }
                else
                {
                    if (segment.size > 1)
                    {
                        if (segment.largeSize)
                        {
                            // Header carries a 64-bit size
                            reader.skip(segment.size - 16);
                        }
                        else
                        {
                            reader.skip(segment.size - 8);
                        }
                    }
                    else if (segment.size == -1)
                    {
                        break;
                    }
                }
            }
        }
        catch (IOException ex)
        {
            handler.reportError(ex.getMessage());
        }
    }
}
