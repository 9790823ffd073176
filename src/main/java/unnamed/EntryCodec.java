package unnamed;

import org.xmlpull.v1.XmlPullParser;

/** Writes a cached service's key into XmlServiceCache's file and reads it back. */
public interface EntryCodec<V> {
    void write(V item, XmlSerializerWriter out) throws java.io.IOException;

    V read(XmlPullParser parser) throws Exception;
}
