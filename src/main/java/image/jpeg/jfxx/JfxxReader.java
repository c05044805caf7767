/*
 * Reads JFXX data from APP0 segments into the metadata registry. readSegments keeps only segments
 * whose first four bytes read as JFXX and passes each to readJfxx. readJfxx adds a new
 * JfxxDirectory per segment and stores the unsigned byte at offset 5 as its extension code.
 */
package image.jpeg.jfxx;

import io.ByteArrayReader;
import io.RandomAccessReader;

import metadata.LogSink;
import metadata.ServiceRegistry;

import java.io.IOException;
import java.util.Collections;

import jpeg.SegmentReader;
import jpeg.SegmentType;

public class JfxxReader implements SegmentReader
{
    @Override
    public void readSegments(Iterable<byte[]> segments, ServiceRegistry directory, SegmentType segmentType)
    {
        for (byte[] segmentBytes : segments)
        {
            if (segmentBytes.length >= 4 && "JFXX".equals(new String(segmentBytes, 0, 4)))
                readJfxx(new ByteArrayReader(segmentBytes), directory);
        }
    }

    @Override
    public Iterable<SegmentType> getSegmentTypes()
    {
        return Collections.singletonList(SegmentType.APP0);
    }

    public void readJfxx(RandomAccessReader reader, ServiceRegistry directory)
    {
        final LogSink jfxxDirectory = new JfxxDirectory();
        // Registered before reading, so a failed read still leaves the directory in the registry,
        // carrying the error message.
        directory.addDirectory(jfxxDirectory);
        try
        {
            jfxxDirectory.setInt(JfxxDirectory.TAG_EXTENSION_CODE, reader.getUInt8(5));
        }
        catch (IOException e)
        {
            jfxxDirectory.addError(e.getMessage());
        }
    }
}
