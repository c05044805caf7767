/*
 * Directory for JFXX metadata holding one named tag, the extension code at tag 5. The tag-name map
 * is static and shared by every instance, while each instance gets its own JfxxDescriptor.
 */
package image.jpeg.jfxx;

import java.util.HashMap;

import metadata.LogSink;

public class JfxxDirectory extends LogSink
{
    public static final int TAG_EXTENSION_CODE = 5;

    private static final HashMap<Integer, String> tagNames = new HashMap<>();

    static
    {
        tagNames.put(TAG_EXTENSION_CODE, "Extension Code");
    }

    public JfxxDirectory()
    {
        setDescriptor(new JfxxDescriptor(this));
    }

    @Override
    public String getName()
    {
        return "JFXX";
    }

    @Override
    protected HashMap<Integer, String> getTagNameMap()
    {
        return tagNames;
    }
}
