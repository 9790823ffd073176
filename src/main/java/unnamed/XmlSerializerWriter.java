/*
 * Forwards each call to a single XmlSerializer made by the platform, in the order the caller makes
 * them: setOutput before startDocument, then tags and attributes, then endDocument. startTag,
 * attribute and endTag return this so calls can be chained.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.OutputStream;

/** The XML writer of XmlServiceCache's file (the platform serializer). */
public class XmlSerializerWriter {
    public final XmlSerializer serializer = Xml.newSerializer();

    public void setOutput(OutputStream out, String encoding) throws IOException {
        serializer.setOutput(out, encoding);
    }

    public void startDocument(String encoding, Boolean standalone) throws IOException {
        serializer.startDocument(encoding, standalone);
    }

    public void setFeature(String name, boolean state) {
        serializer.setFeature(name, state);
    }

    public XmlSerializerWriter startTag(String namespace, String name) throws IOException {
        serializer.startTag(namespace, name);
        return this;
    }

    /**
     * An attribute belongs to the tag most recently started, so this call must follow startTag and
     * come before any child content.
     */
    public XmlSerializerWriter attribute(String namespace, String name, String value) throws IOException {
        serializer.attribute(namespace, name, value);
        return this;
    }

    public XmlSerializerWriter endTag(String namespace, String name) throws IOException {
        serializer.endTag(namespace, name);
        return this;
    }

    public void endDocument() throws IOException {
        serializer.endDocument();
    }
}
