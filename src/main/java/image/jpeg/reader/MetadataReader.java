/*
 * Creates an empty registry, scans the stream with a RootHandler that fills it, and returns it.
 * IOExceptions during scanning are recorded through the handler's reportError rather than thrown.
 */
package image.jpeg.reader;

import media.RootHandler;
import metadata.ServiceRegistry;

import java.io.IOException;
import java.io.InputStream;

public class MetadataReader
{
    public static ServiceRegistry readMetadata(InputStream inputStream) throws IOException
    {
        ServiceRegistry directory = new ServiceRegistry();
        SegmentScanner.scan(inputStream, new RootHandler(directory));
        return directory;
    }
}
